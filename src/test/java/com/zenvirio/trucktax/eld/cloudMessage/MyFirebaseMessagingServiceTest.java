/*
 * Tests how MyFirebaseMessagingService handles push messages, against a local BackendServer that
 * setUp starts and tearDown stops around every test. setUp also signs in, and post sends the
 * resulting OAuth token as Auth_Token. Each test first puts data in place, either over HTTP on the
 * server or as files in the app's database directory. It then passes built RemoteMessages to
 * onMessageReceived and polls with waitFor until the result shows in the app's SQLite tables or in
 * what the server recorded under "mobileData". The assertions come only after those waits, never
 * straight after the calls.
 */
package com.zenvirio.trucktax.eld.cloudMessage;

import static com.zenvirio.trucktax.eld.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetDao;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push messages of each module reach their handler: a new event and a new load sheet on the
 * backend stand-in are fetched into the app's tables, a request for the preferences is answered.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * Kept so the tests can read what the server recorded through records(name).
     */
    private BackendServer server;
    private AppController app;
    private String token;

    @Before
    public void setUp() throws Exception {
        app = (AppController) RuntimeEnvironment.getApplication();
        server = Backend.start(app);
        token = Backend.signIn(app).getOAuthtoken();
    }

    @After
    public void tearDown() {
        // @After runs even when the test fails, so the server started in setUp is stopped every
        // time.
        BackendServer.stop();
    }

    @Test
    public void eachModulesMessageReachesItsHandler() throws Exception {
        // One millisecond value serves as the event's UTC and home-terminal times and as the load
        // sheet's from and to dates.
        long now = System.currentTimeMillis();
        // The server's reply holds the eventSeqId it assigned. The push below names the event as
        // "event`" plus this id, and the wait looks for a local row with the same id.
        long eventId = post("app/v5/saveEventLog", "{\"eventType\":\"1\",\"eventCode\":\"3\",\"recordStatus\":\"1\",\"recordOrigin\":\"3\","
                + "\"eventDateTime\":" + now + ",\"homeTerminalTime\":" + now + ",\"eventSeqTempId\":0}").get("eventSeqId").getAsLong();
        // The sheet belongs to userId 101 with load number L-88, and the wait below searches that
        // user's sheets for exactly this number.
        post("v11/LoadSheet/saveLoadSheet", "{\"loadSheetId\":0,\"companyId\":11,\"userId\":101,\"loadNumber\":\"L-88\","
                + "\"activeFlag\":true,\"fromDate\":" + now + ",\"toDate\":" + now + "}");
        MyFirebaseMessagingService service = new MyFirebaseMessagingService(app);

        // message() supplies the module and action keys, and only this event push also names a
        // record.
        service.onMessageReceived(message("MODULE_EVENT_LOGS", "newEvent").addData("fcmId", "event`" + eventId).build());
        service.onMessageReceived(message("MODULE_LOAD_SHEET", "newLoad").build());
        // The messageId m-1 must come back as requestId in the answer the server records.
        service.onMessageReceived(message("MODULE_REQUEST_DB", "requestSp").addData("messageId", "m-1").build());

        EventDbHandler events = new EventDbHandler(app);
        // The check is repeated until it holds: the row must exist and carry eventCode 3, as
        // posted.
        waitFor(() -> {
            // try-with-resources closes the cursor and the database on every poll.
            try (SQLiteDatabase db = events.getReadableDatabase(); Cursor c = db.rawQuery(
                    "select eventCode from st_event_log_el where eventSeqId=?", new String[]{String.valueOf(eventId)})) {
                return c.moveToFirst() && c.getInt(0) == 3;
            }
        });
        LoadSheetDao loadSheets = DatabaseService.Companion.getInstance(app).loadSheetDao();
        waitFor(() -> loadSheets.getAllLoadSheetsJava(101).stream().anyMatch(s -> "L-88".equals(s.getLoadNumber())));
        waitFor(() -> !server.records("mobileData").isEmpty());
        // The first mobileData record is taken as the answer to the requestSp push.
        JsonObject answered = server.records("mobileData").get(0);
        assertEquals("m-1", answered.get("requestId").getAsString());
        assertEquals("driver.one", answered.getAsJsonObject("data").get("driver_id").getAsString());
    }

    /** A request naming two databases gets both uploaded, each under its name. */
    @Test
    public void eachRequestedDatabaseIsSent() throws Exception {
        // Each file is created in the app's database directory and holds its own name as bytes.
        // mkdirs is needed because that directory may not exist yet.
        for (String name : new String[]{"first.db", "second.db"}) {
            File file = app.getDatabasePath(name);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), name.getBytes());
        }
        // The action lists the requested database names, separated by a comma.
        new MyFirebaseMessagingService(app).onMessageReceived(message("MODULE_REQUEST_DB", "first.db,second.db").addData("messageId", "m-2").build());
        waitFor(() -> !server.records("mobileData").isEmpty());
        String sent = server.records("mobileData").get(0).toString();
        // In the upload the names appear with the dot as an underscore, so first.db is expected as
        // first_db. The whole body is passed as the failure message.
        assertTrue(sent, sent.contains("first_db") && sent.contains("second_db"));
        // The data array must hold exactly one entry for each of the two requested databases.
        assertEquals(2, server.records("mobileData").get(0).getAsJsonArray("data").size());
    }

    /**
     * Callers can add further data keys before calling build().
     */
    private static RemoteMessage.Builder message(String module, String action) {
        return new RemoteMessage.Builder("fcm").addData("module", module).addData("action", action);
    }

    /** Posts as the carrier's portal would, with the driver's token. */
    private JsonObject post(String path, String json) throws Exception {
        // The full URL is API_V11_PATH followed by the given path. The response body is parsed as
        // a JSON object, and the response is closed by the try block.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(Configurations.API_V11_PATH + path)
                .header("Auth_Token", token).post(RequestBody.create(json, MediaType.get("application/json"))).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

}
