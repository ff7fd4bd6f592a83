package com.mivazo.jetpackComponents.repository;

/**
 * Two message kinds. ordinal() follows declaration order, so append new constants if ordinals are
 * ever stored.
 */
public enum TtdConstants$MessageType {
    InternetConnErrorMsg,
    ServerErrorMsg

}
