/*
 * Exposes a shimmer loading screen's views as public final fields: an inner ConstraintLayout, the
 * ShimmerFrameLayout container and the login and welcome texts. ShimmerLoginBinding is the
 * concrete subclass shown that passes them in, in constructor order.
 */
package com.mivazo.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mivazo.custom.TextViewMedium;

public abstract class ShimmerBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ShimmerFrameLayout shimmerContainer;

    public final TextViewMedium loginText;

    public final TextViewMedium welcomeText;

    protected ShimmerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ShimmerFrameLayout shimmerContainer
        , TextViewMedium loginText
        , TextViewMedium welcomeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.shimmerContainer = shimmerContainer;
        this.loginText = loginText;
        this.welcomeText = welcomeText;
    }
}
