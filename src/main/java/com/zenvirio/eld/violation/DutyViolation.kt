/*
 * Describes one violation by its UTC time, a second time and its type, optionally tied to a duty
 * log entry.
 */
package com.zenvirio.eld.violation

import com.soywiz.klock.DateTime

class DutyViolation(
    var occUTCTime: Long,
    var occTime: Long,
    var vType: ViolationTypeEnum
) : Comparable<DutyViolation> {

    /**
     * Stays null unless set by the secondary constructor or by a caller.
     */
    var dutyLog: DutyLogList.DutyLog? = null

    /**
     * Copies the three values of an existing violation into a new object tied to node; the source
     * keeps its own dutyLog.
     */
    constructor(dutyViolation: DutyViolation, node: DutyLogList.DutyLog) :
            this(dutyViolation.occUTCTime, dutyViolation.occTime, dutyViolation.vType) {
        dutyLog = node
    }

    override fun toString(): String {
        return "" + vType.violationDescription + " at " + DateTime(occTime).toStringDefault() + "(" + occTime + ") UTC: " + DateTime(occUTCTime).toStringDefault() + "(" + occUTCTime + ")"
    }

    /**
     * Orders by occUTCTime only; occTime and vType play no part.
     */
    override fun compareTo(other: DutyViolation): Int {
        return occUTCTime.compareTo(other.occUTCTime)
    }
}
