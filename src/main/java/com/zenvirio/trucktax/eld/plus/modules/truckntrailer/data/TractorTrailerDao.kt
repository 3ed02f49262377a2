/*
 * Room access to the TractorTrailer table of vehicles, keyed by id and split by vehicleType. The
 * isSelected flag marks the chosen vehicle per type. unSelectAll clears it for a whole type, and
 * select or defaultTractorTrailer sets it on one id, so clearing first leaves only that row
 * flagged for the type. Lookups cover id, VIN, truck number and type, and several suspend queries
 * have blocking twins ending in Java or JAVA.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface TractorTrailerDao {

    @Query("SELECT * FROM TractorTrailer WHERE vehicleType = :type ORDER BY id ASC")
    suspend fun getAllTractorTrailer(type: String): List<TractorTrailerEntity>?

    @Query("SELECT * FROM TractorTrailer WHERE vehicleType = :type ORDER BY id ASC")
    fun getTractorTrailerJava(type: String): TractorTrailerEntity

    /**
     * The default insert strategy aborts on a duplicate id instead of replacing the existing row.
     */
    @Insert
    suspend fun addTractorTrailer(tractorTrailerEntity: TractorTrailerEntity): Long


    @Insert
    fun addTractorTrailerJava(tractorTrailerEntity: TractorTrailerEntity)

    /**
     * Deletes every row of every vehicle type.
     */
    @Query("DELETE from TractorTrailer")
    fun nukeTable()

    @Query("SELECT * from TractorTrailer where id=:id")
    suspend fun getTractorTrailer(id: Int): TractorTrailerEntity?

    @Query("SELECT DISTINCT truckNo FROM TractorTrailer WHERE truckNo IS NOT NULL AND vehicleType = :vehicleType")
    fun getAllTruckNosByVehicleType(vehicleType: String): List<String>

    /**
     * The single input is compared against both vin and truckNo across all vehicle types, so one
     * call can match rows found either way.
     */
    @Query("SELECT * from TractorTrailer where vin=:searchInput OR truckNo = :searchInput")
    fun searchSemiTractorTrailerByInput(searchInput: String?): List<TractorTrailerEntity>


    /**
     * If several rows of the type are flagged, the query still hands back only one of them.
     */
    @Query("SELECT * FROM TractorTrailer WHERE vehicleType = :type AND isSelected = 1")
    suspend fun getSelectedTractorTrailer(type: String): TractorTrailerEntity

    @Query("SELECT * FROM TractorTrailer WHERE vehicleType = :type AND isSelected = 1")
    fun getSelectedTractorTrailerJava(type: String): TractorTrailerEntity

    @Query("SELECT * FROM TractorTrailer WHERE vehicleType IN (:vehicleTypes) ORDER BY id ASC")
    fun getTractorTrailersByVehicleTypes(vehicleTypes: List<String>): List<TractorTrailerEntity>

    /**
     * LIMIT 1 returns a single row even when several rows share the VIN.
     */
    @Query("SELECT * FROM TractorTrailer WHERE vin = :vin LIMIT 1")
    fun getTractorTrailerByVINJAVA(vin: String): TractorTrailerEntity

    /**
     * Suspend twin that gives null when no row has this VIN.
     */
    @Query("SELECT * FROM TractorTrailer WHERE vin = :vin LIMIT 1")
    suspend fun getTractorTrailerByVIN(vin: String): TractorTrailerEntity?

    @Query("SELECT * FROM TractorTrailer WHERE truckNo = :truckNo AND vehicleType = :vehicleType")
    fun getTractorTrailerByTruckNo(truckNo: String, vehicleType:String): TractorTrailerEntity?

    @Query("UPDATE TractorTrailer SET vin = :vin,vinValidation = :validationStatus WHERE id = :id AND vehicleType = :vehicleType")
    fun updateVinAndStatus(id: Long, vin: String, validationStatus:String, vehicleType:String)

    /**
     * Clears the flag only for rows of the given type; other types keep their selection.
     */
    @Query("UPDATE TractorTrailer SET isSelected = 0 WHERE vehicleType = :type")
    fun unSelectAllJAVA(type: String)

    @Query("UPDATE TractorTrailer SET isSelected = 0 WHERE vehicleType = :type")
    suspend fun unSelectAll(type: String)

    /**
     * Updates only when both id and type match, so after unSelectAll an id of another type leaves
     * the type with no selected row.
     */
    @Query("UPDATE TractorTrailer SET isSelected = 1 WHERE vehicleType = :type AND id = :id_")
    suspend fun select(type: String, id_: Int)

    @Query("SELECT * FROM TractorTrailer WHERE id = :id LIMIT 1")
    fun getTractorTrailerById(id: Long): TractorTrailerEntity?

    @Query("UPDATE TractorTrailer SET isSelected = 1 WHERE vehicleType = :type AND id = :id")
    fun defaultTractorTrailer(id: Long, type: String)

}
