package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.mivazo.R;
import com.mivazo.custom.TextViewLight;

/**
 * Binding for the no-connected-devices layout. It has no variables, so its dirty state is one bit
 * set by invalidateAll() and cleared by executeBindings().
 */
public class NoConnDevicesBinding extends BaseNoConnDevicesBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsById = new SparseIntArray();

    static {
        // Slot 1 is the status text. Slot 0, the root, is not listed, and its tag is cleared in
        // the constructor.
        viewsById.put(R.id.tv_no_conn_devices, 1);
    }

    // holds the various states of your data binding. This is a long value which has “multiple switches”,
    // each individual switch indicating whether the respective layout value in the XML layout has changed.
    // If any of the values in the data holder have changed, and its corresponding switch has been flipped,
    // the management class of your layout binding knows that some bindings of your layout need to be updated.
    private long dirtyFlags = -1L;

    public NoConnDevicesBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 covers slots 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsById));
    }

    private NoConnDevicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextViewLight) bindings[1]);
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
            // Replaces the initial -1 with bit value 1, so hasPendingBindings() returns true until executeBindings() clears it.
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
