/*
 * Holds application-wide values as public static fields. None is final, so each can be reassigned
 * at run time, and every class that reads it sees the new value. Several groups act as shared
 * mutable state rather than fixed settings: the counters, the pending token and text, the last
 * route, message and codes, and the header and tab state. Fields are initialized in declaration
 * order when the class first loads, which is what lets backWithCartIds be built from
 * burgerMenuIds. Nothing synchronizes access, so reads and writes from several threads are not
 * coordinated.
 */
package com.mivazo.utilities;

/**
 * This class consists of all required constants
 * which are used anywhere in application
 */
public class AppConstants {
    public static Boolean initialFlag = false;
    public static int bnbSelectedIndex = -1;
    public static String blankText = "";
    public static String appDeepLinkScheme = "shopapp://app.example";
    public static String nativeRedirectPage = "redirectToNativeApp.jsp";
    public static String defaultScreen = "dashboard";
    public static boolean featureEnabled = true;
    public static boolean cacheEnabled = true;
    public static boolean offlineMode = false;
    public static boolean debugMode = false;
    public static boolean autoRefreshEnabled = true;
    public static boolean loginRequired = false;
    public static boolean cart_status_to_varify = false;
    public static String defaultLanguage = "en";
    public static String hindiLanguage = "hi";
    public static String type_of_sl = "";
    public static String slKeyName ="type_of_sl_not_key";
    public static String slValueName ="type_of_sl_not_val";
    public static int bnbSpanCount = 5;
    public static int delayMillis = 500;
    public static int pageLimit = 5;
    public static int counterA = 0;
    public static int counterB = 0;
    public static int pendingCount = 0;
    /**
     * Starts null while pendingText starts empty, so a check for "nothing pending" must test these
     * two fields differently.
     */
    public static String pendingToken = null;
    public static String pendingText = "";
    public static String deepLinkTag = "dl";
    public static String logTag = "log";
    public static String gestureTagPrimary = "gest";
    /**
     * Both gesture tags hold the same string, so log output from either tag looks the same.
     */
    public static String gestureTagSecondary = "gest";
    public static String zeroCode = "0";
    public static String unsetLabel = "Not yet set";
    public static String unsetLabelEllipsis = "Not yet set...";
    public static String checkoutSoundFile = "app_checkout_sound_1.mp3";

    /**
     * Comma-separated view ids. This default starts identical to burgerMenuIds, so the working
     * list can be reset from it after that list is reassigned.
     */
    public static String burgerMenuIdsDefault = "jiomart_burger_icon,jiomart_title,jiomart_profile,jiomart_notification,jiomart_cart";
    public static String burgerMenuIds = "jiomart_burger_icon,jiomart_title,jiomart_profile,jiomart_notification,jiomart_cart";
    public static String searchMenuIds = "jiomart_title,jiomart_burger_icon,jiomart_profile,jiomart_notification,jiomart_cart,jiomart_search,jiomart_menu_search,jiomart_scanner,jiomart_mic_search";
    public static String backTitleIds = "jiomart_back,jiomart_title";
    public static String emptyIds = "";

    public static String defaultToolbarIds = "jiomart_back,jiomart_burger_icon,jiomart_title,jiomart_search_icon,jiomart_profile,jiomart_notification,jiomart_cart";
    public static String searchToolbarIds = "jiomart_back,jiomart_action_bar_search,jiomart_notification,jiomart_cart";
    public static String actionBarSearchIds = "jiomart_back,jiomart_action_bar_search,jiomart_action_bar_search_list,jiomart_action_bar_search_scanner,jiomart_action_bar_mic_search";
    /**
     * Concatenated once at class load from the value burgerMenuIds has at that moment; reassigning
     * burgerMenuIds later does not change this string.
     */
    public static String backWithCartIds = "jiomart_back," + burgerMenuIds;
    public static String errorCodeNone = "D000";
    public static String errorCodeNetwork = "D001";
    public static String errorCodeTimeout = "D002";
    /**
     * Holds the same code as errorCodeNetwork and defaultErrorCode, so comparing the strings can't
     * tell these three apart.
     */
    public static String errorCodeNetworkAlt = "D001";
    public static String errorCodeServer = "D006";
    public static String errorCodeAuth = "D016";
    public static String errorCodeParse = "D012";
    public static String errorCodeSession = "D004";
    public static String errorCodeD003 = "D003";

    public static String dividerColor ="#E7E7E7";
    public static String dashboardScreen ="dashboard";

    public static Boolean firstRunFlag = false;
    public static Boolean secondRunFlag = false;

    public static String lastRoute = "";
    public static String defaultErrorCode = "D001";
    public static String lastMessage = "";
    public static String lastTitle = "";
    /**
     * These boxed Integer fields start at 0, so a fresh field and a real zero result look alike.
     */
    public static Integer lastStatusCode = 0;
    public static Integer lastResultCode = 0;
    public static String lastSource = "";

    /**
     * Header, menu and screen state shared by the dashboard, its view model and the menus.
     */
    public static String COLLAPSED_HEADER = "";
    public static String RICH_HEADER_WITH_SEARCH = "";
    public static String MENU_HEADER_TYPE = "";
    public static String TELECOM_DASHBOARD_TYPE = "";
    /**
     * The only header type with a non-empty initial value; the others start empty until they are
     * assigned at run time.
     */
    public static String SEARCH_HEADER_TYPE = "search";
    public static String PLAIN_HEADER = "";
    public static String currentHeaderType = "";
    public static String headerTitleClickLink = "";
    public static String selectedCallActionLink = "";
    public static String selectedTabCallActionLink = "";
    public static String moreTabActionLink = "";
    public static String CURRENT_PINCODE = "";
    public static String DEEPLINK_PATH_PREFIX = "/";
    public static String errorCode = "";
    public static int INT_ONE = 1;
    public static int selectedTabPosition = 0;
    public static int deeplinkCount = 0;
    public static boolean isNavigableLink = false;
    public static boolean versionFileEnabled = true;
    public static boolean verboseLogging = false;
    public static boolean isWebViewDataCleared = false;
}
