/*
 * Binds the account-list layout without binding any data. The constructor maps the inflated view
 * tree into a six-slot array and passes the cancel icon, title text, recycler and submit button to
 * the base binding. It keeps the root LinearLayout and an included divider binding for itself.
 * Because no variables are declared, a rebind pass only clears this binding's flag and then runs
 * the divider's pending work. invalidateAll and hasPendingBindings also reach into the divider, so
 * the two bindings are invalidated and queried together.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.R;
import com.mivazo.custom.ButtonViewLight;
import com.mivazo.custom.TextViewLight;

public class AccountListBinding extends ButtonListBaseBinding{

    /**
     * Slot 0, the root, includes the divider layout into slot 1, so the array needs six slots: the
     * root, the include and the four id-mapped views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"divider_grey_horizontal"}
            , new int[] {1}
            , new int[] {R.layout.divider_grey_horizontal});
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to array slots 2 to 5, which the private constructor casts to the view
        // types the base binding expects.
        sViewsWithIds.put(R.id.iv_cancel_icon, 2);
        sViewsWithIds.put(R.id.tv_select_servise, 3);
        sViewsWithIds.put(R.id.rv_accountList, 4);
        sViewsWithIds.put(R.id.bt_submit, 5);
    }
    private final LinearLayout mboundView0;
    private final SingleViewBaseBinding mboundView01;
    /**
     * Starts with every bit set, so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public AccountListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings; each cast below must match the slot given to that
     * view in the static tables.
     */
    private AccountListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ButtonViewLight) bindings[5]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextViewLight) bindings[3]
            );
        this.mboundView01 = (SingleViewBaseBinding) bindings[1];
        // Registers the divider binding as contained in this one; executeBindings below runs its
        // pending work inside this binding's pass.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view, leaving that view's tag
        // free.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass, so the divider is bound even if no
        // setter is ever called.
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The divider is checked after this binding's lock is released. A clean parent with a
        // dirty divider still reports pending work.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the divider as well, so a full rebind of this layout also rebinds the
        // included one.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no own expressions to evaluate, the pass consists of clearing the flag and flushing
        // the divider's bindings.
        executeBindingsOn(mboundView01);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist here, so every variable id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
