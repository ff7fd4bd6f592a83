package com.mivazo.callbacks;

public interface EmptyCallback
{
    /** The text of an SMS that SmsBroadcastReceiver has read. */
    void onSmsReceived(String message);
}
