/*
 * Distinguishes a semi from a trailer as two plain enum constants.
 */
package com.zenvirio.trucktax.eld.bean.enums

/**
 * This enum class contains list of vehicles types.
 *
 * 1. Semi
 * 2. Trailer
 */
enum class VehicleType {
    Semi,
    Trailer
}
