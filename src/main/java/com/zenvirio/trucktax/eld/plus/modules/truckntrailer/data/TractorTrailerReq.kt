/*
 * Carries optional query parameters for fetching tractor and trailer records, each defaulting to
 * zero or empty.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data

class TractorTrailerReq(
    var serverPrimaryId: Long? = 0,
    var startDate: Long? = 0,
    var endDate: Long? = 0,
    var companyId: Long? = 0,
    var userId: Long? = 0,
    var tractorTrailerKey: String? = ""
)
