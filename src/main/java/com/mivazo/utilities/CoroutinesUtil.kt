/*
 * Provides app-wide background helpers for cached content. It downloads a remote file into a named
 * folder under internal storage and reads menu, banner and profile data from local stores on the
 * IO dispatcher. It also routes each named content file to its store: setFilesInDb launches
 * insertDataFile in a detached coroutine, which chooses a branch by file name. When the content is
 * empty, most branches substitute AppHelper.readAssetFile output. Observers learn of new data
 * through fileResponseLiveData or inAppBannerLiveData. The companion object lazily creates one
 * shared instance.
 */
package com.mivazo.utilities

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mivazo.JioMartApplication
import com.mivazo.bnb.data.BottomNavigationBean
import com.mivazo.dashboard.dao.DbDashboardUtil
import com.mivazo.dashboard.pojo.FileResponse
import com.mivazo.dashboard.utilities.DashboardFileRepository
import com.mivazo.db.CacheFileStore
import com.mivazo.jioInAppBanner.pojo.InAppBanner
import com.mivazo.jioInAppBanner.pojo.InAppMainPojo
import com.mivazo.jioInAppBanner.pojo.Item
import com.mivazo.jioInAppBanner.pojo.LocalInAppBanner
import com.mivazo.menu.pojo.BurgerMenuData
import com.mivazo.menu.pojo.HeaderContent
import com.mivazo.menu.pojo.ViewContent
import com.mivazo.myprofile.pojo.ProfileData
import com.mivazo.utilities.webcache.WebViewCache
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

class CoroutinesUtil {
   private val gson = Gson()
   val isLoading = MutableLiveData<Boolean>()
   /**
    * Only the bottom navigation branch (with non-empty content) and the burger menu branch post
    * here, each with isCalled set to true. postValue is used because insertDataFile runs on a
    * background coroutine.
    */
   val fileResponseLiveData = MutableLiveData<FileResponse>()
   private val inAppBannerLiveData = MutableLiveData<Boolean>()
   /**
    * The observer gets true after the in-app banners have been saved to the dashboard tables; it
    * is never posted false here.
    */
   fun getInAppBannerLiveData(): MutableLiveData<Boolean> = inAppBannerLiveData
   /**
    * The file name is the name of a folder under filesDir that holds the cached file, keyed by
    * WebViewCache.toFileKey(url). A null context, a null url or an empty url makes this a no-op. A
    * failing HTTP status or an I/O error is logged and does not throw.
    */
   suspend fun downloadAndCacheFile(context: Context?, url: String?, fileName: String?) {
      if (context != null && url != null && (url != null && !url.isEmpty())) {
         val fileDir = context.getFilesDir().absolutePath
         val dir = File(fileDir, fileName)
         try {
            if (dir.exists()) {
               // Drop the cached file when it does not belong to the requested url
               if (dir.listFiles() != null && dir.listFiles().size > 0) {
                  // Only the first listed entry is compared, and only when it is a regular file.
                  if (dir.listFiles()[0].isFile()) {
                     if (WebViewCache.toFileKey(dir.listFiles()[0].getAbsolutePath()) != WebViewCache.toFileKey(url)) {
                        dir.listFiles()[0].delete()
                     }
                  }
               }
            } else {
               // mkdir creates just this one level; filesDir is its parent.
               dir.mkdir()
            }
         } catch (e: Exception) {
            ExceptionLogger.logException(e)
         }
         // This key is the same one compared above, so a later call for the same url keeps the
         // folder's file and rewrites it.
         val fileCacheName: String = WebViewCache.toFileKey(url)
         try {
            val client = OkHttpClient()
            val request: Request = Request.Builder()
               .url(url)
               .build()
            val response: okhttp3.Response = client.newCall(request).execute()
            val isSuccessful: Boolean = response.isSuccessful
            val msg: String
            // On a non-2xx status, nothing is written and the response is closed here, since its
            // body is never read.
            if (!isSuccessful) {
               msg = "Failed to download file"
               response.close()
            } else {
               // If a file with this key already exists, createNewFile leaves it in place, and the
               // stream below truncates it, so its content is replaced.
               val imagefile = File(dir.absolutePath + "/" + fileCacheName)
               imagefile.createNewFile()
               // The whole body is read into memory with bytes(). The use block closes the stream
               // even if the write throws.
               FileOutputStream(imagefile.absolutePath).use { fout ->
                  fout.write(response.body!!.bytes())
               }
               msg = "Download and File Created=" + imagefile.absolutePath
            }
            AppLogger.logMessage(msg)
         } catch (e: Exception) {
            ExceptionLogger.logException(e)
         }
      }
   }

