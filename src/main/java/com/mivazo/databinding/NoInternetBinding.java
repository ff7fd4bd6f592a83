/*
 * Declares the views of a connectivity status layout, a loading row with a progress bar and text
 * and a second panel with two message texts under a LinearLayout root, plus a
 * DashboardActivityViewModel that subclasses accept through setViewModel.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.TextViewMedium;
import com.mivazo.dashboard.viewmodel.DashboardActivityViewModel;

public abstract class NoInternetBinding extends ViewDataBinding {

    /**
     * Assigned only through setViewModel; protected so the implementing subclass can store it.
     */
    protected DashboardActivityViewModel mViewModel;

    public final LinearLayout fetchingDetailsLayout;

    public final RelativeLayout noInternetLayout;

    public final TextViewMedium noInternetText;

    public final LinearLayout rootLayout;

    public final ProgressBar snackbarProgressBar;

    public final TextViewMedium snackbarText;

    public final TextViewMedium checkInternetStatusText;

    /**
     * rootLayout is a LinearLayout here, so the subclass passes its slot-0 root straight to this
     * constructor.
     */
    protected NoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LinearLayout fetchingDetailsLayout, RelativeLayout noInternetLayout, TextViewMedium noInternetText, LinearLayout rootLayout, ProgressBar snackbarProgressBar, TextViewMedium snackbarText, TextViewMedium checkInternetStatusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fetchingDetailsLayout = fetchingDetailsLayout;
        this.noInternetLayout = noInternetLayout;
        this.noInternetText = noInternetText;
        this.rootLayout = rootLayout;
        this.snackbarProgressBar = snackbarProgressBar;
        this.snackbarText = snackbarText;
        this.checkInternetStatusText = checkInternetStatusText;
    }

    /**
     * Abstract so each concrete binding decides how the view model is stored or applied.
     */
    public abstract void setViewModel(DashboardActivityViewModel viewModel);
}
