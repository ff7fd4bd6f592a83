/*
 * Abstract binding that holds the three views of a pager layout (a LinearLayout, a RelativeLayout
 * and a ViewPager) as public final fields. A subclass sets them once, after it maps the view tree.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerLayoutBinding extends ViewDataBinding {

    public final LinearLayout linearLayout;
    public final RelativeLayout relativeLayout;
    public final ViewPager viewPager;

    protected PagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout linearLayout, RelativeLayout relativeLayout, ViewPager viewPager) {
        // _localFieldCount is passed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.viewPager = viewPager;
    }
}
