/*
 * Abstract data-binding holder for the dashboard activity layout. Its constructor hands the
 * binding component, root view and local field count to ViewDataBinding. It keeps direct
 * references to the content and footer containers, the divider and two nested bindings. The view
 * model slot starts empty and is filled only through a subclass's setViewModel.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivazo.dashboard.viewmodel.DashboardActivityViewModel;

public abstract class ActivityDashboardBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final DashboardBinding includedActionBar;

  @NonNull
  public final AccountServiceBaseBinding includedNavDrawer;

  @NonNull
  public final LinearLayout llFooter;

  @Nullable
  protected DashboardActivityViewModel viewModel;

  @NonNull
  public final View viewDivider;

  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View viewDivider, @NonNull LinearLayout llContent,
      @Nullable DashboardBinding includedActionBar,
      @Nullable AccountServiceBaseBinding includedNavDrawer, @NonNull LinearLayout llFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewDivider = viewDivider;
    this.llContent = llContent;
    this.includedActionBar = includedActionBar;
    this.includedNavDrawer = includedNavDrawer;
    this.llFooter = llFooter;
  }

  /**
   * Each concrete subclass decides how storing the view model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable DashboardActivityViewModel viewModel);
}
