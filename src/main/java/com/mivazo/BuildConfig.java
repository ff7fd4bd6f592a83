package com.mivazo;

/**
 * Build constants of the app (written by hand: the Maven build generates none).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.mivazo";
    public static final String FLAVOR = "prod";
}
