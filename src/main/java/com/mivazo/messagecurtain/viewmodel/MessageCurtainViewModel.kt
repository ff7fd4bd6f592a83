package com.mivazo.messagecurtain.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.google.gson.Gson
import com.mivazo.messageCurtainVirtualQueue.pojo.AppBarContentModel
import com.mivazo.messageCurtainVirtualQueue.pojo.MessageScreenContentModel
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.Utility

/**
 * Content is loaded once, in the constructor.
 */
class MessageScreenViewModel(application: Application) : AndroidViewModel(application) {

    var messageScreenContent = MessageScreenContentModel()

    var appBarContent = AppBarContentModel()

    init {
        loadContent()
    }

    /**
     * If either block is missing or fails to convert, the error is logged and that property keeps its
     * empty model. A failure on messageData also skips appBarData.
     */
    private fun loadContent() {
        try {
            messageScreenContent =
                Gson().fromJson(
                    Gson().toJsonTree(Utility.getRequiredCommonContentTextBlock("messageData")),
                    MessageScreenContentModel::class.java
                )
            appBarContent =
                Gson().fromJson(
                    Gson().toJsonTree(Utility.getRequiredCommonContentTextBlock("appBarData")),
                    AppBarContentModel::class.java
                )

        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

}
