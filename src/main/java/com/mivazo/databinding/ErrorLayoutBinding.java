/*
 * Holds an error screen's animation, message text and retry button, plus a view model reference
 * that subclasses store.
 */
package com.mivazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mivazo.custom.ButtonViewMedium;
import com.mivazo.custom.TextViewMedium;
import com.mivazo.error.ErrorViewModel;

public abstract class ErrorLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ButtonViewMedium retryButton;
    @NonNull
    public final TextViewMedium failureText;
    @NonNull
    public final LottieAnimationView imageAnimation;
    /**
     * Not final and not set by this constructor, so it stays null until a subclass setter stores a
     * model.
     */
    protected ErrorViewModel mViewModel;

    /**
     * The three views are passed in the order button, text, animation, which differs from how a
     * layout would show them; subclasses must match it.
     */
    protected ErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonViewMedium retryButton
        , TextViewMedium failureText
        , LottieAnimationView imageAnimation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.failureText = failureText;
        this.imageAnimation = imageAnimation;
    }
}
