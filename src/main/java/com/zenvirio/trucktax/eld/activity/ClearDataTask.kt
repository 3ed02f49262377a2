/*
 * Advances the progress bar by one on each timer tick and, once more than checkLenFinal seconds
 * have passed since startTime, finishes the clear step and stops the timer.
 */
package com.zenvirio.trucktax.eld.activity

import android.widget.ProgressBar
import java.util.Timer
import java.util.TimerTask

class ClearDataTask(private val startTime: Long, private val checkLenFinal: Int,
                    private val activity: SettingsActivity,
                    private val timer: Timer, private val bar: ProgressBar
) : TimerTask() {
    override fun run() {
        // checkLenFinal is in seconds and startTime in milliseconds, so a checkLenFinal of 5 ends
        // the task on the first tick after 5000 ms.
        if ((System.currentTimeMillis() - startTime) > checkLenFinal * 1000L) {
            activity.appController.handler.post {
                bar.isIndeterminate = true
                activity.resetClearRefresh()
            }
            timer.cancel()
        }
        bar.progress += 1
    }
}
