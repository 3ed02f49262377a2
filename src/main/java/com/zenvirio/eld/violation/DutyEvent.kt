/*
 * Records one duty event as a time with a type and a code, and orders events by time alone.
 */
package com.zenvirio.eld.violation

import com.soywiz.klock.DateTime

class DutyEvent(
    var occTime: Long,
    var eventType: Int,
    var eventCode: Int
) : Comparable<DutyEvent> {

    override fun toString(): String {
        return "$eventType, $eventCode at $occTime(${DateTime(occTime)})"
    }

    /**
     * Type and code are ignored, so two events at the same time compare equal.
     */
    override fun compareTo(other: DutyEvent): Int {
        return this.occTime.compareTo(other.occTime)
    }
}
