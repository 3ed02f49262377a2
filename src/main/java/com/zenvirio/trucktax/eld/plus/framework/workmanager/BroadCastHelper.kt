/*
 * Holds the application context from Hilt and, when invoked, asks it to count pending records
 * again.
 */
package com.zenvirio.trucktax.eld.plus.framework.workmanager

import android.content.Context
import com.zenvirio.trucktax.eld.AppController
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Tells the app that a sync worker has run, so the count of records still waiting to sync (the
 * toolbar badge) is counted again.
 */
class BroadCastHelper @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * A no-op when the context is not an AppController.
     */
    operator fun invoke() {
        (context as? AppController)?.initiatePendingCount()
    }
}
