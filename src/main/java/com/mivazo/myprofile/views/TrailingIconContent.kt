/*
 * Draws the drawable resource trailingIconId as an Icon tinted with tint and no content
 * description; an id of -1 draws nothing.
 */
package com.mivazo.myprofile.views

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
internal fun TrailingIconContent(
    trailingIconId: Int,
    tint: Color
) {
    if (trailingIconId != -1) {
        Icon(
            painter = painterResource(id = trailingIconId),
            contentDescription = null,
            tint = tint
        )
    }
}
