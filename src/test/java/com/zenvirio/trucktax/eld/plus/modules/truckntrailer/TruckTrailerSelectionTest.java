/*
 * Exercises the truck and trailer flow through the same repositories RepositoryModule gives the
 * app. setUp empties both vehicle tables and removes the network, so queued sync work stays
 * enqueued and can be counted. The view-model test stores a fleet, selects through
 * TractorTrailerViewModel and then queries SelectedTractorTrailerRepository by user, type and
 * time. The add-trailer test talks to a BackendServer started in the test and stopped in tearDown,
 * moving from TractorTrailerActivity to AddTrailerActivity and back. finish pumps the main looper
 * until a view-model job completes, and each selection must finish before the next one starts.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.bean.enums.VehicleType;
import com.zenvirio.trucktax.eld.common.VinValidationUtil;
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService;
import com.zenvirio.trucktax.eld.plus.framework.di.RepositoryModule;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailer;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailerEntity;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerEntity;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.AddTrailerActivity;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.TractorTrailerActivity;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.TractorTrailerViewModel;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.TractorTrailerRepository;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select.SelectedTractorTrailerRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.BackendServer;

/**
 * Done on the truck and trailer screen: the chosen truck and trailer become the day's selection
 * (what the daily log's header reads), each with a queued sync, and choosing another truck later
 * closes the first one's period, so earlier times of the day still find it. The screen lists the
 * trucks across a phone's window. A trailer added from its trailers tab is kept at the backend and
 * locally, and listed there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class TruckTrailerSelectionTest {
    private static final int USER_ID = 101;
    /**
     * The enum names are the type strings that the DAO and repository lookups filter on.
     */
    private static final String SEMI = VehicleType.Semi.name();
    private static final String TRAILER = VehicleType.Trailer.name();
    private Application app;
    private DatabaseService db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // No network: the queued syncs wait in WorkManager instead of running.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Both tables are emptied so each test starts with no vehicles and no selections, whatever
        // an earlier test wrote.
        db = DatabaseService.Companion.getInstance(app);
        db.tractorTrailerDao().nukeTable();
        db.selectedTractorTrailerDao().nukeTable();
    }

    @After
    public void tearDown() {
        // Stops the server that addedTrailerIsStoredAndListed starts.
        BackendServer.stop();
    }

    @Test
    public void selectedTruckAndTrailerAreTheDaysSelection() throws Exception {
        // Builds the repositories through the DI module, so the view model gets the app's wiring.
        RepositoryModule modules = new RepositoryModule();
        TractorTrailerRepository trucks = modules.provideFleetRepository(app);
        SelectedTractorTrailerRepository selections = modules.provideSelectTractorTrailerRepository(app);
        // As the screen lists them: stored, then read back with their local keys.
        List<TractorTrailer> fleet = new ArrayList<>();
        // Two trucks with ids 501 and 502, and one trailer with id 601.
        for (TractorTrailer vehicle : Arrays.asList(vehicle(501L, "T-1", SEMI), vehicle(502L, "T-2", SEMI), vehicle(601L, "TR-9", TRAILER))) {
            db.tractorTrailerDao().addTractorTrailerJava(TractorTrailerEntity.Companion.fromTractorTrailer(vehicle, false));
            // Reads each vehicle back so the list holds rows as the DAO keeps them, as the screen
            // would pass them.
            fleet.add(db.tractorTrailerDao().getTractorTrailerByTruckNo(vehicle.getTruckNo(), vehicle.getVehicleType()).toTractorTrailer());
        }
        TractorTrailerViewModel viewModel = new TractorTrailerViewModel(trucks, selections);

        // Each selection is finished before the next one, so the truck's selection is written
        // before the trailer's.
        finish(viewModel.selectTractorTrailer(fleet.get(0)));
        finish(viewModel.selectTractorTrailer(fleet.get(2)));

        // Selections are looked up per user and type, so picking the trailer leaves the truck's
        // selection as the last SEMI one.
        SelectTractorTrailer daysTruck = selections.getLastSelectionJAVA(USER_ID, SEMI);
        SelectTractorTrailer daysTrailer = selections.getLastSelectionJAVA(USER_ID, TRAILER);
        assertEquals("T-1", trucks.getTractorTrailerById(daysTruck.getId()).getTruckNo());
        assertEquals("TR-9", trucks.getTractorTrailerById(daysTrailer.getId()).getTruckNo());
        // An end date of 0 marks the selection that is still open.
        assertEquals(0L, daysTruck.getEndDate());
        assertTrue(db.tractorTrailerDao().getSelectedTractorTrailerJava(SEMI).isSelected());
        List<WorkInfo> queued = WorkManager.getInstance(app).getWorkInfosByTag("SelectTractorTrailerSyncWorkManager").get();
        // At least one unfinished sync per selection; with no network, neither can run to its end.
        assertTrue(queued.stream().filter(work -> !work.getState().isFinished()).count() >= 2);

        long beforeSwitch = System.currentTimeMillis();
        // The sleep puts the new selection's start strictly after beforeSwitch, so a lookup at
        // beforeSwitch falls only in T-1's period.
        Thread.sleep(5);
        finish(viewModel.selectTractorTrailer(fleet.get(1)));

        List<SelectTractorTrailer> earlier = selections.getSelectedTractorTrailerByTimestamp(beforeSwitch, USER_ID, SEMI);
        assertEquals(1, earlier.size());
        assertEquals(501L, earlier.get(0).getId());
        // Choosing T-2 gave T-1 a non-zero end date, yet T-1 is still found at the earlier time.
        assertNotEquals(0L, earlier.get(0).getEndDate());
        assertEquals(502L, selections.getLastSelectionJAVA(USER_ID, SEMI).getId());

        // The "from" extra opens the screen as the home screen does.
        RecyclerView list = Robolectric.buildActivity(TractorTrailerActivity.class,
                new Intent(app, TractorTrailerActivity.class).putExtra("from", "homefragment")).setup().get().findViewById(R.id.rv_trucks);
        Backend.waitFor(() -> list.getChildCount() > 0);
        assertTrue(Backend.shownWide(list));
    }

    /** The open selection (no end date yet) is found for the current time, as the daily log's header asks. */
    @Test
    public void openSelectionIsFoundForTheCurrentTime() {
        // A start one minute ago, so the current time falls inside the open period.
        long start = System.currentTimeMillis() - 60_000L;
        // A selection of vehicle 501 by USER_ID for SEMI, with both time fields at start and no
        // end date.
        db.selectedTractorTrailerDao().addSelectJava(new SelectTractorTrailerEntity(0L, 501L, 11L, USER_ID, start, start, 0L, SEMI, 0, 0, 0L));
        List<SelectTractorTrailer> now = new RepositoryModule().provideSelectTractorTrailerRepository(app)
                .getSelectedTractorTrailerByTimestamp(System.currentTimeMillis(), USER_ID, SEMI);
        assertEquals(1, now.size());
        assertEquals(501L, now.get(0).getId());
    }

    @Test
    public void addedTrailerIsStoredAndListed() throws Exception {
        // The server is started and the driver signed in before the screen is built, so the
        // screen's requests reach it.
        BackendServer server = Backend.start((AppController) app);
        Backend.signIn((AppController) app);
        ActivityController<TractorTrailerActivity> screen = Robolectric.buildActivity(TractorTrailerActivity.class,
                new Intent(app, TractorTrailerActivity.class).putExtra("from", "homefragment")).setup();
        TractorTrailerActivity trucks = screen.get();
        ((TabLayout) trucks.findViewById(R.id.tabs)).getTabAt(1).select();
        // Runs the tab switch's main-thread work before the add button is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(trucks.findViewById(R.id.tv_add_trailer).isShown());
        trucks.findViewById(R.id.tv_add_trailer).performClick();
        // Pauses and stops the list screen as it would be when another activity covers it;
        // restart().resume() later brings it back to show the new trailer.
        screen.pause().stop();

        // Builds the add screen from the Intent the click started, so it receives that Intent's
        // extras.
        AddTrailerActivity add = Robolectric.buildActivity(AddTrailerActivity.class, shadowOf(trucks).getNextStartedActivity()).setup().get();
        assertFalse(add.findViewById(R.id.tv_trailer_error).isShown());
        assertFalse(add.findViewById(R.id.tv_vin_error).isShown());
        ((EditText) add.findViewById(R.id.et_trailer_no)).setText("TR-88");
        ((EditText) add.findViewById(R.id.et_vin)).setText("1GRAA0621KB705678"); // 17 letters and digits, not yet kept
        add.findViewById(R.id.cv_add_trailer).performClick();
        // The add screen finishes itself once the save is done.
        Backend.waitFor(add::isFinishing);

        // Finds the record the server received for TR-88; get() throws if none was posted.
        JsonObject posted = server.records("fleet").stream().filter(v -> "TR-88".equals(v.get("truckNo").getAsString())).findFirst().get();
        assertEquals("1GRAA0621KB705678", posted.get("vin").getAsString());
        TractorTrailerEntity kept = db.tractorTrailerDao().getTractorTrailerByTruckNo("TR-88", TRAILER);
        // The local row carries the id the server assigned to the record.
        assertEquals(posted.get("id").getAsLong(), kept.getId());
        assertEquals("1GRAA0621KB705678", kept.getVin());
        screen.restart().resume();
        RecyclerView list = trucks.findViewById(R.id.rv_trucks);
        // Exactly one row, because setUp emptied the table and only TR-88 was added.
        Backend.waitFor(() -> list.getChildCount() == 1);
        assertEquals("TR-88", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    private static TractorTrailer vehicle(long id, String number, String type) {
        // Builds a vehicle whose VIN and plate are derived from its number. The argument after
        // USER_ID's neighbours that is type.equals(TRAILER) is true only for trailers, and id is
        // passed near the end of the list.
        return new TractorTrailer("VIN" + number, number, "P-" + number, type, "US", "TX", "", 0L, "", 0L, "", "",
                11, USER_ID, "save", false, type.equals(TRAILER), 1, id, 0, "");
    }

    /** Runs the main looper until the view model's coroutine has finished its Room work. */
    private static void finish(Job job) throws InterruptedException {
        // Same loop as in the recap test: a 20-second cap, then a last looper pass and the
        // assertion.
        long end = System.currentTimeMillis() + 20_000;
        while (!job.isCompleted() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(job.isCompleted());
    }

    @Test
    public void vinWithAStrayExtraCharacterIsRefusedAndLowercaseIsRead() {
        // 18 characters is refused, the same 17 characters are accepted, and so is their lowercase
        // form.
        assertFalse(VinValidationUtil.INSTANCE.isValidVin("1HGCM82633A0043520")); // 18 characters
        assertTrue(VinValidationUtil.INSTANCE.isValidVin("1HGCM82633A004352"));
        assertTrue(VinValidationUtil.INSTANCE.isValidVin("1hgcm82633a004352"));
    }
}
