package com.mivazo.custom.CustomSnackbar;

import android.graphics.Color;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/**
 * A TSnackbar with an action text and an optional close icon; either one closes the bar.
 */
public class TSnackbarDefault extends TSnackbar {

    private boolean closeVisible = false;

    private TSnackbarDefault(Snackbar snackbar) {
        super(snackbar);
    }

    public static TSnackbarDefault make(android.view.View view, CharSequence text, int duration) {
        return new TSnackbarDefault(Snackbar.make(view, text, duration));
    }

    /**
     * success picks the action colour: white on success, yellow otherwise.
     */
    public void setActionText(CharSequence text, boolean success) {
        snackbar.setAction(text, v -> snackbar.dismiss());
        snackbar.setActionTextColor(success ? Color.WHITE : Color.YELLOW);
    }

    public void setCloseVisible(boolean visible) {
        closeVisible = visible;
    }

    public void setCloseIcon(int resId) {
        if (!closeVisible) return;
        TextView action = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
        action.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        action.setVisibility(android.view.View.VISIBLE);
        action.setOnClickListener(v -> snackbar.dismiss());
    }
}
