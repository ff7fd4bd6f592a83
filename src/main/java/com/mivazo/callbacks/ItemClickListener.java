/*
 * Callback that reports a click on a list item by its position, together with the View that was
 * clicked.
 */
package com.mivazo.callbacks;

import android.view.View;

public interface ItemClickListener
{
    void onItemClick(int position,View view);
}
