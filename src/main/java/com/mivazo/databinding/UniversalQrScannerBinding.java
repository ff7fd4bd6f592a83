/*
 * Abstract data-binding holder for a QR scanner screen. Its constructor passes the binding
 * component, root and local field count to ViewDataBinding. It keeps references to the back
 * button, the action button, three icons, the scanner and preview containers, a texture view and
 * two title texts. The scanner view model lives in a protected field that starts null and is set
 * through a subclass's setViewModel.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivazo.custom.TextViewMedium;
import com.mivazo.qrscanner.universalQR.customViews.AutoFitTextureView;
import com.mivazo.viewmodels.scanner.universalqr.MyJioScannerViewModel;

public abstract class UniversalQrScannerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ConstraintLayout clScanner;

  @NonNull
  public final AppCompatImageView ivBackButton;

  @NonNull
  public final AppCompatImageView ivFirst;

  @NonNull
  public final AppCompatImageView ivSecond;

  @NonNull
  public final AppCompatImageView ivThird;

  /**
   * Protected and nullable: only subclasses write it, and code reading it must allow for no model
   * having been set yet.
   */
  @Nullable
  protected MyJioScannerViewModel viewModel;

  @NonNull
  public final RelativeLayout rlScannerContainer;

  @NonNull
  public final AutoFitTextureView textureView;

  @NonNull
  public final TextViewMedium tvSubtitle;

  @NonNull
  public final TextViewMedium tvTitle;

  /**
   * Arguments are matched by position, with ivBackButton before btnAction and the three icons
   * passed as first, second and third. A subclass must therefore follow this parameter order, not
   * the field order, or it will swap views of the same type.
   */
  protected UniversalQrScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatImageView ivBackButton, @NonNull AppCompatButton btnAction,
      @NonNull AppCompatImageView ivFirst, @NonNull AppCompatImageView ivSecond,
      @NonNull AppCompatImageView ivThird, @NonNull RelativeLayout rlScannerContainer,
      @NonNull ConstraintLayout clScanner, @NonNull ConstraintLayout clPreview,
      @NonNull AutoFitTextureView textureView, @NonNull TextViewMedium tvTitle,
      @NonNull TextViewMedium tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackButton = ivBackButton;
    this.btnAction = btnAction;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.rlScannerContainer = rlScannerContainer;
    this.clScanner = clScanner;
    this.clPreview = clPreview;
    this.textureView = textureView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Each subclass stores the model and decides how that schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MyJioScannerViewModel viewModel);
}
