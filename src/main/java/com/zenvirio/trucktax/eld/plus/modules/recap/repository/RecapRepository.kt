/*
 * Turns the recap hours table held by the app controller into a list of Recap rows for display,
 * doing the work on the IO dispatcher. addRecapHrsList is the entry point and passes the table to
 * mapRepoDataToViewModel. That method skips null entries and splits each log's first-log time into
 * a day word and a two-part date.
 */
package com.zenvirio.trucktax.eld.plus.modules.recap.repository

import com.zenvirio.eld.RecapLog
import com.zenvirio.eld.util.Calculations
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Format
import com.zenvirio.trucktax.eld.plus.modules.recap.data.Recap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecapRepository @Inject constructor() {

	suspend fun addRecapHrsList(appController: AppController?): ArrayList<Recap> {
		return withContext(Dispatchers.IO) {
			// A null controller, vc or table gives an empty list rather than an error.
			mapRepoDataToViewModel(appController?.vc?.recapHoursTable)
		}
	}

	private fun mapRepoDataToViewModel(recapHoursTable: ArrayList<RecapLog?>?): ArrayList<Recap> {
		val recapHrsList = arrayListOf<Recap>()

		recapHoursTable?.forEach { recapLog ->
			recapLog?.let { recap ->
				val isToday = Calculations.sameDay(recap.hoursDayFirstLogTime, System.currentTimeMillis())
				val dateFormatted =
					Calculation.convertDateToString(recap.hoursDayFirstLogTime, Format.DAY_MONTH_TIME)
				// This expects the formatted text to have at least three space-separated parts:
				// part 0 becomes day, and parts 1 and 2 joined by a space become date.
				val dateSplit = dateFormatted.split(" ")

				val recapHrsModel = Recap(
					day = dateSplit[0],
					date = "${dateSplit[1]} ${dateSplit[2]}",
					hrsWorked = recap.hoursWorked,
					availableTime = recap.cycleHoursAtDayStart,
					recapHrs = recap.hoursRecapped,
					isToday = isToday
				)

				recapHrsList.add(recapHrsModel)
			}
		}

		return recapHrsList
	}

}
