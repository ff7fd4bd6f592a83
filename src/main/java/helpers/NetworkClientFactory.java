package helpers;

import android.content.Context;

import com.facebook.react.modules.network.OkHttpClientFactory;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Makes the OkHttpClient of React Native's networking module, with an HTTP cache in the app's cache
 * directory.
 */
public final class NetworkClientFactory implements OkHttpClientFactory {
    private final Context context;

    public NetworkClientFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public OkHttpClient createNewNetworkModuleClient() {
        return new OkHttpClient.Builder()
                .cache(new Cache(new File(context.getCacheDir(), "http-cache"), 10L * 1024 * 1024))
                .build();
    }
}
