package com.mivazo;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;
import com.facebook.react.modules.network.OkHttpClientProvider;

import org.devio.rn.splashscreen.SplashScreen;

import helpers.NetworkClientFactory;

public final class MainActivity extends ReactActivity {
  /**
   * Returns the main component name passed to the activity delegate.
   */
  protected String getModuleName() {
    // Must match the component name registered on the JavaScript side.
    return "mivazo";
  }

  /** Creates the activity delegate for the main component.
   */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    // The delegate takes its name from getModuleName, so the two always agree.
    return new DefaultReactActivityDelegate(this, getModuleName(), DefaultNewArchitectureEntryPoint.getFabricEnabled());
  }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state is deliberately not restored.
        super.onCreate(null);
        SplashScreen.show(this, true);
        // Runs on every activity creation, so each new instance passes a fresh
        // NetworkClientFactory to OkHttpClientProvider.
        OkHttpClientProvider.setOkHttpClientFactory(new NetworkClientFactory(this));
    }
}
