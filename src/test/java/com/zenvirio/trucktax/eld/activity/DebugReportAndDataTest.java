/*
 * Signs in and puts one OdNotDriving event into the duty status log. It then opens the dashboard
 * and walks the drawer from the debug report to analysis data to view data, each screen opened
 * from the one before. On the debug report each button is pressed and its effect is checked on the
 * on-screen log, on the server's debugData records or on the OBDController's state. Server records
 * arrive asynchronously, so every check on them goes through waitFor.
 */
package com.zenvirio.trucktax.eld.activity;

import static com.zenvirio.trucktax.eld.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.obd.OBDController;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * The drawer's debug screens: the debug report's buttons act and its log reaches the backend, the
 * analysis data is sent, and each of the view-data tables is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugReportAndDataTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void debugReportAnalysisDataAndTables() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        BackendServer server = Backend.start(app);
        Backend.signIn(app);
        // This event is what gives the view-data event log table rows for the final assertion.
        app.getStEventDutyStatusEds().setOtherReadings(new JSONObject(), EventType.OdNotDriving); // an event in the log
        app.getStEventDutyStatusEds().initEventEds();
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();

        DebugReportActivity debug = Backend.openFromDrawer(dashboard, R.id.nav_debug_report, DebugReportActivity.class);
        ListView log = debug.findViewById(R.id.debug_report_stream);
        debug.findViewById(R.id.debug_report_rst).performClick();
        // The rst button's line is appended at the end of the adapter, so the last item is
        // checked, not the first.
        assertEquals("RstInfo Requested", log.getAdapter().getItem(log.getAdapter().getCount() - 1));
        debug.findViewById(R.id.debug_report_send).performClick();
        // The send is asynchronous; this waits until the server holds at least one debugData
        // record.
        waitFor(() -> !server.records("debugData").isEmpty());
        // The sent debugText carries the log's lines, so the line just added must appear in it.
        assertTrue(server.records("debugData").get(0).get("debugText").getAsString().contains("RstInfo Requested"));
        debug.findViewById(R.id.debug_report_clear).performClick();
        // Clear empties the adapter behind the log list, leaving a count of zero.
        assertEquals(0, log.getAdapter().getCount());
        OBDController obd = app.getObdController();
        // A raw line is added first, so an empty stream after stop shows that stop cleared it, not
        // that it was empty already.
        obd.addRawStream("a line");
        debug.findViewById(R.id.debug_report_stop).performClick();
        assertTrue(obd.getRawStream().isEmpty());
        debug.findViewById(R.id.debug_report_disconnect).performClick();
        // The disconnect button is checked through the controller's request flag.
        assertTrue(obd.getDisconnectRequested());
        debug.findViewById(R.id.debug_report_connect).performClick(); // no ELD type chosen yet: it asks for one
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_device_type));
        debug.findViewById(R.id.stream_vin).performClick();
        // The click is checked through elevation, which must be above zero afterwards.
        assertTrue(debug.findViewById(R.id.stream_vin).getElevation() > 0);

        SendAnalysisDataActivity analysis = Backend.openFromDrawer(debug, R.id.nav_data_analysis, SendAnalysisDataActivity.class);
        analysis.findViewById(R.id.btn_direct_send).performClick();
        // Direct send stores several mobileData records, and one must mention requestDb and one
        // requestSp; each is awaited on its own, so their order does not matter.
        waitFor(() -> server.records("mobileData").stream().anyMatch(r -> r.toString().contains("requestDb")));
        waitFor(() -> server.records("mobileData").stream().anyMatch(r -> r.toString().contains("requestSp")));

        ViewDataActivity data = Backend.openFromDrawer(analysis, R.id.nav_view_data, ViewDataActivity.class);
        for (int table : new int[]{R.id.table_data_accessories, R.id.table_data_cache_data, R.id.table_data_debug_data,
                R.id.table_data_fleet_info, R.id.table_data_event_log}) {
            ((ViewGroup) data.findViewById(R.id.table_data_header)).removeAllViews();
            data.findViewById(table).performClick();
            assertTrue(((ViewGroup) data.findViewById(R.id.table_data_header)).getChildCount() > 0);
        }
        // Runs after the loop, whose last click showed the event log, so these rows include the
        // event added at the start.
        assertTrue("the event log's rows", ((ViewGroup) data.findViewById(R.id.table_data_list)).getChildCount() > 0);
    }
}
