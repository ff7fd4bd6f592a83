package com.mivazo.dashboard.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Purpose : This is used as a extension function of dashboard Activity View Model for switching the dispatcher to check for APP update on Main Thread
 */

suspend fun DashboardActivityViewModel.checkForAppUpdateOnMain() {
    // The activity call runs on the main dispatcher.
    withContext(Dispatchers.Main) {
        mActivity.checkForAppUpdate2()
    }
}
