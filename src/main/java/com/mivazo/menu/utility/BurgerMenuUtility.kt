/*
 * Keeps shared burger-menu state in a lazily created singleton and turns stored view contents into
 * dynamic app shortcuts. getAppShortcutLists starts an IO coroutine that awaits
 * getAppShortCutData, which runs getAppShortcutList, and then passes a non-empty result to
 * ShortcutHelper on the main thread. getAppShortcutList reads view contents from an in-memory
 * ArrayMap or, failing that, from DbMenuUtil, and calls refreshMenu first if the menu table is
 * empty. refreshMenu loads burger-menu data in the background, and applyExtraData copies the first
 * entry's locator flag, error text and menu colour into shared state.
 */
package com.mivazo.menu.utility

import androidx.collection.ArrayMap
import com.mivazo.JioMartApplication
import com.mivazo.R
import com.mivazo.bean.MenuBean
import com.mivazo.menu.dao.DbMenuUtil
import com.mivazo.menu.pojo.BurgerMenuData
import com.mivazo.menu.pojo.LocatorFlag
import com.mivazo.menu.pojo.ViewContent
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.CoroutinesUtil
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.ShortcutHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BurgerMenuUtility {


    private var menuBean: MenuBean? = null
    private var locatorFlag: LocatorFlag? = null

    var bgMenuColor = "#214796"
        private set
   private var shortcutJob: Job? = null

    var appShortcutCache: ArrayMap<Int, List<ViewContent>>? = null
    /**
     * Returns the cached list when it is non-empty; otherwise it queries the database and caches
     * the result. Because an empty cached list counts as a miss, it is queried again on every
     * call, and any exception gives null.
     */
    private suspend fun getAppShortcutList(): List<ViewContent>? {
        try {
            val dbMenuUtil = DbMenuUtil.getOrCreateInstance()
            if (dbMenuUtil.isBurgerMenuTableEmpty()) {
                // refreshMenu only launches a coroutine and returns at once, so the database query
                // below does not wait for that refresh.
                refreshMenu()
            }
            if (appShortcutCache == null) {
                appShortcutCache = ArrayMap()
            }
            // App shortcut contents are cached under key 5
            if (appShortcutCache?.containsKey(5)!! &&
                appShortcutCache?.get(5)?.isNotEmpty()!!
            ) {
                return appShortcutCache?.get(5)
            }
            if (appShortcutCache != null) {
                // filterNotNull removes null entries, but a null result from getViewContents is
                // itself stored under the key and returned.
                appShortcutCache!![5] = dbMenuUtil.getViewContents(
                    MenuTypeHolder.getInstance().menuTypeName,
                    AppConstants.TELECOM_DASHBOARD_TYPE,
                    JioMartApplication.getInstance().versionCode
                )?.filterNotNull()
            }
            return appShortcutCache?.get(5)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return null
    }

    /**
     * The caller suspends until the GlobalScope job finishes; failures inside it are already
     * caught, so they arrive here as null.
     */
    suspend fun getAppShortCutData(): List<ViewContent>? {
        return GlobalScope.async {
            getAppShortcutList()
        }.await()
    }

    fun getAppShortcutLists() {
        try {
            // Shares shortcutJob with refreshMenu, so it keeps only the most
            // recent launch.
            shortcutJob = CoroutineScope(Dispatchers.IO).launch {
                val appShortcutBeanArrayList = getAppShortCutData()
                // Shortcut creation runs on the main dispatcher, and only when the loaded list has
                // at least one entry.
                withContext(Dispatchers.Main) {
                    if (appShortcutBeanArrayList != null && appShortcutBeanArrayList.isNotEmpty() && appShortcutBeanArrayList.size > 0) {

                        "List Size::" + appShortcutBeanArrayList.size
                        ShortcutHelper.getInstance().createDynamicShortcuts(
                            JioMartApplication.getInstance().appContext,
                            appShortcutBeanArrayList
                        )
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * The bean is created on the first call and reused afterwards. If the app_name lookup throws,
     * the error is logged and the bean keeps its default title.
     */
    fun getMenuBean(): MenuBean {
        if (menuBean == null) {
            menuBean = MenuBean()
            try {
                menuBean!!.title =
                    JioMartApplication.getInstance().resources.getString(R.string.app_name)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }
        return menuBean!!
    }

    fun refreshMenu() {
        try {
            shortcutJob = CoroutineScope(Dispatchers.IO).launch {
                try {
                    // The cast is unchecked, and failures are only logged. An empty list leaves
                    // the state unchanged, and of a longer list only the first element is used.
                    val burgerMenuDataArray = CoroutinesUtil.getInstance().getBurgerMenuData() as List<BurgerMenuData>
                    if (burgerMenuDataArray.size > 0) applyExtraData(burgerMenuDataArray[0])
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            }

        } catch (e: Exception) {
            ExceptionLogger.logException(e)

        }
    }

    /**
     * locatorFlag is always replaced, even with null, while blankText and bgMenuColor change only
     * when extraData is present.
     */
    fun applyExtraData(mBurgerMenuData: BurgerMenuData) {
        try {
            locatorFlag = mBurgerMenuData.locatorFlag
            if (mBurgerMenuData.extraData != null) {
                AppConstants.blankText = mBurgerMenuData.extraData!!.webViewErrorMessage
                bgMenuColor = mBurgerMenuData.extraData!!.bgMenuColor
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    companion object {
        private var instance: BurgerMenuUtility? = null
        /**
         * The first call creates the instance and later calls return it. After setInstance(null),
         * the next call builds a fresh one.
         */
        fun getInstance(): BurgerMenuUtility {
            if (peekInstance() == null) {
                setInstance(BurgerMenuUtility())
            }
            return peekInstance()!!
        }

        fun peekInstance(): BurgerMenuUtility? {
            return BurgerMenuUtility.instance
        }

        fun setInstance(utility: BurgerMenuUtility?) {
            BurgerMenuUtility.instance = utility
        }
    }
}
