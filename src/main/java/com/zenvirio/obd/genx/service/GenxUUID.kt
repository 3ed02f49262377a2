/*
 * Holds the fixed UUIDs of the two GenX BLE services, VSP2 and HOS, with their characteristics. It
 * converts between those UUIDs and GenxBleServiceType in both directions. The two lookups undo
 * each other for every type except UNKNOWN. The HOS characteristic UUIDs are private, so code
 * outside this class reaches them only through serviceTypeToUUID or by matching with
 * uuidToServiceType.
 */
package com.zenvirio.obd.genx.service

import java.util.UUID

class GenxUUID {

    companion object {


        /** ----------------------------------------- VSP2 SERVICE UUID's ---------------------------------------------------------**/
        val BLE_VSP2_SERVICE_UUID: UUID = UUID.fromString("569A1103-B87F-490C-92CB-11BA5EA5167C")
        /**
         * The OUT buffer pairs with VSP2_TX in both lookups, and the IN buffer below pairs with
         * VSP2_RX; swapping either pairing flips the data direction for callers.
         */
        val VSP2_OUT_BUFFER_CHAR_UUID: UUID = UUID.fromString("569A3000-B87F-490C-92CB-11BA5EA5167C")
        val VSP2_IN_BUFFER_CHAR_UUID: UUID = UUID.fromString("569A3001-B87F-490C-92CB-11BA5EA5167C")

        /** ----------------------------------------- HOS SERVICE UUID's ---------------------------------------------------------**/
        val BLE_HOS_SERVICE_UUID: UUID = UUID.fromString("569A1104-B87F-490C-92CB-11BA5EA5167C")
        /**
         * These five characteristic UUIDs differ only in the last digit of their first group.
         */
        private val BLE_HOS_GEN_UUID: UUID = UUID.fromString("569A4000-B87F-490C-92CB-11BA5EA5167C")
        private val BLE_HOS_ECM_UUID: UUID = UUID.fromString("569A4001-B87F-490C-92CB-11BA5EA5167C")
        private val BLE_HOS_GPS_UUID: UUID = UUID.fromString("569A4002-B87F-490C-92CB-11BA5EA5167C")
        private val BLE_HOS_VIN_UUID: UUID = UUID.fromString("569A4003-B87F-490C-92CB-11BA5EA5167C")
        private val BLE_HOS_REV_UUID: UUID = UUID.fromString("569A4004-B87F-490C-92CB-11BA5EA5167C")

        /**
         * Matches by UUID value equality. Any UUID not listed here, including other services'
         * UUIDs, yields UNKNOWN instead of throwing.
         */
        fun uuidToServiceType(uuid: UUID): GenxBleServiceType {
            return when (uuid) {
                BLE_VSP2_SERVICE_UUID -> GenxBleServiceType.VSP2
                VSP2_OUT_BUFFER_CHAR_UUID -> GenxBleServiceType.VSP2_TX
                VSP2_IN_BUFFER_CHAR_UUID -> GenxBleServiceType.VSP2_RX
                BLE_HOS_SERVICE_UUID -> GenxBleServiceType.HOS
                BLE_HOS_GEN_UUID -> GenxBleServiceType.HOS_GEN
                BLE_HOS_ECM_UUID -> GenxBleServiceType.HOS_ECM
                BLE_HOS_GPS_UUID -> GenxBleServiceType.HOS_GPS
                BLE_HOS_VIN_UUID -> GenxBleServiceType.HOS_VIN
                BLE_HOS_REV_UUID -> GenxBleServiceType.HOS_REV
                else -> GenxBleServiceType.UNKNOWN
            }
        }

        /**
         * Every type except UNKNOWN has its own branch, so only UNKNOWN reaches the else branch.
         */
        fun serviceTypeToUUID(service: GenxBleServiceType): UUID {
            return when (service) {
                GenxBleServiceType.VSP2 -> BLE_VSP2_SERVICE_UUID
                GenxBleServiceType.VSP2_TX -> VSP2_OUT_BUFFER_CHAR_UUID
                GenxBleServiceType.VSP2_RX -> VSP2_IN_BUFFER_CHAR_UUID
                GenxBleServiceType.HOS -> BLE_HOS_SERVICE_UUID
                GenxBleServiceType.HOS_GEN -> BLE_HOS_GEN_UUID
                GenxBleServiceType.HOS_ECM -> BLE_HOS_ECM_UUID
                GenxBleServiceType.HOS_GPS -> BLE_HOS_GPS_UUID
                GenxBleServiceType.HOS_VIN -> BLE_HOS_VIN_UUID
                GenxBleServiceType.HOS_REV -> BLE_HOS_REV_UUID

                else -> UUID(0L, 0L)
            }
        }
    }
}
