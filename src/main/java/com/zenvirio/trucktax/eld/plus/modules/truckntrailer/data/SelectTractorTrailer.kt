/*
 * Mutable, non-Room copy of a SelectedTractorTrailer table row; SelectTractorTrailerEntity
 * converts between the two field by field.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data

class SelectTractorTrailer(
    var id: Long,
    var companyId: Long,
    var userId: Long,
    var modifiedAt: Long,
    var startDate: Long,
    var endDate: Long,
    var vehicleType: String,
    var isSync: Int,
    var retries: Int,
    var lastRetry: Long,
    var primaryId: Long,
)
