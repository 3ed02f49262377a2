package com.zenvirio.trucktax.eld.plus.modules.recap

import android.os.Looper
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.plus.modules.recap.repository.RecapRepository
import com.zenvirio.trucktax.violation.ViolationController
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

/**
 * The recap screen's rows for a made-up week under the 60-hour/7-day rule: seven days of 10 hours
 * on duty (2 on duty, 8 driving) leave 60, 50 … 0 hours at each day's start, today is marked, and
 * from tomorrow each day gets back the 10 hours worked seven days earlier.
 */
@RunWith(RobolectricTestRunner::class)
class RecapViewModelTest {
    private val defaultZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(defaultZone)
    }

    @Test
    fun madeUpWeekGivesTheRecapRows() {
        val app = RuntimeEnvironment.getApplication() as AppController
        val day = 86_400_000L
        val hour = 3_600_000L
        val now = System.currentTimeMillis()
        val today = now - now % day
        val vc = ViolationController(app, "US-7")
        for (d in 6 downTo 0) {
            val start = today - d * day
            // eventType`eventCode`home time`UTC time`mark: off duty, on duty, driving, off duty
            for ((code, at) in listOf(1 to 0L, 4 to 6 * hour, 3 to 8 * hour, 1 to 16 * hour)) {
                vc.addLog("1`$code`${start + at}`${start + at}`0")
            }
        }
        vc.recalculate(today + 20 * hour)
        app.vc = vc
        val viewModel = RecapViewModel(RecapRepository())

        viewModel.loadRecapList(app).finish()

        val rows = viewModel.list.value!!
        assertEquals(13, rows.size)
        assertEquals(List(7) { "10 : 00" }, rows.take(7).map { it.hrsWorked })
        assertEquals(listOf("60 : 00", "50 : 00", "40 : 00", "30 : 00", "20 : 00", "10 : 00", "00 : 00"), rows.take(7).map { it.availableTime })
        assertEquals(listOf(6), rows.indices.filter { rows[it].isToday })
        assertEquals(List(6) { "10 : 00" }, rows.drop(7).map { it.recapHrs })
    }

    /** Runs the main looper until the view model's coroutine has posted its list. */
    private fun Job.finish() {
        val end = System.currentTimeMillis() + 20_000
        while (!isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(isCompleted)
    }
}
