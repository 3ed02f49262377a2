/*
 * Groups stateless helpers: great-circle distance between two coordinates in a chosen unit, a
 * same-day test for millisecond timestamps, string checks that try a numeric parse and report
 * whether it worked, and formatting of a millisecond duration as padded hours and minutes.
 */
package com.zenvirio.eld.util

import com.soywiz.klock.DateTime
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

object Calculations {
    private fun deg2rad(deg: Double): Double {
        return deg * PI / 180.0
    }

    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / PI
    }

    /**
     * Uses the spherical law of cosines on inputs in degrees, converts the central angle to
     * statute miles, then scales by unit.
     */
    fun distance(
        originLat: Double,
        originLon: Double,
        currentLat: Double,
        currentLon: Double,
        unit: Char
    ): Double {
        val theta = originLon - currentLon
        var dist =
            sin(deg2rad(originLat)) * sin(deg2rad(currentLat)) + cos(deg2rad(originLat)) * cos(
                deg2rad(currentLat)
            ) * cos(deg2rad(theta))
        // Identical points can round the cosine slightly above 1, so it is clamped before acos.
        dist = acos(dist.coerceIn(-1.0, 1.0))
        dist = rad2deg(dist)
        // One degree of arc is 60 nautical miles and 1.1515 turns that into statute miles, so one
        // degree gives about 69.09 miles.
        dist *= 60 * 1.1515
        // 'K' gives kilometers (69.09 becomes about 111.19), 'N' nautical miles, 'M' meters and
        // 'C' centimeters; any other character leaves statute miles.
        dist = if (unit == 'K') {
            dist * 1.609344
        } else if (unit == 'N') {
            dist * 0.8684
        } else if (unit == 'M') {
            dist * 1609.344
        } else if (unit == 'C') {
            dist * 160934.0
        } else {
            dist
        }
        return dist
    }

    /**
     * Compares the year and day of year of both timestamps read as klock DateTime values.
     */
    fun sameDay(day1: Long, day2: Long): Boolean {
        val day11 = DateTime(day1)
        val day21 = DateTime(day2)
        return (day11.year == day21.year) && (day11.dayOfYear == day21.dayOfYear)
    }

    fun isLong(strNum: String): Boolean {
        return try {
            // The trim drops every character up to and including space, so control characters
            // around the digits do not fail the parse.
            strNum.trim { it <= ' ' }.toLong()
            true
        } catch (nfe: NumberFormatException) {
            false
        } catch (nfe: NullPointerException) {
            false
        }
    }

    fun isInteger(strNum: String): Boolean {
        return try {
            strNum.trim { it <= ' ' }.toInt()
            true
        } catch (nfe: NumberFormatException) {
            false
        } catch (nfe: NullPointerException) {
            false
        }
    }

    fun isFloat(strNum: String): Boolean {
        return try {
            strNum.trim { it <= ' ' }.toFloat()
            true
        } catch (nfe: NumberFormatException) {
            false
        } catch (nfe: NullPointerException) {
            false
        }
    }

    fun isDouble(strNum: String): Boolean {
        return try {
            strNum.trim { it <= ' ' }.toDouble()
            true
        } catch (nfe: NumberFormatException) {
            false
        } catch (nfe: NullPointerException) {
            false
        }
    }

    fun isBoolean(strNum: String?): Boolean {
        return try {
            // True when the trimmed text contains the lowercase substring "true"; null gives
            // false.
            strNum?.trim { it <= ' ' }?.contains("true") ?: false
        } catch (nfe: NumberFormatException) {
            false
        } catch (nfe: NullPointerException) {
            false
        }
    }

    fun millisToHHmm(value: Long):String{
        var millis = value

        // Caps input above 100 hours so the result is at most "99 : 59"; for example 5400000 ms
        // formats as "01 : 30".
        if (millis>360000000){
            millis = 359999999
        }
        val hours = millis / (1000 * 60 * 60)
        val minutes = (millis / (1000 * 60)) % 60
        return "${hours.toString().padStart(2,'0')} : ${minutes.toString().padStart(2,'0')}"
    }
}
