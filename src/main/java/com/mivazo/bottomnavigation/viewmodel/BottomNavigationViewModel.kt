/*
 * Gives the UI bottom navigation data as LiveData. The lookup itself is done by CacheFileStore,
 * keyed by service type and app version.
 */
package com.mivazo.bottomnavigation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivazo.bnb.data.BottomNavigationBean
import com.mivazo.db.CacheFileStore

class BottomNavigationViewModel(application: Application) : AndroidViewModel(application) {
    private var bottomNavigationData = MutableLiveData<BottomNavigationBean>()

    fun fetchBottomNavigation(serviveType: String, appVersion: String): LiveData<BottomNavigationBean>{
        if (bottomNavigationData == null){
            bottomNavigationData = MutableLiveData<BottomNavigationBean>()
        }
        // The field is reassigned to whatever LiveData CacheFileStore returns, so the
        // MutableLiveData made at construction is dropped after the first call.
        bottomNavigationData = CacheFileStore.fetchBottomNavigation(serviveType, appVersion)
        return bottomNavigationData
    }
}
