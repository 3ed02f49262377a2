/*
 * Serves country codes and states from the local database by forwarding each call to the
 * StatesDao.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository

import android.content.Context
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.StatesDao
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.StatesEntity

class RoomStatesDataSource(context: Context) : StateDataSource {

    /**
     * The DAO is fetched once from the DatabaseService instance when this source is built and is
     * reused for every query.
     */
    private val stateDao: StatesDao = DatabaseService.getInstance(context).stateDao()

    override suspend fun getCountryCodes(): List<String> {
        return stateDao.getCountryCodes()
    }

    override suspend fun getStatesByCountryCode(stateName: String): List<StatesEntity> {
        return stateDao.getStatesByCountryCode(stateName)
    }
}
