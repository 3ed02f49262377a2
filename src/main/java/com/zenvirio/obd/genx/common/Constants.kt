/*
 * Groups millisecond durations, retry settings, BLE settings, a shared number formatter and log
 * prefix strings for the GenX code.
 */
package com.zenvirio.obd.genx.common

import java.text.DecimalFormat

object Constants {

    private const val ONE_HOUR = 3600 * 1000L
    const val ONE_MINUTE = ONE_HOUR / 60
    const val ONE_SECOND = 1000L
    val eldRetryGap: Long = ONE_SECOND * 10
    const val BLE_KEY: String = "123456789A"          //BLE ECM Specific configuration
    val BLE_FLASH_INTERVAL: Double = 180.0                  //BLE ECM Specific configuration
    private const val defaultDecimalFormat = "##.#######"
    /**
     * Prints at most seven fraction digits and drops trailing zeros, so 12.50 prints as 12.5.
     */
    val defaultDecimal = DecimalFormat(defaultDecimalFormat)
    const val ONE_DAY = ONE_SECOND * 60 * 60 * 24
    const val eldReconTry = 5
    /**
     * Divides by 3,600,000, so an input of 1,800,000 becomes 0.5.
     */
    fun masToDeg(value: Long): Double = (value / (60 * 60 * 1000.0))
    const val LOG_TAG = "|GEN_X|"
    const val LOG_ENTER = "Entering "
    const val LOG_EXIT = "Exiting "
    const val LOG_LIFECYCLE_ENTER = "Lifecycle Entering "
    const val LOG_LIFECYCLE_EXIT = "Lifecycle Exiting "
}
