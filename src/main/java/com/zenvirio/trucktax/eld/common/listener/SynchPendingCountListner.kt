/*
 * Single-method listener that receives a pending count as an Int.
 */
package com.zenvirio.trucktax.eld.common.listener

interface SynchPendingCountListner {
    fun pendingCount(pendingCount: Int)
}
