/*
 * Declares one operation that takes a tractor-trailer id and a delay to schedule.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository

interface ScheduleTractorTrailer  {
    fun scheduleTractorTrailer(id: Long, delay: Long)
}
