/*
 * Holds a device date and time as digit strings and renders them as an ISO-style timestamp without
 * an offset.
 */
package com.zenvirio.eld.cacheAnalyzer

import kotlinx.serialization.Serializable

@Serializable
data class DateTimeParam(
    val date: String = "20000101",  //YYYYMMDD
    val time: String = "000000"    //HHMMSS
) {
    /**
     * substring throws if date is shorter than 8 characters or time shorter than 6.
     */
    override fun toString(): String {
        val year = date.substring(0 until 4)
        val month = date.substring(4 until 6)
        val day = date.substring(6 until 8)

        val hour = time.substring(0 until 2)
        val minute = time.substring(2 until 4)
        val second = time.substring(4 until 6)

        return "$year-$month-${day}T$hour:$minute:$second"
    }
}
