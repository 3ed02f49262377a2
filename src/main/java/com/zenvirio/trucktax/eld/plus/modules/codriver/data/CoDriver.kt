/*
 * Plain mutable copy of a co-driver row, built from and turned back into CoDriverEntity.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.data

data class CoDriver(
    var codriverid: Int,
    var companyId: Int,
    var userId: Int,
    var modifiedAt: Long,
    var startDate: Long,
    var endDate: Long,
    var isSync: Int,
    var retries: Int,
    var lastRetry: Long,
    var primaryId : Long
)
