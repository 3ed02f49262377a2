/*
 * Formats byte counts with 1024-based units and computes distance and compass bearing between
 * latitude/longitude points given in decimal degrees. The three size functions share the same
 * thresholds, so one size always maps to the same unit, and bearingText turns a value from bearing
 * into a 16-point compass label.
 */
package com.zenvirio.trucktax.eld.common

import android.util.Log

fun getMinSize(sizeL: Long): String {
    Log.i(Common.LOG_TAG, "Entering - - getMinSize " + sizeL)
    // Dividing as a Double keeps the fraction, so 1536 gives 1.5 KB before formatting, while sizes
    // below 1024 print the raw Double, as in "512.0 B".
    val size: Double = sizeL.toDouble()
    return when {
        size < 1024 -> {
            size.toString() + " B"
        }
        size < 1048576 -> {
            Format.twoDecimalNumber.format(size / 1024L) + " KB"
        }
        size < 1073741824 -> {
            Format.twoDecimalNumber.format(size / 1048576L) + " MB"
        }
        size < 1099511627776-> {
            Format.twoDecimalNumber.format(size / 1073741824L) + " GB"
        }
        size < 1125899906842624 -> {
            Format.twoDecimalNumber.format(size / 1099511627776L) + " TB"
        }
        else -> {
            Format.twoDecimalNumber.format(size / 1125899906842624L) + " ZB"
        }
    }

}

fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double, unit: String): Double {
    return if (lat1 == lat2 && lon1 == lon2)
        0.0
    else {
        val theta = lon1 - lon2
        var dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(
            deg2rad(lat1)
        ) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta))
        // Rounding can push the cosine just past ±1, where acos returns NaN, so it is clamped
        // first.
        dist = Math.acos(Math.max(-1.0, Math.min(1.0, dist)))
        dist = rad2deg(dist)
        // Degrees of arc times 60 are nautical miles, and times 1.1515 they are statute miles:
        // (0,0) to (0,1) is about 69.09 miles, or 111.19 km with "K", and any other unit stays in
        // miles.
        dist *= 60 * 1.1515
        if (unit == "K") {
            dist *= 1.609344
        } else if (unit == "N") {
            dist *= 0.8684
        }
        dist
    }
}

/*::	This function returns the bearing between two points:	*/
/*::	0 <= bearing < 360            */
fun bearing(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val lat1Rad = Math.toRadians(lat1)
    val lat2Rad = Math.toRadians(lat2)
    val deltaLng = Math.toRadians(lon2 - lon1)

    val x = Math.sin(deltaLng) * Math.cos(lat2Rad)
    val y = Math.cos(lat1Rad) * Math.sin(lat2Rad) - Math.sin(lat1Rad) * Math.cos(lat2Rad) * Math.cos(deltaLng)

    // atan2 gives -180 to 180, and adding 360 then taking the remainder maps this into 0 to 360,
    // so due west (-90) becomes 270.
    return (Math.toDegrees(Math.atan2(x, y)) + 360) % 360
}

fun bearingText(degree: Double): String? {
    // Each slice is 22.5° wide and is chosen by truncation, not rounding: 30° gives NNE, 359.9°
    // gives NNW, and 360 or more gives null.
    return when ((degree/22.5).toInt()) {
        0    -> "N"
        1    -> "NNE"
        2    -> "NE"
        3    -> "ENE"
        4    -> "E"
        5    -> "ESE"
        6    -> "SE"
        7    -> "SSE"
        8    -> "S"
        9    -> "SSW"
        10    -> "SW"
        11   -> "WSW"
        12   -> "W"
        13  -> "WNW"
        14  -> "NW"
        15  -> "NNW"
        else -> null
    }
}


/*::	This function converts decimal degrees to radians				:*/
fun deg2rad(deg: Double): Double {
    return deg * Math.PI / 180.0
}

/*::	This function converts radians to decimal degrees				:*/
fun rad2deg(rad: Double): Double {
    return rad * 180 / Math.PI
}

/**
 * Negative sizes, such as an unknown length of -1, fall into the first branch.
 */
fun getMaxSizeUnit(size: Long = 0L): String {
    return when{
        size < 1024L -> "B"
        size < 1048576L -> "KB"
        size < 1073741824L -> "MB"
        size < 1099511627776L -> "GB"
        size < 1125899906842624L -> "TB"
        else -> "ZB"
    }
}

fun getMaxSizeUnitLevel(size: Long = 0L): Int {
    // returns 0 for  Bytes , 1 for KB, 2 for MB..
    return when{
        size < 1024L -> 0
        size < 1048576L -> 1
        size < 1073741824L -> 2
        size < 1099511627776L -> 3
        size < 1125899906842624L -> 4
        else -> 5
    }
}
