package com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository

/*
 * This interface represents the method to schedule load sheet tasks.
 */

interface ScheduleLoadSheet {
    /**
     * Schedule the task for a load sheet.
     * @param id: Long represents the id of the load sheet.
     * @param delay : Long delay before the task runs.
     */
    fun scheduleLoadSheetTask(id: Long, delay: Long)
}
