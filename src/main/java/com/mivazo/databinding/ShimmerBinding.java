/*
 * A concrete binding for a shimmer placeholder layout that has no bindable variables. The static
 * table gives each of eight view ids a slot, and mapBindings fills a nine-slot array whose slot 0
 * is the root ConstraintLayout. The constructor passes slots 1 to 8 to BaseShimmerBinding2. Its
 * only state is the pendingFlags dirty mark: invalidateAll sets it, hasPendingBindings reports it
 * and executeBindings clears it, each while holding the instance lock.
 */
package com.mivazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mivazo.R;

public class ShimmerBinding extends BaseShimmerBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The slot numbers, not the order of the put calls, decide where a view ends up; for example
    // R.id.view10 gets slot 7, which the constructor passes as the second view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shimmer_view_container, 1);
    sViewsWithIds.put(R.id.view5, 2);
    sViewsWithIds.put(R.id.view8, 3);
    sViewsWithIds.put(R.id.view6, 4);
    sViewsWithIds.put(R.id.view7, 5);
    sViewsWithIds.put(R.id.view9, 6);
    sViewsWithIds.put(R.id.view10, 7);
    sViewsWithIds.put(R.id.view11, 8);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public ShimmerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 9 covers the root in slot 0 plus the eight ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The super arguments are not in slot order: after the ShimmerFrameLayout come slots 7, 8, 2,
    // 4, 5, 3 and 6, which are view10, view11, view5, view6, view7, view8 and view9.
    super(bindingComponent, root, 0
        , (ShimmerFrameLayout) bindings[1]
        , (View) bindings[7]
        , (View) bindings[8]
        , (View) bindings[2]
        , (View) bindings[4]
        , (View) bindings[5]
        , (View) bindings[3]
        , (View) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty before any caller sees the binding, so hasPendingBindings() reports pending work from
    // the start.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      pendingFlags = 0;
      return;
    }

  }

  // dirty flag
  private  long pendingFlags = -1L;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, because this binding has no variables to set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
