/*
 * Turns a latitude/longitude pair into a short place description using the nearest row of a gnis
 * table. The helper creates no schema; when the first lookup finds that table empty or unreadable,
 * getGeoLocation calls importGNIS to unpack a raw resource, then searches with a second readable
 * handle. The search tests a square box around the point, widening it tenfold after each miss, and
 * builds the text from the distance, bearing, state and feature name of the nearest hit.
 */
package com.zenvirio.trucktax.eld.db.gnis.handler

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.CommonKt
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.Format
import com.zenvirio.trucktax.eld.common.bearing
import com.zenvirio.trucktax.eld.common.bearingText
import com.zenvirio.trucktax.eld.common.distance

class GNISDbHandler(val appController: AppController) :
    SQLiteOpenHelper(appController, "GnisData.db", null, 2) {
    val className: String = javaClass.simpleName
    /**
     * Both callbacks only log; the table's rows come from importGNIS.
     */
    override fun onCreate(db: SQLiteDatabase) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Constants.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")
        Log.i(Constants.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Constants.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")
        Log.i(Constants.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
    }


    /**
     * Looks up the raw resource named gnis by name at runtime and passes it to CommonKt.unpackZip,
     * with the parent folder of the truckTaxEld database path as the target; the !! throws if that
     * path has no parent.
     */
    private fun importGNIS() {
        Log.i(Common.LOG_TAG, "Entering $className - importGNIS")
        val gnisRaw = appController.resources.openRawResource(
            appController.resources.getIdentifier("gnis", "raw", appController.packageName)
        )
        CommonKt.unpackZip(appController.getDatabasePath("truckTaxEld")?.parent!! + "/", gnisRaw)
        Log.i(Common.LOG_TAG, "Exiting $className - importGNIS")
    }

    /**
     * Every outcome is a string; after an exception it returns whatever geoLocation held, which is
     * empty if the failure came before any search pass.
     */
    fun getGeoLocation(latitude: Double, longitude: Double): String {
        if (!(latitude >= -90.00 && latitude <= 90.00 && longitude >= -179.99 && longitude <= 180.00)) return "Invalid latitude " +
                "and longitude values"
        if (latitude == 0.0 && longitude == 0.0) return "Location not available"
        var geoLocation = ""
        return try {
            var recordCount = 0
            // use closes this handle before importGNIS runs, so the search below opens a new one
            // after the import.
            readableDatabase.use { database ->
                try {
                    database.query(
                        "gnis", null, null, null, null, null,
                        null
                    ).use { recordCount = it.count }
                } catch (exception: Exception) {
                    // An unreadable table counts as empty and is imported below
                }
            }

            if (recordCount == 0) {
                importGNIS()
            }
            readableDatabase.use { database ->
                var offsetHundredPercentage = 0.01
                var found = false
                // Widen the search box tenfold until a place is found
                while (!found && offsetHundredPercentage <= 100.0) {
                    // Half-width is in degrees: at 0.01, a point at 40.0,-75.0 matches only
                    // latitudes 39.99 to 40.01 and longitudes -75.01 to -74.99; each empty result
                    // multiplies it by 10, and the loop stops once it passes 100. Rows in the box
                    // are ranked by squared degree difference and only the closest is read.
                    val sql = "SELECT feature_name, state_alpha, primary_latitude, primary_longitude" +
                            " FROM gnis where primary_latitude between (? - $offsetHundredPercentage) and (? + $offsetHundredPercentage)" +
                            " AND primary_longitude between (? - $offsetHundredPercentage) and (? + $offsetHundredPercentage) " +
                            " ORDER BY ((primary_latitude - ?) * " +
                            "(primary_latitude - ?)) + ((primary_longitude - ?) * " +
                            "(primary_longitude - ?)) ASC  LIMIT 1"
                    // Bind values follow placeholder order: four for the box bounds, then four for
                    // the ranking.
                    database.rawQuery(
                        sql, arrayOf(
                            latitude.toString(),
                            latitude.toString(),
                            longitude.toString(),
                            longitude.toString(),
                            latitude.toString(),
                            latitude.toString(),
                            longitude.toString(),
                            longitude.toString(),
                        )
                    ).use { cursor ->
                        if (cursor.moveToFirst()) {
                            val nearestLocation = cursor.getString(0)
                            val nearestState = cursor.getString(1)
                            val nearestLatitude = cursor.getDouble(2)
                            val nearestLongitude = cursor.getDouble(3)
                            // Distance and bearing run from the found place to the requested
                            // point.
                            val distanceInMiles =
                                Format.twoDigitWholeNumber.format(
                                    distance(
                                        nearestLatitude, nearestLongitude, latitude,
                                        longitude, "M"
                                    )
                                )
                            val bearing = bearingText(
                                bearing(
                                    nearestLatitude, nearestLongitude, latitude,
                                    longitude
                                )
                            ) ?: ""
                            // Shape: formatted miles, mi, the bearing text or empty when
                            // bearingText gives null, the state, then the feature name.
                            geoLocation = "$distanceInMiles mi $bearing $nearestState $nearestLocation"
                            found = true
                        } else {
                            offsetHundredPercentage = 10 * offsetHundredPercentage
                            geoLocation = "Location not available"
                        }
                    }
                }
                geoLocation
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            geoLocation
        }
    }

}
