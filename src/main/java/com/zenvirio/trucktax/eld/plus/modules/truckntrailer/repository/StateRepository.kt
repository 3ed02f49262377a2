/*
 * Passes both state lookups straight to the StateDataSource given at construction and adds no
 * caching or mapping, so swapping the source changes where the data comes from.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository

import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.StatesEntity

class StateRepository(private val dataSource: StateDataSource) {

    suspend fun getCountryCodes(): List<String> = dataSource.getCountryCodes()

    suspend fun getStatesByCountryCode(stateName: String): List<StatesEntity> =
        dataSource.getStatesByCountryCode(stateName)
}
