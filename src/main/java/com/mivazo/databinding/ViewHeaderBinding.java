/*
 * View binding for a header layout that is bound without data-binding machinery. bind looks up
 * each required child by id in a fixed order and builds the binding only when all sixteen are
 * found. The first id that finds no view stops the lookups, and its resource name is reported in a
 * NullPointerException. The root itself must be a LinearLayout, since it is cast and kept in the
 * private rootView field.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivazo.R;

public final class ViewHeaderBinding {
  private final LinearLayout rootView;

  public final ConstraintLayout constraintLayout;

  public final LinearLayout headerCare;

  public final ImageView imageView;

  public final LinearLayout careLayout;

  public final LinearLayout llHeaderBanner;

  public final LinearLayout llLayoutMain;

  public final View view14;

  public final View view15;

  public final View view16;

  public final View view17;

  public final View view18;

  public final View view19;

  public final View view20;

  public final View view21;

  public final View view23;

  public final View view24;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private ViewHeaderBinding(LinearLayout rootView,
      ConstraintLayout constraintLayout, LinearLayout headerCare,
      ImageView imageView, LinearLayout careLayout,
      LinearLayout llHeaderBanner, LinearLayout llLayoutMain, View view14,
      View view15, View view16, View view17, View view18,
      View view19, View view20, View view21, View view23,
      View view24) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.headerCare = headerCare;
    this.imageView = imageView;
    this.careLayout = careLayout;
    this.llHeaderBanner = llHeaderBanner;
    this.llLayoutMain = llLayoutMain;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
    this.view20 = view20;
    this.view21 = view21;
    this.view23 = view23;
    this.view24 = view24;
  }

  public static ViewHeaderBinding bind(View rootView) {
    // Holds the id being looked up at each step, so after a break it names the view that was
    // missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, while the
    // success path returns from inside it.
    missingId: {
      id = R.id.constraint_layout;
      // findViewById searches the root and its descendants, so these views may sit at any depth.
      // The checks run in declaration order, and the first missing one is reported even if later
      // ones are missing too.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(R.id.constraint_layout);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.header_jio_care;
      LinearLayout headerCare = (LinearLayout) rootView.findViewById(R.id.header_jio_care);
      if (headerCare == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.jio_care;
      LinearLayout careLayout = (LinearLayout) rootView.findViewById(R.id.jio_care);
      if (careLayout == null) {
        break missingId;
      }

      id = R.id.ll_header_banner;
      LinearLayout llHeaderBanner = (LinearLayout) rootView.findViewById(R.id.ll_header_banner);
      if (llHeaderBanner == null) {
        break missingId;
      }

      id = R.id.ll_layout_main;
      LinearLayout llLayoutMain = (LinearLayout) rootView.findViewById(R.id.ll_layout_main);
      if (llLayoutMain == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = rootView.findViewById(R.id.view14);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = rootView.findViewById(R.id.view15);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = rootView.findViewById(R.id.view16);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = rootView.findViewById(R.id.view17);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = rootView.findViewById(R.id.view18);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view19;
      View view19 = rootView.findViewById(R.id.view19);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = rootView.findViewById(R.id.view20);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = rootView.findViewById(R.id.view21);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = rootView.findViewById(R.id.view23);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view24;
      View view24 = rootView.findViewById(R.id.view24);
      if (view24 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayout; that
      // failure is not turned into the missing-view error.
      return new ViewHeaderBinding((LinearLayout) rootView, constraintLayout, headerCare,
          imageView, careLayout, llHeaderBanner, llLayoutMain, view14, view15, view16, view17, view18,
          view19, view20, view21, view23, view24);
    }
    // Example: if view18 is absent, the lookups for the six containers and view14 to view17
    // succeed and id holds R.id.view18 at the break. The message then ends with that id's full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
