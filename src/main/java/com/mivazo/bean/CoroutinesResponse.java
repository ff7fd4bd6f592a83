/*
 * Carries one response back to its caller: an integer status, the raw body text, a parsed
 * key-value form of it and an Android Bundle. Each value is set and read through plain accessors
 * with no checks.
 */
package com.mivazo.bean;

import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;

public final class CoroutinesResponse implements Serializable {
    public static final int $stable = 8;
    private Bundle bundle;
    private String responseDataString;
    private Map<String, ? extends Object> responseEntity;
    private int status;

    public final Bundle getBundle() {
        return this.bundle;
    }

    public final String getResponseDataString() {
        return this.responseDataString;
    }

    /**
     * Unchecked cast of the stored reference, not a copy: the returned map is the same object that
     * was passed to setResponseEntity.
     */
    public final Map<String, Object> getResponseEntity() {
        return (Map<String, Object>) this.responseEntity;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public final void setResponseDataString(String str) {
        this.responseDataString = str;
    }

    public final void setResponseEntity(Map<String, ? extends Object> map) {
        this.responseEntity = map;
    }

    public final void setStatus(int i) {
        this.status = i;
    }
}
