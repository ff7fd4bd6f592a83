/*
 * Reads the bundled common-contents asset straight from the application's assets and maps its
 * curtainData and appBarData objects to the screen's models with Gson. It then renders
 * CurtainScreenContent with those models alone, with no activity, fragment or view model of the
 * app, and looks for the curtain message by exact text.
 */
package com.mivazo.messageCurtainVirtualQueue

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.mivazo.messageCurtainVirtualQueue.fragments.CurtainScreenContent
import com.mivazo.messageCurtainVirtualQueue.pojo.AppBarContentModel
import com.mivazo.messageCurtainVirtualQueue.pojo.CurtainContentModel
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The curtain screen shows the curtain message of the bundled common-contents file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurtainScreenTest {

    /**
     * The compose rule hosts the content in a blank activity it provides itself.
     */
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun curtainShowsTheCommonContentsMessage() {
        val contents = JSONObject(ApplicationProvider.getApplicationContext<Application>().assets
            .open("TtdCommonContentsV1.txt").reader().readText())
        val curtain = Gson().fromJson(contents.getJSONObject("curtainData").toString(), CurtainContentModel::class.java)
        val appBar = Gson().fromJson(contents.getJSONObject("appBarData").toString(), AppBarContentModel::class.java)
        rule.setContent { CurtainScreenContent(curtainContent = curtain, appBarContent = appBar) }
        // assertExists checks only that the node is in the tree, not that it is displayed.
        rule.onNodeWithText("The temple is closed for a short while. Please come back soon.").assertExists()
    }
}
