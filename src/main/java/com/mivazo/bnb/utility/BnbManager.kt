/*
 * Holds a lazily created shared BnbManager, reached through getOrCreate, that turns a
 * BottomNavigationBean into its list of view contents and reports the app user type from
 * AppConstants.
 */
package com.mivazo.bnb.utility

import com.mivazo.bnb.data.BnbViewContent
import com.mivazo.bnb.data.BottomNavigationBean
import com.mivazo.utilities.AppConstants

class BnbManager {

    companion object {
        private var instance: BnbManager? = null

        fun getInstance(): BnbManager?{
            return Companion.instance
        }

        fun setInstance(value: BnbManager?) {
            Companion.instance = value
        }

        fun getOrCreate(): BnbManager {
            if (getInstance() == null)
                setInstance(BnbManager())

            return getInstance()!!

        }
    }

    /**
     * Throws NullPointerException if the bean or its content is null; otherwise returns a new list
     * copy.
     */
    fun toViewContentList(bnb: BottomNavigationBean?): List<BnbViewContent> {
        return bnb!!.bnbViewContent!!.toList()
    }

    fun getAppUserType(): String {
        return AppConstants.gestureTagPrimary
    }
}
