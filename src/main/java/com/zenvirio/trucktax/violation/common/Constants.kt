/*
 * App-wide constant keys, codes and millisecond durations. The durations are Long, unlike the Int
 * ones in ConfigData, so multiplying them cannot overflow Int.
 */
package com.zenvirio.trucktax.violation.common

object Constants {
    /**
     * A single backtick character, not a string.
     */
    const val SEPARATOR = '`'
    const val APP_PLATFORM = "android"
    const val COMING_FROM = "comingFrom"
    const val LOGIN = "login"
    const val NAVIGATION_ITEM = "NavigationItem"
    const val USER_DETAIL = "userdetail"
    const val DATE = "log_date"
    const val CERTIFY = "Certify"

    const val EXCEPTION_16HOURS_CODE = 8
    const val EXEMPTION_AGRICULTURE_CODE = 7

    const val ONE_HOUR: Long = 60 * 60 * 1000
    const val ONE_MINUTE: Long = 60 * 1000
    const val ONE_SECOND: Long = 1000
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
     */
    const val ONE_DAY: Long = 24 * 60 * 60 * 1000
    const val CARRIER_EDITED_CERTIFY = "CarrierEditedCertify"
    const val PENDING_CERTIFY = "PendingCertify"
    /**
     * The backslashes keep the dollar signs literal instead of starting Kotlin string templates,
     * so the marker text stays in the message as written.
     */
    const val PENDING_CERTIFY_MESSAGE =
        "You have \$@#\$ log(s) pending to certify. Would you like to certify them?"

    const val MEDIA_TYPE = "application/json; charset=utf-8"
}
