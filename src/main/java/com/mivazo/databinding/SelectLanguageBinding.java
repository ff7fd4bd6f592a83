/*
 * Holds the language-picker views as final fields assigned once by the constructor: a cancel text,
 * the root layout, a language list, a submit text and a title. The root is exposed here as
 * rootLayout.
 */
package com.mivazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.custom.TextViewMedium;

public abstract class SelectLanguageBinding extends ViewDataBinding {
  @NonNull
  public final TextViewMedium cancelButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView languageRecycler;

  @NonNull
  public final TextViewMedium submitButton;

  @NonNull
  public final TextViewMedium selectLanguageText;

  /**
   * A subclass passes the views in this order, cancelButton first and selectLanguageText last.
   */
  protected SelectLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewMedium cancelButton, ConstraintLayout rootLayout, RecyclerView languageRecycler,
      TextViewMedium submitButton, TextViewMedium selectLanguageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.rootLayout = rootLayout;
    this.languageRecycler = languageRecycler;
    this.submitButton = submitButton;
    this.selectLanguageText = selectLanguageText;
  }
}
