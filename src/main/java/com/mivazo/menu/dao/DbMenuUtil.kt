/*
 * Reads menu data from the app database's menu DAO: view contents, burger menus, header contents
 * and submenus. Each read first checks that the database is open, logs any exception and then
 * returns null, or an empty list for burger menus, so callers never see a thrown error.
 * getViewContentsWithSubMenus builds a tree by calling getSubMenus once for each view content it
 * loads. One instance is shared through the companion, and it holds a single update listener that
 * a view model sets on creation and removes when cleared.
 */
package com.mivazo.menu.dao

import com.mivazo.JioMartApplication
import com.mivazo.db.CacheFileStore
import com.mivazo.markers.MenuLoadTask
import com.mivazo.markers.SharedMarker
import com.mivazo.menu.pojo.BurgerMenuData
import com.mivazo.menu.pojo.HeaderContent
import com.mivazo.menu.pojo.SubMenu
import com.mivazo.menu.pojo.ViewContent
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.ExceptionLogger
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class DbMenuUtil {

    /**
     * Only one listener is kept: setUpdateListener overwrites it, and removeUpdateListener clears
     * it only when given the same object.
     */
    private var updateListener: SharedMarker? = null

    companion object {
        private var instance : DbMenuUtil? = null

        /**
         * Builds an instance only when none is stored, so later calls return the same object;
         * after setInstance(null), the next call builds a fresh one.
         */
        fun getOrCreateInstance() : DbMenuUtil{
            if (getInstance() == null){
                setInstance(DbMenuUtil())
            }
            return getInstance()!!
        }

        fun getInstance(): DbMenuUtil? {
            return instance
        }

        fun setInstance(dbMenuUtil: DbMenuUtil?) {
            instance = dbMenuUtil
        }
    }

    fun getViewContents(
            mServiceType: String,
            mHeaderTypes: String,
            subMenuId: Int
    ): List<ViewContent?>? {
        // Stays null when the database is closed or the query throws, so callers must tell null
        // apart from an empty result.
        var list: List<ViewContent?>? = null
        val appDb = JioMartApplication.getInstance().database
        try {
            if (appDb.isOpen) {
                list = appDb.menuDao().findViewContentsByParent(subMenuId)
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return list
    }

    /**
     * Unlike the other getters, this returns an empty list rather than null when the database is
     * closed or the query fails.
     */
    fun getBurgerMenus(): List<BurgerMenuData>{
        val appDb = JioMartApplication.getInstance().database
        try {
            if (appDb.isOpen) {
                return appDb.menuDao().findBurgerMenus()
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return listOf()
    }


    /**
     * Synchronized on the shared instance, so this method and getViewContentsWithSubMenus never
     * run at the same time on it.
     */
    @Synchronized
    fun getHeaderContents(
            mServiceType: String,
            mHeaderTypes: String,
            headerId: Int
    ): List<HeaderContent>? {
        var list: List<HeaderContent>? = null
        val appDb = JioMartApplication.getInstance().database
        try {
            if (appDb.isOpen) {
                list = appDb.menuDao().findHeaderContents(mServiceType, mHeaderTypes, headerId, "default")
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return list
    }



    @Synchronized
    fun getViewContentsWithSubMenus(
            mServiceType: String,
            mHeaderTypes: String,
            headerId: Int
    ): List<ViewContent>? {
        var list: List<ViewContent>? = null
        val appDb = JioMartApplication.getInstance().database
        try {
            if (appDb.isOpen) {
                list = appDb.menuDao().findViewContents(mServiceType, headerId, "default")
            }
            // A null list here means the database was closed or the query failed, so no submenu
            // lookups are made.
            if (list != null) {
                // If one submenu lookup fails, the items before it keep their new submenus and the
                // rest keep their old ones; the list is still returned.
                try {
                    for (viewContent in list) {
                        // Runs one query per view content, all with the same headerId; for
                        // example, 5 view contents cost 5 findSubMenus calls.
                        viewContent.subMenu = getSubMenus(mServiceType, viewContent.id, headerId)
                    }
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return list
    }

    fun getSubMenus(mServiceType: String, viewId: Int, header_id: Int): List<SubMenu>? {
        var subMenuList: List<SubMenu>? = null
        val appDb = JioMartApplication.getInstance().database
        try {
            if (appDb.isOpen) {
                subMenuList = appDb.menuDao().findSubMenus(mServiceType, viewId, header_id, "default")
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return subMenuList
    }

    /**
     * The Deferred is awaited twice, but the second await returns the stored result and does not
     * run isMenuDataEmpty again.
     */
    suspend fun isBurgerMenuTableEmpty(): Boolean {
        val job = GlobalScope.async {
            isMenuDataEmpty()
        }
        AppLogger.logDebug("isBurgerMenuTableEmpty", "isBurgerMenuTableEmpty :" + job.await())
        return job.await()
    }

    /**
     * Returns false only when the database file exists, the database is open and count2 is above
     * zero; a missing file, a closed database or any exception all give true.
     */
    fun isMenuDataEmpty(): Boolean {
        try {
            val appDb = JioMartApplication.getInstance().database
            // Checks for the database file on disk first, so the DAO is not queried before the
            // database has been created.
            val isDbIntialized = CacheFileStore.fileExists(JioMartApplication.getInstance().appContext,
                "GovindaApp.db")
            if (isDbIntialized){
                if (appDb.isOpen) {
                    return appDb.menuDao().count2() <= 0
                }
            }
            else{
                return true
            }

        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return true
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun checkMenuTable(): Boolean {
        // Calling get() right after execute blocks the caller until the task returns; a result
        // that is not a Boolean makes the cast throw.
        val menuTask = MenuLoadTask().execute("")
        return menuTask.get() as Boolean
    }

    /**
     * Replaces any earlier listener without notice; only the most recent registration is kept.
     */
    fun setUpdateListener(onUpdateDataInterface: SharedMarker){
        updateListener = onUpdateDataInterface
    }

    /**
     * Drops the listener only if it is still the one given, so a newer listener stays.
     */
    fun removeUpdateListener(onUpdateDataInterface: SharedMarker){
        if (updateListener === onUpdateDataInterface) updateListener = null
    }
}
