/*
 * Holds two FrameLayouts of a bottom navigation layout, set once in the constructor.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BottomNavigationBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bnbFl;
    @NonNull
    public final FrameLayout flMyProfile;

    /**
     * Both parameters are FrameLayouts, so swapping them compiles but binds the wrong views.
     */
    protected BottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout bnbFl
        , FrameLayout flMyProfile
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bnbFl = bnbFl;
        this.flMyProfile = flMyProfile;
    }
}
