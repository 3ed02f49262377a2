/*
 * Shared log tags, mutable global logging switches, and millisecond time units as Int, where
 * ONE_HOUR is 3,600,000.
 */
package com.zenvirio.trucktax.violation.common

class ConfigData {
    companion object {
        const val LOG_TAG = "ELD - Violation"
        const val ERR_TAG = "ELD - Error"
        var SHOW_LOGCAT_ADD_LOG = false
        var SHOW_LOGCAT_LOG = false
        var SHOW_LOGCAT_RECALCULATE = true
        const val ONE_HOUR = 60 * 60 * 1000
        const val ONE_MINUTE = 60 * 1000
        const val ONE_SECOND = 1000
    }
}
