/*
 * Holds one record of driver and vehicle telemetry readings, such as cruise control, pedal
 * positions, seat belt, steering, braking systems and harsh driving flags, together with sync
 * bookkeeping like syncStatus and apiRetry. The class converts to and from DriverData field by
 * field, so a value round-trips between the two types unchanged. A companion factory builds a new
 * instance from explicit non-null values, since every property is read-only and a changed record
 * must be a new object.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.data

import java.io.Serializable

/**
 * A plain class rather than a data class, so equals compares identity and there is no generated
 * copy. Every constructor parameter has a default, so DriverDataEntity() builds an instance with
 * no arguments.
 */
class DriverDataEntity(
    val driverTrackId: Long = 0,
    val userId: String = "",
    val vehicleVin: String = "",
    val ssid: String? = null,
    val companyId: String? = null,
    val syncStatus: Int = 0,
    val apiRetry: Int = 0,
    val createdAt: String? = null,
    val modifiedBy: String? = null,
    val modifiedAt: String? = null,
    val hardwareType: String? = null,
    val eventComments: String? = null,
    val cruiseControlSpeed: String? = null,
    val cruiseControlStatus: String? = null,
    val throttlePosition: String? = null,
    val acceleratorPosition: String? = null,
    val brakePosition: String? = null,
    val seatBeltStatus: String? = null,
    val steeringWheelAngle: String? = null,
    val absStatus: String? = null,
    val stabilityStatus: String? = null,
    val brakeSystemPressure: String? = null,
    val isHarshAccelerating: String? = null,
    val isHarshBraking: String? = null,
    val isHarshCornering: String? = null,
) : Serializable {
    /**
     * Passes all 25 properties by position in declaration order, so it depends on DriverData's
     * constructor listing them in exactly that order. Most neighbouring fields are String?, so
     * reordering either side would swap values with no compile error.
     */
    fun toDriverData(): DriverData = DriverData(
        driverTrackId,
        userId,
        vehicleVin,
        ssid,
        companyId,
        syncStatus,
        apiRetry,
        createdAt,
        modifiedBy,
        modifiedAt,
        hardwareType,
        eventComments,
        cruiseControlSpeed,
        cruiseControlStatus,
        throttlePosition,
        acceleratorPosition,
        brakePosition,
        seatBeltStatus,
        steeringWheelAngle,
        absStatus,
        stabilityStatus,
        brakeSystemPressure,
        isHarshAccelerating,
        isHarshBraking,
        isHarshCornering
    )

    companion object {
        // Mirror of toDriverData: it reads each DriverData property and passes it by position, so
        // the same ordering rule applies.
        fun fromDriverData(driverData: DriverData): DriverDataEntity =
            DriverDataEntity(
                driverData.driverTrackId,
                driverData.userId,
                driverData.vehicleVin,
                driverData.ssid,
                driverData.companyId,
                driverData.syncStatus,
                driverData.apiRetry,
                driverData.createdAt,
                driverData.modifiedBy,
                driverData.modifiedAt,
                driverData.hardwareType,
                driverData.eventComments,
                driverData.cruiseControlSpeed,
                driverData.cruiseControlStatus,
                driverData.throttlePosition,
                driverData.acceleratorPosition,
                driverData.brakePosition,
                driverData.seatBeltStatus,
                driverData.steeringWheelAngle,
                driverData.absStatus,
                driverData.stabilityStatus,
                driverData.brakeSystemPressure,
                driverData.isHarshAccelerating,
                driverData.isHarshBraking,
                driverData.isHarshCornering
            )

        // Takes syncStatus first although the constructor places it sixth, and the call below puts
        // it back in slot six. All string parameters are non-null, so this path cannot store null
        // in the nullable fields the way the constructor or fromDriverData can.
        fun copyDriverData(
            syncStatus: Int,
            driverTrackId: Long,
            userId: String,
            vehicleVin: String,
            ssid: String,
            companyId: String,
            apiRetry: Int,
            createdAt: String,
            modifiedBy: String,
            modifiedAt: String,
            hardwareType: String,
            eventComments: String,
            cruiseControlSpeed: String,
            cruiseControlStatus: String,
            throttlePosition: String,
            acceleratorPosition: String,
            brakePosition: String,
            seatBeltStatus: String,
            steeringWheelAngle: String,
            absStatus: String,
            stabilityStatus: String,
            brakeSystemPressure: String,
            isHarshAccelerating: String,
            isHarshBraking: String,
            isHarshCornering: String,
        ): DriverDataEntity =
            DriverDataEntity(
                driverTrackId,
                userId,
                vehicleVin,
                ssid,
                companyId,
                syncStatus,
                apiRetry,
                createdAt,
                modifiedBy,
                modifiedAt,
                hardwareType,
                eventComments,
                cruiseControlSpeed,
                cruiseControlStatus,
                throttlePosition,
                acceleratorPosition,
                brakePosition,
                seatBeltStatus,
                steeringWheelAngle,
                absStatus,
                stabilityStatus,
                brakeSystemPressure,
                isHarshAccelerating,
                isHarshBraking,
                isHarshCornering
            )
    }
}
