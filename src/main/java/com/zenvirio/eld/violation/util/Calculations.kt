/*
 * Stateless helpers for the violation logic. They give the distance between two coordinates in a
 * chosen unit, turn a time-to-type map into DutyViolation entries, and test whether two instants
 * share a calendar day at the offset held in Constants.tz.
 */
package com.zenvirio.eld.violation.util

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimezoneOffset
import com.zenvirio.eld.violation.DutyViolation
import com.zenvirio.eld.violation.ViolationTypeEnum
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

object Calculations {


    fun distance(originLat: Double, originLon: Double, currentLat: Double, currentLon: Double, unit: Char): Double {

        val theta: Double = originLon - currentLon
        // Spherical law of cosines. For identical points rounding can push this just above 1, so
        // it is clamped to the valid acos range first.
        var dist: Double =
            sin(deg2rad(originLat)) * sin(deg2rad(currentLat)) + cos(deg2rad(originLat)) * cos(
                deg2rad(
                    currentLat
                )
            ) * cos(deg2rad(theta))
        dist = acos(dist.coerceIn(-1.0, 1.0))
        dist = rad2deg(dist)
        // Converts degrees of arc to statute miles: 60 nautical miles per degree times 1.1515
        // statute miles each. For example, 1 degree gives about 69.09 miles.
        dist *= 60 * 1.1515

        // Any unit character other than K, M, C or N leaves the result in statute miles.
        when (unit) {
            'K' -> dist *= 1.609344
            'M' -> dist *= 1609.344
            'C' -> dist *= 160934.0
            'N' -> dist *= 0.8684
        }
        return dist
    }

    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / Math.PI
    }


    /**
     * Changes and returns the list it is given. It adds one entry per map pair and uses the key
     * time for both occUTCTime and occTime.
     */
    fun mapToDutyViolationList(arrayList: ArrayList<DutyViolation>, longArray: Map<@kotlin.ParameterName(name = "time") Long, @kotlin.ParameterName(name = "type") ViolationTypeEnum>): ArrayList<DutyViolation> {
        longArray.toList().forEach {
            val longValue = it.first
            val value = longArray[it.first]!!
            arrayList.add(DutyViolation(occUTCTime = longValue, occTime = longValue, vType = value))

        }
        return arrayList
    }

    /**
     * Both instants are shifted by Constants.tz before year and dayOfYear are compared. At offset
     * zero, 23:59 and 00:01 of the next day give false.
     */
    fun sameDay(day1: Long, day2: Long): Boolean {
        val dateTime1: DateTime = DateTime(day1).toOffset(TimezoneOffset(Constants.tz)).local
        val dateTime2: DateTime = DateTime(day2).toOffset(TimezoneOffset(Constants.tz)).local
        return dateTime1.year == dateTime2.year && dateTime1.dayOfYear==dateTime2.dayOfYear
    }


}
