/*
 * Maps a recharge history row, its root plus seventeen views found by id, into
 * RechargeHistoryBaseBinding without binding any data. The constructor fills an 18-slot array,
 * hands the views up, tags the root and sets dirty flag 1 through invalidateAll. executeBindings
 * only clears the flags, so nothing in the row changes on a rebind.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;
import com.mivazo.custom.TextViewMedium;

public class RechargeHistoryBinding extends RechargeHistoryBaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.root_ele, 2);
        sViewsWithIds.put(R.id.plan_image, 3);
        sViewsWithIds.put(R.id.upper_root, 4);
        sViewsWithIds.put(R.id.tv_plan, 5);
        sViewsWithIds.put(R.id.tv_plan_name, 6);
        sViewsWithIds.put(R.id.tv_recharge_amount, 7);
        sViewsWithIds.put(R.id.tv_recharge_date, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.ll_mode_of_payment, 10);
        sViewsWithIds.put(R.id.tv_recharge_history_payment_mode_txt, 11);
        sViewsWithIds.put(R.id.tv_recharge_history_payment_mode, 12);
        sViewsWithIds.put(R.id.iv_show_hide_details1, 13);
        sViewsWithIds.put(R.id.ref_no, 14);
        sViewsWithIds.put(R.id.tv_reference_no, 15);
        sViewsWithIds.put(R.id.tv_reference_no_txt, 16);
        // Ids map to slots 1 to 17, one slot each. Slot 0 is the root, filled from its tag, so the
        // array size is 18.
        sViewsWithIds.put(R.id.iv_show_hide_details, 17);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, but invalidateAll in the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public RechargeHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private RechargeHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RechargeHistoryBaseBinding's parameter order, not slot order:
        // iv_show_hide_details (slot 17) goes first, and view_line (slot 9), cast to a plain View,
        // goes last. Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (ImageView) bindings[17],
                (ImageView) bindings[13],
                (ConstraintLayout) bindings[10],
                (AppCompatImageView) bindings[3],
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[2],
                (TextViewMedium) bindings[1],
                (TextViewMedium) bindings[5],
                (TextViewMedium) bindings[6],
                (TextViewMedium) bindings[7],
                (TextViewMedium) bindings[8],
                (TextViewMedium) bindings[12],
                (TextViewMedium) bindings[11],
                (TextViewMedium) bindings[15],
                (TextViewMedium) bindings[16],
                (ConstraintLayout) bindings[4],
                (View) bindings[9]
        );
        // views
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root was found by tag, so only its tag needs clearing.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it to
            // 0.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since the row takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
