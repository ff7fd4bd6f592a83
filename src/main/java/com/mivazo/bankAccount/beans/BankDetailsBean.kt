/*
 * Holds a bank payee's details as mutable strings: beneficiary name, IFSC, account number typed
 * twice, bank, branch, an advance flag defaulting to "Y" and a transfer type defaulting to "ANY".
 * Android can pass it between components in a Parcel.
 */
package com.mivazo.bankAccount.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class BankDetailsBean constructor(
    var beneficiaryName: String = "",
    var ifsc: String = "",
    var accountNumber: String = "",
    var bank: String = "",
    var bankBranch: String = "",
    var reAccountNumber: String = "",
    var advance:String = "Y",
    var transferType:String = "ANY"
) : Parcelable {


    /**
     * Writes the eight strings in constructor order. Any field added, removed or reordered here
     * must change the same way in createFromParcel, or values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(beneficiaryName)
        out.writeString(ifsc)
        out.writeString(accountNumber)
        out.writeString(bank)
        out.writeString(bankBranch)
        out.writeString(reAccountNumber)
        out.writeString(advance)
        out.writeString(transferType)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        private class BankDetailsCreator : Parcelable.Creator<BankDetailsBean> {

            override fun createFromParcel(parcel: Parcel): BankDetailsBean {
                // Reads by position into the constructor, so the first string becomes
                // beneficiaryName and the eighth becomes transferType. The !! throws if a null
                // string was parcelled.
                return BankDetailsBean(
                    parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }


            override fun newArray(size: Int): Array<BankDetailsBean?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BankDetailsBean> = BankDetailsCreator()

    }


}
