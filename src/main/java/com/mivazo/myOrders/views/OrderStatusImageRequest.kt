package com.mivazo.myOrders.views

import androidx.compose.ui.unit.n

import coil.request.i

import com.mivazo.R

/**
 * Loads drawableId, passing the same default drawable to both following calls.
 */
internal class OrderStatusImageRequest(private val drawableId: Int):Function2<i.a, n, i.a>{
    override fun invoke(rememberCoilPainter: i.a, size: n): i.a {
      return   rememberCoilPainter.d(drawableId)
            .g(R.drawable.ic_new_default_99_132)
            .f(R.drawable.ic_new_default_99_132)
     }

}
