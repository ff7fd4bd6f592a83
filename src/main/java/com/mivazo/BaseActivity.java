package com.mivazo;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.mivazo.dashboard.pojo.DashboardMainContent;
import com.mivazo.dashboard.pojo.Item;
import com.mivazo.utilities.ExceptionLogger;
import com.mivazo.utilities.Utility;
import com.google.gson.Gson;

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
        loadMoreApps();
        return allAppsList;
    }

    public static DashboardMainContent getMainContent() {
        loadMoreApps();
        return mainContent;
    }

    /**
     * The "More" dialog's partner apps: their titles and items sit under "moreAppsData" in the
     * common-contents file (stored copy, else the bundled asset). Read on first use.
     */
    private static void loadMoreApps() {
        if (mainContent != null) return;
        try {
            Object block = Utility.Companion.getRequiredCommonContentTextBlock("moreAppsData");
            if (block != null) {
                Gson gson = new Gson();
                mainContent = gson.fromJson(gson.toJsonTree(block), DashboardMainContent.class);
                if (mainContent.getItems() != null) allAppsList = new ArrayList<>(mainContent.getItems());
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }
}
