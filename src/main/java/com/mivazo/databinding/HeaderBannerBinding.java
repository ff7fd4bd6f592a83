package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.R;
import com.mivazo.custom.TextViewMedium;

/**
 * Binding for the header banner layout. It has no variables, so its dirty state is one bit set by
 * invalidateAll() and cleared by executeBindings().
 */
public class HeaderBannerBinding extends BaseHeaderBannerBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsById;
    static {
        // Slots 0 (the root) and 1 (shimmerLayout) are not listed. Those two are the views whose
        // tags the constructor clears.
        viewsById = new SparseIntArray();
        viewsById.put(R.id.shimmer_loading, 2);
        viewsById.put(R.id.ll_gradient, 3);
        viewsById.put(R.id.view_header_banner_divider_line, 4);
        viewsById.put(R.id.ll_header_title_layout, 5);
        viewsById.put(R.id.iv_header_icon, 6);
        viewsById.put(R.id.txt_title, 7);
        viewsById.put(R.id.recycler_view_header_banner, 8);
    }

    // holds the various states of your data binding. This is a long value which has “multiple switches”,
    // each individual switch indicating whether the respective layout value in the XML layout has changed.
    // If any of the values in the data holder have changed, and its corresponding switch has been flipped,
    // the management class of your layout binding knows that some bindings of your layout need to be updated.
    private long dirtyFlags = -1L;

    public HeaderBannerBinding(DataBindingComponent bindingComponent, View root) {
        // The count 9 covers slots 0 to 8. The highest is the recycler view at slot 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsById));
    }

    private HeaderBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[6], (LinearLayout) bindings[3]
                , (LinearLayout) bindings[1], (LinearLayout) bindings[5], (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[8], (bindings[2] != null) ? ShimmerContainerBinding.bind((View) bindings[2]) : null
                , (TextViewMedium) bindings[7], (View) bindings[4]);
        this.shimmerLayout.setTag(null);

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
            // Replaces the initial -1 with bit value 1, so hasPendingBindings() reports true until executeBindings() runs.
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
