package com.mivazo.jetpackComponents;

/**
 * Three outcome hooks. Which one fires, and how often, is left entirely to the caller.
 */
public interface LoadCallback {
    void onSuccess();

    void onFailure();

    void onRetry();
}
