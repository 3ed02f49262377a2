/*
 * Robolectric tests for sign-in and event upload, each run against a local backend started in
 * setUp and stopped in tearDown. The signIn helper fills the login fields and sends a touch-up to
 * the login button. It returns the message view where the screen reports the result, and the tests
 * poll with waitFor for a started activity or for message text. A successful sign-in is checked
 * through the stored driver details, the saved token reused in a user-detail call, and a pushed
 * duty event read back by its day. Two tests call the Retrofit client and the JSON key tables
 * directly, without the screen.
 */
package com.zenvirio.trucktax.eld.service;

import static com.zenvirio.trucktax.eld.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.InitialSplash;
import com.zenvirio.trucktax.eld.activity.LoginActivity;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.dbHelper.PushLogDbHelper;
import com.zenvirio.trucktax.eld.plus.framework.constants.JsonKeysV6;
import com.zenvirio.trucktax.eld.service.retrofit.ApiClient;
import com.zenvirio.trucktax.eld.service.retrofit.api.LoginInterface;
import com.zenvirio.trucktax.eld.service.retrofit.api.RestClient;
import com.zenvirio.trucktax.eld.service.retrofit.model.GetDriverDutyForDayPojo;

import java.time.Instant;
import java.time.ZoneOffset;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * Signing in on the login screen (LoginApiNew) against the backend stand-in: a seeded driver gets
 * the server's token and details, a wrong password is refused with the server's message; a duty
 * status the signed-in driver logs is pushed (PushEventLogApi) and read back for its day.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginApiNewTest {
    private AppController app;
    /**
     * Rebuilt in setUp for each test; the rotation test replaces it with a recreated instance so
     * that signIn acts on the live screen.
     */
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        app = (AppController) RuntimeEnvironment.getApplication();
        Backend.start(app);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private TextView signIn(String user, String password) {
        ((EditText) activity.findViewById(R.id.login_id)).setText(user);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        // Only an ACTION_UP at (1, 1) is dispatched, with no ACTION_DOWN before it, so the login
        // button must react to that single event.
        long now = SystemClock.uptimeMillis();
        activity.findViewById(R.id.login_login).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        return activity.findViewById(R.id.login_error);
    }

    @Test
    public void seededDriverIsSignedInWithTheServersToken() throws Exception {
        TextView message = signIn("driver.one", "drive123");
        // A started splash screen marks success; peek leaves the intent in place for the assertion
        // below, which consumes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(InitialSplash.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The details stored by the login must match the seeded driver: user 101, login
        // driver.one, company 11.
        JSONObject driver = app.getDriverDetails();
        assertEquals(101, driver.getLong("userId"));
        assertEquals("driver.one", driver.getString("loginId"));
        assertEquals(11, driver.getLong("companyId"));
        // The stored token is sent back in a user-detail request; the reply naming driver.one
        // shows the server accepts it.
        String token = app.getPrefManager().get("authToken", "");
        assertEquals("driver.one", ApiClient.getV11Client(30000L, app).create(RestClient.class)
                .getUserDetail("", token, "").execute().body().getData().getUserName());
        assertEquals(app.getString(R.string.authentication_success), message.getText().toString());
    }

    /** After the screen turns (the system rebuilds the login fragment), signing in still works. */
    @Test
    public void seededDriverIsSignedInAfterTheScreenTurns() throws Exception {
        // recreate() tears the activity down and rebuilds it; the field must point at the new
        // instance for signIn to use it.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().recreate().get();
        signIn("driver.one", "drive123");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("driver.one", app.getDriverDetails().getString("loginId"));
    }

    /** The user check's reply, read through the app's Retrofit set-up, keeps the server's keys. */
    @Test
    public void userCheckReplyKeepsTheServersKeys() throws Exception {
        // The interceptor answers every request with a fixed 200 JSON body and never calls
        // proceed, so no request leaves the client.
        OkHttpClient server = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder().request(chain.request())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create("{\"status\":\"success\",\"code\":200}", MediaType.get("application/json"))).build()).build();
        // The app's Retrofit is copied with newBuilder and given this client, keeping its
        // converters, so the test sees how they return the raw body.
        LoginInterface login = ApiClient.INSTANCE.getClient(app).newBuilder().client(server).build().create(LoginInterface.class);
        ResponseBody reply = login.loginToMyAccount("mac", new JSONObject().put("userName", "driver.one")).execute().body();
        // Parsing the body's string confirms that the "status" key arrives unchanged.
        assertEquals("success", new JSONObject(reply.string()).getString("status"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        TextView message = signIn("driver.one", "wrong");
        // Polls until the refusal text appears, then requires that no authToken key was written at
        // all.
        waitFor(() -> message.getText().toString().startsWith("Invalid"));

        assertEquals("Invalid username or password", message.getText().toString());
        assertFalse(app.getPrefManager().get().contains("authToken"));
    }

    @Test
    public void pushedEventComesBackFromTheDaysDutyReadUnderItsNewId() throws Exception {
        signIn("driver.one", "drive123");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // After sign-in, an EventType.OdNotDriving event is built from a copy of the driver
        // details and started; the pending sync count reaching zero marks it pushed.
        app.getStEventDutyStatusEds().setOtherReadings(new JSONObject(app.getDriverDetails().toString()), EventType.OdNotDriving);
        app.getStEventDutyStatusEds().initEventEds();
        PushLogDbHelper events = new PushLogDbHelper(app);
        waitFor(() -> events.getRemainingSyncCount() == 0);

        long id;
        long homeTerminalTime;
        // The row with eventType 1 and eventCode 4 is the event just logged; its sequence id and
        // home terminal time are kept for matching, and its status must be "complete".
        try (SQLiteDatabase db = events.getReadableDatabase(); Cursor row = db.rawQuery(
                "select eventSeqId, homeTerminalTime, syncStatus from st_event_log_el where eventType=1 and eventCode=4", null)) {
            assertTrue(row.moveToFirst());
            id = row.getLong(0);
            homeTerminalTime = row.getLong(1);
            assertEquals("complete", row.getString(2));
        }
        // The day requested is the UTC calendar date of the home terminal time, in yyyy-MM-dd
        // form.
        String day = Instant.ofEpochMilli(homeTerminalTime).atZone(ZoneOffset.UTC).toLocalDate().toString();
        // blockingFirst waits for the repository's first emission; the event is matched by
        // sequence id as a string, and get() fails if none matches.
        GetDriverDutyForDayPojo duty = app.repository.getDriverDutyForDay(day).blockingFirst().getData().stream()
                .filter(d -> d.getEventSeqId().equals(String.valueOf(id))).findFirst().get();
        assertEquals("4", duty.getEventCode());
        assertEquals(String.valueOf(homeTerminalTime), duty.getHomeTerminalString());
    }

    /**
     * An event's keys are shortened before it is pushed (PushEventLogApi) and restored from what
     * was sent (PushEditEventLogHistoryApi): text that only looks like JSON is kept as written.
     * The same holds for the older key table that queued requests and DVIRs go through
     * (OtherAPIService, PushDvirDataApi).
     */
    @Test
    public void shortenedEventKeepsTextThatLooksLikeJson() throws Exception {
        // Each comment begins or ends with braces or brackets; both key tables must keep it as
        // text under "57" and restore it under "eventComments".
        for (String comment : new String[]{"{pre-trip} tires checked", "{PTI}", "[PTI] done"}) {
            JSONObject sent = JsonKeysV6.minimizeJsonKey(new JSONObject().put("eventComments", comment));
            assertEquals(comment, sent.getString("57"));
            assertEquals(comment, JsonKeysV6.reverseJsonKey(sent).getString("eventComments"));
            JSONObject queued = com.zenvirio.eld.attributes.JsonKeysV6.minimizeJsonKey(new JSONObject().put("eventComments", comment));
            assertEquals(comment, queued.getString("57"));
            assertEquals(comment, com.zenvirio.eld.attributes.JsonKeysV6.reverseJsonKey(queued).getString("eventComments"));
        }
        // The list mixes a string that looks like JSON, an object and an array of objects; after
        // shortening it is held as text under "346".
        JSONArray shippers = new JSONArray("[\"Dock {B}\", {\"amount\": 5}, [{\"amount\": 5}]]");
        JSONObject sent = JsonKeysV6.minimizeJsonKey(new JSONObject().put("shipperList", shippers));
        JSONArray list = new JSONArray(sent.getString("346"));
        assertEquals("Dock {B}", list.getString(0));
        // The object's "amount" key becomes "6", while the nested array is kept exactly as given.
        assertEquals(5, new JSONObject(list.getString(1)).getInt("6"));
        assertEquals(shippers.getString(2), list.getString(2));
        // Reversing restores "amount" on the object and keeps the braced string unchanged.
        JSONArray back = new JSONArray(JsonKeysV6.reverseJsonKey(sent).getString("shipperList"));
        assertEquals("Dock {B}", back.getString(0));
        assertEquals(5, new JSONObject(back.getString(1)).getInt("amount"));
    }
}
