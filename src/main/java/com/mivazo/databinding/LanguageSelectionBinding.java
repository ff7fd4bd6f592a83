/*
 * Exposes the five views of a language picker layout, a title text, a list, a submit text and a
 * cancel text under a ConstraintLayout root, as final fields a subclass fills from the inflated
 * layout.
 */
package com.mivazo.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.custom.TextViewMedium;

public abstract class LanguageSelectionBinding extends ViewDataBinding {

    public final TextViewMedium cancelButton;

    public final ConstraintLayout rootLayout;

    public final RecyclerView languageRecycler;

    public final TextViewMedium submitButton;

    public final TextViewMedium selectLanguageText;

    /**
     * Three parameters share TextViewMedium, so a swapped argument in the subclass still compiles
     * and binds the wrong view.
     */
    protected LanguageSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextViewMedium cancelButton, ConstraintLayout rootLayout, RecyclerView languageRecycler, TextViewMedium submitButton, TextViewMedium selectLanguageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.rootLayout = rootLayout;
        this.languageRecycler = languageRecycler;
        this.submitButton = submitButton;
        this.selectLanguageText = selectLanguageText;
    }
}
