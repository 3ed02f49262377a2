/*
 * Stores a tractor or trailer as a Room table row and converts between that row and the
 * TractorTrailer model. fromTractorTrailer builds a row from a model and stamps the modification
 * and sync times with the current clock. copyTractorTrailer builds a row from values passed one by
 * one. toTractorTrailer and toTractorTrailerList go the other way. The sync bookkeeping columns
 * last_synced, last_retry and retries are set on the row but are not passed back into the model.
 * The class is Serializable, so a whole row can be passed as one value.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import java.io.Serializable

/**
 * No tableName is given, so Room names the table after the class, and each constructor parameter
 * maps to the column named in its ColumnInfo. The time defaults read the clock each time an
 * instance is built without them.
 */
@Entity
class TractorTrailerEntity(

    @ColumnInfo(name = "vin") val vin:String = "",
    @ColumnInfo(name = "truck_no") val truckNo:String = "",
    @ColumnInfo(name = "plate_number") val plateNumber:String = "",
    @ColumnInfo(name = "vehicle_type") val vehicleType:String = "",
    @ColumnInfo(name = "country") val country:String = "",
    @ColumnInfo(name = "state_code") val stateCode:String = "",
    @ColumnInfo(name = "created_by") val createdBy:String = "",
    @ColumnInfo(name = "created_at") val createdAt:Long = System.currentTimeMillis(),
    @ColumnInfo(name = "modified_by") val modifiedBy:String = "",
    @ColumnInfo(name = "modified_at") val modifiedAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "eld_id") val externalEquipmentId:String = "",
    @ColumnInfo(name = "external_equipment_id") val eldId:String = "",
    @ColumnInfo(name = "company_id") val companyId:Int = 0,
    @ColumnInfo(name = "user_id") val userId:Int = 0,

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "_id") val id: Long,
    @ColumnInfo(name = "id") val id_: Int,

    @ColumnInfo(name = "last_synced") val lastSynced: Long = 0L,
    @ColumnInfo(name = "is_selected") var isSelected: Boolean = false,
    @ColumnInfo(name = "is_sync") val isSync: Int = SyncStatus.NEW_ENTRY.value,
    @ColumnInfo(name = "last_retry") val lastRetry: Long = 0L,
    @ColumnInfo(name = "retries") val retries: Int = 0,
    @ColumnInfo(name = "validation_status") val validationStatus: String = ""
): Serializable {
    // Both row builders here set lastSynced from the current clock instead of taking it from their
    // input.
    companion object {
        /**
         * Copies the model's id into the _id primary key and id_ into the id column, and puts
         * countryCode into country. modifiedAt and lastSynced become the current time rather than
         * the model's values. lastRetry and retries restart at 0, so a row built here always has
         * no retry history. Selection is taken from tractorTrailer.isSelected.
         */
        fun fromTractorTrailer(tractorTrailer: TractorTrailer, isSelection: Boolean) = TractorTrailerEntity(
            id = tractorTrailer.id,
            id_ = tractorTrailer.id_,
            vin = tractorTrailer.vin,
            plateNumber = tractorTrailer.plateNumber,
            vehicleType = tractorTrailer.vehicleType,
            country = tractorTrailer.countryCode,
            stateCode = tractorTrailer.stateCode,
            createdBy = tractorTrailer.createdBy,
            createdAt = tractorTrailer.createdAt,
            modifiedBy = tractorTrailer.modifiedBy,
            modifiedAt = System.currentTimeMillis(),
            externalEquipmentId = tractorTrailer.externalEquipmentId,
            eldId = tractorTrailer.eldId,
            companyId = tractorTrailer.companyId,
            userId = tractorTrailer.userId,
            lastSynced = System.currentTimeMillis(),
            isSelected = tractorTrailer.isSelected,
            isSync = tractorTrailer.isSync,
            lastRetry = 0,
            retries = 0,
            truckNo = tractorTrailer.truckNo,
            validationStatus = tractorTrailer.validationStatus
        )

        /**
         * Keeps the caller's modifiedAt, retries and lastRetry exactly as given. Only lastSynced
         * comes from the clock, so feeding an existing row's own fields back through here changes
         * just that timestamp.
         */
        fun copyTractorTrailer(
            isSync: Int,
            vin: String,
            truckNo: String,
            plateNumber: String,
            vehicleType: String,
            country: String,
            stateCode: String,
            createdBy: String,
            createdAt: Long,
            modifiedBy: String,
            modifiedAt: Long,
            externalEquipmentId: String,
            eldId: String,
            companyId: Int,
            userId: Int,
            id: Long,
            id_: Int,
            isSelected: Boolean,
            retries: Int,
            lastRetry: Long,
            validationStatus: String
        ) = TractorTrailerEntity(
            id = id,
            id_ = id_,
            vin = vin,
            plateNumber = plateNumber,
            vehicleType = vehicleType,
            country = country,
            stateCode = stateCode,
            createdBy = createdBy,
            createdAt = createdAt,
            modifiedBy = modifiedBy,
            modifiedAt = modifiedAt,
            externalEquipmentId = externalEquipmentId,
            eldId = eldId,
            companyId = companyId,
            userId = userId,
            lastSynced = System.currentTimeMillis(),
            isSelected = isSelected,
            isSync = isSync,
            lastRetry = lastRetry,
            retries = retries,
            truckNo = truckNo,
            validationStatus = validationStatus
        )


        /**
         * Converts each row to the model and keeps their order. A null input yields an empty list,
         * never null.
         */
        fun toTractorTrailerList(entityList: List<TractorTrailerEntity>?): List<TractorTrailer> {
            val list = mutableListOf<TractorTrailer>()
            entityList?.forEach {
                list.add(it.toTractorTrailer())
            }
            return list
        }
    }

    // Maps country back to countryCode and always sets activityType to "save". isTrailer is true
    // only when vehicleType equals "Trailer" exactly, case included, so for example "trailer"
    // gives false. The call does not pass lastSynced, lastRetry or retries.
    fun toTractorTrailer() = TractorTrailer(
        id = id,
        id_ = id_,
        vin = vin,
        plateNumber = plateNumber,
        vehicleType = vehicleType,
        countryCode = country,
        stateCode = stateCode,
        createdBy = createdBy,
        createdAt = createdAt,
        modifiedBy = modifiedBy,
        modifiedAt = modifiedAt,
        externalEquipmentId = externalEquipmentId,
        eldId = eldId,
        companyId = companyId,
        userId = userId,
        activityType = "save",
        isSelected = isSelected,
        isSync = isSync,
        isTrailer = vehicleType == "Trailer",
        truckNo = truckNo,
        validationStatus = validationStatus
    )
}
