/*
 * Drives GPS handling from a simulated ELD connection to the backend. Each test starts the
 * backend, signs in, creates an activity and connects the device, then ticks it at 55 mph so the
 * OBD controller streams. The first test names a logged on-duty event by its nearest place and
 * pushes a GPS point. The second stops the backend so the push fails, then checks that the retry
 * sends the point. tearDown stops the backend after each test.
 */
package com.zenvirio.trucktax.eld.dbHelper;

import static com.zenvirio.trucktax.eld.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.activity.BaseFullActivity;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.obd.ConnectedEld;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * GPS tracking and place names: the connected ELD reports a fix near Denver while driving; a duty
 * status the driver logs there is named by its nearest place, and the GPS point the app records
 * reaches the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsTrackingTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void fixNamedByNearestPlaceAndPointSent() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        BackendServer server = Backend.start(app);
        Backend.signIn(app);
        app.setCurrentActivity(Robolectric.buildActivity(BaseFullActivity.class).setup().get());
        ConnectedEld eld = ConnectedEld.connect(app);
        // A nonzero speed makes the device report driving. The tick must run before streaming is
        // asserted.
        eld.device.speedMph = 55;
        eld.device.latitude = 39.80; // about 4 miles north of Denver
        eld.tick();
        assertTrue(app.getObdController().getStreaming());

        app.getStEventDutyStatusEds().setOtherReadings(new JSONObject(app.getDriverDetails().toString()), EventType.OdNotDriving);
        app.getStEventDutyStatusEds().initEventEds();
        try (SQLiteDatabase db = new PushLogDbHelper(app).getReadableDatabase(); Cursor row = db.rawQuery(
                "select locationDescription from st_event_log_el where eventType=1 and eventCode=4", null)) {
            assertTrue(row.moveToFirst());
            // The description is built from a two-digit mile count, a compass direction, the state
            // and the city: about 4 miles north gives "04 mi N CO Denver".
            assertEquals("04 mi N CO Denver", row.getString(0));
        }

        Common.currentSyncId = 0; // no point in flight
        app.getGpSTrackingHelper().saveGPSTrackingList(); // what the app's counter runs each GPS interval while streaming
        // The push runs asynchronously, so the test polls until the server has recorded a point.
        waitFor(() -> !server.records("gpsPoints").isEmpty());
        JsonObject point = server.records("gpsPoints").get(0);
        // Only the prefix is checked because the formatted latitude can carry more digits than the
        // 39.80 that was set.
        assertTrue(point.get("latitude").getAsString().startsWith("39.80"));
        // The longitude was not set in this test, so this value comes from the device's own
        // default.
        assertEquals("-104.9903", point.get("longitude").getAsString());
        assertEquals(101, point.get("userId").getAsLong());
    }

    @Test
    public void pointThatFailedToSendIsSentOnTheRetry() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        Backend.start(app);
        Backend.signIn(app);
        app.setCurrentActivity(Robolectric.buildActivity(BaseFullActivity.class).setup().get());
        ConnectedEld eld = ConnectedEld.connect(app);
        eld.device.speedMph = 55;
        eld.tick();

        BackendServer.stop(); // the first push finds no backend
        Common.currentSyncId = 0; // no point in flight
        app.getGpSTrackingHelper().saveGPSTrackingList();
        // apiretry rising to 1 shows the failed push was counted and kept for a later attempt.
        waitFor(() -> {
            try (SQLiteDatabase db = app.getGpSTrackingHelper().getReadableDatabase();
                 Cursor row = db.rawQuery("select max(apiretry) from gps_tracking", null)) {
                return row.moveToFirst() && row.getInt(0) == 1;
            }
        });

        // A freshly started backend needs the driver signed in again before it will accept the
        // retried point.
        BackendServer server = Backend.start(app);
        Backend.signIn(app);
        // Advancing the main looper by 61 seconds moves past the one-minute retry delay, so the
        // queued retry runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the retry runs a minute later
        waitFor(() -> !server.records("gpsPoints").isEmpty());
        assertEquals(101, server.records("gpsPoints").get(0).get("userId").getAsLong());
    }
}
