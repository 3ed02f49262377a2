/*
 * Contract for scheduling a selection record, given its id, after a delay.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select

interface ScheduleSelectedTractorTrailer {

    fun scheduleSelectedTractorTrailer(id: Long, delay:Long)
}
