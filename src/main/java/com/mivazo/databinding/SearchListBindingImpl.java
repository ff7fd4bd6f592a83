/*
 * Binds the list-search layout: the root FrameLayout and fourteen views found by id are mapped
 * into a fifteen-slot array and handed to the superclass. The views include three edit fields with
 * dividers, clear and search buttons, and a scroll view. No view depends on data, so
 * executeBindings only clears the dirty flag that invalidateAll sets and hasPendingBindings reads.
 * The view model arrives through setViewModel, which only stores it.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;

public class SearchListBindingImpl extends SettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 14 after the root at slot 0, so mapBindings below asks for 15.
        sViewsWithIds.put(R.id.tv_search_all_products_in_one_go, 1);
        sViewsWithIds.put(R.id.image_view_list_search_close, 2);
        sViewsWithIds.put(R.id.scroll_view_list_search, 3);
        sViewsWithIds.put(R.id.layout_top_three, 4);
        sViewsWithIds.put(R.id.edit_text_1, 5);
        sViewsWithIds.put(R.id.divider_edit_text_1, 6);
        sViewsWithIds.put(R.id.edit_text_2, 7);
        sViewsWithIds.put(R.id.divider_edit_text_2, 8);
        sViewsWithIds.put(R.id.edit_text_3, 9);
        sViewsWithIds.put(R.id.divider_edit_text_3, 10);
        sViewsWithIds.put(R.id.layout_dynamic_edit_text, 11);
        sViewsWithIds.put(R.id.btn_clear_search_list, 12);
        sViewsWithIds.put(R.id.btn_search_list, 13);
        sViewsWithIds.put(R.id.view_empty_space_list_search, 14);
    }

    // bitmask of bindings still to be executed
    private long mDirtyFlags = -1L;

    public SearchListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: the two buttons at slots 12 and 13 come
        // first, and the spacer view at slot 14 comes last.
        super(bindingComponent, root, 0
            , (com.mivazo.custom.ButtonViewMedium) bindings[12]
            , (com.mivazo.custom.ButtonViewMedium) bindings[13]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (com.mivazo.custom.EditTextViewMedium) bindings[5]
            , (com.mivazo.custom.EditTextViewMedium) bindings[7]
            , (com.mivazo.custom.EditTextViewMedium) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (com.mivazo.custom.TextViewBold) bindings[1]
            , (android.view.View) bindings[14]
            );
        // Only the root's binding tag is cleared; every other view is found by id.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view reads the view model.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Nonzero marks the binding pending until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(com.mivazo.dashboard.viewmodel.DashboardActivityViewModel ViewModel) {

        // Assigns the inherited field only; no dirty bit is set and no rebind is requested, so no
        // view changes in response.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model can be set only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever marks this
        // binding dirty.
        return false;
    }
}