   /**
    * The query runs in a fresh IO scope and is awaited. Because that scope is not the caller's,
    * cancelling the caller does not cancel the query.
    */
   suspend fun getBurgerMenuData(): List<BurgerMenuData?> {
      val mBurgerMenuData: List<BurgerMenuData> =
         CoroutineScope(Dispatchers.IO).async<List<BurgerMenuData>> {
            com.mivazo.menu.dao.DbMenuUtil.Companion.getOrCreateInstance().getBurgerMenus()
         }.await()
      return mBurgerMenuData
   }

   /**
    * A null result from the menu store becomes an empty list. The app version code is passed along
    * with the two type filters.
    */
   suspend fun getBurgerMenuFileData(
      serviceType: String,
      headerType: String
   ): List<ViewContent> {
      val viewContents: List<ViewContent> =
         CoroutineScope(Dispatchers.IO).async<List<ViewContent>> {
            com.mivazo.menu.dao.DbMenuUtil.Companion.getOrCreateInstance()
               .getViewContentsWithSubMenus(
                  serviceType,
                  headerType, JioMartApplication.getInstance().getVersionCode()
               ).orEmpty()
         }.await()
      return viewContents
   }

   suspend fun getBurgerMenuHeaderFileData(
      serviceType: String,
      headerType: String
   ): List<HeaderContent> {
      val headerContents: List<HeaderContent> =
         CoroutineScope(Dispatchers.IO).async<List<HeaderContent>> {
            com.mivazo.menu.dao.DbMenuUtil.Companion.getOrCreateInstance()
               .getHeaderContents(
                  serviceType,
                  headerType,
                  JioMartApplication.getInstance().getVersionCode()
               ).orEmpty()
         }.await()
      return headerContents
   }

   /**
    * The app version code and the web-trigger flag are forwarded unchanged to the dashboard store.
    */
   suspend fun getInAppBannerItemList(
      serviceType: String,
      viewId: Int,
      isWebTrigger: Boolean
   ): List<Item> {
      val dashboardMainContents: List<Item> =
         CoroutineScope(Dispatchers.IO).async<List<Item>> {
            DbDashboardUtil.Companion.getInstance().getDashboardItems(
               serviceType,
               viewId,
               JioMartApplication.getInstance().getVersionCode(),
               isWebTrigger
            )
         }.await()
      return dashboardMainContents
   }

   suspend fun getInAppBannerMainContentObject(
      serviceType: String,
      isWebTrigger: Boolean
   ): InAppBanner {
      val dashboardMainContents: InAppBanner =
         CoroutineScope(Dispatchers.IO).async<InAppBanner> {
            DbDashboardUtil.Companion.getInstance().getInAppBannerMainContentObject(
               serviceType,
               JioMartApplication.getInstance().getVersionCode(),
               isWebTrigger
            )
         }.await()
      return dashboardMainContents
   }

   /**
    * A null campaignId is passed on as an empty string rather than skipping the lookup.
    */
   suspend fun getLocalInAppBannerObject(campaignId: String?): LocalInAppBanner? {
      val dashboardMainContents: LocalInAppBanner? =
         CoroutineScope(Dispatchers.IO).async<LocalInAppBanner?> {
            DbDashboardUtil.Companion.getInstance().getLocalInAppBanner(
               campaignId ?: ""
            )
         }.await()
      return dashboardMainContents
   }

   suspend fun getProfileData(): ProfileData? {
      val items: ProfileData? =
         CoroutineScope(Dispatchers.IO).async<ProfileData?> {
            com.mivazo.menu.dao.ProfileCache.Companion.getOrCreateInstance()
               .getProfileData(JioMartApplication.getInstance().getVersionCode())
         }.await()
      return items
   }

