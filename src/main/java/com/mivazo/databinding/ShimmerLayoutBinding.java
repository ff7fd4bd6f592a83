/*
 * Holds the ShimmerFrameLayout and a LinearLayout of a shimmer placeholder layout as final fields,
 * assigned once by the constructor.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  protected ShimmerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainLayout, ShimmerFrameLayout shimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.shimmerContainer = shimmerContainer;
  }
}
