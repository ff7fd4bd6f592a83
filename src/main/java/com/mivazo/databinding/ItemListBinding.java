/*
 * Exposes the one RecyclerView of a list layout as a final field, set once from the view a
 * subclass passes to the constructor.
 */
package com.mivazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
