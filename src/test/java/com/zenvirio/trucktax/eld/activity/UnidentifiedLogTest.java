/*
 * Claims one of several unidentified driving records on UnidentifiedLogActivity and checks both
 * the upload and the local table. After signing in and opening the dashboard, the test waits for
 * the company profile "11" to be stored. It then saves three batches of device cache records for
 * yesterday morning in Chicago time and runs CacheAnalyser after each batch. Once today's on duty
 * status is logged and nothing is left to sync, the screen is opened from the drawer with the
 * Choreographer paused and stepped back to yesterday. The second row is claimed with a comment,
 * and the server must receive that event under the driver's user name, while the local driving
 * rows alternate owners.
 */
package com.zenvirio.trucktax.eld.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.db.eld.table.CacheRecords;
import com.zenvirio.trucktax.eld.dbHelper.PushLogDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;
import com.zenvirio.trucktax.eld.obd.cacheData.CacheAnalyser;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * Unidentified driving the device recorded yesterday, found on the unidentified logs screen: the
 * driver claims one record and leaves the other with the company's unidentified profile.
 */
@RunWith(RobolectricTestRunner.class)
public class UnidentifiedLogTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void oneRecordClaimedOneLeft() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        BackendServer server = Backend.start(app);
        Backend.signInOnLoginScreen();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().windowFocusChanged(true).get();
        // the company's unidentified profile is fetched once and kept
        Backend.waitFor(() -> new UserDbHelper(app).hasUnIdentifiedUser("11"));

        // the device's cache from yesterday, with nobody signed in, analysed as it arrives: moving
        // at 06:00, stopped at 07:00 (at rest since), moving again at 08:00
        ZonedDateTime six = ZonedDateTime.now(ZoneId.of("America/Chicago")).minusDays(1).withHour(6).withMinute(0).withSecond(0).withNano(0);
        // Each reading is {cacheType, minutes after 06:00}; the middle batch holds a stop at 60
        // and a periodic reading at 70, so one record falls at 07:10.
        String[][][] batches = {{{"Motionstart", "0"}}, {{"Motionstop", "60"}, {"Periodic", "70"}}, {{"Motionstart", "120"}}};
        // Ids run from 1 to 5 across all batches, so every record is unique.
        int id = 0;
        for (String[][] batch : batches) {
            for (String[] reading : batch) {
                CacheRecords record = new CacheRecords();
                record.setId(++id);
                record.setDeviceType("PACIFICTRACK");
                record.setCacheType(reading[0]);
                // For example, "Motionstop" with 60 becomes 07:00 yesterday, Chicago time, as
                // epoch milliseconds.
                record.setTimestamp(six.plusMinutes(Long.parseLong(reading[1])).toInstant().toEpochMilli());
                record.save();
            }
            // Analysing after each batch makes the records arrive in three separate steps rather
            // than all at once.
            CacheAnalyser.INSTANCE.analise(app);
        }
        // today the driver is on duty, so the screen opens on today
        Backend.logDutyStatus(dashboard, R.id.duty_status_on_duty_not_driving, "Pre trip");
        // synced first: the stand-in's answers (on the main looper) renumber the rows the screen lists
        Backend.waitFor(() -> new PushLogDbHelper(app).getRemainingSyncCount() == 0);

        // With the Choreographer paused, frames run only when the looper is advanced by at least
        // the frame delay.
        ShadowChoreographer.setPaused(true);
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_unidentified, 0);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        ActivityController<UnidentifiedLogActivity> screen = Robolectric.buildActivity(UnidentifiedLogActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()); // its first frame (paused Choreographer)
        UnidentifiedLogActivity unidentified = screen.windowFocusChanged(true).get();
        // Runs pending fragment work so the list inside the screen's fragment can be found.
        unidentified.getSupportFragmentManager().executePendingTransactions();
        ListView rows = unidentified.findViewById(R.id.unidentified_event_list);
        // Each poll moves the looper on 100 ms, so results posted back to the main thread can fill
        // the adapter.
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list is filled from a thread of its own
            return rows.getAdapter() != null;
        });
        // the day arrow goes back to yesterday's records
        unidentified.findViewById(R.id.unidentified_event_previous).performClick();
        assertEquals(six.format(DateTimeFormatter.ofPattern("MM-dd-yyyy")),
                ((TextView) unidentified.findViewById(R.id.unidentified_event_header_text)).getText().toString());
        // Three rows are listed for yesterday; position 1 is the 07:10 record claimed next.
        assertEquals(3, rows.getAdapter().getCount());

        // the 07:10 record is the driver's, the others stay unidentified
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.ul_checkbox).performClick();
        unidentified.findViewById(R.id.unidentified_actions).performClick(); // the first tap opens the actions menu
        // The 200 ms let the menu finish opening before its background is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, unidentified.findViewById(R.id.unidentified_actions_background).getVisibility());
        unidentified.findViewById(R.id.unidentified_actions_save).performClick();
        // Runs the fragment change that shows the comments field of the confirmation form.
        unidentified.getSupportFragmentManager().executePendingTransactions();
        ((TextInputLayout) unidentified.findViewById(R.id.unidentified_conf_comments)).getEditText().setText("Yard moves before my shift");
        unidentified.findViewById(R.id.unidentified_conf_save).performClick();
        // Only the OK of the confirmation dialog submits the claim.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_confirmation_ok).performClick();

        // homeTerminalTime is the local wall-clock time read as if it were UTC: 07:10 Chicago time
        // yesterday becomes the epoch milliseconds of 07:10Z that day.
        String claimed = String.valueOf(six.plusMinutes(70).toLocalDateTime().toInstant(ZoneOffset.UTC).toEpochMilli());
        // The claim is uploaded asynchronously, so the server's events are polled for that time
        // with the driver's user name.
        Backend.waitFor(() -> server.records("events").stream().anyMatch(e -> claimed.equals(e.get("homeTerminalTime").getAsString())
                && "driver.one".equals(e.get("userName").getAsString())));
        // Reads the owner of each row with eventType 1 in time order from the local event table.
        try (SQLiteDatabase db = new PushLogDbHelper(app).getReadableDatabase();
             Cursor users = db.rawQuery("select user from st_event_log_el where eventType=1 order by homeTerminalTime", null)) {
            StringBuilder owners = new StringBuilder();
            while (users.moveToNext()) owners.append(users.getString(0)).append(' ');
            // Four driving rows alternate between the profile's user and the driver; the trailing
            // space comes from the append loop.
            assertEquals("11D0 driver.one 11D0 driver.one ", owners.toString());
        }
    }
}
