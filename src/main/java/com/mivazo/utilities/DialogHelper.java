/*
 * Shows a non-cancelable, one-button message dialog over an Activity, but only while
 * AppConfig.networkConnected is true and the Activity is not finishing. It keeps the last dialog
 * shown in a shared static field. Any exception while building or showing the dialog is logged and
 * swallowed.
 */
package com.mivazo.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivazo.AppConfig;
import com.mivazo.R;

public class DialogHelper {
    /**
     * Replaced by each dialog that is shown; nothing here clears it after the dialog is dismissed.
     */
    static Dialog currentDialog;

    public static void showOkDialog(Context context, CharSequence message, int resId) {
        try {
            if (AppConfig.networkConnected && context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
                final Dialog dialog = new Dialog(context, R.style.NoTittleWithDimDialogTheme);
                currentDialog = dialog;
                // Back press and outside touches won't close it, so the click listener on
                // rl_cancle is the only way to dismiss it here.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_ok);

                TextView message_text = (TextView) dialog.findViewById(R.id.tv_dialog_content);
                TextView ok_text = (TextView) dialog.findViewById(R.id.tv_ok);
                RelativeLayout rl_cancle = (RelativeLayout) dialog.findViewById(R.id.rl_cancle);

                ok_text.setText(context.getResources().getString(R.string.button_ok));
                message_text.setText(message);

                rl_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        } catch (Resources.NotFoundException e) {
            ExceptionLogger.logException(e);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }
}
