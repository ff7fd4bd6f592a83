package com.facebook.react.bridge;

/**
 * Plain stand-in for React Native's com.facebook.react.bridge.Promise (react-android), whose runtime
 * (JavaScript engine, JNI libraries) cannot run on the JVM. Instead of handing the answer to JavaScript
 * it records it: the first resolve or reject settles the promise and later calls are ignored, as in
 * React Native. The host (or a test playing it) reads what the promise received.
 */
public class Promise {
    private boolean settled;
    private boolean resolved;
    private Object value;
    private String code;
    private String message;
    private Throwable error;

    public void resolve(Object value) {
        if (settled) return;
        settled = resolved = true;
        this.value = value;
    }

    public void reject(String code, String message) {
        reject(code, message, null);
    }

    public void reject(String code, String message, Throwable error) {
        if (settled) return;
        settled = true;
        this.code = code;
        this.message = message;
        this.error = error;
    }

    public boolean isSettled() { return settled; }

    public boolean isResolved() { return resolved; }

    /** The value passed to resolve. */
    public Object getValue() { return value; }

    /** The error code passed to reject. */
    public String getCode() { return code; }

    /** The error message passed to reject. */
    public String getMessage() { return message; }
}
