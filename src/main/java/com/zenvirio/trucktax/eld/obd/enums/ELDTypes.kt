/*
 * Names three ELD kinds; each Long argument is not kept as a property.
 */
package com.zenvirio.trucktax.eld.obd.enums

enum class ELDTypes(type: Long) {
    SOLLARIA(1L),
    PACIFICTRACK(4L),
    TANGERINE(5L)
}
