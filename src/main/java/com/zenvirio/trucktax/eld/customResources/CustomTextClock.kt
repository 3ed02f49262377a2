/*
 * Text clock whose time zone can be set from a layout attribute. A value equal to the home
 * terminal string resolves through Calculation.getTimeZone, and any other value is treated as a
 * time zone ID.
 */
package com.zenvirio.trucktax.eld.customResources

import android.content.Context
import android.util.AttributeSet
import android.widget.TextClock

import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Calculation

import java.util.TimeZone

class CustomTextClock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : TextClock(context, attrs, defStyleAttr, defStyleRes) {
    init {
        // The attribute is read only when the application is an AppController, which the home
        // terminal lookup needs.
        if (context.applicationContext is AppController) {
            val timeZoneStyle =
                context.obtainStyledAttributes(attrs, R.styleable.CustomTextClock)
            val timeZone = try {
                timeZoneStyle.getString(0)
            } finally {
                timeZoneStyle.recycle()
            }
            if (timeZone != null) {
                val appController = context.applicationContext as AppController
                // TimeZone.getTimeZone falls back to GMT for an unknown ID, so a misspelled
                // attribute gives GMT rather than an error.
                this.timeZone = (if(timeZone.equals(context.getString(R.string.home_terminal)))
                 Calculation.getTimeZone(appController) else TimeZone.getTimeZone(timeZone)).id
            }
        }
    }

    /**
     * Any exception raised while attaching is caught and dropped.
     */
    override fun onAttachedToWindow() {
        try {
            super.onAttachedToWindow()
        }
        catch (_: Exception){
        }
    }

}
