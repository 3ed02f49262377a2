/*
 * Logs an exception's localized message at info level, then prints its stack trace.
 */
package com.zenvirio.obd.genx.error

import android.util.Log

object ErrorLog {
    fun mErrorLog(e: Exception) {
        val localizedMessage = e.localizedMessage
        Log.i("|GEN_X|Error-", localizedMessage.toString())
        e.printStackTrace()
    }
}
