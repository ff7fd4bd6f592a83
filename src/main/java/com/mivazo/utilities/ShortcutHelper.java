/*
 * Turns menu items into the launcher's dynamic app shortcuts and clears the menu's cached shortcut
 * list, through a lazily created singleton. Each item becomes one shortcut that reopens the splash
 * activity carrying the item's action link, ranked by the item's shortcut order. Exceptions in
 * either method are logged, not thrown.
 */
package com.mivazo.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import com.mivazo.menu.pojo.ViewContent;
import com.mivazo.menu.utility.BurgerMenuUtility;

import java.util.ArrayList;
import java.util.List;

public class ShortcutHelper {
    private static ShortcutHelper instance;

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized ShortcutHelper getInstance(){
        if(instance == null)
            instance = new ShortcutHelper();
        return instance;
    }

    public void clearBurgerMenu(Context context) {
        try {
            if (BurgerMenuUtility.Companion.getInstance().getAppShortcutCache() != null)
                BurgerMenuUtility.Companion.getInstance().getAppShortcutCache().clear();

            BurgerMenuUtility.Companion.getInstance().getAppShortcutLists();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    public void createDynamicShortcuts(Context context, List<ViewContent> viewContentList) {
        try {
            // If we are running on a version of the platform older than N_MR1, simply return.
            if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)) {
                return;
            }
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            // A null or empty list returns before any shortcut call, leaving the existing dynamic
            // shortcuts as they are.
            if(viewContentList == null || viewContentList.size() <= 0){
                return;
            }else{
                ArrayList<ShortcutInfo> shortcutInfos = new ArrayList<>();
                Intent shortcutIntent = new Intent(Intent.ACTION_VIEW);

                // Each shortcut reopens the app at its launcher with the item's action link as the
                // "dl" extra, which SplashImageActivity stores for the dashboard.
                shortcutIntent.setClassName(context, "com.mivazo.splash.SplashImageActivity");
                for (int i = 0; i < viewContentList.size(); i++) {
                    ViewContent viewContent = viewContentList.get(i);
                    // Copies the base intent so each item's extra stays on its own intent.
                    Intent itemIntent = new Intent(shortcutIntent);
                    itemIntent.putExtra("dl", viewContent.getCallActionLink());
                    // Ids derive from the action link, so two items with the same link get the
                    // same id.
                    shortcutInfos.add(new ShortcutInfo.Builder(context, "menu_" + viewContent.getCallActionLink())
                            .setShortLabel(viewContent.getTitle())
                            .setRank(viewContent.getAppShortcutOrder())
                            .setIntent(itemIntent)
                            .build());
                }
                // setDynamicShortcuts replaces all of the app's current dynamic shortcuts with
                // this list.
                if (shortcutInfos.size() > 0)
                    shortcutManager.setDynamicShortcuts(shortcutInfos);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }
}