   /**
    * The branch is chosen by exact file name. A name with no branch stores nothing, and only the
    * final debug line is logged.
    */
   suspend fun insertDataFile(fileName: String, content: String) {
      var content = content
      try {
         // A failure here is logged, and the content is still stored below.
         CacheFileStore.initFileVersion(fileName)
      } catch (e: Exception) {
         ExceptionLogger.logException(e)
      }
      val fileResponse = FileResponse(fileName, false)
      AppLogger.logDebug("insertDataFile", "insertDataFile : $fileName content : $content")
      when (fileName) {
         "TtdFilesVersionV1" -> {
            if (AppUtils.isNullOrEmpty(content)) {
               content = AppHelper.readAssetFile("TtdFilesVersionV1.txt")
            }
            CacheFileStore.storeEncryptedFileContent(fileName, content)
         }

         "TtdCommonContentsV1" -> {
            // Cached flags are dropped before the new contents are saved, so later flag lookups
            // cannot return values from the previous file.
            FlagsCache.getFlagsCacheMap()?.clear()
            if (AppUtils.isNullOrEmpty(content)) {
               content = AppHelper.readAssetFile("TtdCommonContentsV1.txt")
            }
            CacheFileStore.saveJsonFileVersion(fileName, content)
         }

         "TtdBottomNavigationBarV1" -> {
            FlagsCache.getFlagsCacheMap()?.clear()
            // When empty content falls back to the asset, the bean is saved but nothing is posted.
            // Observers are notified only for non-empty incoming content.
            if (AppUtils.isNullOrEmpty(content)) {
               val bnbBean = Gson().fromJson(
                  AppHelper.readAssetFile("TtdBottomNavigationBarV1.txt"),
                  BottomNavigationBean::class.java
               )
               CacheFileStore.saveBottomNavigation(bnbBean)
               fileResponse.isCalled = true
            } else {
               val bnbBean = Gson().fromJson(content, BottomNavigationBean::class.java)
               CacheFileStore.saveBottomNavigation(bnbBean)
               fileResponse.isCalled = true
               fileResponseLiveData.postValue(fileResponse)
            }
         }

         "JioMartDynamicBurgerMenuV2" -> {
            if (AppUtils.isNullOrEmpty(content)) {
               content = AppHelper.readAssetFile("JioMartDynamicBurgerMenuV2.txt")
            }
            CacheFileStore.saveJsonFileVersion(fileName, content)
            // The parse uses content after the fallback, so it sees either the incoming text or
            // the asset text, whichever was saved just above.
            CacheFileStore.saveBurgerMenu(Gson().fromJson(content, BurgerMenuData::class.java))
            // The dashboard reloads its drawer menu when this arrives.
            fileResponse.isCalled = true
            fileResponseLiveData.postValue(fileResponse)
         }

         "TtdInAppBannerV1" -> {
            if (AppUtils.isNullOrEmpty(content)) {
               content = AppHelper.readAssetFile("TtdInAppBannerV1.txt")
            }
            CacheFileStore.saveJsonFileVersion(fileName, content)
            DbDashboardUtil.getInstance().saveInAppBanners(Gson().fromJson(content, InAppMainPojo::class.java))
            // Campaigns are in the tables: the dashboard's observer may now show a banner.
            inAppBannerLiveData.postValue(true)
         }

         "viewRender" -> {
            // This branch has no asset fallback, so empty content is saved as it is.
            CacheFileStore.saveJsonFileVersion(fileName, content)
         }

         "TtdDeeplinkV1" -> {
            if (AppUtils.isNullOrEmpty(content)) {
               content = AppHelper.readAssetFile("TtdDeeplinkV1.txt")
            }
            CacheFileStore.saveJsonFileVersion(fileName, content)
            // Suspends for 1000 ms without blocking the thread, then loads the deeplink items from
            // the store just written.
            delay(1000)
            DashboardFileRepository
               .loadDeeplinkItems(JioMartApplication.getInstance().applicationContext)
         }
      }
      AppLogger.logDebug("GlobalScope", "GlobalScope : file insert" + fileName)
   }

   /**
    * A null content does nothing beyond starting the coroutine. Exceptions from insertDataFile are
    * logged inside the coroutine, so they do not reach GlobalScope's handler.
    */
   fun setFilesInDb(fileName: String, content: String?) {
      try {
         // The coroutine outlives the caller. The outer catch only covers starting it; exceptions
         // thrown inside insertDataFile are logged within the coroutine.
         GlobalScope.launch() {
            try {
               if (content != null) insertDataFile(fileName, content)
            } catch (e: Exception) {
               ExceptionLogger.logException(e)
            }
         }
      } catch (e: Exception) {
         ExceptionLogger.logException(e)
      }
   }

   fun setStoreFileVersionInOffLine(fileName: String) {
      try {
         // The launched block has no try of its own. An exception from loadFileVersionFromAssets
         // goes to the scope's uncaught handler, not to the catch below, which covers only the
         // launch call.
         CoroutineScope(Dispatchers.Default).launch {
            CacheFileStore.loadFileVersionFromAssets(fileName)
         }
      } catch (e: Exception) {
         ExceptionLogger.logException(e)
      }
   }

   companion object {
      private var instance: CoroutinesUtil? = null
      /**
       * The shared instance, created on first use.
       */
      fun getInstance(): CoroutinesUtil {
         return getOrCreateInstance()
      }

      /**
       * Replaces the shared instance. Passing null makes the next getOrCreateInstance build a new
       * one, with new LiveData objects that earlier observers are not attached to.
       */
      fun setInstance(instance: CoroutinesUtil?) {
         Companion.instance = instance
      }

      fun getOrCreateInstance(): CoroutinesUtil {
         // The null check and the assignment are not synchronized.
         if (instance == null) {
            instance = CoroutinesUtil()
         }
         return instance!!
      }
   }
}
