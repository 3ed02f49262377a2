/*
 * Looks up a place description for a latitude/longitude pair through GNISDbHandler, logs it under
 * Constants.LOG_TAG and returns it. When both coordinates are exactly zero, it instead runs a
 * fixed list of sample coordinates through the same lookup, logs each result and returns an empty
 * string.
 */
package com.zenvirio.trucktax.eld.gnis

import android.util.Log
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.db.gnis.handler.GNISDbHandler

object GNISCalculation {
    private val className = this::class.java.simpleName

    @JvmStatic
    fun getGeoLocation(appController: AppController, lat: Double, lon: Double): String {
        // Only the exact pair (0.0, 0.0) takes this branch. A point with just one zero coordinate
        // still goes to the real lookup below.
        if(lat == 0.0 && lon == 0.0) {

            // Testing Locations
            val locArr = arrayOf(
                arrayOf(33.863750  ,-84.700877),
                arrayOf(34.094092  ,-84.654797),
                arrayOf(33.889657  ,-84.749591),
                arrayOf(34.990593  ,-85.713315),
                arrayOf(34.887572  ,-85.811225),
                arrayOf(34.763828  ,-86.591178),
                arrayOf(34.604438  ,-87.068055),
                arrayOf(34.105603  ,-86.866319),
                arrayOf(33.606585  ,-86.275584),
                arrayOf(34.602735  ,-87.068394),
            )

            // These lookups are only written to the log. The caller receives an empty string
            // whatever they return.
            for (loc in locArr) {
                val geo = GNISDbHandler(appController).getGeoLocation(loc[0], loc[1])
                Log.d(Constants.LOG_TAG, "Geo Location, ${loc[0]}, ${loc[1]}, $geo")
            }

            return ""
        } else {
            // Builds a new handler for this call. Its result is logged and then returned
            // unchanged.
            val geo = GNISDbHandler(appController).getGeoLocation(lat, lon)
            Log.d(Constants.LOG_TAG, "Geo Location, $lat, $lon, $geo")
            return geo
        }
    }
}
