package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Lookup table of states per country; a row whose fields are left out stores empty strings.
 */
@Entity(tableName = "States")
class StatesEntity(
    @PrimaryKey(autoGenerate = true)
    val id_: Int,
    val countryCode: String = "",
    val stateCode: String = "",
    val stateName: String = "",
)
