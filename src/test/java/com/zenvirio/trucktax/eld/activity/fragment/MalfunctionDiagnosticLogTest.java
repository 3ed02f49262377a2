/*
 * Two tests each start the local server, sign in, and log diagnostics through the DiagnosticEvents
 * object held by the app's duty-status recorder. The first logs a malfunction and a data
 * diagnostic, opens the sheet from the dashboard's menu action, and checks that each of its two
 * tabs lists just one of them. The second marks the OBD controller as streaming with a given UTC
 * date and time, logs a power malfunction, and reads the stored row back from SQLite. It checks
 * that the row's timestamp equals the stream's clock rather than the device's.
 */
package com.zenvirio.trucktax.eld.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.common.DiagnosticEvents;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;
import com.zenvirio.trucktax.eld.obd.OBDController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Instant;

import server.BackendServer;

/** A malfunction and a data diagnostic the app logs are listed, each on its tab, from the dashboard's icon. */
@RunWith(RobolectricTestRunner.class)
public class MalfunctionDiagnosticLogTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void loggedMalfunctionAndDiagnosticAreListed() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        Backend.start(app);
        Backend.signIn(app);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        DiagnosticEvents diagnose = app.getStEventDutyStatusEds().getDiagnose();
        // malFuncDesc is set before each diagnoseEvent call. The second tab's row shows the
        // description set just before the diagnostic, so the field is read per call.
        diagnose.malFuncDesc = "Engine synchronization";
        diagnose.diagnoseEvent(EventType.MalfunctionLogged, "E", "Engine synchronization malfunction");
        diagnose.malFuncDesc = "Missing data elements";
        diagnose.diagnoseEvent(EventType.DataDiagnosticLogged, "3", "Missing data elements diagnostic");

        // Triggers the toolbar action through the app's menu object, just as a tap on the icon
        // would.
        app.menu.performIdentifierAction(R.id.dash_action_malfunction, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the sheet by type among the activity's fragments; get() fails the test if the
        // sheet was never shown.
        DiagnosticMalfunctionSheetFragment sheet = (DiagnosticMalfunctionSheetFragment)
                dashboard.getSupportFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof DiagnosticMalfunctionSheetFragment).findFirst().get();
        RecyclerView rows = sheet.requireView().findViewById(R.id.rv_logs);
        // The first tab holds only the malfunction, whose code "E" is checked next.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("E", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_code)).getText().toString());
        TabLayout tabs = sheet.requireView().findViewById(R.id.tabs);
        tabs.selectTab(tabs.getTabAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        // The same RecyclerView is reused when the tab changes; its adapter now holds only the
        // diagnostic.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Missing data elements", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_desc)).getText().toString());
    }

    /** The power compliance malfunction logged while a device streams is saved with the ELD's clock. */
    @Test
    public void powerMalfunctionWhileStreamingTakesTheEldsTime() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        Backend.start(app);
        Backend.signIn(app);
        OBDController obd = app.getObdController();
        // Month/day/two-digit year plus the time below, read as UTC: 12/14/26 and 15:56:19 give
        // 2026-12-14T15:56:19Z, the value asserted at the end.
        obd.getStreamBean().setUtcDate("12/14/26"); // a record's date and time, as a SollaRia sends them
        obd.getStreamBean().setUtcTime("15:56:19");
        // Streaming must be on before the malfunction is logged, since the stored time is expected
        // from the stream.
        obd.setStreaming(true);
        DiagnosticEvents diagnose = app.getStEventDutyStatusEds().getDiagnose();
        diagnose.malFuncDesc = "Power compliance";
        diagnose.diagnoseEvent(EventType.MalfunctionLogged, "P", "Power data malfunction");

        // try-with-resources closes both the cursor and the database, even when an assertion fails
        // inside.
        try (SQLiteDatabase db = new EventDbHandler(app).getReadableDatabase(); Cursor logged = db.rawQuery(
                "select time_stamp_utc from st_event_log_el where eventType=7 and malFunctionDiagnoseStat=?", new String[]{"P"})) {
            // Exactly one power malfunction row must exist; a second would mean the event was
            // stored twice.
            assertEquals(1, logged.getCount());
            logged.moveToFirst();
            assertEquals(Instant.parse("2026-12-14T15:56:19Z").toEpochMilli(), logged.getLong(0));
        }
    }
}
