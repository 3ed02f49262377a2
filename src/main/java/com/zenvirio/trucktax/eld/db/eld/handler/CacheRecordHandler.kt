/*
 * Stores and reads rows of the CacheRecords table and tells registered CacheCallback listeners
 * when the table changes. saveCacheRecord first passes the data to the OBD controller, then builds
 * a row tagged with the current ssid and OBD, and saves it only if its timestamp is recent enough.
 * After saves and deleteAll, every callback gets the new row count; single deletes send onDelete
 * instead. Range reads default to the lowest and highest cache_id and return records ordered by
 * timestamp. The callback list lives in the companion object, so all handler instances share it.
 */
package com.zenvirio.trucktax.eld.db.eld.handler

import android.util.Log
import com.cybenia.config.FlowManager
import com.cybenia.query.SQLite
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.bean.StEventDutyStatusEds
import com.zenvirio.trucktax.eld.common.Common.LOG_TAG
import com.zenvirio.trucktax.eld.common.Constants.LOG_ENTER
import com.zenvirio.trucktax.eld.common.Constants.LOG_EXIT
import com.zenvirio.trucktax.eld.db.eld.table.CacheRecords
import com.zenvirio.trucktax.eld.db.eld.table.CacheRecords_Table
import com.zenvirio.trucktax.eld.obd.OBDController

class CacheRecordHandler (val appController: AppController){

    private val className = javaClass.simpleName

    fun saveCacheRecord(id: Long, data: Any, obdController: OBDController): Boolean? {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, "$LOG_ENTER $className - $methodName")
        // This call happens before the age check, so it runs even when the row ends up not being
        // saved.
        appController.obdController.addCachedData(data.toString())
        // Stays null when the record is too old to save, which lets callers tell a skipped save
        // from one that returned false.
        var status : Boolean? = null
        val ssid = StEventDutyStatusEds.ssid
        val currentOBD = appController.obdController.getCurrentOBD()
        val cacheRecord = CacheRecords(id, data,ssid, currentOBD)
        obdController.updateUIText("Cache: $cacheRecord")
        // timestamp is treated as seconds (times 1000 to compare with milliseconds), and 691200000
        // ms is 8 days. A timestamp of 0 is always saved, and future timestamps give a negative
        // difference and are saved too. Example: a record from 9 days ago gives 777600000, which
        // is not below the limit, so it is skipped.
        if(cacheRecord.timestamp == 0L || (System.currentTimeMillis() - (cacheRecord.timestamp * 1000) < 691200000)) {
            status = cacheRecord.save()
        }
        obdController.updateUIText("Cache Save Status: ${cacheRecord.id}|$status")
        // Callbacks get the total row count even when this record was not saved.
        for (handle in callBackQueue){
            handle.onSave(getCount())
        }

