/*
 * Lowers only maxDriverPerDay from the CACommon value and keeps the rest.
 */
package com.zenvirio.eld.violation.rules.us.ca

open class CAIntrastateProperty : CACommon() {
    init {
        maxDriverPerDay = 36000000
    }
}
