/*
 * Holds the shimmer container and six placeholder views of a loading layout. ShimmerViewBinding
 * passes slots 1 to 7 in order and keeps the root ConstraintLayout from slot 0 in its own private
 * field, so the root is not among these fields.
 */
package com.mivazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class BaseShimmerBinding extends ViewDataBinding  {
    public final ShimmerFrameLayout shimmerContainer;
    /**
     * The six items are typed as plain View, so only View methods are available without a cast.
     */
    public final View shimmerItem1;
    public final View shimmerItem2;
    public final View shimmerItem3;
    public final View shimmerItem4;
    public final View shimmerItem5;
    public final View shimmerItem6;


    protected BaseShimmerBinding(Object bindingComponent, View root, int localFieldCount, ShimmerFrameLayout shimmerContainer,
        View shimmerItem1, View shimmerItem2, View shimmerItem3, View shimmerItem4, View shimmerItem5, View shimmerItem6) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerContainer = shimmerContainer;
        this.shimmerItem1 = shimmerItem1;
        this.shimmerItem2 = shimmerItem2;
        this.shimmerItem3 = shimmerItem3;
        this.shimmerItem4 = shimmerItem4;
        this.shimmerItem5 = shimmerItem5;
        this.shimmerItem6 = shimmerItem6;
    }

}
