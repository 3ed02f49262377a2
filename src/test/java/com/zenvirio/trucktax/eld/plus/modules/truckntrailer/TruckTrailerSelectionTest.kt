package com.zenvirio.trucktax.eld.plus.modules.truckntrailer

import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.WorkManager
import com.zenvirio.trucktax.eld.bean.enums.VehicleType
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.framework.di.RepositoryModule
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerEntity
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.TractorTrailerViewModel
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Done on the truck and trailer screen: the selected truck and trailer become the day's selection
 * (what the daily log's header reads), each with a queued sync, and choosing another truck later
 * closes the first one's period so that earlier times of the day still find it.
 */
@RunWith(RobolectricTestRunner::class)
class TruckTrailerSelectionTest {
    private val userId = 101
    private lateinit var db: DatabaseService

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // No network: the queued syncs wait in WorkManager instead of running.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        db = DatabaseService.getInstance(app)
        db.tractorTrailerDao().nukeTable()
        db.selectedTractorTrailerDao().nukeTable()
    }

    @Test
    fun selectedTruckAndTrailerAreTheDaysSelection() {
        val app = RuntimeEnvironment.getApplication()
        val modules = RepositoryModule()
        val trucks = modules.provideFleetRepository(app)
        val selections = modules.provideSelectTractorTrailerRepository(app)
        val fleet = listOf(
            vehicle(501L, "T-1", VehicleType.Semi.name),
            vehicle(502L, "T-2", VehicleType.Semi.name),
            vehicle(601L, "TR-9", VehicleType.Trailer.name)
        )
        fleet.forEach {
            db.tractorTrailerDao().addTractorTrailerJava(TractorTrailerEntity.fromTractorTrailer(it, false))
        }
        // As the screen lists them: read back from the table, with their local keys.
        val (truck, otherTruck, trailer) = fleet.map {
            db.tractorTrailerDao().getTractorTrailerByTruckNo(it.truckNo, it.vehicleType)!!.toTractorTrailer()
        }
        val viewModel = TractorTrailerViewModel(trucks, selections)

        viewModel.selectTractorTrailer(truck).finish()
        viewModel.selectTractorTrailer(trailer).finish()

        val daysTruck = selections.getLastSelectionJAVA(userId, VehicleType.Semi.name)!!
        val daysTrailer = selections.getLastSelectionJAVA(userId, VehicleType.Trailer.name)!!
        assertEquals("T-1", trucks.getTractorTrailerById(daysTruck.id)!!.truckNo)
        assertEquals("TR-9", trucks.getTractorTrailerById(daysTrailer.id)!!.truckNo)
        assertEquals(0L, daysTruck.endDate)
        assertTrue(db.tractorTrailerDao().getSelectedTractorTrailerJava(VehicleType.Semi.name).isSelected)
        val queued = WorkManager.getInstance(app).getWorkInfosByTag("SelectTractorTrailerSyncWorkManager").get()
        assertTrue(queued.count { !it.state.isFinished } >= 2)

        val beforeSwitch = System.currentTimeMillis()
        Thread.sleep(5)
        viewModel.selectTractorTrailer(otherTruck).finish()

        val closed = selections.getSelectedTractorTrailerByTimestamp(beforeSwitch, userId.toLong(), VehicleType.Semi.name).single()
        assertEquals(truck.id, closed.id)
        assertNotEquals(0L, closed.endDate)
        assertEquals(otherTruck.id, selections.getLastSelectionJAVA(userId, VehicleType.Semi.name)!!.id)
    }

    private fun vehicle(id: Long, number: String, type: String) = TractorTrailer(
        "VIN$number", number, "P-$number", type, "US", "TX", "", 0L, "", 0L, "", "", 11, userId, "save",
        false, type == VehicleType.Trailer.name, 1, id, 0
    )

    /** Runs the main looper until the view model's coroutine has finished its Room work. */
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
