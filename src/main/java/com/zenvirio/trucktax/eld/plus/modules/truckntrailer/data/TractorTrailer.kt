package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data

import java.io.Serializable

/**
 * Plain mirror of TractorTrailerEntity used by the screens and sent as the body of
 * v11/Eld/fleetInfoActions (Gson, field names as keys). id is the local key, id_ the server id;
 * activityType is "save" for the server.
 */
data class TractorTrailer(
    var vin: String,
    var truckNo: String,
    var plateNumber: String,
    var vehicleType: String,
    var countryCode: String,
    var stateCode: String,
    var createdBy: String,
    var createdAt: Long,
    var modifiedBy: String,
    var modifiedAt: Long,
    var externalEquipmentId: String,
    var eldId: String,
    var companyId: Int,
    var userId: Int,
    var activityType: String,
    var isSelected: Boolean,
    var isTrailer: Boolean,
    var isSync: Int,
    var id: Long,
    var id_: Int,
    var validationStatus: String = ""
) : Serializable
