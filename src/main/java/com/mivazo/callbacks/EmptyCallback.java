package com.mivazo.callbacks;

public interface EmptyCallback
{
}
