/*
 * Keeps the device's latest position and speed in shared companion state. Two LocationManager
 * listeners feed that state: startLocationService registers them and stopLocationService removes
 * them. Readers use getLatitude, getLongitude and isLocationAvailable, where "-" in either
 * coordinate means there is no fix. A GPS fix also drops the network listener, so network updates
 * only fill in until GPS reports. Separately, onResume builds a high-accuracy fused
 * LocationRequest and asks the Play services settings client whether the device settings meet it,
 * offering the resolution dialog until one has been launched.
 */
package com.zenvirio.trucktax.eld.common

import android.Manifest
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.app.ActivityCompat

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.zenvirio.trucktax.eld.activity.BaseFullActivity
import com.zenvirio.trucktax.eld.activity.InitialSplash
import com.zenvirio.trucktax.eld.activity.LoginActivity

class FusedLatLongConnect {

    companion object {
        private var mLocationRequest: LocationRequest? = null
        var locationRequestPrompted = false
        private var lastLocationPrompt = 0L

        var speed: Float = 0f
        var hasSpeed = false
        var speedAccuracy = 0.0f
        var hasSpeedAccuracy = false

        /**
         * "-" means no coordinate is known; both values are reset to it together when a provider
         * is disabled.
         */
        var latitude2 = "-"
        var longitude2 = "-"

        private var locationManager: LocationManager? = null
        private val locationGPS = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                hasSpeed = location.hasSpeed()
                // Location.speed is in metres per second, and multiplying by 18/5 (3.6) gives
                // km/h, so 10 m/s becomes 36. Without a speed reading 0 is stored, so hasSpeed is
                // what tells "stopped" apart from "unknown".
                speed = if (hasSpeed) ((location.speed * 18) / 5) else 0F

                // The speed-accuracy API exists only from Android O, so on older devices these two
                // fields keep their previous values, which start as false and 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    hasSpeedAccuracy = location.hasSpeedAccuracy()
                    speedAccuracy = if (hasSpeedAccuracy) location.speedAccuracyMetersPerSecond else 0.0F
                }
                latitude2 = location.latitude.toString()
                longitude2 = location.longitude.toString()

                // Once GPS delivers, network updates are no longer needed, so they are
                // unregistered.
                removeNetworkLocationCallback()
            }

            override fun onStatusChanged(
                provider: String?,
                status: Int,
                extras: Bundle?
            ) {

            }

            override fun onProviderEnabled(provider: String) {

            }

            // Clears both coordinates, so isLocationAvailable stays false until either listener
            // gets a new fix.
            override fun onProviderDisabled(provider: String) {
                latitude2 = "-"
                longitude2 = "-"
            }
        }

        /**
         * Guards removeNetworkLocationCallback so that removal runs once per registration. It is
         * set when the network listener is registered and again on each network fix.
         */
        private var hasNetworkLocationCallback = false
        private val locationNetwork = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                latitude2 = location.latitude.toString()
                longitude2 = location.longitude.toString()

                // Setting the flag again means the next GPS fix still removes this listener.
                hasNetworkLocationCallback = true
            }

            override fun onStatusChanged(
                provider: String?,
                status: Int,
                extras: Bundle?
            ) {

            }

            override fun onProviderEnabled(provider: String) {

            }

            override fun onProviderDisabled(provider: String) {
                latitude2 = "-"
                longitude2 = "-"
            }
        }

        @JvmStatic
        fun getLongitude(): String {
            return longitude2
        }
        @JvmStatic
        fun getLatitude(): String {
            return latitude2
        }

        @JvmStatic
        val isLocationAvailable: Boolean
            get() = getLatitude() != "-" && getLongitude() != "-"

        @JvmStatic
        fun startLocationService(activity: BaseFullActivity) {
            // Location updates are never started from these two screens.
            when (activity) {
                is LoginActivity, is InitialSplash -> return
            }
            locationManager =
                activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // Both permissions must be granted. Otherwise nothing is registered and the stored
            // coordinates keep their last values.
            if ((ActivityCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED)
            ) {
                // For GPS
                try {
                    // Updates come at most every 2000 ms and only after at least 15 m of movement.
                    // An IllegalArgumentException, raised for a provider the device lacks, is
                    // swallowed so the other provider can still register.
                    locationManager!!.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        2000,
                        15f,
                        locationGPS
                    )
                } catch (ex: IllegalArgumentException) {
                }

                // For WiFi and network provider
                try {
                    locationManager!!.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        2000,
                        15f,
                        locationNetwork
                    )
                    hasNetworkLocationCallback = true
                } catch (ex: IllegalArgumentException) {
                }
            }
        }

        @JvmStatic
        fun stopLocationService(activity: BaseFullActivity) {
            when (activity) {
                is LoginActivity, is InitialSplash -> return
            }
            // If startLocationService never ran, locationManager is null and nothing is removed.
            locationManager?.removeUpdates(locationGPS)
            removeNetworkLocationCallback()
        }

        @JvmStatic
        private fun removeNetworkLocationCallback() {
            // The call does nothing unless network updates are registered.
            if (hasNetworkLocationCallback) {
                locationManager?.removeUpdates(locationNetwork)
                hasNetworkLocationCallback = false
            }
        }

        @JvmStatic
        fun onResume(activity: BaseFullActivity) {
            if (!locationRequestPrompted) {
                lastLocationPrompt = System.currentTimeMillis()
                createLocationRequest()
                checkCurrentLocationSettings(activity)
            }
        }

        private fun createLocationRequest() {
            Log.i(Common.LOG_TAG, "Fused create location request")

            // Built once, then reused by every later onResume.
            if (mLocationRequest == null) {
                mLocationRequest = LocationRequest()
                mLocationRequest?.interval = 2000
                mLocationRequest?.fastestInterval = 2000
                mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
        }

        private fun checkCurrentLocationSettings(activity: BaseFullActivity) {
            Log.i(Common.LOG_TAG, "Fused check current location settings")
            // mLocationRequest!! requires createLocationRequest to have run first, which onResume
            // does.
            val builder: LocationSettingsRequest.Builder =
                LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest!!)
            val client: SettingsClient = LocationServices.getSettingsClient(activity)
            val task: Task<*> = client.checkLocationSettings(builder.build())

            // Only failures are handled. RESOLUTION_REQUIRED means the user can fix the settings
            // through a system dialog, and any other code is ignored. The dialog's result returns
            // to the activity with request code 105.
            task.addOnFailureListener { e ->
                if ((e as ApiException).statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        (e as ResolvableApiException)
                            .startResolutionForResult(activity,
                                105)
                        // This is set only after the dialog launched. If sending fails, the error
                        // is logged and the next onResume tries again.
                        locationRequestPrompted = true
                    } catch (sendEx: IntentSender.SendIntentException) {
                        ErrorLog.mErrorLog(sendEx)
                    }
                }
            }
        }
    }

}
