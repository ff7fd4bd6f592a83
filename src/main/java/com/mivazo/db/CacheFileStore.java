/*
 * Static helpers over the app's Room-style database. JSON files are kept as AES-encrypted,
 * Base64-encoded JsonFile rows, each with a version that shouldUpdateFile compares against a
 * versions JSON. That JSON comes from the stored "TtdFilesVersionV1" row or, failing that, the
 * bundled "TtdFilesVersionV1.txt" asset. Several reads hand a holder object to a Runnable on a new
 * thread and join it, so the caller blocks and then reads whatever the task left in the holder.
 * The static key and IV are built once at class load and shared by every encrypt and decrypt,
 * while fileVersions keeps the last parsed versions JSON across calls.
 */
package com.mivazo.db;

import android.content.Context;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import com.mivazo.AppConfig;
import com.mivazo.JioMartApplication;
import com.mivazo.bnb.data.BnbEqualCheckActionEntity;
import com.mivazo.bnb.data.BnbGoneActionEntity;
import com.mivazo.bnb.data.BnbViewContent;
import com.mivazo.bnb.data.BnbVisibleActionEntity;
import com.mivazo.bnb.data.BnbdefaultMapEntity;
import com.mivazo.bnb.data.BottomNavigationBean;
import com.mivazo.bnb.data.ScrollHeaderContent;
import com.mivazo.bnb.data.WorkFromHomeEssentials;
import com.mivazo.db.deeplink.ClearCacheTask;
import com.mivazo.db.deeplink.ConfigLoadTask;
import com.mivazo.db.deeplink.ReloadTask;
import com.mivazo.menu.dao.MenuDao;
import com.mivazo.menu.pojo.BurgerMenuData;
import com.mivazo.menu.pojo.ViewContent;
import com.mivazo.bottomnav.loader.BottomNavBeanLoader;
import com.mivazo.utilities.AesUtil;
import com.mivazo.utilities.AppHelper;
import com.mivazo.utilities.AppLogger;
import com.mivazo.utilities.AppUtils;
import com.mivazo.utilities.ExceptionLogger;
import com.mivazo.utilities.OverlayPrefs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheFileStore {
    /**
     * Last versions JSON parsed by shouldUpdateFile, initFileVersion, loadFileVersionFromAssets or
     * saveJsonFileVersion. Each replaces it only when it has non-empty text that parses, so after
     * empty or unparsable text the value from an earlier call, or null, stays in use.
     */
    public static JSONObject fileVersions;
    /**
     * Key material is built once at class load: the configured value is Base64-decoded without
     * padding and then turned into a String with the platform charset.
     */
    static byte[] encodedKeyBytes = Base64.decode(AppConfig.encodedKey, Base64.NO_PADDING);
    static String decodedKeyText = new String(encodedKeyBytes);
    /**
     * The first 16 bytes of that string form the key passed to AesUtil by readEncryptedFile,
     * storeEncryptedFileContent and saveJsonFileVersion, so changing how it is derived leaves rows
     * written earlier undecryptable.
     */
    private static byte[] aesKey = Arrays.copyOfRange(decodedKeyText.getBytes(), 0, 16);
    /**
     * IV bytes come from AppHelper.getIv() through ISO-8859-1, which maps each char up to 0xFF to
     * exactly one byte; decryption only works with the same IV that was used to encrypt.
     */
    private static byte[] aesIv = AppHelper.getIv().getBytes(StandardCharsets.ISO_8859_1);

    /**
     * Runs BottomNavBeanLoader on a new thread and joins it, so the caller blocks until the loader
     * ends, then returns the LiveData the loader left in the bean; an interrupt while waiting
     * gives null.
     */
    public static MutableLiveData<BottomNavigationBean> fetchBottomNavigation(String userType, String languageCode) {
        try {

            BottomNavigationBean bottomNavigationBean = new BottomNavigationBean();
            Thread cUThread = new Thread(new BottomNavBeanLoader(bottomNavigationBean, userType, languageCode));
            cUThread.start();
            cUThread.join();
            return bottomNavigationBean.getBottomNavigationBean();
        } catch (InterruptedException e) {
            return null;
        }
    }

    /**
     * True when Context.getDatabasePath resolves dbName to an existing file; the file is only
     * checked, not opened.
     */
    public static boolean fileExists(final Context context, final String dbName) {
        File dbFile = context.getDatabasePath(dbName);
        if (dbFile.exists()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Reads the "TtdFilesVersionV1" content through readFileContent, which blocks on a worker
     * thread, and returns its "apiUrl" string; empty content, an absent key or a parse error
     * leaves the default "".
     */
    public static String getApiUrl() {
        String apiUrl = "";
        try {
            String content = readFileContent("TtdFilesVersionV1");
            AppLogger.Companion.logDebug("TTD", "getApiUrl fileContent: " + content);
            if (!AppUtils.isNullOrEmpty(content)) {
                JSONObject object = new JSONObject(content);
                AppLogger.Companion.logDebug("TTD", "getApiUrl FILE_NAME_ANDROID_FILE_VERSION content " + object);
                if (object.has("apiUrl")) {
                    apiUrl = object.getString("apiUrl");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apiUrl;
    }

    /**
     * Queries on the calling thread; the DAO gives null when no row matches and a thrown query
     * also gives null, so callers can't tell the two apart.
     */
    public static DeeplinkUtility getDeeplink(String deeplink) {
        AppDatabase appDatabase = JioMartApplication.getInstance().getDatabase();
        try {
            DeeplinkUtility deeplinkUtility = appDatabase.deeplinkDao().findDeeplink(deeplink);
            return deeplinkUtility;
        } catch (Exception e) {
            return null;
        }

    }
    static public String toEmptyString(Object val)
    {
        return "";
    }
    /**
     * Maps null or empty input, as AppUtils.isNullOrEmpty judges it, to "" and returns anything
     * else unchanged; null comes back only if that check throws.
     */
    static public String nullIfEmpty(String val){
        try {
            if(AppUtils.isNullOrEmpty(val)){
                return "";
            }else{
                return val;
            }
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Reads the "fetchCartCountFromJS" preference through OverlayPrefs, with false when it was
     * never written.
     */
    public static Boolean getFetchCartCountFlag(Context context) {
        return OverlayPrefs.getBoolean(context, "fetchCartCountFromJS", false);
    }

    /**
     * Of all rows named fileName, only the first whose contents are non-null, non-empty and not
     * "0" (any case) is used. It is Base64-decoded with DEFAULT flags, decrypted with the class
     * key and IV, and turned into a String with the platform charset. For three rows holding "0",
     * "" and some Base64 text, only the third is decrypted and the loop stops there. Rows written
     * by initFileVersion hold "" and so are never decrypted.
     */
    public static String readEncryptedFile(String fileName) {
        StringBuffer stringBuffer = new StringBuffer();
        AppDatabase appDatabase = JioMartApplication.getInstance().getDatabase();

        try {
            List<JsonFile> jsonFiles = appDatabase.jsonFileDao().findByFileName(fileName);
            if (jsonFiles != null && jsonFiles.size() > 0) {
                for (int i = 0; i < jsonFiles.size(); i++) {
                    if (jsonFiles.get(i) != null && jsonFiles.get(i).getFileContents() != null && (!AppUtils.isNullOrEmpty(jsonFiles.get(i).getFileContents())) && (!(jsonFiles.get(i).getFileContents().equalsIgnoreCase("0")))) {
                        stringBuffer.append(new String(AesUtil.decrypt(Base64.decode(jsonFiles.get(i).getFileContents(), Base64.DEFAULT), aesKey, aesIv)));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // The text is appended only after every step succeeded, so a failure in the query, the
            // Base64 decoding or the decryption leaves the buffer empty and "" is returned.
            return stringBuffer.toString();
        }
        return stringBuffer.toString();
    }

    /**
     * Returns "queueTimer" from the "TtdFilesVersionV1" content, read as seconds and converted to
     * milliseconds: 30 gives 30000, and a missing key, empty content or parse error keeps the
     * default 120, giving 120000.
     */
    public static Long getQueueTimer() {
        Long queueTimer = 120L;
        try {
            String content = readFileContent("TtdFilesVersionV1");

            if (!AppUtils.isNullOrEmpty(content)) {
                JSONObject object = new JSONObject(content);

                if (object.has("queueTimer")) {
                    queueTimer = object.getLong("queueTimer");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return queueTimer * 1000;

    }

    /**
     * Fills a JsonFile holder with only the file name, runs ReloadTask on a new thread and joins
     * it, then returns the contents the task left in the holder. Null contents or any exception,
     * including an interrupt (which is logged), give "".
     */
    public static String readFileContent(String filename) {
        String fileContent = "";
        try {
            JsonFile fileContents = new JsonFile();
            fileContents.setFileName(filename);
            Thread cUThread = new Thread(new ReloadTask(fileContents));
            cUThread.start();
            cUThread.join();
            fileContent = fileContents.getFileContents();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        return fileContent != null ? fileContent : "";
    }

    /**
     * Passes a holder carrying the link to ClearCacheTask on a new thread, joins it, and returns
     * the holder's parent. parent starts null, so the result is null unless the task set it; a
     * logged exception also gives null.
     */
    public static DeeplinkUtility fetchDeeplink(String deeplink) {
        try {
            DeeplinkUtility deeplinkUtility = new DeeplinkUtility();
            deeplinkUtility.setCallActionLink(deeplink);
            Thread cUThread = new Thread(new ClearCacheTask(deeplinkUtility));
            cUThread.start();
            cUThread.join();
            return deeplinkUtility.getParent();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            return null;
        }
    }

    /**
     * Returns the integer "showQueue" from the "TtdFilesVersionV1" content, or 0 when the content
     * is empty, the key is absent or parsing fails.
     */
    public static int getShowQueue() {
        int showQueue = 0;
        try {
            String content = readFileContent("TtdFilesVersionV1");
            if (!AppUtils.isNullOrEmpty(content)) {
                JSONObject object = new JSONObject(content);

                if (object.has("showQueue")) {
                    showQueue = object.getInt("showQueue");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return showQueue;

    }

    /**
     * Returns 0 when appDatabase.isOpen() is false, when no row matches, or when the query throws.
     */
    public static double getFileVersion(final String fileName) {
        AppDatabase appDatabase = JioMartApplication.getInstance().getDatabase();
        int version = 0;
        if (appDatabase.isOpen()) {
            try {
                // findVersion returns only the first matching row's version, and its query has no
                // ORDER BY, so with several rows of this name SQLite decides which one counts.
                return appDatabase.jsonFileDao().findVersion(fileName);
            } catch (Exception e) {
                ExceptionLogger.logException(e);
            }
        }
        return version;
    }

    /**
     * Runs every query on the calling thread. If any query throws, the holder comes back without
     * postValue() ever being called, so no bean is set on it.
     */
    public static MutableLiveData<BottomNavigationBean> loadBottomNavigation(String userType, String languageCode) {

        MutableLiveData<BottomNavigationBean> llveBnbLiveData = new MutableLiveData<>();
        AppDatabase appDatabase = JioMartApplication.getInstance().getDatabase();
        BottomNavigationBean bottomNavigationBean;
        try {
            // View content is filtered by language only, the scroll-header and work-from-home
            // lists by user type and language, and the four string lists not at all.
            List<BnbViewContent> listBnbViewContent = appDatabase.bnbDao().queryBnbViewContent(languageCode);
            List<ScrollHeaderContent> listScrollHeaderContent = appDatabase.bnbDao().queryScrollHeaderContent(userType, languageCode);
            List<WorkFromHomeEssentials> listWorkFromHomeEssentials = appDatabase.bnbDao().queryWorkFromHomeEssentials(userType, languageCode);
            List<String> listBnbVisibleAction = appDatabase.bnbDao().getBnbVisibleAction();
            List<String> listBnbGoneAction = appDatabase.bnbDao().getBnbGoneAction();
            List<String> listBnbEqualCheckAction = appDatabase.bnbDao().getBnbEqualCheckAction();
            List<String> listBnbDefaultMap = appDatabase.bnbDao().getBnbDefaultMap();

            bottomNavigationBean = new BottomNavigationBean();
            bottomNavigationBean.setBnbViewContent(listBnbViewContent);
            bottomNavigationBean.setScrollHeaderContent(listScrollHeaderContent);
            bottomNavigationBean.setWorkFromHomeEssentials(listWorkFromHomeEssentials);
            bottomNavigationBean.setBnbVisibleAction(listBnbVisibleAction);
            bottomNavigationBean.setBnbDefaultMap(listBnbDefaultMap);
            bottomNavigationBean.setBnbGoneAction(listBnbGoneAction);
            bottomNavigationBean.setBnbEqualCheckAction(listBnbEqualCheckAction);
            // postValue hands the value to the main thread, so getValue() on the returned LiveData
            // can still be null right after this method returns; observers get the bean once the
            // posted task runs.
            llveBnbLiveData.postValue(bottomNavigationBean);

        } catch (Exception e) {
            return llveBnbLiveData;
        }
        return llveBnbLiveData;
    }

    /**
     * Replaces the stored navigation with this bean. Each string list becomes one entity per
     * element, and null or empty lists are skipped. The three object lists are passed through
     * unchanged.
     */
    // synchronized: two saves at once (two reads of the file) would interleave their clears and inserts into doubled rows
    public static synchronized void saveBottomNavigation(BottomNavigationBean bottomNavigationBean) {

        try {

            AppDatabase appDatabase = JioMartApplication.getInstance().getDatabase();
            if (appDatabase.isOpen()) {
                appDatabase.bnbDao().clearAll("");
            }
            // The four string lists are written in the order visible, gone, equal-check,
            // default-map, with one insert call per element: three visible actions make three
            // insertVisibleAction calls.
            List<String> listBnbVisibleAction = bottomNavigationBean.getBnbVisibleAction();
            if (listBnbVisibleAction != null && listBnbVisibleAction.size() > 0) {
                if (appDatabase.isOpen()) {
                    for (int i = 0; i < listBnbVisibleAction.size(); i++) {
                        BnbVisibleActionEntity actionEntity = new BnbVisibleActionEntity();
                        actionEntity.setVisibilityAction(listBnbVisibleAction.get(i));
                        appDatabase.bnbDao().insertVisibleAction(actionEntity);
                    }
                }
            }
            List<String> listBnbGoneAction = bottomNavigationBean.getBnbGoneAction();
            if (listBnbGoneAction != null && listBnbGoneAction.size() > 0) {
                if (appDatabase.isOpen()) {
                    for (int i = 0; i < listBnbGoneAction.size(); i++) {
                        BnbGoneActionEntity actionEntity = new BnbGoneActionEntity();
                        actionEntity.setGoneAction(listBnbGoneAction.get(i));
                        appDatabase.bnbDao().insertGoneAction(actionEntity);
                    }
                }
            }
            List<String> listBnbEqualCheckAction = bottomNavigationBean.getBnbEqualCheckAction();
            if (listBnbEqualCheckAction != null && listBnbEqualCheckAction.size() > 0) {
                if (appDatabase.isOpen()) {
                    for (int i = 0; i < listBnbEqualCheckAction.size(); i++) {
                        BnbEqualCheckActionEntity actionEntity = new BnbEqualCheckActionEntity();
                        actionEntity.setVisibilityAction(listBnbEqualCheckAction.get(i));
                        appDatabase.bnbDao().insertEqualCheckAction(actionEntity);
                    }
                }
            }
            List<String> listBnbDefaultMap = bottomNavigationBean.getBnbDefaultMap();
            if (listBnbDefaultMap != null && listBnbDefaultMap.size() > 0) {
                if (appDatabase.isOpen()) {
                    for (int i = 0; i < listBnbDefaultMap.size(); i++) {
                        BnbdefaultMapEntity mapEntity = new BnbdefaultMapEntity();
                        mapEntity.setDefaultEntry(listBnbDefaultMap.get(i));
                        appDatabase.bnbDao().insertDefaultMap(mapEntity);
                    }
                }
            }
            List<ScrollHeaderContent> listScrollHeaderContent = bottomNavigationBean.getScrollHeaderContent();
            appDatabase.bnbDao().insertScrollHeaderContent(listScrollHeaderContent);
            List<WorkFromHomeEssentials> listWorkFromHomeEssentials = bottomNavigationBean.getWorkFromHomeEssentials();
            appDatabase.bnbDao().insertWorkFromHomeEssentials(listWorkFromHomeEssentials);
            List<BnbViewContent> listBnbViewContent = bottomNavigationBean.getBnbViewContent();
            appDatabase.bnbDao().insertBnbViewContent(listBnbViewContent);
        } catch (Exception e) {
            // No transaction wraps this method, so an exception partway is logged and the rows
            // written before it, after the clear, stay in place.
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Replaces the stored burger menu with this file's contents: the menu row, its headers, its
     * items and each item's sub-menu. Errors are logged, not thrown.
     */
    // synchronized, as saveBottomNavigation: two saves at once would interleave their deletes and inserts into doubled sub-menu rows
    public static synchronized void saveBurgerMenu(BurgerMenuData burgerMenuData) {
        try {
            AppDatabase appDatabase = JioMartApplication.getInstance().getDatabase();
            // With the database closed, nothing is deleted or written.
            if (appDatabase.isOpen()) {
                MenuDao menuDao = appDatabase.menuDao();
                // All four tables are emptied before any insert; then come the parent row,
                // headers, items and finally each item's sub-menus.
                menuDao.deleteBurgerMenuData();
                menuDao.deleteHeader();
                menuDao.deleteMenu();
                menuDao.deleteSubMenu();
                menuDao.insertBurgerMenuData(burgerMenuData);
                if (burgerMenuData.getHeaderContent() != null) {
                    menuDao.insertHeader(burgerMenuData.getHeaderContent());
                }
                if (burgerMenuData.getViewContent() != null) {
                    menuDao.insertMenu(burgerMenuData.getViewContent());
                    // Sub-menus go in after all items; an item with a null sub-menu list is passed
                    // over, and a null item list skips both items and sub-menus.
                    for (ViewContent viewContent : burgerMenuData.getViewContent()) {
                        if (viewContent.getSubMenu() != null) {
                            menuDao.insertSubMenu(viewContent.getSubMenu());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // This method opens no transaction, so if an insert throws, the deletes and earlier
            // inserts stay and the menu is left partly written.
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Inserts on the calling thread only when the database is open; DeeplinkDaoImpl uses INSERT OR
     * REPLACE, so a row conflicting on a unique key is replaced rather than rejected. Errors are
     * logged.
     */
    public static void saveDeeplink(String deeplink, String value) {
        try {
            AppDatabase appDatabase = JioMartApplication.getInstance().getDatabase();
            DeeplinkUtility deeplinkUtility = new DeeplinkUtility();
            deeplinkUtility.setCallActionLink(deeplink);
            deeplinkUtility.setDeeplinkContent(value);
            if (appDatabase.isOpen()) {
                appDatabase.deeplinkDao().insertDeeplink(deeplinkUtility);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Writes one row only when appDatabase.isOpen() is true. Errors are logged, not thrown.
     */
    public static void saveLoginData(String jToken, String loginType, Object loginData) {

        try {
            AppDatabase appDatabase = JioMartApplication.getInstance().getDatabase();
            if (appDatabase.isOpen()) {
                LoginFile loginFile = new LoginFile();
                // nullIfEmpty turns a null or empty token into "", so jToken is stored as ""
                // instead of SQL NULL.
                loginFile.setJToken(nullIfEmpty(jToken));
                loginFile.setLoginType(loginType);
                loginFile.setLoginContents(toEmptyString(loginData));
                appDatabase.loginFileDao().insertLoginFiles(loginFile);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Trims first, so whitespace-only input counts as blank, and so does the text "null" in any
     * case: " NULL " trims to "NULL" and gives true, while "a" gives false.
     */
    public static boolean isNullOrBlank(String str) {
        if (str == null) {
            return true;
        }
        String str1 = str.trim();
        return (str1.isEmpty() || str1.equalsIgnoreCase("") || str1.equalsIgnoreCase("null") || str1.equalsIgnoreCase(" ")) ? true : false;
    }

    /**
     * Runs ConfigLoadTask on a new thread with a holder carrying the file name, joins it, and
     * returns the holder's flag. JsonFile.flag starts false, so an interrupt, or a task that sets
     * nothing, gives false.
     */
    public static boolean isFileFlagSet(String fileName) {
        boolean isFlagged = false;
        try {
            JsonFile fileContents = new JsonFile();
            fileContents.setFileName(fileName);
            Thread cUThread = new Thread(new ConfigLoadTask(fileContents));
            cUThread.start();
            cUThread.join();
            isFlagged = fileContents.isFlag();
        } catch (InterruptedException e) {
        }

        return isFlagged;
    }

    /**
     * Reads the version through ReloadTask on a joined worker thread and returns true unless it is
     * strictly positive. 0.0, negative values, NaN and any caught exception (the version stays 0)
     * all give true, while 1.5 gives false.
     */
    public static Boolean isFileVersionZero(String fileName) {
        double fileVersion = 0;
        try {
            JsonFile fileContents = new JsonFile();
            fileContents.setFileName(fileName);
            Thread cUThread = new Thread(new ReloadTask(fileContents));
            cUThread.start();
            cUThread.join();
            fileVersion = fileContents.getVersion();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        if (!(fileVersion > 0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares the version listed for fileName in the versions JSON with the version stored in its
     * row. Returns true when the file is unlisted, its entry is empty, or the versions differ, and
     * false when they are equal. With versions {"menu": 3}, a stored 3.0 gives false and a stored
     * 2.0 gives true.
     */
    public static boolean shouldUpdateFile(String fileName) {
        boolean shouldUpdate = true;
        final StringBuffer stringBuffer = new StringBuffer();
        try {
            try {
                String encryptedFileContents = readEncryptedFile("TtdFilesVersionV1");
                stringBuffer.append(encryptedFileContents);
                // The stored copy wins; only when it is blank, as isNullOrBlank judges, is the
                // bundled asset text appended.
                if (isNullOrBlank(stringBuffer.toString())) {
                    stringBuffer.append(AppUtils.readAssetFile("TtdFilesVersionV1.txt", JioMartApplication.getInstance().getApplicationContext()));
                }
                if (!AppUtils.isNullOrEmpty(stringBuffer.toString())) {
                    fileVersions = new JSONObject(stringBuffer.toString());
                }
            } catch (JSONException e) {
            }
            // If no versions JSON has ever parsed, fileVersion stays 0, so a file whose stored
            // version is 0, including one with no row, compares equal and gives false.
            double fileVersion = 0;
            if (fileVersions != null) {
                if (!fileVersions.has(fileName) || AppUtils.isNullOrEmpty(fileVersions.get(fileName) + "")) {
                    return true;
                }
                fileVersion = Double.parseDouble(fileVersions.get(fileName) + "");
            }
            double currentVersion = getFileVersion(fileName);
            if (fileVersion == currentVersion) {
                AppLogger.Companion.logDebug("RoomDbTag", "currentVersion>existingVersion called with: context = [" + JioMartApplication.getInstance().getApplicationContext() + "], fileName = [" + fileName + "] with version" + currentVersion);
                shouldUpdate = false;
            } else {
                AppLogger.Companion.logDebug("RoomDbTag", "currentVersion<=existingVersion called with: context = [" + JioMartApplication.getInstance().getApplicationContext() + "], fileName = [" + fileName + "] with version" + currentVersion);
            }

        } catch (Exception ex) {
            // Other exceptions, such as a listed value Double.parseDouble rejects, are logged and
            // keep the default true.
            ExceptionLogger.logException(ex);
        }
        return shouldUpdate;
    }

    /**
     * Encrypts with the class key and IV, Base64-encodes with DEFAULT flags and inserts a row with
     * version 0. Encryption runs before the try, so a null fileContent or an encryption error
     * reaches the caller; only database errors are logged.
     */
    public static void storeEncryptedFileContent(final String fileName, final String fileContent) {

        final String encryptedString = Base64.encodeToString(AesUtil.encrypt(fileContent.getBytes(), aesKey, aesIv), Base64.DEFAULT);
        AppDatabase appDatabase = JioMartApplication.getInstance().getDatabase();

        try {
            if (appDatabase.isOpen() && (!AppUtils.isNullOrEmpty(encryptedString))) {
                JsonFile jsonFile = new JsonFile();
                jsonFile.setFileName(fileName);
                jsonFile.setFileContents(encryptedString);
                jsonFile.setVersion(0);
                appDatabase.jsonFileDao().insertJsonFiles(jsonFile);
            }

        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }

    }

    /**
     * Writes a row with empty contents and the version listed for fileName, read from the stored
     * versions file or, when that is empty, the bundled asset. An unlisted name, an empty entry or
     * a versions JSON that never parsed gives version 0.
     */
    public static void initFileVersion(String fileName) {
        AppDatabase appDatabase = JioMartApplication.getInstance().getDatabase();
        double jo = 0;
        try {
            String encryptedFileContents = CacheFileStore.readEncryptedFile("TtdFilesVersionV1");
            if (AppUtils.isNullOrEmpty(encryptedFileContents)) {
                encryptedFileContents = AppUtils.readAssetFile("TtdFilesVersionV1.txt", JioMartApplication.getInstance().getApplicationContext());

            }
            if (!AppUtils.isNullOrEmpty(encryptedFileContents)) {
                fileVersions = new JSONObject(encryptedFileContents);
            }
            if (fileVersions != null) {
                double fileVersion = 0;
                if (fileVersions.has(fileName)) {
                    if (!AppUtils.isNullOrEmpty(fileVersions.get(fileName) + "")) {
                        // Only JSONException is caught around this, so a listed value
                        // Double.parseDouble rejects throws NumberFormatException out of the
                        // method.
                        fileVersion = Double.parseDouble(fileVersions.get(fileName) + "");
                    }
                }
                jo = fileVersion;
            }

        } catch (JSONException e) {
        }
        try {
            if (appDatabase.isOpen()) {
                JsonFile jsonFile = new JsonFile();
                jsonFile.setFileName(fileName);
                // Empty contents keep readEncryptedFile from ever decrypting this row, so it
                // carries only the version.
                jsonFile.setFileContents("");
                jsonFile.setVersion(jo);
                appDatabase.jsonFileDao().insertJsonFiles(jsonFile);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }


    }

    /**
     * Works like initFileVersion, but the version always comes from the bundled asset and any
     * stored versions file is ignored; a rejected number likewise throws NumberFormatException to
     * the caller.
     */
    public static void loadFileVersionFromAssets(String fileName) {
        AppDatabase appDatabase = JioMartApplication.getInstance().getDatabase();
        double jo = 0;
        try {
            String encryptedFileContents = AppUtils.readAssetFile("TtdFilesVersionV1.txt", JioMartApplication.getInstance().getApplicationContext());
            if (!AppUtils.isNullOrEmpty(encryptedFileContents)) {
                fileVersions = new JSONObject(encryptedFileContents);
            }
            if (fileVersions != null) {
                double fileVersion = 0;
                if (fileVersions.has(fileName)) {
                    if (!AppUtils.isNullOrEmpty(fileVersions.get(fileName) + "")) {
                        fileVersion = Double.parseDouble(fileVersions.get(fileName) + "");
                    }
                }
                jo = fileVersion;
            }

        } catch (JSONException e) {
        }
        try {
            if (appDatabase.isOpen()) {
                JsonFile jsonFile = new JsonFile();
                jsonFile.setFileName(fileName);
                jsonFile.setFileContents("");
                jsonFile.setVersion(jo);
                appDatabase.jsonFileDao().insertJsonFiles(jsonFile);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }


    }

    /**
     * Encrypts fileContent and stores it under fileName together with the version listed for that
     * name, so a later shouldUpdateFile that reads this row finds matching versions.
     */
    public static void saveJsonFileVersion(String fileName, String fileContent) {
        AppLogger.Companion.logDebug("TTD", "storeJsonDataAgainstFileVersion fileContent:" + fileContent);

        // Encryption runs outside any try, so a null fileContent or an encryption failure reaches
        // the caller before anything is written.
        String base64String = Base64.encodeToString(AesUtil.encrypt(fileContent.getBytes(), aesKey, aesIv), Base64.DEFAULT);
        AppDatabase appDatabase = JioMartApplication.getInstance().getDatabase();
        AppLogger.Companion.logDebug("insertDataFile DB ", fileName + "");
        double jo = 0;
        try {
            String encryptedFileContents = "";
            // When the database file doesn't exist yet, stored rows aren't read and the bundled
            // asset supplies the versions.
            if (fileExists(JioMartApplication.getInstance().getApplicationContext(), "GovindaApp.db")) {
                encryptedFileContents = CacheFileStore.readEncryptedFile("TtdFilesVersionV1");
            }
            if (AppUtils.isNullOrEmpty(encryptedFileContents)) {
                encryptedFileContents = AppUtils.readAssetFile("TtdFilesVersionV1.txt", JioMartApplication.getInstance().getApplicationContext());
            }
            if (!AppUtils.isNullOrEmpty(encryptedFileContents)) {
                fileVersions = new JSONObject(encryptedFileContents);
            }
            if (fileVersions != null) {
                double fileVersion = 0;
                if (fileVersions.has(fileName)) {
                    if (!AppUtils.isNullOrEmpty(fileVersions.get(fileName) + "")) {
                        // The value is parsed from its string form, so both 2 and "2" in the JSON
                        // give 2.0.
                        fileVersion = Double.parseDouble(fileVersions.get(fileName) + "");
                    }
                }
                jo = fileVersion;
            }

        } catch (JSONException e) {
        }
        try {

            // The row is written only when the database is open and the Base64 text is non-empty.
            if (appDatabase.isOpen()) {
                if (!AppUtils.isNullOrEmpty(base64String)) {
                    JsonFile jsonFile = new JsonFile();
                    jsonFile.setFileName(fileName);
                    jsonFile.setFileContents(base64String);
                    jsonFile.setVersion(jo);
                    appDatabase.jsonFileDao().insertJsonFiles(jsonFile);
                }
            }

        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }

    }
}
