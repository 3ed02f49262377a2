/*
 * Shows a countdown in the given TextView, refreshing it once per second with the remaining time
 * as formatted by Utils.convertMiliSecondsToHHMM.
 */
package com.zenvirio.trucktax.eld.common

import android.os.CountDownTimer
import android.widget.TextView

import com.zenvirio.trucktax.eld.customResources.Utils

class CountdownTimerUtil(private val textView: TextView) {
    private var countDownTimer: CountDownTimer? = null

    fun startCountdown(totalTimeMillis: Long) {
        // Cancelling first stops two timers from writing to the same TextView when the countdown
        // is restarted.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(totalTimeMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val remainingTime = Utils.convertMiliSecondsToHHMM(millisUntilFinished)
                textView.text = remainingTime
            }

            override fun onFinish() {
                // The last tick can arrive before zero, so the finish writes zero time explicitly.
                textView.text = Utils.convertMiliSecondsToHHMM(0)
            }
        }
        countDownTimer?.start()
    }

    fun cancelCountdown() {
        countDownTimer?.cancel()
    }
}
