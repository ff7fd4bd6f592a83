/*
 * Holds the DotProgressBar and label of a dot progress layout as final fields, assigned once from
 * the views a subclass passes in.
 */
package com.mivazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.TextViewLight;
import com.mivazo.custom.dotProgressBar.DotProgressBar;

public abstract class DotProgressBinding extends ViewDataBinding {
  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextViewLight labelText;

  protected DotProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotProgressBar progressBar, TextViewLight labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.labelText = labelText;
  }
}
