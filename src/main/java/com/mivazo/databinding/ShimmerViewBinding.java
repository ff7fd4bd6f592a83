package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mivazo.R;

/**
 * Binding for a shimmer placeholder layout with no variables. Its dirty state is one bit.
 */
public class ShimmerViewBinding extends BaseShimmerBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsById = new SparseIntArray();

    static {
        // Slots 1 to 7 map in order to the container and the six placeholder views passed to the
        // parent. Slot 0, the root, is not listed.
        viewsById.put(R.id.shimmer_view_container, 1);
        viewsById.put(R.id.view25, 2);
        viewsById.put(R.id.view26, 3);
        viewsById.put(R.id.view27, 4);
        viewsById.put(R.id.view28, 5);
        viewsById.put(R.id.view29, 6);
        viewsById.put(R.id.view30, 7);
    }
    /**
     * The root from slot 0. It is kept here because BaseShimmerBinding has no field for it.
     */
    private final ConstraintLayout rootLayout;

    // holds the various states of your data binding. This is a long value which has “multiple switches”,
    // each individual switch indicating whether the respective layout value in the XML layout has changed.
    // If any of the values in the data holder have changed, and its corresponding switch has been flipped,
    // the management class of your layout binding knows that some bindings of your layout need to be updated.
    private long dirtyFlags = -1L;

    public ShimmerViewBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 covers slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsById));
    }

    private ShimmerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[1], (View) bindings[2]
                , (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6]
                , (View) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with bit value 1, so hasPendingBindings() is true until executeBindings() runs.
            dirtyFlags = 1L;
        }
        requestRebind();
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