        Log.i(LOG_TAG, "$LOG_EXIT $className - $methodName")
        return status
    }
    fun getCacheRecord(id: Long) : CacheRecords? {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, "$LOG_ENTER $className - $methodName")
        val record = SQLite.select()
            .from(CacheRecords::class)
            .where(CacheRecords_Table.cache_id.`is`(id))
            .querySingle(FlowManager.getDatabaseForTable(CacheRecords::class.java))
        Log.i(LOG_TAG, "$LOG_EXIT $className - $methodName")

        return record
    }
    /**
     * Sorts by cache_id ascending or descending and takes one row; returns 0 when the table is
     * empty.
     */
    private fun getMinMaxId(min :Boolean = true): Long {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, "$LOG_ENTER $className - $methodName")
        val record = when (min) {
            true -> {
                SQLite.select()
                    .from(CacheRecords::class)
                    .orderBy(CacheRecords_Table.cache_id.asc()).limit(1)
                    .querySingle(FlowManager.getDatabaseForTable(CacheRecords::class.java))
            }
            else -> {
                SQLite.select()
                    .from(CacheRecords::class)
                    .orderBy(CacheRecords_Table.cache_id.desc()).limit(1)
                    .querySingle(FlowManager.getDatabaseForTable(CacheRecords::class.java))
            }
        }
        Log.i(LOG_TAG,"$LOG_EXIT $className - $methodName $min $record")
        return record?.id ?: 0
    }
    fun getCacheRecords(start : Long = 0, end : Long = 0) : ArrayList<CacheRecords> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG,"$LOG_ENTER $className - $methodName Start:$start End:$end")

        // A bound of 0 means open-ended: start becomes the lowest id and end the highest. On an
        // empty table both resolve to 0.
        val startId = if (start == 0L) getMinMaxId() else start
        val endId = if (end == 0L) getMinMaxId(min = false) else end

        val list = SQLite.select()
            .from(CacheRecords::class)
            .where(CacheRecords_Table.cache_id.between(startId).and(endId))
            .queryList(FlowManager.getDatabaseForTable(CacheRecords::class.java))
        val records = ArrayList<CacheRecords>()
        if (list.size > 0) {
            records.addAll(list)
        }
        if (records.size > 1)
            // Rows are chosen by id range but returned in timestamp order, which can differ from
            // id order.
            records.sortBy { it.timestamp }
        Log.i(LOG_TAG,"$LOG_EXIT $className - $methodName Size:${records.size}")

        return records
    }
    fun deleteCacheRecord(id: Long = 0) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, "$LOG_ENTER $className - $methodName")
        Log.d(LOG_TAG,"Min: ${getMinMaxId()}")
        // With the default id 0 the row with the lowest cache_id is removed; on an empty table the
        // delete targets id 0.
        val deleteId = if (id == 0L) getMinMaxId() else id
        SQLite.delete(CacheRecords::class.java)
            .where(CacheRecords_Table.cache_id.`is`(deleteId))
            .execute(FlowManager.getDatabaseForTable(CacheRecords::class.java))
        for (handle in callBackQueue){
            // Single deletes send onDelete with no count, while deleteAll reports through onSave
            // with the new count.
            handle.onDelete()
        }
        Log.d(LOG_TAG,"Min: ${getMinMaxId()}")
        Log.i(LOG_TAG, "$LOG_EXIT $className - $methodName")
    }
    fun getCacheRecordsForTableView() : ArrayList<String>{
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, "$LOG_ENTER $className - $methodName")

        val data = ArrayList<String>()
        val cacheRecords = getCacheRecords()
        // The header line is added only when records exist, so an empty table gives an empty list.
        if (cacheRecords.size > 0) {
            data.add("id, data")
            for (record in cacheRecords) {
                data.add(record.tableView())
            }
        }

        Log.i(LOG_TAG, "$LOG_EXIT $className - $methodName")

        return data
    }

    fun deleteAll() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, "$LOG_ENTER $className - $methodName")
        SQLite.delete(CacheRecords::class.java).execute(FlowManager.getDatabaseForTable(CacheRecords::class.java))
        for (handle in callBackQueue){
            handle.onSave(getCount())
        }
        Log.i(LOG_TAG, "$LOG_EXIT $className - $methodName")
    }
    companion object{
        /**
         * Shared by every handler instance. add allows the same callback twice, and remove drops
         * only one occurrence.
         */
        private val callBackQueue = ArrayList<CacheCallback>()

        fun addCallback(callback: CacheCallback){
            callBackQueue.add(callback)
            // A new callback gets the current count at once instead of waiting for the next save
            // or delete.
            callback.onSave(getCount())
        }

        fun removeCallback(callback: CacheCallback){
            callBackQueue.remove(callback)
        }

        private fun getCount(): Long {
            return SQLite.selectCountOf(CacheRecords_Table.cache_id).from(CacheRecords::class.java).longValue(FlowManager.getDatabaseForTable(CacheRecords::class.java))
        }
    }
    interface CacheCallback{
        fun onSave(count: Long)
        fun onDelete()
    }
}
