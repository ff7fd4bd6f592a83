/*
 * Declares an insert and a lookup by link for stored deeplink rows.
 */
package com.mivazo.db;

public interface DeeplinkDao {
    void insertDeeplink(DeeplinkUtility deeplinkReference);

    DeeplinkUtility findDeeplink(String deeplink);

}
