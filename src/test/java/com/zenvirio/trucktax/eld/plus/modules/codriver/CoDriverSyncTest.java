/*
 * Checks choosing a co-driver, from the view model to the backend. setUp starts BackendServer on a
 * free port and points Configurations at it. It then logs in over HTTP, stores the token and ids
 * in preferences, and clears the Room co-driver and driver tables. Each test builds
 * CoDriverViewModel from the DI modules by hand and waits on its coroutine with finish. sync then
 * runs the worker made by the app's WorkerFactory. With no active network the queued work stays
 * enqueued, so the tests can inspect it before running it.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.PrefManager;
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus;
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService;
import com.zenvirio.trucktax.eld.plus.framework.di.NetworkModule;
import com.zenvirio.trucktax.eld.plus.framework.di.RepositoryModule;
import com.zenvirio.trucktax.eld.plus.framework.network.ApiHelperImpl;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverDao;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverEntity;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.Driver;
import com.zenvirio.trucktax.eld.plus.modules.codriver.presenter.CoDriverViewModel;
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.RemoteCoDriverRepository;
import com.zenvirio.trucktax.eld.plus.modules.codriver.workmanager.CoDriverSyncWorkManager;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.Job;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Choosing a co-driver on the co-driver screen: the view model stores the new co-driver period and
 * queues its sync; the worker, made by the app's WorkManager configuration (Hilt's worker factory),
 * posts it to the backend stand-in and stores it as synced under the server's id.
 */
