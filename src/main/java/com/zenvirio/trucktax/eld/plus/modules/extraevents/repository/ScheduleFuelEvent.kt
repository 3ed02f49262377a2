package com.zenvirio.trucktax.eld.plus.modules.extraevents.repository

/**
 * Implementations run the sync for a stored fuel row.
 */
interface ScheduleFuelEvent {
    /**
     * Function to schedule new job to fire the event for sync api
     * @param id id of the fuel event that you just added
     * @param delay time duration in millisecond you want to delay the api call
     * */
    fun scheduleFuelEventTask(id:Long, delay:Long)
}
