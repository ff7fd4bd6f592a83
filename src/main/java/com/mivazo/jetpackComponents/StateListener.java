package com.mivazo.jetpackComponents;

/**
 * Three hooks for show, clear and hide. Nothing in this type fixes their order.
 */
public interface StateListener {

    void onShow();

    void onClear();

    void onHide();
}
