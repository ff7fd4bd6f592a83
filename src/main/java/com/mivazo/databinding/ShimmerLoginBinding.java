/*
 * Binds the shimmer login layout, which has no data. The constructor maps five slots, the root
 * plus four views found by id, and the remaining methods only keep one pending-rebind flag.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mivazo.R;
import com.mivazo.custom.TextViewMedium;

public class ShimmerLoginBinding extends ShimmerBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers per id. Example: R.id.shimmer_view_container maps to 1, so bindings[1] is the
     * second argument and becomes shimmerContainer.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * The actual root from slot 0. It is distinct from the base field rootLayout, which is the
     * inner view with R.id.constraint_layout in slot 2.
     */
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ShimmerLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShimmerLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's order; welcomeText comes from slot 3 and loginText
        // from slot 4.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (ShimmerFrameLayout) bindings[1]
                , (TextViewMedium) bindings[4]
                , (TextViewMedium) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root for lookup from the view.
        setRootTag(root);
        invalidateAll();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_view_container, 1);
        sViewsWithIds.put(R.id.constraint_layout, 2);
        sViewsWithIds.put(R.id.tv_welcome_login_text, 3);
        sViewsWithIds.put(R.id.tv_login_text, 4);
    }
    @Override
    public void invalidateAll() {
        // A single bit marks a pending pass; it is set under the lock so other threads read it
        // consistently.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing to evaluate, so a pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
