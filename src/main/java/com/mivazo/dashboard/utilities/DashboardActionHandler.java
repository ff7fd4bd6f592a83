/*
 * Routes a dashboard action, described by a CommonBean, to a handler chosen by its action tag:
 * native screens, an installed app or its store page, an external browser, a custom tab, the
 * dialer, web-view fragments pushed onto the DashboardActivity, a popup, or view-model navigation.
 * handleAction is the entry point. It first drops an action that repeats the one held in the
 * static pendingAction, then records the new action there, saves most actions as a JSON map under
 * "last_deep_link", and only then dispatches. Most handlers cast the context to DashboardActivity
 * or Activity, so callers must pass an activity. Most handlers catch failures and log them through
 * ExceptionLogger instead of throwing.
 */
package com.mivazo.dashboard.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.mivazo.MyJioFragment;
import com.mivazo.R;
import com.mivazo.bean.CommonBean;
import com.mivazo.bean.DeeplinkHandler;
import com.mivazo.custom.ButtonViewLight;
import com.mivazo.custom.TextViewLight;
import com.mivazo.dashboard.activities.DashboardActivity;
import com.mivazo.fragments.BurgerMenuWebViewFragment;
import com.mivazo.fragments.OutsideLoginWebViewFragment;
import com.mivazo.utilities.AppHelper;
import com.mivazo.utilities.AppUtils;
import com.mivazo.utilities.ExceptionLogger;
import com.mivazo.utilities.LanguageUtility;
import com.mivazo.utilities.OverlayPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

public class DashboardActionHandler {
    /**
     * Static references to the text views of the most recent prime points popup; each call to
     * showPrimePointsPopup overwrites them.
     */
    public static TextViewLight primeHeaderText,primeHelpText;
    private static ButtonViewLight primeOkButton;
    private static ImageView closeImage;
    /**
     * The last action recorded by handleAction; the next call compares its call action link with
     * this one to skip a single repeat.
     */
    public static CommonBean pendingAction;

