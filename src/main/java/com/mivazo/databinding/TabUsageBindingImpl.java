/*
 * Maps a tabbed usage screen onto TabBaseBinding, with a TabHost as root. mapBindings fills an
 * eleven-slot array, and the constructor casts each slot to its view type in the base
 * constructor's order. No expressions are bound, so a pass only clears the dirty flag.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivazo.R;
import com.mivazo.custom.TextViewLight;

public class TabUsageBindingImpl extends TabBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_TabUsageData, 1);
        sViewsWithIds.put(R.id.h_scroll_view_tab, 2);
        // These are framework ids: TabHost.setup finds its TabWidget by android.R.id.tabs and its
        // content FrameLayout by android.R.id.tabcontent, so these views must keep them.
        sViewsWithIds.put(android.R.id.tabs, 3);
        sViewsWithIds.put(android.R.id.tabcontent, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.ll_noUsageData, 6);
        sViewsWithIds.put(R.id.tv_info, 7);
        sViewsWithIds.put(R.id.btn_reload, 8);
        sViewsWithIds.put(R.id.progress_bar_cardview, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }
    private long mDirtyFlags = -1L;

    public TabUsageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the TabHost root plus ten views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TabUsageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8, the reload button, comes first in the base order, and slot 0, the root, is
        // passed as the TabHost.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[8]
            , (HorizontalScrollView) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (ProgressBar) bindings[10]
            , (CardView) bindings[9]
            , (FrameLayout) bindings[4]
            , (TabHost) bindings[0]
            , (TabWidget) bindings[3]
            , (TextViewLight) bindings[7]
            , (ViewPager) bindings[5]
            );
        // The root had no id entry and was found by its tag, cleared here.
        this.tabHost.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as a pending pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag; no view changes.
            mDirtyFlags = 0;
        }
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
