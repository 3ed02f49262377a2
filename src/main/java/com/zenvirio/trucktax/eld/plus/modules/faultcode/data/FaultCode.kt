/*
 * Holds one fault code row: text fields, an integer FMI, and a mutable expandable flag that starts
 * false.
 */
package com.zenvirio.trucktax.eld.plus.modules.faultcode.data

data class FaultCode(
    val faultCodeId: String,
    val FMI: Int,
    val description: String,
    val source: String,
    val firstDetected: String,
    val lastObserved: String,
    val type: String,
    val status: String,
    var expandable: Boolean = false
)
