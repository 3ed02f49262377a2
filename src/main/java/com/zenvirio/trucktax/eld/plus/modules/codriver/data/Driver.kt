/*
 * Room row for the drivers table, holding a user's driver choices, with an isSelected flag and an
 * isAvailable flag.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0, so Room generates it on insert.
 */
@Entity(tableName="drivers")
data class Driver(
    var userId: Int,
    var driverFirstName : String,
    var driverLastName : String,
    var driverId : String,
    var isSelected : Boolean,
    var isAvailable : Boolean,
    @PrimaryKey(autoGenerate = true)
    var id : Long = 0L
)
