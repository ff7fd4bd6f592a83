/*
 * Configures a Coil image request to load from a nullable string source, with one default drawable
 * used both as placeholder and as error image; the size argument is ignored.
 */
package com.mivazo.myOrders.views

import androidx.compose.ui.unit.IntSize
import coil.request.ImageRequest
import com.mivazo.R

class OrderItemImageUrlRequest(private val profileItem: String?) :
    Function2<ImageRequest.Builder, IntSize, ImageRequest.Builder> {
    override fun invoke(displayImageRequest: ImageRequest.Builder, size: IntSize): ImageRequest.Builder {
        return displayImageRequest.data(profileItem).placeholder(R.drawable.ic_new_default_99_132)
            .error(R.drawable.ic_new_default_99_132)
    }
}
