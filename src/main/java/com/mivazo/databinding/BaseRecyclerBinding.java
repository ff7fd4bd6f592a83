/*
 * Holds the root LinearLayout and the RecyclerView of a plain list layout. RecyclerBinding passes
 * slot 0 as rootLayout and slot 1, mapped from the recyclerview id, as recyclerView.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding  {
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;


    protected BaseRecyclerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout,
        RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
