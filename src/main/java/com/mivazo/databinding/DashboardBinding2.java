package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.mivazo.R;
import com.mivazo.custom.TextViewLight;

/**
 * Binding for a web view screen with one included header binding. The constructor casts that
 * binding from slot 2 to PageLoadingBinding, and passes 1 as the local field count.
 */
public class DashboardBinding2 extends WebViewBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsById;
    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The 2 here is the slot the constructor casts to PageLoadingBinding. The header layout is
        // listed here, not in viewsById.
        includes.setIncludes(1, new String[]{"dashboard_recycler_header"}, new int[]{2}, new int[]{R.layout.dashboard_recycler_header});
        viewsById = new SparseIntArray();
        viewsById.put(R.id.webview_dashboard, 3);
        viewsById.put(R.id.balance_update_msg_tv, 4);
    }
    private final LinearLayout rootLayout;

    // holds the various states of your data binding. This is a long value which has “multiple switches”,
    // each individual switch indicating whether the respective layout value in the XML layout has changed.
    // If any of the values in the data holder have changed, and its corresponding switch has been flipped,
    // the management class of your layout binding knows that some bindings of your layout need to be updated.
    private long dirtyFlags = -1L;

    public DashboardBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 5 covers slots 0 to 4. The highest is balance_update_msg_tv at slot 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsById));
    }

    private DashboardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextViewLight) bindings[4], (PageLoadingBinding) bindings[2]
                , (LinearLayout) bindings[1], (WebView) bindings[3]);
        this.setContainedBinding(this.headerLayout);
        this.mWebviewLl1.setTag(null);

        // Slot 0 is the root. It is kept here because the parent constructor takes no parameter
        // for it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }

        executeBindingsOn(headerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending work here, even when this
        // binding's own flags are clear.
        if (headerLayout.hasPendingBindings()) {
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
        headerLayout.invalidateAll();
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
