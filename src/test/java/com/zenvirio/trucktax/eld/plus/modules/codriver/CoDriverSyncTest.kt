package com.zenvirio.trucktax.eld.plus.modules.codriver

import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.JsonParser
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.PrefManager
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.framework.di.NetworkModule
import com.zenvirio.trucktax.eld.plus.framework.di.RepositoryModule
import com.zenvirio.trucktax.eld.plus.framework.network.ApiHelperImpl
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.Driver
import com.zenvirio.trucktax.eld.plus.modules.codriver.presenter.CoDriverViewModel
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.RemoteCoDriverRepository
import com.zenvirio.trucktax.eld.plus.modules.codriver.workmanager.CoDriverSyncWorkManager
import kotlinx.coroutines.Job
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Choosing a co-driver on the co-driver screen: the view model stores the new co-driver period,
 * queues its sync worker, and the worker (made by the app's Hilt worker factory) posts it to the
 * backend stand-in and marks the row synced under the server's id.
 */
@RunWith(RobolectricTestRunner::class)
class CoDriverSyncTest {
    private lateinit var server: BackendServer
    private lateinit var app: AppController

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        Configurations.API_PREFIX = "http://"
        Configurations.DOMAIN = "127.0.0.1"
        Configurations.API_PORT = ":" + server.port()
        Configurations.API_V11_PATH = "http://127.0.0.1:" + server.port() + "/"
        Configurations.updateAPIPath()
        app = RuntimeEnvironment.getApplication() as AppController
        // No network: the queued sync waits in WorkManager; the test runs it as WorkManager would.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val login = OkHttpClient().newCall(
            Request.Builder().url(Configurations.API_V11_PATH + "v11/auth/login")
                .post("""{"userName":"driver.one","password":"drive123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data") }
        val prefs = PrefManager(app)
        prefs.update("authToken", login.get("oAuthtoken").asString)
        prefs.update(PrefManager.USER_ID, login.get("userId").asLong)
        prefs.update(PrefManager.COMPANY_ID, login.get("companyId").asLong)
        prefs.update(PrefManager.DRIVER_ID, login.get("driverId").asString)
        DatabaseService.getInstance(app).coDriverDao().cleanJAVA()
        DatabaseService.getInstance(app).driverDao().cleanJava()
    }

    @After
    fun tearDown() {
        BackendServer.stop()
    }

    @Test
    fun chosenCoDriverIsStoredQueuedPostedAndMarkedSynced() {
        val modules = RepositoryModule()
        val network = NetworkModule()
        val retrofit = network.provideRetrofit(network.provideOkHttpClient(app))
        val apiHelper = ApiHelperImpl(
            network.provideLoadSheetApi(retrofit), network.provideCoDriverApi(retrofit), network.provideFleetApi(retrofit),
            network.provideProactiveApi(retrofit), network.provideDataAndFuelApi(retrofit)
        )
        val viewModel = CoDriverViewModel(
            RemoteCoDriverRepository(apiHelper), modules.provideCoDriverRepository(app),
            modules.provideDriverRepository(app), modules.provideSharedPreferencesRepository(app)
        )
        val coDriver = Driver(102, "Driver", "Two", "D-102", false, true)

        viewModel.addCoDriver(coDriver, 11L, 101L, false).finish()

        val dao = DatabaseService.getInstance(app).coDriverDao()
        val stored = dao.getAllDriversJava(101).single()
        assertEquals(102, stored.codriverid)
        assertEquals(SyncStatus.NEW_ENTRY.value, stored.isSync)
        assertEquals(0L, stored.endDate)
        val queued = WorkManager.getInstance(app).getWorkInfosByTag("CoDriverSyncWorkManager").get()
        assertTrue(queued.any { it.state == WorkInfo.State.ENQUEUED })

        // The queued request's worker, as WorkManager gets it from the app's configuration.
        val executor = Executors.newSingleThreadExecutor()
        val factory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putLong("id", stored.primaryId).build(), listOf("CoDriverSyncWorkManager"),
            WorkerParameters.RuntimeExtras(), 1, 0, executor, WorkManagerTaskExecutor(executor), factory,
            ProgressUpdater { _, _, _ -> error("no progress expected") },
            ForegroundUpdater { _, _, _ -> error("no foreground expected") }
        )
        val worker = factory.createWorker(app, CoDriverSyncWorkManager::class.java.name, params)!!
        assertTrue(worker.startWork().get(20, TimeUnit.SECONDS) is androidx.work.ListenableWorker.Result.Success)

        val posted = server.records("coDrivers").single()
        assertEquals(102L, posted.get("id").asLong)
        val synced = dao.getAllDriversJava(101).single()
        assertEquals(SyncStatus.SUCCESS.value, synced.isSync)
        assertEquals(posted.get("primaryId").asLong, synced.primaryId)
    }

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
