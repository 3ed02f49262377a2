/*
 * Holds shared table names and retry limits, plus two helpers that turn an epoch-millisecond Long
 * into a US-English date string.
 */
package com.zenvirio.trucktax.eld.plus.framework.constants

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Locale

class Constants {
    companion object {
        const val TableDriver = "driver"
        const val TableTractorTrailer = "TractorTrailer"
        const val TableSelectedTractorTrailer = "SelectedTractorTrailer"
        const val TableCoDriver = "codriver"
        const val TableLoadSheet = "loadsheet"
        const val TableStates = "states"
        const val TableManualAcknowledgement = "manual_acknowledgement"
        const val TableFuelData = "fuel_data"
        const val TableDriverData = "driver_data"
        const val TableProactiveViolation = "ProactiveViolation"
        const val RETRY_TILL_COUNT = 5L
        const val RETRY_AFTER_MIN = 30L

        @SuppressLint("SimpleDateFormat")
        fun formatDate(value: Long): String {

            // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
            // uses the device time zone, so an input of 0 gives "01 January, 1970" only where that
            // zone is UTC.
            val format = SimpleDateFormat("dd MMMM, yyyy", Locale.US)
            return format.format(value)
        }

        @SuppressLint("SimpleDateFormat")
        fun formatDateList(value: Long): String {

            // This takes the same input as formatDate but gives a numeric form: 0 in UTC gives
            // "01/01/1970".
            val format = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            return format.format(value)
        }

    }
}
