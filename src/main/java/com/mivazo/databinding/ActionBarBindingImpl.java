/*
 * Builds an ActionBarBinding from an inflated toolbar layout. mapBindings walks the view tree once
 * and places each view whose id is listed in sViewsWithIds into the slot given there; the private
 * constructor then casts those slots into the base fields. The layout declares no variables and no
 * observable fields, so the dirty-flag methods only track whether a bind pass is pending.
 * executeBindings clears that flag and writes nothing to the views.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;

public class ActionBarBindingImpl extends ActionBarBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps view ids to slots 1 to 25 of the bindings array. Slot 0 is not listed; it holds the
     * root, which the constructor casts to toolbarContainer. Each slot number must be unique and
     * below the size 26 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_internet_connection, 1);
        sViewsWithIds.put(R.id.rl_commond_title_container, 2);
        sViewsWithIds.put(R.id.rl_layout1, 3);
        sViewsWithIds.put(R.id.commond_textview_title_name, 4);
        sViewsWithIds.put(R.id.ll_prepaidVolteHeader1, 5);
        sViewsWithIds.put(R.id.tv_account_number_home, 6);
        sViewsWithIds.put(R.id.home_user_icon, 7);
        sViewsWithIds.put(R.id.rl_map, 8);
        sViewsWithIds.put(R.id.slider_rl, 9);
        sViewsWithIds.put(R.id.rl_edit, 10);
        sViewsWithIds.put(R.id.edit_tv, 11);
        sViewsWithIds.put(R.id.rl_done, 12);
        sViewsWithIds.put(R.id.done_tv, 13);
        sViewsWithIds.put(R.id.commond_imagebutton_title_leftbutton, 14);
        sViewsWithIds.put(R.id.iv_menu_drawer, 15);
        sViewsWithIds.put(R.id.back_img, 16);
        sViewsWithIds.put(R.id.commond_imagebutton_title_Rightbutton, 17);
        sViewsWithIds.put(R.id.support_icon, 18);
        sViewsWithIds.put(R.id.iv_line, 19);
        sViewsWithIds.put(R.id.rl_my_app_link, 20);
        sViewsWithIds.put(R.id.bt_actionbar_profile, 21);
        sViewsWithIds.put(R.id.update_badge, 22);
        sViewsWithIds.put(R.id.tv_update_count, 23);
        sViewsWithIds.put(R.id.commond_imagebutton_title_Rightbutton01, 24);
        sViewsWithIds.put(R.id.rl_header_divider, 25);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActionBarBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count: the root at slot 0 plus the 25 listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActionBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.mivazo.custom.ButtonViewLight) bindings[17]
            , (com.mivazo.custom.ButtonViewLight) bindings[24]
            , (com.mivazo.custom.TextViewLight) bindings[4]
            , (com.mivazo.custom.TextViewLight) bindings[13]
            , (com.mivazo.custom.TextViewLight) bindings[11]
            , (com.mivazo.custom.CircleImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.mivazo.custom.ButtonViewLight) bindings[6]
            , (com.mivazo.custom.TextViewLight) bindings[1]
            , (com.mivazo.custom.TextViewLight) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            );
        // Clears the mapping tag on the root container so that view's tag is free again.
        // setRootTag then records this binding on the root so it can be found from that view.
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against hasPendingBindings and executeBindings running on
        // other threads; requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next executeBindings resets the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no variables to read, so the pass only resets the flags, and
        // hasPendingBindings turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so no field change leads to a
        // rebind.
        return false;
    }
}
