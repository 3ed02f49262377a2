/*
 * Kinds of data handled by sync, each carrying a display label in a mutable value property.
 */
package com.zenvirio.trucktax.eld.common.listener

enum class DataSyncTypes(var value: String) {
    EVENT("Event"),
    DVIR("DVIR"),
    LOAD_SHEET("Load Sheet"),
    CO_DRIVER("Co-Driver"),
    TRUCK("Truck"),
    TRAILER("Trailer"),
    FUEL_PURCHASE("Fuel Purchase"),
    PRO_ACTIVE_VIOLATION("ProActive Violation"),
    GPS("GPS")
}