    /**
     * Returns true when the package manager can look up the package and false when the lookup
     * throws NameNotFoundException; any other exception reaches the caller.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A bean whose call action link equals, ignoring case, the link of pendingAction counts as a
     * repeat: pendingAction is cleared and nothing runs. So with links "offers" then "OFFERS", the
     * second call returns early, but a third identical call is handled again because pendingAction
     * is null by then.
     */
    public static void handleAction(Context context, CommonBean commonBean) {
        if (commonBean != null && !AppUtils.isNullOrEmpty(commonBean.getCallActionLink()) && pendingAction != null && !AppUtils.isNullOrEmpty(pendingAction.getCallActionLink())
                && !AppUtils.isNullOrEmpty(commonBean.getCallActionLink()) && commonBean.getCallActionLink().equalsIgnoreCase(pendingAction.getCallActionLink())) {
            pendingAction = null;
            return;
        }
        // Remember the action, except for screen switches and login, logout and scanner actions
        switch (String.valueOf(commonBean.getActionTag())){
            case "T005":
            case "T010":
            case "T022":
            case "T023":
            case "T024":
                pendingAction = null;
                break;
            default:
                // A null link becomes "null" here, matches none of the cases, and so the bean is
                // remembered as pendingAction.
                switch (String.valueOf(commonBean.getCallActionLink())){
                    case "login_type":
                    case "logout":
                    case "jiomart_scanner":
                            pendingAction = null;
                        break;
                    default:
                        pendingAction = commonBean;

                }
        }
        try {
            // Actions that point at the dashboard, "F025" or "relaunch" are not recorded. Every
            // other action with a non-null URL is flattened into a string map. Values joined with
            // "" become the text "null" when a getter returns null, while values put without
            // concatenation stay null.
            if(commonBean.getCommonActionURL()!=null && (!commonBean.getCommonActionURL().equalsIgnoreCase("/dashboard") && !commonBean.getCommonActionURL().equalsIgnoreCase("dashboard")) &&
                    !commonBean.getCommonActionURL().equalsIgnoreCase("F025") && !commonBean.getCommonActionURL().equalsIgnoreCase("relaunch")){
                HashMap<String, String> deepLinkMap = new HashMap<>();
                deepLinkMap.put("actionTag", commonBean.getActionTag());
                deepLinkMap.put("callActionLink", commonBean.getCallActionLink());
                deepLinkMap.put("commonActionUrl", commonBean.getCommonActionURL());
                deepLinkMap.put("title", commonBean.getTitle());
                deepLinkMap.put("isNativeEnabledInKitKat", commonBean.getIsNativeEnabledInKitKat());
                deepLinkMap.put("dialogTitle", commonBean.getTitle());
                deepLinkMap.put("isWebviewBack",commonBean.isWebviewBack()+"");
                deepLinkMap.put("bGColor",commonBean.getBGColor()+"");
                deepLinkMap.put("headerVisibility",commonBean.getHeaderVisibility()+"");
                deepLinkMap.put("headerTypes",commonBean.getHeaderTypes()+"");
                deepLinkMap.put("headerColor",commonBean.getHeaderColor());
                deepLinkMap.put("headerTypeApplicable",commonBean.getHeaderTypeApplicable());
                deepLinkMap.put("juspayEnabled",commonBean.getJuspayEnabled()+"");
                deepLinkMap.put("titleID",commonBean.getTitleID()+"");
                deepLinkMap.put("iconURL",commonBean.getIconURL()+"");
                deepLinkMap.put("appVersion",commonBean.getAppVersion()+"");
                deepLinkMap.put("versionType",commonBean.getVersionType()+"");
                deepLinkMap.put("visibility",commonBean.getVisibility()+"");
                deepLinkMap.put("orderNo",commonBean.getOrderNo()+"");
                deepLinkMap.put("isDashboardTabVisible",commonBean.isDashboardTabVisible()+"");
                deepLinkMap.put("accessibilityContent",commonBean.getAccessibilityContent()+"");
                deepLinkMap.put("accessibilityContentID",commonBean.getAccessibilityContentID()+"");
                deepLinkMap.put("serviceTypes",commonBean.getServiceTypes()+"");
                deepLinkMap.put("bannerHeaderVisible",commonBean.getBannerHeaderVisible()+"");
                deepLinkMap.put("subTitle",commonBean.getSubTitle()+"");
                deepLinkMap.put("subTitleID",commonBean.getSubTitleID()+"");
                deepLinkMap.put("langCodeEnable",commonBean.getLangCodeEnable()+"");
                deepLinkMap.put("cleverTapEvent",commonBean.getCleverTapEvent()+"");
                deepLinkMap.put("iconColor",commonBean.getIconColor()+"");
                deepLinkMap.put("iconTextColor",commonBean.getIconTextColor()+"");
                deepLinkMap.put("isIplScreenOn",commonBean.isIplScreenOn()+"");
                deepLinkMap.put("jTokentag",commonBean.getjTokentag()+"");
                deepLinkMap.put("categoryName",commonBean.getCategoryName()+"");
                deepLinkMap.put("accountType",commonBean.getAccountType()+"");
                deepLinkMap.put("isEnablePermissionForWebView",commonBean.isEnablePermissionForWebView()+"");
                deepLinkMap.put("webviewCachingEnabled",commonBean.getWebviewCachingEnabled()+"");
                deepLinkMap.put("assetCheckingUrl",commonBean.getAssetCheckingUrl()+"");
                deepLinkMap.put("isAfterLogin",commonBean.isAfterLogin()+"");
                deepLinkMap.put("actionTagXtra",commonBean.getActionTagXtra()+"");
                deepLinkMap.put("commonActionURLXtra",commonBean.getCommonActionURLXtra()+"");
                deepLinkMap.put("callActionLinkXtra",commonBean.getCallActionLinkXtra()+"");
                deepLinkMap.put("tokenType",commonBean.getTokenType()+"");
                // These two keys were already put above, and HashMap keeps the later value, so
                // "headerColor" ends up as text ("null" rather than null when the getter returns
                // null).
                deepLinkMap.put("bGColor",commonBean.getBGColor()+"");
                deepLinkMap.put("headerColor",commonBean.getHeaderColor()+"");

                // The Gson instance is created once and kept on the view model for later calls.
                // The cast needs a DashboardActivity; if it fails, the outer catch logs the error
                // and the dispatch below is skipped.
                if (((DashboardActivity)context).getDashboardViewModel().getGson() == null) {
                    ((DashboardActivity)context).getDashboardViewModel().setGson(new Gson());
                }
                // Overwrites the previous entry, so only the latest recorded action is kept under
                // this key.
                OverlayPrefs.setString(context, "last_deep_link", ((DashboardActivity)context).getDashboardViewModel().getGson().toJson(deepLinkMap));

            }

            try {
                if (context instanceof DashboardActivity) {
                }

            } catch (Exception e) {
                ExceptionLogger.logException(e);
            }

            // Without network only the SIM login action is handled
            if (AppHelper.isNetworkAvailable(context) || (context instanceof DashboardActivity && ((DashboardActivity)context).getFragmentStack()!=null && ((DashboardActivity)context).getFragmentStack().size() == 0)) {
                // A null or empty tag does nothing. Otherwise the activity scrolls to the bean's
                // header type before the tag is matched. Unknown tags fall to the default branch
                // and are ignored.
                if(!AppUtils.isNullOrEmpty(commonBean.getActionTag())) {
                    ((DashboardActivity)context).scrollToHeaderType(commonBean);
                    switch (commonBean.getActionTag()) {
                        case "T001": // Opens a native screen.

                            // contains matches substrings, so any link with these letters anywhere
                            // in it returns here; for example "bankoffers" is skipped.
                            if(!AppUtils.isNullOrEmpty(commonBean.getCallActionLink()) && (commonBean.getCallActionLink().contains("jpb")
                                    || commonBean.getCallActionLink().contains("upi")||commonBean.getCallActionLink().contains("bank"))){
                                return; // Bank and UPI links are not handled
                            } else if(!AppUtils.isNullOrEmpty(commonBean.getCallActionLinkXtra()) && commonBean.getCallActionLinkXtra().contains("jiomart_dashboard")){
                                CommonBean deeplinkMenu = DeeplinkHandler.Companion.getInstance().getDeeplinkMenu(commonBean.getCallActionLinkXtra());
                                deeplinkMenu.setCallActionLinkXtra(commonBean.getCallActionLink());
                                DashboardClickEventsUtility.Companion.getInstance().openNativeScreen(context, deeplinkMenu);
                                return;
                            }
                            DashboardClickEventsUtility.Companion.getInstance().openNativeScreen(context, commonBean);
                            break;
                        // Only a link of "change_language" has any effect for this tag.
                        case "T017":
                            changeLanguage(context,commonBean);
                            break;
                        case "T002": // Launches the app, or its Play Store page if it is not installed.
                            launchAppOrStore(context, commonBean);
                            break;

                        case "T005": // Opens the web url in an external browser application.
                            openInBrowser(context, commonBean);
                            break;

                        case "T004":
                            DashboardClickEventsUtility.Companion.getInstance().openNativeScreen(context, commonBean);
                            break;
                        // Hands the URL to the system as a view intent flagged with the "is_myjio"
                        // extra.
                        case "T0041":
                            openMyJioLink(context,commonBean);
                            break;
                        case "T010":
                            openCustomTab(context,commonBean);
                            break;

                        case "T019": // Opens the dialer with the number.
                            dialNumber(context, commonBean);
                            break;
                        // All four tags open the same burger-menu web view fragment.
                        case "T003":
                        case "T013":
                        case "T006":
                        case "T021":
                            openBurgerWebView(context, commonBean);
                            break;
                        case "T008":
                            openOutsideLoginWebView(context,commonBean);
                            break;
                        case "T009":
                            showPrimePointsPopup(context,commonBean);
                            break;

                        case "T020": // Navigates to a path.
                            try {
                                // PATH and Q_PARAMS are added only when the extra fields are
                                // non-empty, so the view model can receive an empty bundle.
                                Bundle bundle = new Bundle();
                                if (!AppUtils.isNullOrEmpty(commonBean.getCallActionLinkXtra())) {
                                    bundle.putString("PATH", commonBean.getCallActionLinkXtra());

                                }
                                if (!AppUtils.isNullOrEmpty(commonBean.getCommonActionURLXtra())) {
                                    bundle.putString("Q_PARAMS", commonBean.getCommonActionURLXtra());
                                }

                                ((DashboardActivity)context).getDashboardViewModel().handleDeeplink(commonBean.getCallActionLink(), bundle,null);
                            }catch (Exception e){
                                ExceptionLogger.logException(e);
                            }
                            break;
                        // The tags from here down are handled by the view model; they are also
                        // tags for which handleAction clears pendingAction instead of remembering
                        // the bean.
                        case "T022":
                            ((DashboardActivity)context).getDashboardViewModel().switchHeaderTab(commonBean);
                            break;
                        case "T023":
                            ((DashboardActivity)context).getDashboardViewModel().openDifferentTabScreenFromBottom(commonBean);
                            break;
                        case "T024":
                            ((DashboardActivity)context).getDashboardViewModel().openDifferentTabWithAnotherScreen(commonBean);
                            break;

                        default:
                            break;
                    }
                }
            } else {
                // Offline with a non-empty fragment stack, only a T001 action whose link is
                // "jio_sim_login" opens a screen; every other action is dropped.
                if (commonBean.getActionTag().equalsIgnoreCase("T001") && commonBean.getCallActionLink().equalsIgnoreCase("jio_sim_login")) {
                    DashboardClickEventsUtility.Companion.getInstance().openNativeScreen(context, commonBean);
                }
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Opens the market details page for the package. The flags start it in a new task that leaves
     * no history entry. The context must be an Activity for the cast; any failure is logged.
     */
    public static void openPlayStore(String packageName, Context context) {
        try {
            Intent searchintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName));
            searchintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            ((Activity)context).startActivityForResult(searchintent,0);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Walks the DashboardActivity fragment stack and returns true at the first fragment whose tag
     * contains both strings. An empty stack or any exception, such as an entry that is not a
     * MyJioFragment, gives false.
     */
    private static boolean hasFragmentWithTags(Context context, String tag1,String tag2){
        boolean hasFragment = false;
        try {
            ListIterator<Fragment> fragments = ((DashboardActivity)context).getFragmentStack().listIterator();
            while (fragments.hasNext()) {
                MyJioFragment fragment = (MyJioFragment) fragments.next();
                if (fragment.getTag()!=null && fragment.getTag().contains(tag1) && fragment.getTag().contains(tag2)) {
                    hasFragment = true;
                    break;
                }
            }
        }catch (Exception e){
            ExceptionLogger.logException(e);
        }
        return hasFragment;
    }

    /**
     * Resolves every activity that can view the URL and skips null package names and those with
     * the first prefix. It pins the intent to a package starting with one of the two system
     * browser prefixes; if several match, the last one wins, and if none match, the system picks.
     * With no handler at all, it opens the store page of the browser package. The Activity cast
     * comes before the try, so a ClassCastException reaches the caller.
     */
    public static void openInBrowser(Context context, CommonBean commonBean) {
        if (context == null)
            return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(commonBean.getCommonActionURL()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity activity = (Activity) context;
        try{
            List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(intent, 0);
            if(resolveInfos.size()>0) {
                for (ResolveInfo resolveInfo : resolveInfos) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    if (packageName == null || packageName.startsWith("com.jiomart"))
                        continue;
                    if (packageName.startsWith("com.android.browser") || packageName.startsWith("com.android.chrome"))
                        intent.setPackage(packageName);
                }
                activity.startActivityForResult(intent, 0);
            }else {
                AppHelper.openPlayStore(context,"com.android.chrome");
            }

        }catch (Exception ex){
            ExceptionLogger.logException(ex);
        }
    }

    /**
     * Returns true when the app was started, when the store page was requested, or when the URL is
     * empty. It returns false when the installed package has no launch intent or an exception is
     * thrown. openPlayStore logs its own errors, so a store failure still returns true.
     */
    public static boolean launchAppOrStore(Context context, CommonBean commonBean) {
        PackageManager pm = context.getPackageManager();
        try {
            String packName = commonBean.getCommonActionURL();
            if (!AppUtils.isNullOrEmpty(packName)) {
                if(isPackageInstalled(packName,context)) {
                    Intent intent = pm.getLaunchIntentForPackage(packName);
                    if (null == intent)
                        return false;
                    // MAIN plus the launcher category makes the launch match a tap on the
                    // home-screen icon, and NEW_TASK runs the app in its own task.
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ((Activity) context).startActivity(intent);

                } else {
                 openPlayStore(packName,context);
                }
            }
            return true;
        } catch (Exception exception) {
            ExceptionLogger.logException(exception);
        }

        return false;
    }

    /**
     * ACTION_DIAL only fills in the dialer and needs no call permission. The URL field is used as
     * the number, so "12345" becomes "tel:12345".
     */
    public static void dialNumber(Context context, CommonBean commonBean) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        try {
            intent.setData(Uri.parse("tel:" + commonBean.getCommonActionURL()));
            context.startActivity(intent);
        } catch (Exception exception) {
            ExceptionLogger.logException(exception);
        }
    }
    /**
     * Does nothing for an empty URL. An Activity context starts the viewer with request code 0;
     * any other context needs FLAG_ACTIVITY_NEW_TASK, because Android requires it when starting an
     * activity from outside an activity.
     */
    private static void openMyJioLink(Context context, CommonBean commonBean){
        try {

            if(!AppUtils.isNullOrEmpty(commonBean.getCommonActionURL())){
                Uri webpage = Uri.parse(commonBean.getCommonActionURL());
                Intent webIntent =  new Intent(Intent.ACTION_VIEW);
                webIntent.putExtra("is_myjio",true);
                webIntent.setData(webpage);
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(webIntent, 0);
                } else {
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(webIntent);
                }
            }
        }catch (Exception exception){
            ExceptionLogger.logException(exception);
        }
}
    /**
     * Builds a custom tab with a title, the app's toolbar colour and a back-arrow close icon.
     */
    public static void openCustomTab(Context context, CommonBean actionBean) {
        try {

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(true);

            builder.setToolbarColor(context.getResources().getColor(R.color.ttdStrongRed));
            builder.setCloseButtonIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.new_bck_arrow));
            CustomTabsIntent customTabsIntent = builder.build();
            try {
                // The language parameter is appended when the bean allows it. If that step or the
                // launch throws, the raw URL is launched instead, and a failure there is logged by
                // the outer catch.
                String updatedURL = LanguageUtility.appendLanguageParam(context,actionBean.getCommonActionURL(),actionBean.getLangCodeEnable());
                customTabsIntent.launchUrl(context, Uri.parse(updatedURL));
            }catch (Exception ex){
                customTabsIntent.launchUrl(context, Uri.parse(actionBean.getCommonActionURL()));
            }
        }catch (Exception e){
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Pushes a new fragment only when no fragment on the stack has a tag containing both the class
     * name and this action's call action link, so a second tap on the same link does not open it
     * twice.
     */
    public static void openBurgerWebView(Context context, CommonBean actionBean) {
        try {
            if (actionBean!=null && !hasFragmentWithTags(context, "BurgerMenuWebViewFragment",actionBean.getCallActionLink())) {
                BurgerMenuWebViewFragment burgerMenuWebViewFragment = new BurgerMenuWebViewFragment();
                burgerMenuWebViewFragment.setTAG("BurgerMenuWebViewFragment");
                // commonBean is set before the push, so the view model holds this action
                // when the fragment is added.
                burgerMenuWebViewFragment.setCommonBeanNonNull(actionBean);
                ((DashboardActivity)context).getDashboardViewModel().setCommonBean(actionBean);
                ((DashboardActivity)context).pushMyJioFragment(burgerMenuWebViewFragment);
            }
        }catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }
    /**
     * Only a call action link equal to "change_language", ignoring case, opens the selector; any
     * other link with this tag does nothing.
     */
    private static void changeLanguage(Context context,CommonBean commonBean){
        if(commonBean.getCallActionLink().equalsIgnoreCase("change_language")){
            DashboardLanguageHelper.INSTANCE.openLanguageSelector((DashboardActivity) context);
        }
    }

    /**
     * Unlike openBurgerWebView, there is no check for an existing fragment, so each call pushes a
     * new one. The bean goes to both the fragment and the view model before the push.
     */
    public static void openOutsideLoginWebView(Context context, CommonBean actionBean) {
        try {
                OutsideLoginWebViewFragment outsideLoginWebViewFragment = new OutsideLoginWebViewFragment();
                outsideLoginWebViewFragment.setTAG("OutsideLoginWebViewFragment");
                outsideLoginWebViewFragment.setCommonBean(actionBean);
                ((DashboardActivity)context).getDashboardViewModel().setCommonBean(actionBean);
                ((DashboardActivity) context).pushMyJioFragment(outsideLoginWebViewFragment);

        }catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, so back presses and outside touches do not dismiss
     * it; only the OK button or the close image does. Both text views are set to the bean's title.
     * A null context shows nothing.
     */
    public static void showPrimePointsPopup(Context context,CommonBean actionBean){
        if (context != null){
            try{
                final Dialog dialog = new Dialog(context, R.style.NoTittleWithDimDialogTheme);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.prime_points_popup_dialog);

                primeHeaderText= dialog.findViewById(R.id.tv_prime_header_text);
                primeHelpText = dialog.findViewById(R.id.tv_prime_help_text);
                closeImage = dialog.findViewById(R.id.img_close);
                primeOkButton = dialog.findViewById(R.id.btn_ok_prime_help);

                primeHeaderText.setText(actionBean.getTitle());
                primeHelpText.setText(actionBean.getTitle());

                // The dialog was just created, so it is never already showing and show always runs
                // here.
                if(!dialog.isShowing()) {
                    dialog.show();
                }

                primeOkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }catch (Exception ex){
                ExceptionLogger.logException(ex);
            }
        }
    }
}
