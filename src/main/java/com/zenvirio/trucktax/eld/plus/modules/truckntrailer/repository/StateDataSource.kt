/*
 * Abstracts where state lookups come from: RoomStatesDataSource backs it with the database and
 * StateRepository reads through it.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository

import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.StatesEntity

interface StateDataSource {

    suspend fun getCountryCodes(): List<String>

    suspend fun getStatesByCountryCode(stateName: String): List<StatesEntity>

}
