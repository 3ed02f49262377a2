/*
 * Callback contract that reports a last-update time and per-type count lists.
 */
package com.zenvirio.trucktax.eld.common.listener

import java.util.ArrayList

interface DataSyncCallBack {
    fun lastUpdated():Long
    fun updateCount(dataSyncTypes: DataSyncTypes, countList: ArrayList<LongArray>)
}
