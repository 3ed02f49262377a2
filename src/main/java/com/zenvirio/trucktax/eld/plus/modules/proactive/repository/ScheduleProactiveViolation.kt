/*
 * Contract for scheduling handling of a stored row id after a delay.
 */
package com.zenvirio.trucktax.eld.plus.modules.proactive.repository

interface ScheduleProactiveViolation {
    fun scheduleProactiveViolation(id: Long, delay: Long)
}
