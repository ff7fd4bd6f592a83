/*
 * Holds the views of a list layout: a root ConstraintLayout, left and right LinearLayouts, a
 * RecyclerView, a title text, and two bindings of included layouts, one for the header and one for
 * the footer. Every field is final and set once by the protected constructor, so a subclass must
 * supply all seven in parameter order, with headerInclude second and footerInclude sixth.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.custom.TextViewMedium;

public abstract class BaseListBinding extends ViewDataBinding  {
    public final ConstraintLayout rootLayout;

    public final PageLoadingBinding headerInclude;
    public final LinearLayout layoutLeft;
    public final LinearLayout layoutRight;
    public final RecyclerView recyclerView;

    public final BaseShimmerBinding2 footerInclude;
    public final TextViewMedium titleText;


    protected BaseListBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
        PageLoadingBinding headerInclude, LinearLayout layoutLeft, LinearLayout layoutRight, RecyclerView recyclerView,
        BaseShimmerBinding2 footerInclude, TextViewMedium titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.headerInclude = headerInclude;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.recyclerView = recyclerView;
        this.footerInclude = footerInclude;
        this.titleText = titleText;
    }

}
