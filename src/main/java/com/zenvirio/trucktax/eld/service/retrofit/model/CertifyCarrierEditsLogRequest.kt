/*
 * Request body for certifying carrier edits; its defaults are a null user and list and empty date
 * strings.
 */
package com.zenvirio.trucktax.eld.service.retrofit.model

data class CertifyCarrierEditsLogRequest(
        var userId: Int?=null,
        var fromDate: String="",
        var toDate: String="",
        var logs: ArrayList<PostCarrierEditedLogs>?=null
)
