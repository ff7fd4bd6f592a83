/*
 * Base dialog fragment that records its host activity (as BaseActivity) and its fragment manager
 * at each creation step. It sets up an untitled, full-screen dialog that does not close on an
 * outside touch and keeps the soft keyboard hidden. onCreateView returns null, so this class adds
 * no layout of its own.
 */
package com.mivazo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class BaseDialogFragment extends DialogFragment {

    protected BaseActivity mActivity;
    protected String className;
    protected FragmentManager fragmentManager;
    protected View contentView;

    /**
     * The cast throws ClassCastException if the hosting activity is not a BaseActivity. Because it
     * is re-run in onCreate, onCreateDialog and onCreateView, the fields reflect the host at the
     * latest step.
     */
    private void bindHost() {
        mActivity = (BaseActivity) getActivity();
        fragmentManager = getFragmentManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindHost();
        // setStyle has to run here in onCreate, because the style is read when onCreateDialog
        // builds the dialog; calling it later has no effect on the current dialog.
        int style = DialogFragment.STYLE_NO_TITLE, theme = android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth;
        setStyle(style, theme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        bindHost();
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getDialog() is non-null only when the fragment is shown as a dialog, so these window
        // calls assume dialog use rather than embedding.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getDialog().setCanceledOnTouchOutside(false);
        className = getClass().getSimpleName();
        bindHost();
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
