/*
 * Holds one shared composable lambda that draws the close icon, so callers can reuse that single
 * instance.
 */
package com.mivazo.bankAccount.fragments

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.mivazo.R

object ComposableSingletons {

    object AddAccountDetailsFragmentKt {
        /**
         * Draws the close drawable at 17 dp, tinted white whatever its own colors, with "Close" as
         * the description read by accessibility services.
         */
        val closeIconLambda: @Composable () -> Unit =
            {
                val modifier = Modifier
                    .size(17.dp)
                Icon(
                    painter = painterResource(
                        id = R.drawable.close_white_img
                    ),
                    contentDescription = "Close",
                    modifier = modifier,
                    tint = Color.White
                )
            }
    }
}
