/*
 * Callback for the view that reports a loaded MyProfile, an empty result, or a selected Items
 * entry.
 */
package com.mivazo.profile.view;

import com.mivazo.myprofile.pojo.Items;
import com.mivazo.myprofile.pojo.MyProfile;

public interface ProfileViewCallback {
    void onProfileLoaded(MyProfile myProfile);
    void onEmpty();
    void onItemSelected(Items items);
}
