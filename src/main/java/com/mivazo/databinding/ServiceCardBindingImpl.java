/*
 * Binds the card layout: the static table numbers 32 view ids from 1 to 32, the public constructor
 * has mapBindings walk the inflated tree into a 33-slot array with the CardView root at index 0,
 * and the private constructor casts each slot and passes it to ServiceCardBinding in the base
 * constructor's parameter order. After setup, invalidateAll marks the binding dirty and requests a
 * rebind, and executeBindings only clears the flags because the layout binds no variables or
 * observables.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivazo.R;

public class ServiceCardBindingImpl extends ServiceCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
        // we map a bitfield as a long
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers follow this table's order, not the field order; the pairing between a slot
        // here and its position in the super call is the only link between an id and its field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llServiceId_type, 1);
        sViewsWithIds.put(R.id.tv_current_service_id, 2);
        sViewsWithIds.put(R.id.main_btn, 3);
        sViewsWithIds.put(R.id.view_recharge_paybill, 4);
        sViewsWithIds.put(R.id.jiny_icon, 5);
        sViewsWithIds.put(R.id.tv_current_service_type, 6);
        sViewsWithIds.put(R.id.ll_service_type, 7);
        sViewsWithIds.put(R.id.iv_service_type, 8);
        sViewsWithIds.put(R.id.tv_current_service_last_use, 9);
        sViewsWithIds.put(R.id.ll_port_type, 10);
        sViewsWithIds.put(R.id.tv_porting_status, 11);
        sViewsWithIds.put(R.id.iv_porting_tstatus, 12);
        sViewsWithIds.put(R.id.ll_fttx_feature, 13);
        sViewsWithIds.put(R.id.iv_fttx_feature, 14);
        sViewsWithIds.put(R.id.tv_fttx_feature, 15);
        sViewsWithIds.put(R.id.ll_jio_home, 16);
        sViewsWithIds.put(R.id.iv_jio_home, 17);
        sViewsWithIds.put(R.id.tv_jio_home, 18);
        sViewsWithIds.put(R.id.ll_add_link_account, 19);
        sViewsWithIds.put(R.id.ll_inside_link_account, 20);
        sViewsWithIds.put(R.id.tv_switch_account, 21);
        sViewsWithIds.put(R.id.cc_switch_account_loading, 22);
        sViewsWithIds.put(R.id.link_account_count_tv_old, 23);
        sViewsWithIds.put(R.id.frame_new, 24);
        sViewsWithIds.put(R.id.tv_link_now_root, 25);
        sViewsWithIds.put(R.id.tv_link_now, 26);
        sViewsWithIds.put(R.id.link_account_count_tv, 27);
        sViewsWithIds.put(R.id.new_recharge_design, 28);
        sViewsWithIds.put(R.id.new_recharge_constraint_layout_container, 29);
        sViewsWithIds.put(R.id.tv_balance_amount, 30);
        sViewsWithIds.put(R.id.tv_talktime_balance, 31);
        // The highest slot, 32, sets the array size: 32 plus the root slot gives the 33 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.more_icon, 32);
    }

    public ServiceCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root) {
        // The array is built here and read only by the private constructor; it is not kept after
        // construction.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private ServiceCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Worked pairing: the first view argument is switchAccountLoader from slot 22
        // (R.id.cc_switch_account_loading), and rootCard is the nineteenth, from slot 0; every
        // argument follows this slot-to-field pairing.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.mivazo.custom.TextViewMedium) bindings[27]
            , (com.mivazo.custom.TextViewMedium) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (com.mivazo.custom.TextViewMedium) bindings[30]
            , (com.mivazo.custom.TextViewMedium) bindings[2]
            , (com.mivazo.custom.TextViewMedium) bindings[9]
            , (com.mivazo.custom.TextViewMedium) bindings[6]
            , (com.mivazo.custom.TextViewMedium) bindings[15]
            , (com.mivazo.custom.TextViewMedium) bindings[18]
            , (com.mivazo.custom.TextViewMedium) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.mivazo.custom.TextViewMedium) bindings[11]
            , (com.mivazo.custom.TextViewMedium) bindings[21]
            , (com.mivazo.custom.TextViewMedium) bindings[31]
            , (com.mivazo.custom.TextViewMedium) bindings[4]
            );
        // The root card's tag is cleared once mapped, then setRootTag attaches this binding to
        // root so it can be retrieved from that view.
        this.rootCard.setTag(null);

        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings reports true until the requested rebind
        // runs executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so this read never
        // overlaps them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declines every variable id since this layout declares none; callers get false rather
        // than an exception.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the binding registers no observable fields, matching the 0 passed as the
        // local field count.
        return false;
    }
}
