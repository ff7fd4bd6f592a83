/*
 * Static helpers shared across screens: Base64 text conversion, extraction of the a parameter from
 * a payment return URL, runtime permission checks, soft keyboard control, asset reading,
 * confirmation dialogs and colored snackbars. The dialog helpers build a dialog only when given a
 * live Activity, dismiss it before reporting the tap through DialogListener, and log and swallow
 * any exception instead of throwing. Helpers that can fail mostly log through ExceptionLogger and
 * return an empty string, null or nothing. Some keyboard helpers cast the context to Activity, and
 * the snackbar helpers cast to DashboardActivity, so callers must pass one.
 */
package com.mivazo.utilities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.mivazo.R;
import com.mivazo.custom.ButtonViewMedium;
import com.mivazo.custom.CustomSnackbar.TSnackbar;
import com.mivazo.custom.CustomSnackbar.TSnackbarDefault;
import com.mivazo.custom.TextViewMedium;
import com.mivazo.dashboard.activities.DashboardActivity;
import com.mivazo.BaseActivity;


import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class AppUtils {

    /**
     * Decodes Base64 text back into a string, using the platform default charset both for the
     * input bytes and for the result; malformed Base64 makes Base64.decode throw, which is logged
     * and turned into "".
     */
    public static String decodeBase64(String convertString) {
        AppLogger.Companion.logDebug("TAG", "ACME DECRYPT =" + convertString);
        // isNullOrEmpty also rejects whitespace-only input and the text "null", so those return ""
        // without any decoding.
        if (!AppUtils.isNullOrEmpty(convertString)) {
            try {
                //Decode String from Base64
                return new String(Base64.decode(convertString.getBytes(), Base64.DEFAULT));
            } catch (Exception e) {
                com.mivazo.utilities.ExceptionLogger.logException(e);
                return "";
            }
        }
        return "";
    }

    /**
     * Encodes with Base64.DEFAULT, whose output wraps long results and ends with a newline, so a
     * caller comparing or embedding the result may need to trim it; blank or "null" input yields
     * "".
     */
    public static String encodeBase64(String convertString) {
        AppLogger.Companion.logDebug("TAG", "ACME ENCRYPT BEFORE =" + convertString);
        if (!AppUtils.isNullOrEmpty(convertString)) {
            try {
                //Encode String to Base64
                return new String(Base64.encode(convertString.getBytes(), Base64.DEFAULT));
            } catch (Exception e) {
                com.mivazo.utilities.ExceptionLogger.logException(e);
                return "";
            }
        }
        return "";
    }


    /**
     * Returns the URL-decoded value of the a parameter from the query part of a payment return
     * URL, or null when there is no a parameter or parsing throws, for example on a null URL.
     */
    public static String parsePayResult(String zsPayUrl) {
        String payResult = null;
        try {
            // When there is no '?', indexOf gives -1, so the substring starts at 0 and the whole
            // string is treated as the query.
            String params = zsPayUrl.substring(zsPayUrl.indexOf("?") + 1);
            AppLogger.Companion.logDebug("PaymentActivity::getPayResultForInAppLink:parameters=%s", params);
            String responseParameter;

            // Prefixing "&" lets a leading "a=" match the same way as a later "&a=", and because
            // the prefix shifts positions by one the match index lands exactly on the 'a' in
            // params. Example: params "x=1&a=ok" becomes "&x=1&a=ok", the match is at 4, and
            // params.charAt(4) is 'a'.
            int indexA = ("&" + params).indexOf("&a=");

            if (-1 != indexA) {
                // Without any '&' a match can only be at index 0, so the parameter runs to the end
                // of params.
                if (params.contains("&")) {
                    // The parameter ends at the next '&' after its key; for "x=1&a=ok&b=2" this
                    // cuts out "a=ok".
                    int indexAmp = params.indexOf('&', indexA);
                    if (-1 == indexAmp) {//If missing, read to the end
                        indexAmp = params.length();
                    }
                    responseParameter = params.substring(indexA, indexAmp);
                } else {
                    responseParameter = params.substring(indexA);
                }
                AppLogger.Companion.logDebug("PaymentActivity::getPayResultForInAppLink:responseParameter=%s", responseParameter);
                // Turning the first '=' into '-' and taking the second piece yields the value, so
                // "a=ok" becomes "a-ok" and then "ok"; an empty value such as "a=" leaves one
                // piece, index 1 throws, and the method returns null.
                payResult = URLDecoder.decode(responseParameter.replaceFirst("=", "-").split("-")[1], "UTF-8");
                AppLogger.Companion.logDebug("PaymentActivity::getPayResultForInAppLink:payResult=%s", payResult);
            }

        } catch (Exception e) {
            com.mivazo.utilities.ExceptionLogger.logException(e);
        }
        return payResult;
    }


    /**
     * True only when ContextCompat reports the permission as currently granted to the app.
     */
    public static boolean hasPermission(@NonNull Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Both phone-state and call permissions are required; before Android 6.0 (M) permissions are
     * granted at install time, so the check is skipped and true is returned.
     */
    public static boolean hasPhonePermissions(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return hasPermission(context, Manifest.permission.READ_PHONE_STATE)
                && hasPermission(context, Manifest.permission.CALL_PHONE);
    }


    /**
     * The context must be an Activity or the cast throws; when no view has focus there is no
     * window token to use, so nothing happens.
     */
    public static void hideKeyboard(@NonNull Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = ((Activity) mContext).getCurrentFocus();
        if (view == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Same as hideKeyboard, but falls back to the given root view's window token when nothing has
     * focus, so the hide request is still made after focus has been cleared.
     */
    public static void hideKeyboardFromView(@NonNull Context mContext, View mRootView) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = ((Activity) mContext).getCurrentFocus();
        if (view == null) {
            view = mRootView;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Trims first, then treats empty text and the word "null" in any case as empty; for example "
     * NULL " returns true and " a " returns false.
     */
    public static boolean isNullOrEmpty(String value) {
        if (value == null) {
            return true;
        } else {
            value = value.trim();
            return value.isEmpty() || value.equalsIgnoreCase("")|| value.equalsIgnoreCase("null") || value.equalsIgnoreCase(" ");
        }
    }

    /**
     * used to get the file from assets
     */
    public static String readAssetFile(String filename, Context context) {
        try {
            InputStream is = context.getAssets().open(filename);
            // The buffer is sized from available() and filled by one read, then decoded as UTF-8;
            // if the asset cannot be opened or read, the exception is logged and null is returned.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            com.mivazo.utilities.ExceptionLogger.logException(ex);
        }
        return null;
    }


    /**
     * This method shows a dialog with a title and content to get confirmation from user.
     *
     * @param context        Activity context
     * @param dialogListener will be called once user has interacted with the dialog.
     */
    public static Dialog showLogoutDialog(@NonNull final Context context, String title, String content, String strConfirm, String strCancel, DialogListener dialogListener) {
        try {
            // A dialog is built only for an Activity that is not finishing; otherwise, or if any
            // step throws, the method returns null and nothing is shown.
            if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
                Dialog dialog = new Dialog(context, R.style.NoTittleWithDimDialogTheme);
                // Not cancelable, so back presses and outside taps don't close it; the user must
                // tap confirm or cancel.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.logout_popup);
                TextView ttvDlgContent = dialog.findViewById(R.id.tv_dialog_content);

                TextView ttvCancel = dialog.findViewById(R.id.tv_cancle);
                TextView ttvTitle = dialog.findViewById(R.id.txt_title);
                TextView ttvConfirm = dialog.findViewById(R.id.tv_confirm);
                ConstraintLayout temp = dialog.findViewById(R.id.temp);


                ttvCancel.setText(strCancel);
                ttvConfirm.setText(strConfirm);
                ttvTitle.setText(title);
                ttvDlgContent.setText(content);


                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The content root is sized to 80% of the screen width, e.g. a 1080 px wide screen
                // gives (80 * 1080) / 100 = 864 px; multiplying before dividing keeps integer
                // precision.
                Integer width = (80 * displayMetrics.widthPixels) / 100;
                temp.getLayoutParams().width = width;
                int height = (30 * displayMetrics.heightPixels) / 100;


                ttvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog is dismissed before the callback runs, so a listener may open
                        // another dialog; a null listener just closes it.
                        dialog.dismiss();
                        if (dialogListener != null) {
                            dialogListener.onConfirm();

                        }
                    }
                });

                ttvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                        if (dialogListener != null) {
                            dialogListener.onCancel();

                        }
                    }
                });

                // The shown dialog is returned so the caller can dismiss it later, for example
                // when the screen goes away.
                dialog.show();
                return dialog;
            }
        } catch (Exception e) {
            com.mivazo.utilities.ExceptionLogger.logException(e);
        }
        return null;
    }


    /**
     * Callback for the dialog helpers; onConfirm or onCancel runs once per button tap, after the
     * dialog has been dismissed.
     */
    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Opens the system details screen for this app's package, where the user can grant
     * permissions; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it, and a failed
     * launch is logged instead of thrown.
     */
    public static void openAppSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }catch (Exception e){
            com.mivazo.utilities.ExceptionLogger.logException(e);
        }
    }
        public static void ignore(@NonNull Context context, String name){
    }

    /**
     * Toggles keyboard visibility without needing a focused view; no Activity cast is made, so any
     * Context with the input method service works.
     */
    public static void toggleKeyboard(Context context) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    context.getSystemService(Activity.INPUT_METHOD_SERVICE);

            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        } catch (Exception e) {
            com.mivazo.utilities.ExceptionLogger.logException(e);
        }
    }

    /***
     *  method to show snackbar with the given message
     * @param ToastMessage - Toast message to show
     * @param status - to indicate success or failure
     */
    public static void showSnackbar(BaseActivity baseActivity, String ToastMessage, Boolean status) {
        // status picks the success style (green background, success icon) or the failure style
        // (red background, fail icon); a null status throws on unboxing. The activity must be a
        // DashboardActivity, whose binding supplies the snackbar container.
        if(status) {
            TSnackbar snackbar = TSnackbar.make(((DashboardActivity)baseActivity).getDashboardActivityBinding().snackbarContainer, ToastMessage, -1);
            snackbar.setIcon(R.drawable.icon_toast_success);
            View snackbarView = snackbar.getView();
            snackbarView.setBackground(baseActivity.getResources().getDrawable(R.drawable.custom_toast_bg_green));
            snackbar.show();
        } else {
            TSnackbar snackbar = TSnackbar.make(((DashboardActivity)baseActivity).getDashboardActivityBinding().snackbarContainer, ToastMessage, -1);
            snackbar.setIcon(R.drawable.icon_toast_fail);
            View snackbarView = snackbar.getView();
            snackbarView.setBackground(baseActivity.getResources().getDrawable(R.drawable.custom_toast_bg_red));
            snackbar.show();
        }
    }




    public static void showSnackbarWithAction(BaseActivity baseActivity, String actionText, Boolean status, String text) {
        // The two strings swap roles between branches: on success actionText is the message and
        // text the action label, on failure text is the message and actionText the label. Failure
        // also uses a purple background with red icons.
        if(status) {
            TSnackbarDefault tSnackbarDefault = TSnackbarDefault.make(((DashboardActivity)baseActivity).getDashboardActivityBinding().snackbarContainer, actionText, 0);
            tSnackbarDefault.setActionText(text, status);
            tSnackbarDefault.setCloseVisible(true);
            tSnackbarDefault.setIcon(R.drawable.icon_toast_success);
            tSnackbarDefault.setCloseIcon(R.drawable.close_white_img);
            View snackbarView = tSnackbarDefault.getView();
            snackbarView.setBackground(baseActivity.getResources().getDrawable(R.drawable.custom_toast_bg_green));
            tSnackbarDefault.show();
        } else {
            TSnackbarDefault tSnackbarDefault = TSnackbarDefault.make(((DashboardActivity)baseActivity).getDashboardActivityBinding().snackbarContainer, text, 0);
            tSnackbarDefault.setActionText(actionText, status);
            tSnackbarDefault.setCloseVisible(true);
            tSnackbarDefault.setCloseIcon(R.drawable.close_red_img);
            tSnackbarDefault.setIcon(R.drawable.red_icon_toast_fail);
            View snackbarView = tSnackbarDefault.getView();
            snackbarView.setBackground(baseActivity.getResources().getDrawable(R.drawable.custom_toast_bg_purple));
            tSnackbarDefault.show();
        }
    }
    /**
     * Enable keyboard for the given text
     */
    public static void showKeyboardForText(Context context, EditText editText) {
        try {
            // Focus is requested first so the input method has the EditText as its target;
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception ex) {
            com.mivazo.utilities.ExceptionLogger.logException(ex);
        }
    }


    /**
     * This method shows an ok/cancel dialog to get confirmation from user.
     *
     * @param context        Activity context
     * @param dialogListener will be called once user has interacted with the dialog.
     */
    public static void showOkCancelDialog(final Context context, String title, String content, String confirm, String cancel,final DialogListener dialogListener) {
        try {
            // Nothing is shown unless context is a non-finishing Activity; errors while building
            // the dialog are logged and swallowed.
            if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
                // Initialize a new instance of the alert dialog builder
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);

                // Set the alert dialog layout
                builder.setView(R.layout.dialog_ok_cancel);
                android.app.AlertDialog dialog = builder.create();
                // The AlertDialog is shown before its views are looked up because its content view
                // is installed only when the dialog is created, so findViewById would return null
                // earlier.
                dialog.show();
                dialog.setCancelable(false);

                TextViewMedium ttvDlgContent = dialog.findViewById(R.id.tv_dialog_content);

                ButtonViewMedium btnOk = dialog.findViewById(R.id.tv_ok);
                ButtonViewMedium btnCancel = dialog.findViewById(R.id.tv_cancel);
                btnOk.setText(context.getString(R.string.button_ok));

                ttvDlgContent.setText(content);
                btnOk.setText(confirm);
                btnCancel.setText(cancel);

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Unlike the other dialog helpers, the listener is called with no null
                        // check, so callers must pass a non-null listener.
                        dialogListener.onConfirm();
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        dialogListener.onCancel();
                    }
                });
                dialog.show();
            }
        } catch (Exception e) {
            com.mivazo.utilities.ExceptionLogger.logException(e);
        }
    }

    public static void showGoToSettingsDialog(Context context, String message, int isSMSPermission)
    {
        // Confirm opens this app's settings page and cancel only closes the dialog; the context
        // must be a non-finishing Activity or showYesNoDialog shows nothing.
        AppUtils.showYesNoDialog(context, message, context.getResources().getString(R.string.go_to_settings), context.getResources().getString(R.string.cancel), new AppUtils.DialogListener() {
            @Override
            public void onConfirm() {
                openAppSettings(context);

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * This method shows a text based dialog to get confirmation from user.
     *
     * @param context        Activity context
     * @param dialogListener will be called once user has interacted with the dialog.
     */

    public static Dialog showYesNoDialog(@NonNull final Context context, String message, String strConfirm, String btnCancelText, DialogListener dialogListener) {
        try {
            // Built only for a live Activity; returns null otherwise or when any step throws.
            if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
                Dialog dialog = new Dialog(context, R.style.NoTittleWithDimDialogTheme);
                // Not cancelable, so only the two buttons close it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_yes_and_no);
                TextView ttvDlgContent = dialog.findViewById(R.id.tv_dialog_content);

                TextView ttvCancel = dialog.findViewById(R.id.tv_cancle);
                TextView ttvConfirm = dialog.findViewById(R.id.tv_confirm);

                RelativeLayout rl_cancle = dialog.findViewById(R.id.rl_cancle);
                RelativeLayout rl_confirm = dialog.findViewById(R.id.rl_confirm);


                ttvCancel.setText(btnCancelText);
                ttvConfirm.setText(strConfirm);
                ttvDlgContent.setText(message);
                // Clicks are taken by the RelativeLayout wrappers around the labels, so the whole
                // button area responds, not just the text.
                rl_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                        if (dialogListener != null) {
                            dialogListener.onConfirm();

                        }
                    }
                });
                rl_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                        if (dialogListener != null) {
                            dialogListener.onCancel();
                        }
                    }
                });

                dialog.show();
                return dialog;
            }
        } catch (Exception e) {
            com.mivazo.utilities.ExceptionLogger.logException(e);
        }
        return null;
    }



}
