/*
 * Room-backed ProActiveDataSource that converts each model to an entity and inserts it.
 */
package com.zenvirio.trucktax.eld.plus.modules.proactive.repository

import android.content.Context

import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.modules.proactive.data.ProactiveViolation
import com.zenvirio.trucktax.eld.plus.modules.proactive.data.ProactiveViolationEntity

class RoomProactiveDataSource(context: Context) : ProActiveDataSource {

  /**
   * Fetched once at construction from DatabaseService.getInstance.
   */
  private  val proactiveViolationDao =  DatabaseService.getInstance(context).proActiveViolationDao()

    /**
     * The conversion stores retries and lastRetry as 0; the returned Long is the inserted row id.
     */
    override suspend fun saveProactiveAlertNotification(proactiveViolation: ProactiveViolation) :Long {
       return proactiveViolationDao.addProactiveViolation(ProactiveViolationEntity.formProactiveViolation(proactiveViolation))
    }
}
