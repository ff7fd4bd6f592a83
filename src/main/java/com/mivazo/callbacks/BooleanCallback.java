/*
 * Callback that receives a single Boolean result, which as a boxed type may be null.
 */
package com.mivazo.callbacks;

public interface BooleanCallback {
    void onResult(Boolean aBoolean);
}
