package com.mivazo.myOrders.views

import androidx.compose.ui.unit.IntSize

import coil.request.ImageRequest

import com.mivazo.R

/**
 * Builds the image request for an order-status icon: it loads drawableId, with one default
 * drawable as both placeholder and error image. size is unused.
 */
internal class OrderStatusImageRequest(private val drawableId: Int):Function2<ImageRequest.Builder, IntSize, ImageRequest.Builder>{
    override fun invoke(rememberCoilPainter: ImageRequest.Builder, size: IntSize): ImageRequest.Builder {
      return   rememberCoilPainter.data(drawableId)
            .placeholder(R.drawable.ic_new_default_99_132)
            .error(R.drawable.ic_new_default_99_132)
     }

}
