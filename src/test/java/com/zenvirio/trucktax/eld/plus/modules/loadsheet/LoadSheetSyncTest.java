/*
 * Robolectric tests that run the load sheet paths against a local backend server started before
 * each test. The view model saves a sheet into the database service's DAO. The sync worker, built
 * through the app's own WorkerFactory, posts that sheet. The remote repository then fetches by
 * date and writes the local rows again. setUp must sign a driver in and store the token, user id
 * and driver id in PrefManager before the tests make requests or query rows, and tearDown stops
 * the server. Other tests cover the SQLite helper for load numbers, the add flow from the
 * dashboard drawer and the shipper fragment's spinners.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet;

import static com.zenvirio.trucktax.eld.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.LoadSheetActivity;
import com.zenvirio.trucktax.eld.activity.fragment.LoadShipperFragment;
import com.zenvirio.trucktax.eld.common.PrefManager;
import com.zenvirio.trucktax.eld.db.loadSheet.handler.StateHandler;
import com.zenvirio.trucktax.eld.dbHelper.LoadSheetDbHelper;
import com.zenvirio.trucktax.eld.form.ShipperForm;
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus;
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService;
import com.zenvirio.trucktax.eld.plus.framework.di.NetworkModule;
import com.zenvirio.trucktax.eld.plus.framework.di.RepositoryModule;
import com.zenvirio.trucktax.eld.plus.framework.di.UseCasesModule;
import com.zenvirio.trucktax.eld.plus.framework.network.ApiHelperImpl;
import com.zenvirio.trucktax.eld.plus.framework.network.OnResponseCallback;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheet;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetDao;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetEntity;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.presenter.AddLoadSheetActivity;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.presenter.AddLoadSheetViewModel;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository.RemoteLoadSheetRepository;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.workmanager.LoadSheetSyncWorkManager;
import com.zenvirio.trucktax.eld.service.retrofit.model.LoginUserDetailDataPojo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Retrofit;
import server.BackendServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A load sheet saved on the add-load-sheet screen is stored, posted by its sync worker and listed
 * back by date from the backend stand-in under the server's id, on the load sheets screen; one
 * added from that screen's Add, as a driver does, is stored and listed; a company's list of load
 * numbers is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class LoadSheetSyncTest {
    /**
     * Kept so a test can read what the server received, as records grouped by collection name such
     * as "loadSheets".
     */
    private BackendServer server;
    private AppController app;

    @Before
    public void setUp() throws Exception {
        // Robolectric's application is cast directly, so the configured application class must be
        // AppController.
        app = (AppController) RuntimeEnvironment.getApplication();
        server = Backend.start(app);
        // Token and ids from the login reply are written before any test body runs; "authToken" is
        // a literal key, while the ids use PrefManager constants.
        LoginUserDetailDataPojo login = Backend.login(app);
        PrefManager prefs = app.getPrefManager();
        prefs.update("authToken", login.getOAuthtoken());
        prefs.update(PrefManager.USER_ID, login.getUserId());
        prefs.update(PrefManager.DRIVER_ID, login.getDriverId());
    }

    @After
    public void tearDown() {
        // stop is static and ends the server that Backend.start launched in setUp.
        BackendServer.stop();
    }

    @Test
    public void savedLoadSheetIsPostedAndListedByDate() throws Exception {
        // A fixed timestamp in epoch milliseconds; the list request later uses this same value as
        // both ends of its date range.
        long day = 1797206400000L;
        // The view model is wired by hand through the same DI modules, so the save runs through
        // the real use cases and repository into the local database.
        AddLoadSheetViewModel viewModel = new AddLoadSheetViewModel(
                new UseCasesModule().getLoadSheetUseCases(new RepositoryModule().provideLoadSheetRepository(app)));
        // The sheet starts as NEW_ENTRY; its fifth and sixth values differ by 86,400,000 ms, one
        // day, and 101L matches the user id the DAO is queried with below.
        viewModel.saveLoadSheet(new LoadSheet(11, 0L, "L-77", true, day, day + 86_400_000L, day, day,
                "Decatur", "Green Bay", "BL-9", "Grain", SyncStatus.NEW_ENTRY.getValue(), 0, 101L, "driver.one", ""));
        // The save is asynchronous, so the test polls until the saved value turns true;
        // Boolean.TRUE.equals also copes with a value that is still null.
        waitFor(() -> Boolean.TRUE.equals(viewModel.getSaved().getValue()));
        LoadSheetDao dao = DatabaseService.Companion.getInstance(app).loadSheetDao();

        // The worker is built from the app's WorkManager configuration and started directly, so it
        // gets the app's dependencies without being scheduled.
        WorkerFactory factory = app.getWorkManagerConfiguration().getWorkerFactory();
        // The input Data carries the local row's id under "id"; it is the only row for user 101 at
        // this point.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(),
                new Data.Builder().putLong("id", dao.getAllLoadSheetsJava(101).get(0).getId()).build(), Collections.singletonList("SyncWorkManager"),
                new WorkerParameters.RuntimeExtras(), 1, 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), factory, null, null);
        // startWork returns a future; the worker must finish with Success within 20 seconds.
        assertTrue(factory.createWorker(app, LoadSheetSyncWorkManager.class.getName(), parameters).startWork().get(20, TimeUnit.SECONDS) instanceof ListenableWorker.Result.Success);
        // The id the server assigned to its first loadSheets record must also have been written
        // back onto the local row.
        long serverId = server.records("loadSheets").get(0).get("loadSheetId").getAsLong();
        assertEquals(serverId, (long) dao.getAllLoadSheetsJava(101).get(0).getLoadSheetId());

        // After the table is cleared, any row found later can only have come from the list
        // request.
        dao.cleanJava();
        NetworkModule network = new NetworkModule();
        Retrofit retrofit = network.provideRetrofit(network.provideOkHttpClient(app));
        // ApiHelperImpl needs all five APIs, so each is built from the one Retrofit instance.
        ApiHelperImpl apiHelper = new ApiHelperImpl(network.provideLoadSheetApi(retrofit), network.provideCoDriverApi(retrofit),
                network.provideFleetApi(retrofit), network.provideProactiveApi(retrofit), network.provideDataAndFuelApi(retrofit));
        // Set on the callback's thread and polled by waitFor, hence atomic.
        AtomicBoolean listed = new AtomicBoolean();
        // onError is left empty, so a failed request leaves the flag false and the wait below
        // never succeeds.
        new RemoteLoadSheetRepository(apiHelper).getLoadSheetListByDate(app, 101L, day, day, new OnResponseCallback() {
            @Override
            public void onResponse() {
                listed.set(true);
            }

            @Override
            public void onError() {
            }
        });
        waitFor(listed::get);
        // The repository stores the fetched sheets itself: there is exactly one row, under the
        // server's id, with the load number and a SUCCESS sync status.
        List<LoadSheetEntity> rows = dao.getAllLoadSheetsJava(101);
        assertEquals(1, rows.size());
        assertEquals(serverId, (long) rows.get(0).getLoadSheetId());
        assertEquals("L-77", rows.get(0).getLoadNumber());
        assertEquals(SyncStatus.SUCCESS.getValue(), rows.get(0).isSync());

        // The list screen reads the same table, so its RecyclerView must show the one stored row.
        LoadSheetActivity screen = Robolectric.buildActivity(LoadSheetActivity.class).setup().get();
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.rv_loadshits)).getChildCount() == 1);
        assertTrue(Backend.shownWide(screen.findViewById(R.id.rv_loadshits))); // on a phone's screen, below its header
    }

    /** A stored sheet read back, as the daily log and the edit screen read it, keeps its trip status. */
    @Test
    public void storedSheetReadBackKeepsItsTripStatus() {
        long day = 1797206400000L;
        // The row is written straight through the DAO as already synced, with trip status
        // "started" and user 102, without going through the view model.
        DatabaseService.Companion.getInstance(app).loadSheetDao().addLoadSheetEntityJava(new LoadSheetEntity(11, 78, "L-78", true, day, day,
                day, day, "Decatur", "Green Bay", "BL-10", "Grain", 102L, SyncStatus.SUCCESS.getValue(), 0L, 0, "started", 0));
        // Reading by timestamp and user goes through the repository's mapping from entity to
        // LoadSheet; the asserts pin that it keeps the trip status and gives an empty driver id.
        LoadSheet sheet = new RepositoryModule().provideLoadSheetRepository(app).getLoadSheetByTimestamp(day, 102L).get(0);
        assertEquals("started", sheet.getTripStatus());
        assertEquals("", sheet.getDriver_id());
    }

    @Test
    public void companysLoadNumbersAreStored() throws Exception {
        // This is the SQLite helper path, separate from the DAO: saveLoadNoList stores each
        // "loadNumber" in the array under company "11".
        LoadSheetDbHelper helper = new LoadSheetDbHelper(app);
        helper.saveLoadNoList(new JSONArray().put(new JSONObject().put("loadNumber", "L-90")), "11");
        // The query also requires active_status 'true', so the saved number must be marked active
        // to be found; try-with-resources closes the cursor and the database.
        try (SQLiteDatabase db = helper.getReadableDatabase();
             Cursor c = db.rawQuery("select load_no from load_number where company_id='11' and active_status='true'", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("L-90", c.getString(0));
        }
    }

    @Test
    public void loadSheetAddedFromTheListIsStoredAndListed() throws Exception {
        Backend.signIn(app);
        // windowFocusChanged(true) and the looper idle let the dashboard run its posted start-up
        // work before the drawer is used.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        LoadSheetActivity sheets = Backend.openFromDrawer(dashboard, R.id.nav_load_sheet, LoadSheetActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // In Robolectric, tapping Add only records the intent; the form is built from that same
        // intent, so any extras it carries reach the form.
        sheets.findViewById(R.id.load_sheet_add).performClick();
        Intent add = shadowOf(sheets).getNextStartedActivity();
        assertEquals(AddLoadSheetActivity.class.getName(), add.getComponent().getClassName());
        AddLoadSheetActivity form = Robolectric.buildActivity(AddLoadSheetActivity.class, add).setup().get();
        // The window positions show whether Save sits wholly below the end field.
        int[] end = new int[2], save = new int[2];
        form.findViewById(R.id.tv_end).getLocationInWindow(end);
        form.findViewById(R.id.cv_continue).getLocationInWindow(save);
        assertTrue(save[1] >= end[1] + form.findViewById(R.id.tv_end).getHeight()); // Save follows the fields
        ((EditText) form.findViewById(R.id.et_bl)).setText("BL-12");
        ((EditText) form.findViewById(R.id.et_shipping)).setText("Grain");
        ((EditText) form.findViewById(R.id.et_origin)).setText("Decatur");
        ((EditText) form.findViewById(R.id.et_destination)).setText("Green Bay");
        // Save is clicked with the BL, shipping, origin and destination fields filled.
        form.findViewById(R.id.cv_continue).performClick();
        waitFor(form::isFinishing); // closes once the saved result reports success

        LoadSheetDao dao = DatabaseService.Companion.getInstance(app).loadSheetDao();
        // Rows are read for the user id the sign-in stored, or for 0 if none was stored.
        long user = app.getPrefManager().get(PrefManager.USER_ID, 0L);
        // Other rows for this user may exist, so the test polls until any row holds the entered
        // BL, origin and destination.
        waitFor(() -> dao.getAllLoadSheetsJava(user).stream().anyMatch(row -> "BL-12".equals(row.getConsigmentBl())
                && "Decatur".equals(row.getSourceAddress()) && "Green Bay".equals(row.getDestinationAddress())));
        // The list screen behind the form must refresh until it shows every stored row for the
        // user.
        waitFor(() -> ((RecyclerView) sheets.findViewById(R.id.rv_loadshits)).getChildCount() == dao.getAllLoadSheetsJava(user).size());
    }

    /** A shipper being edited keeps its stored state when its country is chosen. */
    @Test
    public void shipperKeepsItsStateWhenItsCountryIsChosen() throws Exception {
        // Two US states are stored so the state spinner has entries once the country is chosen.
        new StateHandler().updateList(new ArrayList<>(Arrays.asList(new JSONObject().put("key", "US").put("value", "Illinois"),
                new JSONObject().put("key", "US").put("value", "Texas"))));
        LoadSheetActivity screen = Robolectric.buildActivity(LoadSheetActivity.class).setup().get();
        screen.setCurrentFragment(new LoadShipperFragment());
        // commitNow installs the fragment at once, so its spinners exist before findViewById runs.
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.load_sheet_fragment_holder, screen.getCurrentFragment()).commitNow();
        ShipperForm shipper = new ShipperForm();
        shipper.setCountry("US");
        shipper.setState("Texas");
        // The form holding Texas is set before the country is chosen, so the country's selection
        // handler has a stored state to keep.
        screen.setShipperForm(shipper);
        ((Spinner) screen.findViewById(R.id.shipper_form_country)).setSelection(screen.getCountryPos("US"));
        // The spinner's selection listener runs only when the main looper is idled; afterwards
        // Texas, not Illinois, must be the selected state.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Texas", ((Spinner) screen.findViewById(R.id.shipper_form_state)).getSelectedItem());
    }
}
