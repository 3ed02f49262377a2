/*
 * Reacts to a pushed message for the event-log module by fetching the referenced event from the
 * server. The handler reads "action", "module" and "fcmId" from the message data and acts only
 * when the module is MODULE_EVENT_LOGS and the action is "newEvent". Entry and exit are logged
 * around the whole check.
 */
package com.zenvirio.trucktax.eld.cloudMessage

import android.util.Log
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.service.PushEventLogApi

class EventMessageHandler(val appController: AppController) {
    private val className: String = this.javaClass.simpleName

    /**
     * This handle function used for event message.
     *
     * @param data
     */
    fun handle(data: Map<String, String>) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)

        if (data.containsKey("action")) {
            val action = data["action"]
            // An absent module becomes the string "null" through toString, and valueOf throws
            // IllegalArgumentException for that or for any name not in FirebaseModules.
            val module = FirebaseModules.valueOf(data["module"].toString())
            when (module) {
                FirebaseModules.MODULE_EVENT_LOGS -> {
                    if (action == "newEvent") {
                        // The id is expected after a backtick: "abc`42" splits into ["abc", "42"]
                        // and 42 is requested, while a value with no backtick or with extra
                        // backticks is ignored.
                        val eventLogId = data["fcmId"]?.split("`")

                        if (eventLogId?.size == 2) {
                            // toLongOrNull passes null rather than throwing when the part after
                            // the backtick is not a number.
                            PushEventLogApi(appController).getEventByIdFromServer(eventLogId[1].toLongOrNull())
                        }
                    }
                }
                else -> { }
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }
}
