package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

/**
 * Plain stand-in for React Native's OkHttpClientProvider (react-android): the app may set a factory
 * for the OkHttpClient that React Native's networking module (fetch, XMLHttpRequest) uses;
 * createClient makes the client from it, or a plain one without.
 */
public final class OkHttpClientProvider {
    private static OkHttpClientFactory factory;

    private OkHttpClientProvider() {
    }

    public static void setOkHttpClientFactory(OkHttpClientFactory factory) {
        OkHttpClientProvider.factory = factory;
    }

    public static OkHttpClient createClient() {
        return factory != null ? factory.createNewNetworkModuleClient() : new OkHttpClient();
    }
}
