package com.mivazo.myOrders

import com.google.gson.GsonBuilder
import com.mivazo.deserializers.ItemLevelRefundTextDeserializer
import com.mivazo.myOrders.orderDetailBeans.ItemLevelRefundText
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The item-level refund text of an order detail, read the way the detail view model reads it.
 */
class OrderDetailParsingTest {

    private val gson = GsonBuilder()
        .registerTypeAdapter(ItemLevelRefundText::class.java, ItemLevelRefundTextDeserializer())
        .create()

    @Test
    fun refundTextKeepsAColourAndFallsBackToGreen() {
        val given = gson.fromJson("""{"color_code":"#AA2D23","text":"Refund of Rs 99.00 initiated"}""", ItemLevelRefundText::class.java)
        assertEquals("#AA2D23", given.colorCode)
        assertEquals("Refund of Rs 99.00 initiated", given.text)
        // a colour without '#' and a missing text give the default green and no text
        val bare = gson.fromJson("""{"color_code":"red"}""", ItemLevelRefundText::class.java)
        assertEquals("#00A100", bare.colorCode)
        assertEquals("", bare.text)
        // a plain string (older servers) becomes the text in the default colour
        val plain = gson.fromJson("\"Refunded\"", ItemLevelRefundText::class.java)
        assertEquals("#00A100", plain.colorCode)
        assertEquals("Refunded", plain.text)
    }
}
