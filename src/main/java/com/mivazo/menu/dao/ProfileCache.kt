/*
 * Loads the stored profile and attaches the item list for one profile id, both read through the
 * database's profile data source. The profile read comes first, and its failure is the only one
 * that makes the method return null. The item read and the attach step each have their own try, so
 * a failure in either is logged and the profile is returned without those items.
 */
package com.mivazo.menu.dao

import com.mivazo.JioMartApplication
import com.mivazo.myprofile.pojo.Items
import com.mivazo.myprofile.pojo.MyProfile
import com.mivazo.myprofile.pojo.ProfileData
import com.mivazo.utilities.ExceptionLogger

class ProfileCache {

    companion object {
        private var instance : ProfileCache? = null

        fun getOrCreateInstance() : ProfileCache{
            if (getInstance() == null){
                setInstance(
                    ProfileCache()
                )
            }
            return getInstance()!!
        }

        fun getInstance(): ProfileCache? {
            return instance
        }

        fun setInstance(dbMenuUtil: ProfileCache?) {
            instance = dbMenuUtil
        }
    }

    /**
     * Synchronized on the shared instance, so two callers cannot attach items to the same profile
     * object at the same time.
     */
    @Synchronized
    fun getProfileData(profileId: Int): ProfileData? {
        var myProfile: MyProfile? = null
        var profileData: ProfileData? = null
        var myProfileList: List<Items>? = null
        val appDb = JioMartApplication.getInstance().database
        try {
            if (appDb.isOpen) {
                profileData = appDb.profileDataSource().profileData
            }
        } catch (ignored: Exception) {
            ExceptionLogger.logException(ignored)
            return null
        }
        try{
            // Runs even when the database was found closed above; if it fails, myProfileList stays
            // null.
            myProfileList = appDb.profileDataSource().getItems(profileId)
        }catch (ignore: Exception){
            ExceptionLogger.logException(ignore)
        }
        try {
            if (profileData != null) {
                myProfile = profileData.myProfile
            }
            if (myProfile != null) {
                // When the item read failed, `!!` throws here; the catch below logs it, and the
                // profile is returned with its items left unchanged.
                myProfile.items = myProfileList!!
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return profileData
    }
}
