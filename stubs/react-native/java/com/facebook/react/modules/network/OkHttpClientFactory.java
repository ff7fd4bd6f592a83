package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

/** Plain stand-in for React Native's OkHttpClientFactory (react-android): makes the client of the networking module. */
public interface OkHttpClientFactory {
    OkHttpClient createNewNetworkModuleClient();
}
