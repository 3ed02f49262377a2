/*
 * Logs an exception's message at info level and prints its stack trace.
 */
package com.zenvirio.trucktax.violation.error

import android.util.Log

object ErrorLog {

    fun mErrorLog( e:Exception){

        Log.i("ELD - ErrorError-", "${e.localizedMessage}" )

        e.printStackTrace()

    }

}
