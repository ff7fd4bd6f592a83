/*
 * Builds a fragment that turns two common-content blocks, "curtainData" and "appBarData", into
 * model objects with Gson and shows them on a Compose curtain screen. init runs once from the
 * constructor and again from onCreateView if either model is still unset. A failed load is logged,
 * not thrown, so onCreateView must cope with missing models and falls back to a blank view.
 */
package com.mivazo.messageCurtainVirtualQueue.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.gson.Gson
import com.mivazo.MyJioFragment
import com.mivazo.messageCurtainVirtualQueue.pojo.AppBarContentModel
import com.mivazo.messageCurtainVirtualQueue.pojo.CurtainContentModel
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.Utility

class CurtainFragment : MyJioFragment() {

    /**
     * Both models are lateinit and may stay unset if init fails, so they are only read after an
     * isInitialized check.
     */
    private lateinit var curtainContent: CurtainContentModel
    private lateinit var appBarContent: AppBarContentModel

    init {
        init()
    }

    override fun init() {
        try {
            // Gson first turns the returned block into a JSON tree and then maps that tree onto
            // the model class, so the fields follow the block's keys.
            curtainContent = Gson().fromJson(Gson().toJsonTree(
                    Utility.getRequiredCommonContentTextBlock("curtainData")),
                    CurtainContentModel::class.java)

            appBarContent = Gson().fromJson(Gson().toJsonTree(
                    Utility.getRequiredCommonContentTextBlock("appBarData")),
                    AppBarContentModel::class.java)

        } catch (ex: Exception) {
            // If the second block fails, the first model stays set and the second does not; the
            // retry in onCreateView reloads both.
            ExceptionLogger.logException(ex)
        }
    }

    override fun initViews() {
        TODO("Not yet implemented")
    }

    override fun initListeners() {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Retry the load once, in case it failed during construction.
        if (!::curtainContent.isInitialized || !::appBarContent.isInitialized) init()
        // Reading an unset lateinit would throw UninitializedPropertyAccessException, so an empty
        // plain View is returned instead.
        if (!::curtainContent.isInitialized || !::appBarContent.isInitialized) return View(requireContext())
        return ComposeView(requireContext()).apply {
            setContent {
                CurtainScreenContent(
                    curtainContent = curtainContent,
                    appBarContent = appBarContent
                )
            }
        }
    }
}
