/*
 * Abstract holder for a tabbed screen layout. A subclass passes eleven mapped views, including the
 * back button, tab strip, TabHost with its TabWidget, header text and ViewPager. They are stored
 * in public final fields. No variables or setters are declared, so this type only gives callers
 * typed access to the views.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivazo.custom.TextViewLight;

public abstract class TabBaseBinding extends ViewDataBinding {

    /**
     * Each field is set once in the constructor and then only read.
     */
    public final ImageButton backButton;
    public final HorizontalScrollView tabScroll;
    public final LinearLayout tabContainer;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final CardView cardView;
    public final FrameLayout frameLayout;
    public final TabHost tabHost;
    public final TabWidget tabWidget;
    public final TextViewLight headerText;
    public final ViewPager viewPager;

    /**
     * Views are matched by argument position; two LinearLayout parameters sit side by side, so
     * swapping them would compile without error.
     */
    protected TabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , HorizontalScrollView tabScroll
        , LinearLayout tabContainer
        , LinearLayout contentLayout
        , ProgressBar progressBar
        , CardView cardView
        , FrameLayout frameLayout
        , TabHost tabHost
        , TabWidget tabWidget
        , TextViewLight headerText
        , ViewPager viewPager
    ) {
        // The base binding is set up first, then each view is stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.tabScroll = tabScroll;
        this.tabContainer = tabContainer;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.tabHost = tabHost;
        this.tabWidget = tabWidget;
        this.headerText = headerText;
        this.viewPager = viewPager;
    }

}
