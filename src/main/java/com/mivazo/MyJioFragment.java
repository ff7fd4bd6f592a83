package com.mivazo;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the screens pushed on the dashboard's fragment stack. Subclasses build their views in
 * init(), initViews() and initListeners(); this class never calls them itself.
 */
public abstract class MyJioFragment extends Fragment {

    protected String TAG = getClass().getSimpleName();
    public BaseActivity mActivity;
    protected View baseView;

    public abstract void init();

    public abstract void initViews();

    public abstract void initListeners();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    public BaseActivity getMActivity() {
        return mActivity;
    }

    public String getTAG() {
        return TAG;
    }

    public void setTAG(String tag) {
        TAG = tag;
    }

    public View getBaseView() {
        return baseView;
    }

    public void setBaseView(View baseView) {
        this.baseView = baseView;
    }

    public boolean isBaseViewInitilised() {
        return baseView != null;
    }
}
