/*
 * Drives a virtual-queue wait screen. On creation it converts the queue and app-bar content blocks
 * into models, restores any saved remaining wait, and reads the upper bound for a random wait.
 * startWaitingTimer counts down once per second, keeping the remainder in queueWaitRemSec and
 * writing a minutes/seconds label into the Compose state that getWaitingTimer exposes. When the
 * countdown ends, the saved remainder is cleared and the callback runs; cancelTimer and onCleared
 * stop the countdown and blank the label.
 */
package com.mivazo.messagecurtain.viewmodel

import android.app.Application
import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.google.gson.Gson
import com.mivazo.db.CacheFileStore
import com.mivazo.messageCurtainVirtualQueue.pojo.AppBarContentModel
import com.mivazo.messageCurtainVirtualQueue.pojo.VirtualQueueContentModel
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.utilities.Utility

class VirtualQueueViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Assigned only when loadContent gets that far; reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var virtualQueueContent: VirtualQueueContentModel
    lateinit var appBarContent: AppBarContentModel
    private var randomWaitTime = 0L
    private val waitingTimer = mutableStateOf("")
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Milliseconds left in the wait, updated on each tick; a nonzero value makes the next start
     * resume from it instead of drawing a random wait.
     */
    var queueWaitRemSec: Long = 0
    private var queueTimer: Long = 0

    init {
        loadContent()
    }

    private fun loadContent() {
        try {
            virtualQueueContent =
                Gson().fromJson(
                    Gson().toJsonTree(Utility.getRequiredCommonContentTextBlock("virtualQueueData")),
                    VirtualQueueContentModel::class.java
                )
            appBarContent =
                Gson().fromJson(
                    Gson().toJsonTree(Utility.getRequiredCommonContentTextBlock("appBarData")),
                    AppBarContentModel::class.java
                )
            queueWaitRemSec = OverlayPrefs.getLong(getApplication(), "rem_wait_time", 0)

            queueTimer = CacheFileStore.getQueueTimer().toLong()
            // Bounds of 60000 ms or less become 120000, which keeps the 60000..queueTimer range
            // used by startWaitingTimer nonempty. For example, 45000 becomes 120000, while 300000
            // stays.
            if(queueTimer <= 60*1000){
                queueTimer = 120*1000
            }

        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelTimer()
    }

    fun cancelTimer() {
        // queueWaitRemSec is left at its last tick value here, so a later start resumes from it.
        waitingTimer.value =""
        mCountDownTimer?.cancel()
    }

    fun getWaitingTimer(): MutableState<String> {
        return waitingTimer
    }

    fun startWaitingTimer(onFinished: () -> Unit = {}) {
        randomWaitTime = (60000..queueTimer).random()
        if (queueWaitRemSec > 0)
            randomWaitTime = queueWaitRemSec


        mCountDownTimer = object : CountDownTimer(randomWaitTime, 1000) {
            override fun onFinish() {
                // The remainder resets to 0 (saved, and the one the closing screen saves), so the
                // next queue picks a fresh random wait.
                queueWaitRemSec = 0
                OverlayPrefs.setLong(getApplication(), "rem_wait_time", 0)
                onFinished.invoke()
            }
            override fun onTick(millisUntilFinished: Long) {
                queueWaitRemSec = millisUntilFinished
                // For example, 125400 ms gives 2 min and 5 sec, shown as "02 min, 5 sec", and
                // 45000 ms shows "45 sec"; only the minutes are zero-padded.
                val minutesRemaining = (millisUntilFinished / 60000)
                val secondsRemaining = (millisUntilFinished % 60000) / 1000
                when (minutesRemaining) {
                    0L -> {
                        waitingTimer.value= String.format("%s sec", secondsRemaining)
                    }
                    in 1..9 -> {
                        waitingTimer.value= String.format("0%s min, %s sec", minutesRemaining, secondsRemaining)
                    }
                    else -> {
                        waitingTimer.value= String.format("%s min, %s sec", minutesRemaining, secondsRemaining)
                    }
                }
            }
        }.start()
    }

}
