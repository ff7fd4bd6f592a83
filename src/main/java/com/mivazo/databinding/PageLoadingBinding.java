/*
 * Abstract data-binding holder for a loading page. Its constructor passes the binding component,
 * root and local field count to ViewDataBinding and keeps references to three icons, the title
 * texts, a progress bar, containers, a spacer and a nested toolbar binding. It declares no
 * variables or setters, and subclasses supply every view.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.mivazo.custom.TextViewItalicMedium;
import com.mivazo.custom.TextViewMedium;

public abstract class PageLoadingBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Annotated nullable, unlike the other views here, so callers check it before use.
   */
  @Nullable
  public final ShimmerLayoutBinding includedToolbar;

  @NonNull
  public final AppCompatImageView ivIconPrimary;

  @NonNull
  public final AppCompatImageView ivIconSecondary;

  @NonNull
  public final AppCompatImageView ivIconTertiary;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextViewItalicMedium tvItalicMessage;

  @NonNull
  public final TextViewMedium tvSubtitle;

  @NonNull
  public final TextViewMedium tvTitle;

  @NonNull
  public final View viewSpacer;

  /**
   * Subclasses pass views by position, and the parameter order differs from the field order: llTop
   * comes before llBottom, and tvTitle before tvItalicMessage. Listing the arguments in field
   * order therefore swaps same-typed views without any error.
   */
  protected PageLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @Nullable ShimmerLayoutBinding includedToolbar, @NonNull AppCompatImageView ivIconPrimary,
      @NonNull AppCompatImageView ivIconSecondary, @NonNull AppCompatImageView ivIconTertiary,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llBottom,
      @NonNull ProgressBar progressLoading, @NonNull RelativeLayout rlContainer,
      @NonNull TextViewMedium tvTitle, @NonNull TextViewItalicMedium tvItalicMessage,
      @NonNull TextViewMedium tvSubtitle, @NonNull View viewSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    this.ivIconPrimary = ivIconPrimary;
    this.ivIconSecondary = ivIconSecondary;
    this.ivIconTertiary = ivIconTertiary;
    this.llTop = llTop;
    this.llBottom = llBottom;
    this.progressLoading = progressLoading;
    this.rlContainer = rlContainer;
    this.tvTitle = tvTitle;
    this.tvItalicMessage = tvItalicMessage;
    this.tvSubtitle = tvSubtitle;
    this.viewSpacer = viewSpacer;
  }
}
