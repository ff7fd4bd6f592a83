/*
 * Storage contract for a single ProfileData and a list of Items, with read, insert and clear
 * operations for each. Items are read back by seller id.
 */
package com.mivazo.profile.data;

import com.mivazo.myprofile.pojo.Items;
import com.mivazo.myprofile.pojo.ProfileData;

import java.util.List;

public interface ProfileDataSource {
    ProfileData getProfileData();

    List<Items> getItems(int sellerId);

    void insertProfileData(ProfileData profileData);

    void insertItems(List<Items> items);

    void clearProfileData();

    void clearItems();
}
