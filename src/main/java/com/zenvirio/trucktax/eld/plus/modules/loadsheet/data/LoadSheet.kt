/*
 * Holds one load sheet's details as a data class, so instances compare by value and can be copied
 * with changes.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.data

/**
 * Only isSynced and id must always be given. The id is the one read-only field, and userId,
 * driver_id and tripStatus may be left out because they have defaults.
 */
data class LoadSheet(
    var companyId: Int?,
    var loadSheetId: Long?,
    var loadNumber: String?,
    var activeFlag: Boolean?,
    var fromDate: Long?,
    var toDate: Long?,
    var createdAt: Long?,
    var modifiedAt: Long?,
    var sourceAddress: String?,
    var destinationAddress: String?,
    var consigmentBl: String?,
    var shipperCommodity: String?,
    var isSynced: Int,
    val id: Int,
    var userId: Long? = 0,
    var driver_id: String? = "",
    var tripStatus: String? = ""
)
