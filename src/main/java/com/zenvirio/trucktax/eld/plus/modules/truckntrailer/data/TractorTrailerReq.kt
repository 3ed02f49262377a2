package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data

/**
 * Every field is nullable with a zero or empty default, so a request built with no arguments holds
 * zeros, not nulls.
 */
class TractorTrailerReq(
    var id: Long? = 0,
    var modifiedAt: Long? = 0,
    var createdAt: Long? = 0,
    var company_id: Long? = 0,
    var userId: Long? = 0,
    var driver_id: String? = ""
)
