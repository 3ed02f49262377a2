/*
 * Holds an AppController but does nothing with it; both methods are deprecated and have empty
 * bodies.
 */
package com.zenvirio.trucktax.eld.service

import com.zenvirio.trucktax.eld.AppController

class PushAdminEditDataApi(private val appController: AppController) {

  private val className = javaClass.simpleName

    @Deprecated("")
    fun sendLog() {
    }

    @Deprecated("")
    fun getNotification() {
    }
}
