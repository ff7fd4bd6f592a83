package com.mivazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.TextViewMedium;

/**
 * Base binding for a dialog with a content text and a cancel text.
 */
public abstract class DialogTextBaseBinding extends ViewDataBinding {

    // views
    public final TextViewMedium cancelText;
    public final TextViewMedium dialogContentText;

    /**
     * The cancel text comes before the content text, and subclasses must pass the views in this
     * order.
     */
    protected DialogTextBaseBinding(Object item, View view, int index, TextViewMedium tv_cancle, TextViewMedium tv_dialog_content) {
        super(item, view, index);

        this.cancelText = tv_cancle;
        this.dialogContentText = tv_dialog_content;

    }
}
