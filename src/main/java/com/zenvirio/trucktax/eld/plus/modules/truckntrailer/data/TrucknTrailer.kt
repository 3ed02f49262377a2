/*
 * Describes a truck or trailer item, with a mutable selection flag.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data

data class TrucknTrailer(
    val title: String,
    val id: String,
    val vehicleNo: String,
    val truckNo: String,
    val isTrailer: Boolean,
    var isSelected: Boolean
)
