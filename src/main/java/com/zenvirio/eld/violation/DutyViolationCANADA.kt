/*
 * Pairs a time with a violation type, is visible only inside its module, and sorts by that time.
 */
package com.zenvirio.eld.violation

import com.soywiz.klock.DateTime

internal class DutyViolationCANADA(
    var occTime: Long,
    var canadaViolationType: ViolationTypeEnum
) : Comparable<DutyViolationCANADA> {

    override fun toString(): String {
        return "${canadaViolationType.violationDescription} at $occTime(${DateTime(occTime)})"
    }

    /**
     * Equal times compare equal whatever the violation type.
     */
    override fun compareTo(other: DutyViolationCANADA): Int {
        return this.occTime.compareTo(other.occTime)
    }
}
