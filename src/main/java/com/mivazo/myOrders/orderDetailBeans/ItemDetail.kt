/*
 * Holds one order line item and lets it travel between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle fields in the same order and with the
 * same encoding, because a Parcel stores values by position rather than by name. Booleans are
 * stored as ints. The nested ArticleGroup and ItemLevelRefundText write and read themselves
 * inline. The nullable pennyValidation is preceded by a presence flag.
 */
package com.mivazo.myOrders.orderDetailBeans

import android.os.Parcel
import android.os.Parcelable

data class ItemDetail (
    val articleGroup: ArticleGroup,
    var cancelStatus: Boolean,
    val cancelText: String,
    val cancelledQty:Double,
    val color: String,
    val customerType: String,
    val discount: Double,
    val exchangeQty: Double,
    var exchangeStatus: Boolean,
    val exchangeText: String,
    val groupId: String,
    val invoiceQty: Double,
    val isChild: String,
    val itemLevelRefundText: ItemLevelRefundText,
    val jioSimOnboardingStatus: String,
    val lineValue: String,
    val lockedPhone: Boolean,
    val mnpSourceNumber: String,
    val mrp: String,
    val mstarProductCode: Int,
    val parentSeqId: String,
    val parentSku: String,
    val pennyValidation: Boolean?,
    val productImageUrl: String,
    val productName: String,
    val productUrl: String,
    val promoDiscount: Double,
    val qty: Int,
    val requestExchangeQty: Double,
    val requestReturnQty: Double,
    var returnExchangeFlag: Boolean,
    val returnQty: Double,
    var returnStatus: Boolean,
    val returnText: String,
    val sellingPrice: Double,
    val seqId: String,
    val shortPickQty: Double,
    val shortPickText: String,
    val size: String,
    val skuCode: String,
    val verticalType: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemDetail> = object : Parcelable.Creator<ItemDetail> {
            // Arguments are positional, so each read fills the constructor parameter in
            // declaration order; reordering either side silently shifts every later value. Each
            // string read uses !!, so a string that was written as null makes this throw instead
            // of building the item.
            override fun createFromParcel(source: Parcel): ItemDetail = ItemDetail(
                ArticleGroup.CREATOR.createFromParcel(source),
                source.readInt() != 0,
                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readDouble(),
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                ItemLevelRefundText.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                // a presence flag precedes the nullable value
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readInt(),
                source.readDouble(),
                source.readDouble(),
                source.readInt() != 0,
                source.readDouble(),
                source.readInt() != 0,
                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )

            // Returns an array of nulls of the requested size; the framework fills it with items
            // later.
            override fun newArray(size: Int): Array<out ItemDetail?> = arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nested objects are written with no null marker, so the reader calls ArticleGroup.CREATOR
        // directly and assumes the object is present.
        articleGroup.writeToParcel(dest, flags)
        // A Boolean is written as 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        dest.writeInt((if (cancelStatus) 1 else 0))
        dest.writeString(cancelText)
        dest.writeDouble(cancelledQty)
        dest.writeString(color)
        dest.writeString(customerType)
        dest.writeDouble(discount)
        dest.writeDouble(exchangeQty)
        dest.writeInt((if (exchangeStatus) 1 else 0))
        dest.writeString(exchangeText)
        dest.writeString(groupId)
        dest.writeDouble(invoiceQty)
        dest.writeString(isChild)
        itemLevelRefundText.writeToParcel(dest, flags)
        dest.writeString(jioSimOnboardingStatus)
        dest.writeString(lineValue)
        dest.writeInt((if (lockedPhone) 1 else 0))
        dest.writeString(mnpSourceNumber)
        dest.writeString(mrp)
        dest.writeInt(mstarProductCode)
        dest.writeString(parentSeqId)
        dest.writeString(parentSku)
        // The flag and the value are written as separate ints. For example, null writes a single
        // 0, false writes 1 then 0, and true writes 1 then 1. createFromParcel reads the second
        // int only when the first is nonzero.
        dest.writeInt(pennyValidation.let { if (it == null) 0 else 1 })
        pennyValidation?.let { dest.writeInt((if (it) 1 else 0)) }
        dest.writeString(productImageUrl)
        dest.writeString(productName)
        dest.writeString(productUrl)
        dest.writeDouble(promoDiscount)
        // qty is an Int written with writeInt, while the other quantities are Doubles; the read
        // side must use the matching method.
        dest.writeInt(qty)
        dest.writeDouble(requestExchangeQty)
        dest.writeDouble(requestReturnQty)
        dest.writeInt((if (returnExchangeFlag) 1 else 0))
        dest.writeDouble(returnQty)
        dest.writeInt((if (returnStatus) 1 else 0))
        dest.writeString(returnText)
        dest.writeDouble(sellingPrice)
        dest.writeString(seqId)
        dest.writeDouble(shortPickQty)
        dest.writeString(shortPickText)
        dest.writeString(size)
        dest.writeString(skuCode)
        // This is the final field, so createFromParcel ends on the same readString; any new
        // property must be added at matching positions on both sides.
        dest.writeString(verticalType)
    }
}
