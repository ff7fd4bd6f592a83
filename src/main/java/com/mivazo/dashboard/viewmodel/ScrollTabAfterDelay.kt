package com.mivazo.dashboard.viewmodel

import com.mivazo.bean.CommonBean
import kotlinx.coroutines.delay

/**
 * Purpose : This is used as a extension function of dashboard Activity View Model for scrolling to the header type of the given bean after a delay
 */

suspend fun DashboardActivityViewModel.scrollTabAfterDelay(delay: Long, commonBean: CommonBean?) {
    // If the coroutine is cancelled during the wait, no scroll happens.
    delay(delay)
    scrollToHeaderType(commonBean!!)
}
