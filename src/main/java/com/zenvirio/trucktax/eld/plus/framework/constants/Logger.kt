/*
 * Wraps a java.util.logging logger so that log writes messages at INFO level only when
 * BuildConfig.isLogEnabled is true.
 */
package com.zenvirio.trucktax.eld.plus.framework.constants

import com.zenvirio.trucktax.eld.BuildConfig

class Logger {
    companion object {
        val LOG: java.util.logging.Logger = java.util.logging.Logger.getLogger(Logger::class.java.name)
    }
        fun log(msg:String){
            if (BuildConfig.isLogEnabled) {
                LOG.info(msg)
            }
        }
}
