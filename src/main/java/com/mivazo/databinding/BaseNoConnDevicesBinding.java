/*
 * Holds the two views of a no-connected-devices layout. NoConnDevicesBinding passes slot 0 as
 * rootLayout and slot 1, mapped from tv_no_conn_devices, as statusText. Neither has bindable
 * variables.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.TextViewLight;

public abstract class BaseNoConnDevicesBinding extends ViewDataBinding  {
    public final LinearLayout rootLayout;
    public final TextViewLight statusText;


    protected BaseNoConnDevicesBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout,
        TextViewLight statusText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.statusText = statusText;
    }
}
