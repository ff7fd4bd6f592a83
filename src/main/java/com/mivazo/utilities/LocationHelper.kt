/*
 * Gets the device's last known coordinates once and reports them to a LocationCallback.
 * Constructing the helper starts the work at once through checkLocationProviders. With both the
 * GPS and network providers off, it either starts the system location-settings check or reports
 * 0.0, 0.0; otherwise it makes sure fine-location permission is held, then asks the fused location
 * client for the last location. Every outcome ends in onCoordinatesChanged except the settings and
 * permission requests, whose results go to the Activity; nothing here retries after them.
 */
package com.mivazo.utilities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.mivazo.callbacks.LocationCallback

class LocationHelper : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Provides the entry point to Google Play services.
     */
    private var apiClient: GoogleApiClient? = null
    var locationListner: LocationCallback? = null
    /**
     * Request code passed to startResolutionForResult; the Activity receives the settings dialog's
     * result under it.
     */
    val requestCode = 999
    var context: Activity? = null
    private var showSettingsDialog = false
    /**
     * Set only by handleLocation; reading it before a location has been delivered throws
     * UninitializedPropertyAccessException.
     */
    lateinit  var lastLocation: Location

    constructor(context: Activity, locationListner: LocationCallback, showSettingsDialog: Boolean) {
        this.context = context
        this.locationListner = locationListner
        this.showSettingsDialog = showSettingsDialog
        checkLocationProviders()
    }

    /**
     * Show Location Settings Dialog
     */
    fun requestLocationSettings() {
        // apiClient is kept after it disconnects, so the settings check runs once per helper and
        // later calls return here.
        if (apiClient != null) {
            return
        }
        apiClient = GoogleApiClient.Builder(context!!)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this).build()

        apiClient!!.connect()
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // High accuracy, with an interval of 30 s and a fastest interval of 5 s. This request only
        // describes what the settings must allow; no updates are requested from it.
        locationRequest.interval = (30 * 1000).toLong()
        locationRequest.fastestInterval = (5 * 1000).toLong()
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val result = LocationServices.SettingsApi.checkLocationSettings(apiClient!!, builder.build())
        result.setResultCallback{ result: LocationSettingsResult ->
            val status = result.status
            val state = result.locationSettingsStates
            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS -> {}
                // When the user can fix the settings, the system dialog is started on the
                // Activity. SUCCESS and SETTINGS_CHANGE_UNAVAILABLE do nothing, and no location is
                // reported from this callback.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    status.startResolutionForResult(context!!, requestCode)
                } catch (e: IntentSender.SendIntentException) {
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {}
            }
            apiClient?.disconnect()
        }
    }

    /**
     * On API 23 and above, a missing permission triggers a request with code 1013 and returns
     * false; context must then be an Activity or the cast throws. Below API 23 this returns true.
     */
    fun ensureLocationPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context as Activity, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION),
                    1013
                )
                return false
            }
        }
        return true
    }

    // Fetching Location (using FusedLocationProviderClient)
    @SuppressLint("MissingPermission")
    fun fetchLastLocation() {
        // Here it is called only from checkLocationProviders, after ensureLocationPermission
        // returned true. A null last location or a failed task both report 0.0, 0.0.
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context!!)
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                if (location != null) handleLocation(location) else locationListner!!.onCoordinatesChanged(0.0, 0.0)
            }
            .addOnFailureListener { e: Exception -> locationListner!!.onCoordinatesChanged(0.0, 0.0) }
    }

    @SuppressLint("ServiceCast")
    fun checkLocationProviders() {
        val locationManager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER
            )
        ) {
            if (showSettingsDialog) {

                /**
                 * Show Location Settings Dialog
                 */
                requestLocationSettings()
            } else locationListner!!.onCoordinatesChanged(0.0, 0.0)
        } else {
            if (ensureLocationPermission(context!!)) {
                fetchLastLocation()
            }
        }
    }

    /**
     * If the listener throws while receiving the real coordinates, it is called a second time with
     * 0.0, 0.0.
     */
    fun handleLocation(location: Location) {
        lastLocation = location
        try {
            locationListner!!.onCoordinatesChanged(lastLocation.latitude, lastLocation.longitude)
        } catch (e: Exception) {
            locationListner!!.onCoordinatesChanged(0.0, 0.0)
        }
    }

    /**
     * The connection callbacks take no action; the settings result callback in
     * requestLocationSettings does the work.
     */
    override fun onConnected(bundle: Bundle?) {}
    override fun onConnectionSuspended(i: Int) {}
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }
}
