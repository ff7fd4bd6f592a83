/*
 * Callback that receives a pair of coordinates as a latitude and a longitude, both as doubles.
 */
package com.mivazo.callbacks;

public interface LocationCallback {
    void onCoordinatesChanged(double latitude, double longitude);
}
