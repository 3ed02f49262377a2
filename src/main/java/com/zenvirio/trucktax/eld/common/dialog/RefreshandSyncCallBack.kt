/*
 * Receives the refresh or sync choice made in RefreshandSyncDialog.
 */
package com.zenvirio.trucktax.eld.common.dialog

interface RefreshandSyncCallBack {
    fun onRefreshClick()
    fun onSyncClick()
}
