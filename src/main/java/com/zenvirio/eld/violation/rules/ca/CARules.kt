/*
 * Holds integer codes 1 and 2 for the 7-day and 14-day cycles.
 */
package com.zenvirio.eld.violation.rules.ca

object CARules {
    const val WEEK_DAY_7 = 1
    const val WEEK_DAY_14 = 2
}
