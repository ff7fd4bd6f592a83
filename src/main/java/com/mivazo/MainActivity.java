package com.mivazo;

import android.os.Bundle;

import com.facebook.react.modules.network.i_2;
import com.facebook.react.o_2;
import com.facebook.react.p_2;

import helpers.NetworkClientFactory;

public final class MainActivity extends o_2 {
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
  protected p_2 D0() {
    // The delegate takes its name from getModuleName, so the two always agree.
    return new com.facebook.react.defaults.d_2(this, getModuleName(), com.facebook.react.defaults.c_2.a());
  }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state is deliberately not restored.
        super.onCreate(null);
        xe.d_2.h(this, true);
        // Runs on every activity creation, so each new instance passes a fresh
        // NetworkClientFactory to i_2.g.
        i_2.g(new NetworkClientFactory(this));
    }
}
