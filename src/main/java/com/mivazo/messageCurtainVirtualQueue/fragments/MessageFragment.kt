/*
 * Shows a full-screen message for one of two message types, taking its text from a view model
 * shared with the host activity and drawing it with the MessageScreenContent composable.
 * onCreateView picks the content and the fallback icon from the message type, resolves the button
 * color, then wraps the screen in a ComposeView whose single button triggers the activity's back
 * press. Nothing is drawn until the view model's messageScreenContent is read, so that content is
 * taken as it stands when the view is created.
 */
package com.mivazo.messageCurtainVirtualQueue.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.jetpackComponents.ColorPalette
import com.mivazo.jetpackComponents.FontFamilies
import com.mivazo.jetpackComponents.repository.TtdConstants.MessageType
import com.mivazo.messageCurtainVirtualQueue.pojo.MessageContent
import com.mivazo.messageCurtainVirtualQueue.views.compose.RoundedButton
import com.mivazo.color.ColorUtils
import com.mivazo.messagecurtain.viewmodel.MessageScreenViewModel

/**
 * The message type arrives only through the constructor and is not stored in the arguments bundle,
 * so a fragment rebuilt through the no-argument path uses ServerErrorMsg.
 */
class MessageFragment(private val messageType: MessageType = MessageType.ServerErrorMsg) :
    MyJioFragment() {

    private lateinit var messageScreenViewModel: MessageScreenViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun init() {
    }

    override fun initViews() {
    }

    override fun initListeners() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to requireActivity(), so this fragment gets the activity's instance rather than
        // one of its own.
        messageScreenViewModel =
            ViewModelProvider(requireActivity())[MessageScreenViewModel::class.java]

        val messageContent: MessageContent
        // Server errors keep this default icon; only the internet-connection case replaces it.
        var iconResource = R.drawable.ic_tool

        // The when covers both message types, which lets messageContent stay a val that is
        // assigned exactly once before use.
        when (messageType) {
            MessageType.InternetConnErrorMsg -> {
                messageContent = messageScreenViewModel.messageScreenContent
                    .internetConnectionErrorContent
                iconResource = R.drawable.ic_alert_triangle
            }
            MessageType.ServerErrorMsg -> {
                messageContent = messageScreenViewModel.messageScreenContent.serverErrorContent
            }
        }

        // The content's buttonColor, or the palette's secondary color as chosen by
        // getColorOrDefault, is converted to ULong to build the Compose Color.
        val btnColor = Color(ColorUtils.getColorOrDefault(
            messageContent.buttonColor,
            ColorPalette.getSecondaryColor()
        ).toULong())

        // The lambda captures the icon, content and color computed in this call, so a new view is
        // needed to show different content.
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                MessageScreenContent(
                    iconID = iconResource,
                    messageContent = messageContent,
                    messageScreenViewModel = messageScreenViewModel,
                    actionContent = {
                        RoundedButton(
                            modifier = Modifier.width(210.dp),
                            backgroundColor = btnColor,
                            enabled = true,
                            onClick = {
                                mActivity?.onBackPressed()
                            }
                        ) {
                            // The label is always white, whatever button color was resolved above.
                            Text(
                                text = messageContent.buttonText,
                                color = Color.White,
                                fontSize = 16.sp,
                                fontStyle = FontStyle.Normal,
                                fontFamily = FontFamilies.openSans
                            )
                        }
                    }
                )
            }
        }

        // The ComposeView is returned as the fragment's root view.
        return composeView
    }
}
