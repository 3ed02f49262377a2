/*
 * Mutable timestamp and duration pair whose toString prints both, ending in a newline.
 */
package com.zenvirio.eld.violation

class WeekRecapForm(var timeStamp: Long,var duration: Long) {
    override fun toString(): String {
        return "WeekRecapForm(timeStamp=" + this.timeStamp + ",\tduration=" + this.duration + ")\n"
    }
}
