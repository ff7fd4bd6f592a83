/*
 * Holds the views of a login screen and the binding of an included shimmer layout, all set once in
 * the constructor.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.TextViewMedium;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayoutLogin;
    @NonNull
    public final LinearLayout llLogin;
    /**
     * A nested binding rather than a view; the shimmer layout's views are reached through it.
     */
    @NonNull
    public final ShimmerBaseBinding loginShimmer;
    @NonNull
    public final TextViewMedium tvLogin;
    @NonNull
    public final TextViewMedium tvWelcomeLogin;

    /**
     * The two TextViewMedium parameters are adjacent, so the order tvLogin then tvWelcomeLogin
     * must be kept; swapping them compiles but binds the wrong text views.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayoutLogin
        , LinearLayout llLogin
        , ShimmerBaseBinding loginShimmer
        , TextViewMedium tvLogin
        , TextViewMedium tvWelcomeLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayoutLogin = constraintLayoutLogin;
        this.llLogin = llLogin;
        this.loginShimmer = loginShimmer;
        this.tvLogin = tvLogin;
        this.tvWelcomeLogin = tvWelcomeLogin;
    }
}
