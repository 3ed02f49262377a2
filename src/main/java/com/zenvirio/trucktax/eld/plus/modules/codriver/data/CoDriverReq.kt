/*
 * Request body for a co-driver entry; every field defaults to zero or empty.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.data

data class CoDriverReq(
    var id: Long = 0L,
    var modifiedAt: Long = 0L,
    var company_id : Long? = 0L,
    var userId : Long? = 0L,
    var driver_id : String? = ""
)
