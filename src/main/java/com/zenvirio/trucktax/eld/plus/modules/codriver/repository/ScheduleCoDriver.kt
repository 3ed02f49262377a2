/*
 * Declares scheduling of a co-driver task by id after a delay.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.repository

interface ScheduleCoDriver {
    fun scheduleCoDriverTask(id: Long, delay: Long)
}
