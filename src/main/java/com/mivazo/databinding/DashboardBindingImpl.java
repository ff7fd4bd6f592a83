/*
 * Binds a dashboard activity layout that nests two other binding layouts, created through
 * sIncludes, and forwards one view model to both. Setting the view model or calling invalidateAll
 * sets a dirty bit and schedules a pass. executeBindings then hands the model to the nested
 * bindings when either bit is set, and always flushes both nested bindings afterwards. The nested
 * bindings must exist before invalidateAll runs, which is why the constructor registers them
 * first.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;

public class DashboardBindingImpl extends ActivityDashboardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots, matching the count given to mapBindings. Each setIncludes call names the
        // slot of the parent view (0 and 1), the slot for the nested binding (2 and 3) and its
        // layout. Slot 4 is the one plain id in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"actionbar_home_new"}, new int[]{2}, new int[]{R.layout.actionbar_home_new});
        sIncludes.setIncludes(1, new String[]{"header_prepaid_volte_new"}, new int[]{3}, new int[]{R.layout.header_prepaid_volte_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_line, 4);
    }
    /**
     * Bit 0x4 marks a new view model and 0x8 marks a full invalidation. The initial -1 keeps
     * everything dirty until the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DashboardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 is passed to the base, yet onFieldChange returns false for
        // every change.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.mivazo.databinding.DashboardBinding) bindings[2]
            , (com.mivazo.databinding.AccountServiceBaseBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.llContent.setTag(null);
        // Links each nested binding to this one so it is tracked and flushed together with this
        // parent.
        setContainedBinding(this.includedActionBar);
        setContainedBinding(this.includedNavDrawer);
        this.llFooter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The nested bindings are invalidated too, so a full rebind also reaches their views.
        includedActionBar.invalidateAll();
        includedNavDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending nested binding also counts as pending here.
        if (includedActionBar.hasPendingBindings()) {
            return true;
        }
        if (includedNavDrawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.mivazo.dashboard.viewmodel.DashboardActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps other pending bits; for example, 0x8 left by a recent invalidateAll stays
            // set and the flags become 0xc.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property id 1 before the pass is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivazo.dashboard.viewmodel.DashboardActivityViewModel viewModel = this.viewModel;
        // pass the view model on when it changed or everything was invalidated
        if ((dirtyFlags & 0xcL) != 0) {
            this.includedActionBar.bindViewModel(viewModel);
            this.includedNavDrawer.setViewModel(viewModel);
        }
        // Runs even when no bit was set, so the nested bindings still flush their own pending
        // work.
        ViewDataBinding.executeBindingsOn(includedActionBar);
        ViewDataBinding.executeBindingsOn(includedNavDrawer);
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
