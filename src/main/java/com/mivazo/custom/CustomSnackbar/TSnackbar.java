package com.mivazo.custom.CustomSnackbar;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/**
 * A message bar with an icon before the text, shown over the given container view.
 */
public class TSnackbar {

    protected final Snackbar snackbar;

    protected TSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /**
     * duration takes the Snackbar values (-1 short, 0 long, -2 until closed).
     */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        return new TSnackbar(Snackbar.make(view, text, duration));
    }

    public void setIcon(int resId) {
        TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        textView.setCompoundDrawablePadding(textView.getResources().getDisplayMetrics().densityDpi / 10);
    }

    public View getView() {
        return snackbar.getView();
    }

    public void show() {
        snackbar.show();
    }
}
