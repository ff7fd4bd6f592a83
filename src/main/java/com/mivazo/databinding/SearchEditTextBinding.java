/*
 * Abstract binding holder for a search bar layout. Its constructor passes the binding component,
 * root and local field count to ViewDataBinding and keeps the edit text, its container and a
 * divider view, which a subclass passes first.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivazo.custom.EditTextViewMedium;

public abstract class SearchEditTextBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final EditTextViewMedium etSearch;

  @NonNull
  public final RelativeLayout rlSearchContainer;

  @NonNull
  public final View searchDivider;

  protected SearchEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @Nullable View searchDivider, @NonNull EditTextViewMedium etSearch,
      @NonNull RelativeLayout rlSearchContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchDivider = searchDivider;
    this.etSearch = etSearch;
    this.rlSearchContainer = rlSearchContainer;
  }
}
