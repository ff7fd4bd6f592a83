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
 * Base binding for the dashboard layout. Every field is one view from that layout, assigned once
 * in the constructor and marked non-null.
 */
public abstract class DashboardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final EditTextViewMedium searchEditText;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final AppCompatImageView imageViewIcon1;

  @NonNull
  public final TextViewMedium titleText;

  @NonNull
  public final AppCompatImageView imageViewIcon2;

  /**
   * button1 to button13 are all ImageButtons; button13 sits apart, after textView1, in both the
   * field list and the constructor.
   */
  @NonNull
  public final ImageButton button1;

  @NonNull
  public final ImageButton button2;

  @NonNull
  public final ImageButton button3;

  @NonNull
  public final ImageButton button4;

  @NonNull
  public final ImageButton button5;

  @NonNull
  public final ImageButton button6;

  @NonNull
  public final ImageButton button7;

  @NonNull
  public final ImageButton button8;

  @NonNull
  public final ImageButton button9;

  @NonNull
  public final AppCompatImageView imageViewIcon3;

  @NonNull
  public final ImageButton button10;

  @NonNull
  public final ImageButton button11;

  @NonNull
  public final ImageButton button12;

  @NonNull
  public final AppCompatImageView imageViewIcon4;

  @NonNull
  public final AppCompatImageView imageViewIcon5;

  @NonNull
  public final AppCompatImageView imageViewIcon6;

  @NonNull
  public final AppCompatImageView imageViewIcon7;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final AppCompatImageView imageViewIcon8;

  @NonNull
  public final AppCompatImageButton imageButton1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextViewMedium textView1;

  @NonNull
  public final ImageButton button13;

  @NonNull
  public final View divider;

  /**
   * An AutoCompleteTextView sits here beside searchEditText; they are two distinct views.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteText;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final AppCompatImageView imageViewIcon9;

  @NonNull
  public final AppCompatImageView imageViewIcon10;

  @NonNull
  public final AppCompatImageView imageViewIcon11;

  @NonNull
  public final AppCompatImageView imageViewIcon12;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final AppCompatImageView imageViewIcon13;

  @NonNull
  public final TextViewBold boldText;

  @NonNull
  public final AppCompatImageView imageViewIcon14;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final RelativeLayout relativeLayout11;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * tableRow is the only TableRow in this binding.
   */
  @NonNull
  public final TableRow tableRow;

  @NonNull
  public final TextViewMedium textViewMedium2;

  @NonNull
  public final TextViewLight textViewLight1;

  @NonNull
  public final TextViewBold textViewBold1;

  @NonNull
  public final TextViewLight textViewLight2;

  @NonNull
  public final TextViewLight textViewLight3;

  @NonNull
  public final TextViewMedium textViewMedium3;

  @NonNull
  public final TextViewMedium textViewMedium4;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextViewMedium textViewMedium5;

  @NonNull
  public final TextViewBold textViewBold2;

  @NonNull
  public final TextViewLight textViewLight4;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout relativeLayout12;

  @NonNull
  public final LinearLayout linearLayout10;

  /**
   * Written only through the subclass; protected so that code outside the binding cannot assign it
   * directly.
   */
  @Bindable
  protected DashboardActivityViewModel viewModel;

  /**
   * Arguments must arrive in exactly the order the fields are declared. Each is stored as given,
   * with no null or type checks, so a shifted argument lands in the wrong field.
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
    // The superclass must be set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout1 = linearLayout1;
    this.searchEditText = searchEditText;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.imageViewIcon1 = imageViewIcon1;
    this.titleText = titleText;
    this.imageViewIcon2 = imageViewIcon2;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.imageViewIcon3 = imageViewIcon3;
    this.button10 = button10;
    this.button11 = button11;
    this.button12 = button12;
    this.imageViewIcon4 = imageViewIcon4;
    this.imageViewIcon5 = imageViewIcon5;
    this.imageViewIcon6 = imageViewIcon6;
    this.imageViewIcon7 = imageViewIcon7;
    this.frameLayout1 = frameLayout1;
    this.imageView1 = imageView1;
    this.imageViewIcon8 = imageViewIcon8;
    this.imageButton1 = imageButton1;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
    this.button13 = button13;
    this.divider = divider;
    this.autoCompleteText = autoCompleteText;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.progressBar1 = progressBar1;
    this.imageViewIcon9 = imageViewIcon9;
    this.imageViewIcon10 = imageViewIcon10;
    this.imageViewIcon11 = imageViewIcon11;
    this.imageViewIcon12 = imageViewIcon12;
    this.linearLayout6 = linearLayout6;
    this.progressBar2 = progressBar2;
    this.relativeLayout1 = relativeLayout1;
    this.imageViewIcon13 = imageViewIcon13;
    this.boldText = boldText;
    this.imageViewIcon14 = imageViewIcon14;
    this.progressBar3 = progressBar3;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.relativeLayout8 = relativeLayout8;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.relativeLayout9 = relativeLayout9;
    this.relativeLayout10 = relativeLayout10;
    this.relativeLayout11 = relativeLayout11;
    this.linearLayout9 = linearLayout9;
    this.tableRow = tableRow;
    this.textViewMedium2 = textViewMedium2;
    this.textViewLight1 = textViewLight1;
    this.textViewBold1 = textViewBold1;
    this.textViewLight2 = textViewLight2;
    this.textViewLight3 = textViewLight3;
    this.textViewMedium3 = textViewMedium3;
    this.textViewMedium4 = textViewMedium4;
    this.textView = textView;
    this.textViewMedium5 = textViewMedium5;
    this.textViewBold2 = textViewBold2;
    this.textViewLight4 = textViewLight4;
    this.imageView3 = imageView3;
    this.relativeLayout12 = relativeLayout12;
    this.linearLayout10 = linearLayout10;
  }

  /**
   * Accepts null. The subclass decides what binding a model does to these views.
   */
  public abstract void bindViewModel(@Nullable DashboardActivityViewModel viewModel);

}
