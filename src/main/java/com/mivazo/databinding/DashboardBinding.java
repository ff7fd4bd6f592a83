/*
 * Holds final references to the dashboard header's views: the search bar and its dividers, rows of
 * ImageButton and image icons, cart and badge views, titles, three progress bars and an overlay. A
 * subclass passes every view to the protected constructor, which stores each argument in its
 * field. The subclass also implements bindViewModel for the bindable DashboardActivityViewModel.
 * Parameter names are generic, such as button1, imageViewIcon3 or relativeLayout7, so only an
 * argument's position decides which field it fills, and field names do not always match the widget
 * type.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.EditTextViewMedium;
import com.mivazo.custom.TextViewBold;
import com.mivazo.custom.TextViewLight;
import com.mivazo.custom.TextViewMedium;
import com.mivazo.dashboard.viewmodel.DashboardActivityViewModel;

/**
 * Subclasses must implement bindViewModel, and every view field is final, so each is set exactly
 * once, in the constructor.
 */
public abstract class DashboardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout searchBarLayout;

  /**
   * searchEditText keeps its parameter name, but most fields are renamed: for example
   * linearLayout1 becomes searchBarLayout and linearLayout2 becomes micSearchDivider.
   */
  @NonNull
  public final EditTextViewMedium searchEditText;

  @NonNull
  public final LinearLayout micSearchDivider;

  @NonNull
  public final LinearLayout actionBarSearchLayout;

  /**
   * actionBarScannerIcon is a LinearLayout, taken from linearLayout4, not an image view.
   */
  @NonNull
  public final LinearLayout actionBarScannerIcon;

  @NonNull
  public final LinearLayout headerRoot;

  /**
   * moreIcon is filled from imageViewIcon1, while imageViewIcon2 keeps its own name, so the
   * numbered icon fields are not a continuous run.
   */
  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final TextViewMedium titleText;

  @NonNull
  public final AppCompatImageView imageViewIcon2;

  /**
   * The thirteen ImageButton parameters map in order: button1 to button9 become downloadIcon
   * through infoIcon, button10 to button12 become refreshIcon, helpIcon and closeIcon, and
   * button13 becomes optionsIcon.
   */
  @NonNull
  public final ImageButton downloadIcon;

  @NonNull
  public final ImageButton callIcon;

  @NonNull
  public final ImageButton settingsIcon;

  @NonNull
  public final ImageButton bookmarkIcon;

  /**
   * faqLayout is an ImageButton from button5, so ViewGroup methods cannot be called on it without
   * a cast.
   */
  @NonNull
  public final ImageButton faqLayout;

  @NonNull
  public final ImageButton languageIcon;

  /**
   * locationText is an ImageButton from button7, not a text view, so it has no setText.
   */
  @NonNull
  public final ImageButton locationText;

  @NonNull
  public final ImageButton shareIcon;

  @NonNull
  public final ImageButton infoIcon;

  /**
   * titleDropDownIcon comes from imageViewIcon3, which sits between the infoIcon and refreshIcon
   * buttons in the parameter list.
   */
  @NonNull
  public final AppCompatImageView titleDropDownIcon;

  @NonNull
  public final ImageButton refreshIcon;

  @NonNull
  public final ImageButton helpIcon;

  @NonNull
  public final ImageButton closeIcon;

  @NonNull
  public final AppCompatImageView cartIcon;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final AppCompatImageView profileIcon;

  /**
   * frameLayout1 fills expandedLayout, and frameLayout2 to frameLayout4 fill cartLayout,
   * collapsedLayout and headerLayout further down.
   */
  @NonNull
  public final FrameLayout expandedLayout;

  @NonNull
  public final ImageView actionBarListIcon;

  @NonNull
  public final AppCompatImageView imageViewIcon8;

  /**
   * editIcon is an AppCompatImageButton from imageButton1, unlike the plain ImageButton fields.
   */
  @NonNull
  public final AppCompatImageButton editIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextViewMedium textView1;

  @NonNull
  public final ImageButton optionsIcon;

  @NonNull
  public final View actionBarListDivider;

  /**
   * searchHintText holds the AutoCompleteTextView passed as autoCompleteText.
   */
  @NonNull
  public final AutoCompleteTextView searchHintText;

  @NonNull
  public final FrameLayout cartLayout;

  @NonNull
  public final FrameLayout collapsedLayout;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final AppCompatImageView searchCloseIcon;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView burgerIcon;

  @NonNull
  public final AppCompatImageView imageViewIcon12;

  /**
   * badgeIcon is a LinearLayout, taken from linearLayout6.
   */
  @NonNull
  public final LinearLayout badgeIcon;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final AppCompatImageView actionBarMicIcon;

  /**
   * Three bold text views are stored: boldText fills cartCountText, textViewBold1 fills cartBadge
   * and textViewBold2 fills headerTitle.
   */
  @NonNull
  public final TextViewBold cartCountText;

  @NonNull
  public final AppCompatImageView imageViewIcon14;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * relativeLayout4 to relativeLayout8 become howToVideoLayout, headerIconsLayout,
   * relativeLayout6, headerContent and cartIconLayout, in that order.
   */
  @NonNull
  public final RelativeLayout howToVideoLayout;

  @NonNull
  public final RelativeLayout headerIconsLayout;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout headerContent;

  @NonNull
  public final RelativeLayout cartIconLayout;

  @NonNull
  public final LinearLayout headerEndLayout;

  @NonNull
  public final LinearLayout headerStartLayout;

  /**
   * linkText, reloadIcon and qrCodeIcon are RelativeLayouts from relativeLayout9 to
   * relativeLayout11, so none of them is a TextView or an ImageView.
   */
  @NonNull
  public final RelativeLayout linkText;

  @NonNull
  public final RelativeLayout reloadIcon;

  @NonNull
  public final RelativeLayout qrCodeIcon;

  @NonNull
  public final LinearLayout searchScannerDivider;

  @NonNull
  public final TableRow actionBarSearchSpace;

  /**
   * subHeaderText comes from textViewMedium2, and textViewMedium3, 4 and 5 fill subTitleText,
   * welcomeText and toolbarTitle.
   */
  @NonNull
  public final TextViewMedium subHeaderText;

  @NonNull
  public final TextViewLight textViewLight1;

  @NonNull
  public final TextViewBold cartBadge;

  /**
   * ivHeaderNetworkState is a TextViewLight, filled from textViewLight2, and textViewLight3 fills
   * badgeText.
   */
  @NonNull
  public final TextViewLight ivHeaderNetworkState;

  @NonNull
  public final TextViewLight badgeText;

  @NonNull
  public final TextViewMedium subTitleText;

  @NonNull
  public final TextViewMedium welcomeText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextViewMedium toolbarTitle;

  @NonNull
  public final TextViewBold headerTitle;

  @NonNull
  public final TextViewLight textViewLight4;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout subHeaderView;

  @NonNull
  public final LinearLayout overlayView;

  /**
   * Nothing in this class writes viewModel; it is protected, so a subclass must set it.
   */
  @Bindable
  protected DashboardActivityViewModel viewModel;

  /**
   * Order is the only link between arguments and fields: swapping two arguments of the same type
   * still compiles, but it moves views into the wrong fields, so exchanging button3 and button4
   * would swap settingsIcon and bookmarkIcon.
   */
  protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout1, EditTextViewMedium searchEditText, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
      AppCompatImageView imageViewIcon1, TextViewMedium titleText,
      AppCompatImageView imageViewIcon2, ImageButton button1, ImageButton button2,
      ImageButton button3, ImageButton button4, ImageButton button5, ImageButton button6,
      ImageButton button7, ImageButton button8, ImageButton button9,
      AppCompatImageView imageViewIcon3, ImageButton button10, ImageButton button11,
      ImageButton button12, AppCompatImageView imageViewIcon4, AppCompatImageView imageViewIcon5,
      AppCompatImageView imageViewIcon6, AppCompatImageView imageViewIcon7, FrameLayout frameLayout1,
      ImageView imageView1, AppCompatImageView imageViewIcon8, AppCompatImageButton imageButton1,
      ImageView imageView2, TextViewMedium textView1, ImageButton button13, View divider,
      AutoCompleteTextView autoCompleteText, FrameLayout frameLayout2, FrameLayout frameLayout3,
      FrameLayout frameLayout4, ProgressBar progressBar1, AppCompatImageView imageViewIcon9,
      AppCompatImageView imageViewIcon10, AppCompatImageView imageViewIcon11,
      AppCompatImageView imageViewIcon12, LinearLayout linearLayout6, ProgressBar progressBar2,
      RelativeLayout relativeLayout1, AppCompatImageView imageViewIcon13, TextViewBold boldText,
      AppCompatImageView imageViewIcon14, ProgressBar progressBar3, RelativeLayout relativeLayout2,
      RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5,
      RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8,
      LinearLayout linearLayout7, LinearLayout linearLayout8, RelativeLayout relativeLayout9,
      RelativeLayout relativeLayout10, RelativeLayout relativeLayout11, LinearLayout linearLayout9,
      TableRow tableRow, TextViewMedium textViewMedium2, TextViewLight textViewLight1,
      TextViewBold textViewBold1, TextViewLight textViewLight2, TextViewLight textViewLight3,
      TextViewMedium textViewMedium3, TextViewMedium textViewMedium4, TextView textView,
      TextViewMedium textViewMedium5, TextViewBold textViewBold2, TextViewLight textViewLight4,
      ImageView imageView3, RelativeLayout relativeLayout12, LinearLayout linearLayout10) {
    // The binding component, root view and local field count go to ViewDataBinding before any
    // field is assigned, because Java runs the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBarLayout = linearLayout1;
    this.searchEditText = searchEditText;
    this.micSearchDivider = linearLayout2;
    this.actionBarSearchLayout = linearLayout3;
    this.actionBarScannerIcon = linearLayout4;
    this.headerRoot = linearLayout5;
    this.moreIcon = imageViewIcon1;
    this.titleText = titleText;
    this.imageViewIcon2 = imageViewIcon2;
    this.downloadIcon = button1;
    this.callIcon = button2;
    this.settingsIcon = button3;
    this.bookmarkIcon = button4;
    this.faqLayout = button5;
    this.languageIcon = button6;
    this.locationText = button7;
    this.shareIcon = button8;
    this.infoIcon = button9;
    this.titleDropDownIcon = imageViewIcon3;
    this.refreshIcon = button10;
    this.helpIcon = button11;
    this.closeIcon = button12;
    this.cartIcon = imageViewIcon4;
    this.filterIcon = imageViewIcon5;
    this.notificationIcon = imageViewIcon6;
    this.profileIcon = imageViewIcon7;
    this.expandedLayout = frameLayout1;
    this.actionBarListIcon = imageView1;
    this.imageViewIcon8 = imageViewIcon8;
    this.editIcon = imageButton1;
    this.searchIcon = imageView2;
    this.textView1 = textView1;
    this.optionsIcon = button13;
    this.actionBarListDivider = divider;
    this.searchHintText = autoCompleteText;
    this.cartLayout = frameLayout2;
    this.collapsedLayout = frameLayout3;
    this.headerLayout = frameLayout4;
    this.progressBar1 = progressBar1;
    this.searchCloseIcon = imageViewIcon9;
    this.backIcon = imageViewIcon10;
    this.burgerIcon = imageViewIcon11;
    this.imageViewIcon12 = imageViewIcon12;
    this.badgeIcon = linearLayout6;
    this.progressBar2 = progressBar2;
    this.relativeLayout1 = relativeLayout1;
    this.actionBarMicIcon = imageViewIcon13;
    this.cartCountText = boldText;
    this.imageViewIcon14 = imageViewIcon14;
    this.progressBar3 = progressBar3;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.howToVideoLayout = relativeLayout4;
    this.headerIconsLayout = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.headerContent = relativeLayout7;
    this.cartIconLayout = relativeLayout8;
    this.headerEndLayout = linearLayout7;
    this.headerStartLayout = linearLayout8;
    this.linkText = relativeLayout9;
    this.reloadIcon = relativeLayout10;
    this.qrCodeIcon = relativeLayout11;
    this.searchScannerDivider = linearLayout9;
    this.actionBarSearchSpace = tableRow;
    this.subHeaderText = textViewMedium2;
    this.textViewLight1 = textViewLight1;
    this.cartBadge = textViewBold1;
    this.ivHeaderNetworkState = textViewLight2;
    this.badgeText = textViewLight3;
    this.subTitleText = textViewMedium3;
    this.welcomeText = textViewMedium4;
    this.textView = textView;
    this.toolbarTitle = textViewMedium5;
    this.headerTitle = textViewBold2;
    this.textViewLight4 = textViewLight4;
    this.imageView3 = imageView3;
    this.subHeaderView = relativeLayout12;
    this.overlayView = linearLayout10;
  }

  public abstract void bindViewModel(@Nullable DashboardActivityViewModel viewModel);

}
