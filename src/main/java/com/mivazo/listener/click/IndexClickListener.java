/*
 * Turns a view click into a callback call that also passes the int position fixed at construction,
 * so the callback can tell which indexed item was tapped.
 */
package com.mivazo.listener.click;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void onItemClick(int p, View view);
    }

    final ItemClickCallback listener;
    final int position;

    public IndexClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }
}
