/*
 * Listener that receives a saved address as five separate strings: two address lines, landmark,
 * city and pincode.
 */
package com.mivazo.profile.view;

public interface AddressSaveListener {
    void onAddressSaved(
            String address1,
            String address2,
            String landmark,
            String city,
            String pincode
    );
}
