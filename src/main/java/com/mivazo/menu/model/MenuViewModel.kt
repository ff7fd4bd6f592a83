/*
 * Holds the burger menu's header list and view contents as LiveData, and loads them in the
 * background. On creation it registers itself as the update listener of the shared DbMenuUtil, and
 * onCleared removes it. Each getMenuList call stores the requested types, cancels and waits for
 * any earlier load, then runs three separate steps on the Default dispatcher: burger menu extra
 * data, header list and view contents. Each step has its own try, so one failing step does not
 * stop the others.
 */
package com.mivazo.menu.model

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivazo.markers.SharedMarker
import com.mivazo.menu.dao.DbMenuUtil
import com.mivazo.menu.pojo.BurgerMenuData
import com.mivazo.menu.pojo.HeaderContent
import com.mivazo.menu.pojo.ViewContent
import com.mivazo.menu.utility.BurgerMenuUtility
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.CoroutinesUtil
import com.mivazo.utilities.ExceptionLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MenuViewModel(application: Application) : AndroidViewModel(application), SharedMarker {
    /**
     * The load started by the latest getMenuList call; the job sets it back to null when it
     * finishes.
     */
    private var updateJob: Job? = null
    private val menuList = MutableLiveData<List<ViewContent?>?>()
    private var headerList = MutableLiveData<List<HeaderContent?>?>()
    private var serviceType = ""
    private var headerType = ""
    private var dbMenuUtil: DbMenuUtil? = null
    private val handler = Handler(Looper.getMainLooper())

    fun getHeaderList(): MutableLiveData<List<HeaderContent?>?> {
        return headerList
    }

    init {
        dbMenuUtil = DbMenuUtil.getOrCreateInstance()
        // Registering here replaces any listener that another view model set before; onCleared
        // removes it only if it is still this one.
        dbMenuUtil?.setUpdateListener(this)
    }

    /**
     * Always returns the same menuList object, whose value arrives later from the background job.
     */
    fun getMenuList(serviceType: String, headerType: String):MutableLiveData<List<ViewContent?>?>?{
        try {
            AppLogger.logError(
                this.javaClass.simpleName,
                "BurgerMenu getMenuList:"
            )
            this@MenuViewModel.serviceType = serviceType
            this@MenuViewModel.headerType = headerType
            // Joining the old job before launching the new one means two loads never run at the
            // same time.
            viewModelScope.launch{
                //cancel and wait for a job that is still running
                updateJob?.cancelAndJoin()
                updateJob = viewModelScope.launch(Dispatchers.Default){
                    //burger menu data
                    try {
                        // Only the first burger menu entry gets extra data applied; an empty list
                        // skips this step, and a wrong result type throws and is logged.
                        val burgerMenuList = CoroutinesUtil.getInstance().getBurgerMenuData() as List<BurgerMenuData>
                        if (burgerMenuList.size > 0)
                            BurgerMenuUtility.getInstance().applyExtraData(burgerMenuList[0])

                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }

                    //header list
                    try {
                        val list = CoroutinesUtil
                            .getInstance()
                            .getBurgerMenuHeaderFileData(serviceType, headerType)
                        // postValue is used because this code runs on a Default thread, where
                        // setting the value directly is not allowed.
                        getHeaderList().postValue(list)
                    } catch (ex: Exception) {
                        ExceptionLogger.logException(ex)
                    }
                    //sub menu data
                    try {
                        var mviewContent = CoroutinesUtil
                            .getInstance()
                            .getBurgerMenuFileData(serviceType, headerType)
                        // If the job was cancelled, withContext throws a CancellationException,
                        // which the catch below logs, so menuList keeps its previous value.
                        withContext(Dispatchers.Main){
                            menuList.value = mviewContent
                        }
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                    // Clearing the field means the next getMenuList call has nothing to cancel or
                    // wait for.
                    updateJob = null
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return menuList
    }

    override fun onCleared() {
        // Removing the listener before super.onCleared means the shared DbMenuUtil no longer holds
        // this cleared view model.
        dbMenuUtil?.removeUpdateListener(this)
        super.onCleared()
    }

}
