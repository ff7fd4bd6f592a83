/*
 * Keeps one process-wide Session, created lazily by the synchronized instance2 getter, holding the
 * current orders, session id, user details and an application context through plain getters and
 * setters. delete clears the shared reference so the next instance2 call builds a fresh, empty
 * Session. Parcelling writes a single marker int, and restoring reads it back and returns a new
 * empty Session, so none of the held fields travel through a Parcel.
 */
package com.mivazo.business

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.mivazo.JioMartApplication
import com.mivazo.myOrders.beans.MainOrders
import com.mivazo.utilities.ExceptionLogger

class Session : Parcelable {
    companion object {
        private var instance: Session? = null

        @get:Synchronized
        val instance2: Session
            get() {
                if (instance == null) {
                    instance = Session()
                }
                return Session.instance as Session
            }

        private val TAG = Session::class.java.simpleName
        @JvmField
        val CREATOR = object : Parcelable.Creator<Session> {
            override fun createFromParcel(source: Parcel): Session {
                source.readInt()
                return Session()
            }

            override fun newArray(size: Int): Array<Session?> {
                return arrayOfNulls(size)
            }
        }
    }

    private var mainOrders: MainOrders? = null
    private var sessionid: String? = null
    private var yourDetails: YourDetails? = null
    private var applicationContext: Context? = null

    /**
     * Clears the companion reference whichever Session it is called on; code still holding the old
     * object keeps it.
     */
    fun delete() {
        try {
            instance = null

        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun getApplicationContext(): Context? {
        return applicationContext
    }

    fun getApplicationContext1(): Context {
        // Reads the context from the application object on each call rather than from the stored
        // field.
        return JioMartApplication.getInstance().appContext
    }

    fun setApplicationContext1(context: Context?) {
        applicationContext = JioMartApplication.getInstance().appContext
    }

    fun getMainOrders(): MainOrders? {
        return mainOrders
    }

    fun getSessionid(): String? {
        return sessionid
    }

    fun getYourDetails(): YourDetails? {
        return yourDetails
    }

    fun setApplicationContext(applicationContext: Context?) {
        this.applicationContext = applicationContext
    }

    fun setMainOrders(mainOrders: MainOrders?) {
        this.mainOrders = mainOrders
    }

    fun setSessionid(sessionid: String?) {
        this.sessionid = sessionid
    }

    fun setYourDetails(yourDetails: YourDetails?) {
        this.yourDetails = yourDetails
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }
}
