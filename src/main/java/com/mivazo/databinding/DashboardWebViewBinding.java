package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.mivazo.R;
import com.mivazo.custom.ScrollWebView;

/**
 * Binding for a dashboard web view card with an included header binding in slot 2. It passes 1 as
 * the local field count.
 */
public class DashboardWebViewBinding extends BaseDashboardWebViewBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsById;
    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The 2 is the slot the constructor casts to PageLoadingBinding.
        includes.setIncludes(1, new String[]{"dashboard_recycler_header"}, new int[]{2}, new int[]{R.layout.dashboard_recycler_header});
        viewsById = new SparseIntArray();
        viewsById.put(R.id.card_view, 3);
        viewsById.put(R.id.dashboard_webview_data, 4);
    }
    /**
     * The ConstraintLayout root from slot 0. The parent's rootLayout is the LinearLayout in slot
     * 1, hence this separate field.
     */
    private final ConstraintLayout rootLayout2;

    // holds the various states of your data binding. This is a long value which has “multiple switches”,
    // each individual switch indicating whether the respective layout value in the XML layout has changed.
    // If any of the values in the data holder have changed, and its corresponding switch has been flipped,
    // the management class of your layout binding knows that some bindings of your layout need to be updated.
    private long dirtyFlags = -1L;

    public DashboardWebViewBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 covers slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsById));
    }

    private DashboardWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CardView) bindings[3], (ScrollWebView) bindings[4]
                , (PageLoadingBinding) bindings[2], (LinearLayout) bindings[1]);
        this.setContainedBinding(this.headerInclude);

        this.rootLayout.setTag(null);

        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }

        // Runs only after this binding's own flags are cleared.
        executeBindingsOn(headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending header makes this binding report pending work, even with its own flags clear.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit value 2. The header's invalidateAll() runs before requestRebind().
            dirtyFlags = 2L;
        }
        headerInclude.invalidateAll();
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