@RunWith(RobolectricTestRunner.class)
public class CoDriverSyncTest {
    /**
     * The running backend; its records show what the worker posted.
     */
    private BackendServer server;
    private AppController app;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, which port() reports back.
        server = BackendServer.start(0);
        // These static fields all point at the local server; updateAPIPath then recomputes the
        // paths derived from them.
        Configurations.API_PREFIX = "http://";
        Configurations.DOMAIN = "127.0.0.1";
        Configurations.API_PORT = ":" + server.port();
        Configurations.API_V11_PATH = "http://127.0.0.1:" + server.port() + "/";
        Configurations.updateAPIPath();
        app = (AppController) RuntimeEnvironment.getApplication();
        // No network: the queued sync waits in WorkManager, and the test runs it as WorkManager would.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        JsonObject login;
        // The login goes through a plain OkHttp call; try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(Configurations.API_V11_PATH + "v11/auth/login")
                .post(RequestBody.create("{\"userName\":\"driver.one\",\"password\":\"drive123\"}", MediaType.get("application/json")))
                .build()).execute()) {
            // Token and ids are read from the response's "data" object.
            login = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
        PrefManager prefs = new PrefManager(app);
        // The network and repository code reads the token and ids from these preferences.
        prefs.update("authToken", login.get("oAuthtoken").getAsString());
        prefs.update(PrefManager.USER_ID, login.get("userId").getAsLong());
        prefs.update(PrefManager.COMPANY_ID, login.get("companyId").getAsLong());
        prefs.update(PrefManager.DRIVER_ID, login.get("driverId").getAsString());
        // Both tables are cleared, so each test starts without earlier rows.
        DatabaseService.Companion.getInstance(app).coDriverDao().cleanJAVA();
        DatabaseService.Companion.getInstance(app).driverDao().cleanJava();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void chosenCoDriverIsStoredQueuedPostedAndMarkedSynced() throws Exception {
        CoDriverViewModel viewModel = viewModel();
        // Rows are read back for user 101, the value given as the third argument.
        finish(viewModel.addCoDriver(new Driver(102, "Driver", "Two", "D-102", false, true, 0L), 11L, 101L, false));

        CoDriverDao dao = DatabaseService.Companion.getInstance(app).coDriverDao();
        List<CoDriverEntity> rows = dao.getAllDriversJava(101);
        assertEquals(1, rows.size());
        CoDriverEntity stored = rows.get(0);
        assertEquals(102, stored.getCodriverid());
        // Before any sync, the stored row is marked NEW_ENTRY.
        assertEquals(SyncStatus.NEW_ENTRY.getValue(), stored.isSync());
        // With no network the tagged work stays ENQUEUED and does not run.
        List<WorkInfo> queued = WorkManager.getInstance(app).getWorkInfosByTag("CoDriverSyncWorkManager").get();
        assertTrue(queued.stream().anyMatch(work -> work.getState() == WorkInfo.State.ENQUEUED));

        // The worker receives the local row's primary id as its "id" input.
        sync(stored.getPrimaryId());

        List<JsonObject> posted = server.records("coDrivers");
        assertEquals(1, posted.size());
        // The posted id is the chosen driver's id.
        assertEquals(102L, posted.get(0).get("id").getAsLong());
        rows = dao.getAllDriversJava(101);
        assertEquals(1, rows.size());
        assertEquals(SyncStatus.SUCCESS.getValue(), rows.get(0).isSync());
        // After the sync, the local row carries the primaryId the server assigned.
        assertEquals(posted.get(0).get("primaryId").getAsLong(), rows.get(0).getPrimaryId());
    }

    /** Choosing another co-driver ends the previous period, on the phone and at the backend. */
    @Test
    public void anotherCoDriverEndsThePreviousPeriod() throws Exception {
        CoDriverViewModel viewModel = viewModel();
        CoDriverDao dao = DatabaseService.Companion.getInstance(app).coDriverDao();
        finish(viewModel.addCoDriver(new Driver(102, "Driver", "Two", "D-102", false, true, 0L), 11L, 101L, false));
        // Each choice is synced before the next one, so the first period exists at the backend
        // before the second choice ends it.
        sync(dao.getLastSelectionJava(101).getPrimaryId());
        finish(viewModel.addCoDriver(new Driver(103, "Driver", "Three", "D-103", false, true, 0L), 11L, 101L, false));
        sync(dao.getLastSelectionJava(101).getPrimaryId());

        CoDriverEntity first = dao.getAllDriversJava(101).stream().filter(c -> c.getCodriverid() == 102).findFirst().get();
        assertTrue("ended on the phone", first.getEndDate() > 0);
        assertEquals(103, dao.getLastSelectionJava(101).getCodriverid());
        JsonObject periods;
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(Configurations.API_V11_PATH + "v11/Eld/getCodriversByDates?userId=101&fromDate=0&toDate=" + System.currentTimeMillis())
                .header("Auth_Token", new PrefManager(app).get("authToken", "")).build()).execute()) {
            periods = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        // The first period in data is expected to be driver 102's.
        JsonObject atBackend = periods.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(102, atBackend.get("codriverid").getAsInt());
        assertTrue("ended at the backend", atBackend.get("endDate").getAsLong() > 0);
    }

    /**
     * Builds the view model the way Hilt would: an ApiHelperImpl over NetworkModule's Retrofit,
     * plus the local repositories from RepositoryModule.
     */
    private CoDriverViewModel viewModel() {
        RepositoryModule modules = new RepositoryModule();
        NetworkModule network = new NetworkModule();
        Retrofit retrofit = network.provideRetrofit(network.provideOkHttpClient(app));
        ApiHelperImpl apiHelper = new ApiHelperImpl(network.provideLoadSheetApi(retrofit), network.provideCoDriverApi(retrofit),
                network.provideFleetApi(retrofit), network.provideProactiveApi(retrofit), network.provideDataAndFuelApi(retrofit));
        return new CoDriverViewModel(new RemoteCoDriverRepository(apiHelper),
                modules.provideCoDriverRepository(app), modules.provideDriverRepository(app), modules.provideSharedPreferencesRepository(app));
    }

    /** Runs the queued sync of that row as WorkManager would, with the worker the app's factory makes. */
    private void sync(long primaryId) throws Exception {
        // The factory comes from the app's configuration, so the worker gets its injected
        // dependencies.
        WorkerFactory factory = app.getWorkManagerConfiguration().getWorkerFactory();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The parameters carry the row id under "id", the sync tag and run attempt 1; the progress
        // and foreground updaters throw, so any use of them fails the test.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(),
                new Data.Builder().putLong("id", primaryId).build(), Collections.singletonList("CoDriverSyncWorkManager"),
                new WorkerParameters.RuntimeExtras(), 1, 0, executor, new WorkManagerTaskExecutor(executor), factory,
                (context, id, data) -> { throw new IllegalStateException("no progress expected"); },
                (context, id, info) -> { throw new IllegalStateException("no foreground expected"); });
        ListenableWorker worker = factory.createWorker(app, CoDriverSyncWorkManager.class.getName(), parameters);
        assertTrue(worker instanceof CoDriverSyncWorkManager);
        // Waits up to 20 seconds; any result other than Success fails the test.
        assertTrue(worker.startWork().get(20, TimeUnit.SECONDS) instanceof ListenableWorker.Result.Success);
    }

    /** Runs the main looper until the view model's coroutine has finished its Room work. */
    private static void finish(Job job) throws InterruptedException {
        // For up to 20 seconds the loop idles the main looper and sleeps 5 ms, so the coroutine's
        // background threads can proceed and post their results.
        long end = System.currentTimeMillis() + 20_000;
        while (!job.isCompleted() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A last idle runs whatever the coroutine posted as it finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(job.isCompleted());
    }
}
