/*
 * Binds the profile settings layout, which has no data variables. The constructor maps ten slots,
 * the root LinearLayout plus nine views found by id, into the base fields. The rest only tracks a
 * single pending-rebind flag that invalidateAll sets and executeBindings clears.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.R;
import com.mivazo.custom.TextViewLight;
import com.mivazo.custom.TextViewMedium;

public class ProfileSettingsBinding extends ProfileBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 9; slot 0 is the root. Example: R.id.nj_profile_setting_recycle_view
     * maps to 9, so bindings[9] becomes profileSettingsRecycler.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * The root from slot 0, held here only so its tag can be cleared.
     */
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ProfileSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProfileSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not index order. Example:
        // slot 8, R.id.nj_tv_change_pass, is the sixth argument and becomes changePassText.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (View) bindings[5]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[9]
                , (RelativeLayout) bindings[6]
                , (TextViewMedium) bindings[8]
                , (TextViewMedium) bindings[7]
                , (ImageView) bindings[3]
                , (TextViewLight) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nj_card_view, 1);
        sViewsWithIds.put(R.id.nj_ll_profile_detail, 2);
        sViewsWithIds.put(R.id.nj_tv_preview_name, 3);
        sViewsWithIds.put(R.id.nj_txt_mob_no, 4);
        sViewsWithIds.put(R.id.nj_header_line, 5);
        sViewsWithIds.put(R.id.nj_rl_manage_accounts, 6);
        sViewsWithIds.put(R.id.nj_tv_manage_account, 7);
        sViewsWithIds.put(R.id.nj_tv_change_pass, 8);
        sViewsWithIds.put(R.id.nj_profile_setting_recycle_view, 9);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks a pending pass; setting it under the lock keeps hasPendingBindings
            // consistent.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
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
