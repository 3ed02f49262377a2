/*
 * Data holder for a code, description and fixed date-time string.
 */
package com.zenvirio.trucktax.eld.activity.model

data class DiagnosticMalfunctionModel(
    var code: String,
    var desc: String,
    val dateTime: String
) {

}
