/*
 * Holds direct references to a layout's button, image, list view and text view as public final
 * fields, so callers can reach each view without looking it up. Subclasses find the views and pass
 * them to the protected constructor.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.custom.ButtonViewLight;
import com.mivazo.custom.TextViewLight;

public abstract class ButtonListBaseBinding extends ViewDataBinding {

    public final ButtonViewLight button;

    public final ImageView image;

    public final RecyclerView recyclerView;

    public final TextViewLight text;

    /**
     * The three leading arguments go straight to ViewDataBinding; the views that follow are stored
     * by position into the matching fields.
     */
    protected ButtonListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonViewLight button
        , ImageView image
        , RecyclerView recyclerView
        , TextViewLight text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.image = image;
        this.recyclerView = recyclerView;
        this.text = text;
    }
}
