/*
 * Lists the kinds that GenxUUID maps BLE UUIDs to, and tags each with a digit string.
 */
package com.zenvirio.obd.genx.service

enum class GenxBleServiceType(val value: String) {
    UNKNOWN("0"),
    VSP2("1"),
    VSP2_TX("2"),
    VSP2_RX("3"),
    HOS("4"),
    HOS_GEN("5"),
    HOS_ECM("6"),
    HOS_GPS("7"),
    HOS_VIN("8"),
    HOS_REV("9")
}
