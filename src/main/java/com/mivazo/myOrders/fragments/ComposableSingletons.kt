package com.mivazo.myOrders.fragments

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mivazo.R

/**
 * White close icon used by the order filters dialog.
 */
val orderFiltersDialogContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.close_white_img),
        contentDescription = "Close",
        modifier = Modifier
            .size(24.dp)
            .padding(start = 8.dp),
        tint = colorResource(R.color.white)
    )
}
