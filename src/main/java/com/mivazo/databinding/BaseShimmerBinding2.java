/*
 * Abstract data-binding base that keeps a ShimmerFrameLayout and seven placeholder views in public
 * final fields. The subclass constructor sets them once, so callers can reach them without looking
 * views up.
 */
package com.mivazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class BaseShimmerBinding2 extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerContainer;
    public final View placeholderView1;
    public final View placeholderView2;
    public final View placeholderView3;
    public final View placeholderView4;
    public final View placeholderView5;
    public final View placeholderView6;
    public final View placeholderView7;

    /**
     * Passes obj, view and i unchanged to ViewDataBinding, then maps view2 through view8 in order
     * onto placeholderView1 through placeholderView7, so swapping two arguments swaps the fields
     * they fill.
     */
    protected BaseShimmerBinding2(Object obj, View view, int i, ShimmerFrameLayout shimmerFrameLayout, View view2, View view3, View view4, View view5, View view6, View view7, View view8) {
        super(obj, view, i);
        this.shimmerContainer = shimmerFrameLayout;
        this.placeholderView1 = view2;
        this.placeholderView2 = view3;
        this.placeholderView3 = view4;
        this.placeholderView4 = view5;
        this.placeholderView5 = view6;
        this.placeholderView6 = view7;
        this.placeholderView7 = view8;
    }
}
