package com.mivazo;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.mivazo.dashboard.pojo.DashboardMainContent;
import com.mivazo.dashboard.pojo.Item;

import java.util.ArrayList;

/**
 * Base of the app's activities. The activity hands itself out as its own Activity and Context.
 */
public class BaseActivity extends AppCompatActivity {

    protected Activity mActivity = this;

    private static ArrayList<Item> allAppsList = new ArrayList<>();
    private static DashboardMainContent mainContent = null;

    public Activity getActivity() {
        return mActivity;
    }

    public Activity getCurrentActivity() {
        return mActivity;
    }

    public Activity getActivityContext() {
        return mActivity;
    }

    public static ArrayList<Item> getAllAppsList() {
        return allAppsList;
    }

    public static DashboardMainContent getMainContent() {
        return mainContent;
    }
}
