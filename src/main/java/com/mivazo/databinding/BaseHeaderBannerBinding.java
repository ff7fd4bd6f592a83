/*
 * Stores the views of a header banner layout: the title row, gradient and shimmer containers, the
 * banner list, a divider and the binding of an included shimmer container. HeaderBannerBinding
 * fills these from its mapped view array and has no variables to bind.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.custom.TextViewMedium;

public abstract class BaseHeaderBannerBinding extends ViewDataBinding  {
    public final AppCompatImageView titleIcon;
    public final LinearLayout gradientLayout;
    public final LinearLayout shimmerLayout;
    public final LinearLayout titleLayout;
    public final ConstraintLayout rootLayout;
    public final RecyclerView bannerRecycler;
    /**
     * May be null: HeaderBannerBinding passes ShimmerContainerBinding.bind() of slot 2 only when
     * that slot was found, so code using it must handle null.
     */
    public final ShimmerContainerBinding headerInclude;
    public final TextViewMedium titleText;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View dividerLine;


    protected BaseHeaderBannerBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView titleIcon,
        LinearLayout gradientLayout, LinearLayout shimmerLayout, LinearLayout titleLayout, ConstraintLayout rootLayout,
        RecyclerView bannerRecycler, ShimmerContainerBinding headerInclude, TextViewMedium titleText, View dividerLine) {
        super(bindingComponent, root, localFieldCount);
        this.titleIcon = titleIcon;
        this.gradientLayout = gradientLayout;
        this.shimmerLayout = shimmerLayout;
        this.titleLayout = titleLayout;
        this.rootLayout = rootLayout;
        this.bannerRecycler = bannerRecycler;
        this.headerInclude = headerInclude;
        this.titleText = titleText;
        this.dividerLine = dividerLine;
    }

}
