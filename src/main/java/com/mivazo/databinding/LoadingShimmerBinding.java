/*
 * Looks up the views of a loading layout whose root is a LinearLayout and wraps them in one
 * object. bind is the only way to build it: it casts the root, finds the shimmer container and the
 * message text by ID, and throws if either is missing. rootView and container refer to the same
 * view.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mivazo.R;
import com.mivazo.custom.TextViewMedium;

public final class LoadingShimmerBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final ShimmerFrameLayout shimmerViewContainer;

  public final TextViewMedium tvLoadingMessage;

  private LoadingShimmerBinding(LinearLayout rootView, LinearLayout container,
      ShimmerFrameLayout shimmerViewContainer,
      TextViewMedium tvLoadingMessage) {
    this.rootView = rootView;
    this.container = container;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvLoadingMessage = tvLoadingMessage;
  }

  public static LoadingShimmerBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // ID that was not found.
    missingId: {
      // The cast throws ClassCastException if the root is not a LinearLayout; the root doubles as
      // container.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_loading_message;
      TextViewMedium tvLoadingMessage = rootView.findViewById(id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      return new LoadingShimmerBinding((LinearLayout) rootView, container, shimmerViewContainer,
          tvLoadingMessage);
    }
    // Converts the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
