/*
 * Holds typed references to the views of the dashboard screen layout, plus three nested bindings
 * for included layouts, so activity code can reach those views without lookups. This abstract
 * class only stores what a concrete subclass passes to its constructor, and every view field is
 * final and set once there. The protected viewModel field is the only mutable state, left for
 * subclasses to assign and read while binding. Callers depend on the constructor's argument order
 * matching the field list exactly, because many parameters share a type.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivazo.custom.EditTextViewMedium;
import com.mivazo.custom.TextViewMedium;
import com.mivazo.dashboard.viewmodel.DashboardActivityViewModel;

/**
 * Extends ViewDataBinding, so rebinding, root-view handling and pending-binding checks come from
 * the library base class, and this class adds only references.
 */
public abstract class DashboardActivityBinding extends ViewDataBinding {
  /**
   * Custom edit-text widget type; because the field is final, a replaced view needs a new binding
   * object rather than a reassignment.
   */
  public final EditTextViewMedium editText;

  public final FrameLayout frameLayout1;

  public final FrameLayout frameLayout2;

  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final ConstraintLayout constraintLayout3;

  public final View view1;

  public final DrawerLayout drawerLayout;

  public final FloatingActionButton fab;

  public final AppBarLayout appBarLayout;

  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  public final AppCompatImageView imageView3;

  public final AppCompatImageView imageView4;

  /**
   * Nested binding for an included layout, of SettingsBinding type; its own views are reached
   * through this object, not as direct fields of this class.
   */
  public final SettingsBinding toolbarBinding;

  /**
   * Second nested binding, of NoInternetBinding type; like toolbarBinding it is a whole binding
   * object, not a single view.
   */
  public final NoInternetBinding includedBinding;

  public final FrameLayout frameLayout3;

  public final FrameLayout frameLayout4;

  public final TableRow tableRow1;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final FrameLayout frameLayout5;

  public final LinearLayout linearLayout4;

  public final FrameLayout frameLayout6;

  public final LottieAnimationView lottieView;

  public final ConstraintLayout constraintLayout4;

  public final AppCompatImageView imageView5;

  public final AppCompatImageView imageView6;

  public final ProgressBar progressBar1;

  public final CardView cardView;

  public final FrameLayout frameLayout7;

  public final ProgressBar progressBar2;

  public final FrameLayout frameLayout8;

  public final RelativeLayout relativeLayout1;

  /**
   * Third nested binding, of ActivityDashboardBinding type, a class separate from this one; views
   * inside that include are reached through includedBinding2.
   */
  public final ActivityDashboardBinding includedBinding2;

  public final RelativeLayout relativeLayout2;

  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayout linearLayout5;

  public final View view2;

  public final TableRow tableRow2;

  public final TableRow tableRow3;

  public final TextViewMedium textView;

  public final View view3;

  public final View view4;

  public final View view5;

  /**
   * A second CoordinatorLayout alongside coordinatorLayout, so code that needs one of them must
   * choose the right field of the two.
   */
  public final CoordinatorLayout snackbarContainer;

  /**
   * Not final and not assigned by the constructor, so it stays null until a subclass sets it, and
   * binding code that reads it must allow for null.
   */
  protected DashboardActivityViewModel viewModel;

  /**
   * Many parameters share a type: eight FrameLayouts, six image views, five LinearLayouts, five
   * plain Views, four ConstraintLayouts and three TableRows. A swapped argument therefore still
   * compiles but wires the wrong view, so the caller's order must match this list exactly.
   */
  protected DashboardActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextViewMedium editText, FrameLayout frameLayout1, FrameLayout frameLayout2,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, View view1, DrawerLayout drawerLayout,
      FloatingActionButton fab, AppBarLayout appBarLayout, AppCompatImageView imageView1,
      AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4,
      SettingsBinding toolbarBinding, NoInternetBinding includedBinding, FrameLayout frameLayout3,
      FrameLayout frameLayout4, TableRow tableRow1, LinearLayout linearLayout1,
      LinearLayout linearLayout2, LinearLayout linearLayout3, FrameLayout frameLayout5,
      LinearLayout linearLayout4, FrameLayout frameLayout6, LottieAnimationView lottieView,
      ConstraintLayout constraintLayout4, AppCompatImageView imageView5,
      AppCompatImageView imageView6, ProgressBar progressBar1, CardView cardView,
      FrameLayout frameLayout7, ProgressBar progressBar2, FrameLayout frameLayout8,
      RelativeLayout relativeLayout1, ActivityDashboardBinding includedBinding2,
      RelativeLayout relativeLayout2, CoordinatorLayout coordinatorLayout,
      LinearLayout linearLayout5, View view2, TableRow tableRow2, TableRow tableRow3,
      TextViewMedium textView, View view3, View view4, View view5,
      CoordinatorLayout snackbarContainer) {
    // The base class receives the binding component, root view and count of observed local fields
    // before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.view1 = view1;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.appBarLayout = appBarLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.toolbarBinding = toolbarBinding;
    this.includedBinding = includedBinding;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.tableRow1 = tableRow1;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.frameLayout5 = frameLayout5;
    this.linearLayout4 = linearLayout4;
    this.frameLayout6 = frameLayout6;
    this.lottieView = lottieView;
    this.constraintLayout4 = constraintLayout4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.progressBar1 = progressBar1;
    this.cardView = cardView;
    this.frameLayout7 = frameLayout7;
    this.progressBar2 = progressBar2;
    this.frameLayout8 = frameLayout8;
    this.relativeLayout1 = relativeLayout1;
    this.includedBinding2 = includedBinding2;
    this.relativeLayout2 = relativeLayout2;
    this.coordinatorLayout = coordinatorLayout;
    this.linearLayout5 = linearLayout5;
    this.view2 = view2;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.textView = textView;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.snackbarContainer = snackbarContainer;
  }
}
