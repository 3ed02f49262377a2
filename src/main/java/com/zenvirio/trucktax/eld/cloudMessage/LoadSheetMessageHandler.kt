/*
 * Refreshes load sheet data when a push message reports a new or updated load. Only messages
 * carrying an "action" key and naming MODULE_LOAD_SHEET are acted on. Both the latest load sheet
 * details and the latest shipper details are requested, each through its own LoadSheetApi
 * instance.
 */
package com.zenvirio.trucktax.eld.cloudMessage

import android.util.Log
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.service.LoadSheetApi

class LoadSheetMessageHandler(val appController: AppController) {
    private val className: String = this.javaClass.simpleName

    /**
     * This handle loadsheet message.
     *
     * @param data
     */
    fun handle(data: Map<String, String>) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)

        if (data.containsKey("action")) {
            val action = data["action"]
            // A missing or unrecognized module name makes valueOf throw, so the message must carry
            // a module that matches a FirebaseModules constant exactly.
            val module = FirebaseModules.valueOf(data["module"].toString())
            when (module) {
                FirebaseModules.MODULE_LOAD_SHEET -> {
                    // "newLoad" and "updateLoad" trigger the same two refreshes; any other action
                    // is ignored.
                    if (action == "updateLoad" || action == "newLoad") {
                        LoadSheetApi(appController).getLatestLoadSheetDetails()
                        LoadSheetApi(appController).getLatestShipperDetails()
                    }
                }
                else -> { }
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }
}
