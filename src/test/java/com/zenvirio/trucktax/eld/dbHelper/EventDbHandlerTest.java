/*
 * Tests EventDbHandler against the app's SQLite database, with a local backend started and a
 * driver signed in before each test. Times are given in pairs: UTC, and home terminal time, which
 * is UTC plus Chicago's offset at that instant. logOnDuty writes one on-duty event at EVENT_UTC,
 * and day() reads the logs of the home-terminal day that contains it. Each test then checks the
 * result both through handler methods and with raw SQL on st_event_log_el and
 * event_log_edit_history. setUp switches off the static Configurations.pushData and tearDown
 * switches it back on, and tearDown also stops the server.
 */
package com.zenvirio.trucktax.eld.dbHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.service.retrofit.model.GetDriverDutyForDayPojo;
import com.zenvirio.trucktax.eld.service.retrofit.model.LoginUserDetailDataPojo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TimeZone;

import server.BackendServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The event log on real SQLite, for a driver signed in as the app's login stores him: an on-duty
 * event logged for the driver is read back for its day with its duty status, origin and home
 * terminal time; a duty status edit goes to the edit history and shows in the day while the
 * logged row stays as it was; a day without events starts with the status in force; a record
 * downloaded from the server keeps the driver's company; an errored row sent long ago is queued
 * again, also after one that was never sent.
 */
@RunWith(RobolectricTestRunner.class)
public class EventDbHandlerTest {

    /**
     * Chicago's offset turns every UTC time in these tests into the home terminal time stored
     * alongside it.
     */
    private static final TimeZone CHICAGO = TimeZone.getTimeZone("America/Chicago");
    /** 2024-03-04 14:00 UTC, 08:00 in Chicago. */
    private static final long EVENT_UTC = 1709560800000L;

    /**
     * Supplies the driverId and companyId written into the records.
     */
    private LoginUserDetailDataPojo user;
    private EventDbHandler handler;

    @Before
    public void setUp() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        Backend.start(app);
        // pushData is a static field, so tearDown sets it back to true to keep it from carrying
        // into later tests.
        Configurations.pushData = false;
        user = Backend.signIn(app);
        handler = new EventDbHandler(app);
    }

    @After
    public void tearDown() {
        Configurations.pushData = true;
        BackendServer.stop();
    }

    /**
     * Worked example: EVENT_UTC is 14:00 UTC, and Chicago's offset at that instant is -21600000 ms
     * (-6 h). The result is 1709539200000, whose clock reads 08:00, the time the first test
     * expects.
     */
    private static long homeTerminalTime(long utc) {
        return utc + CHICAGO.getOffset(utc);
    }

    /**
     * The first test reads this event back as eType ODND for eventType 1 with eventCode 4, and as
     * origin Manual for recordOrigin 2.
     */
    private void logOnDuty() throws Exception {
        handler.insertEventDutyStatusEds(new JSONObject()
                .put("user", user.getDriverId()).put("companyId", String.valueOf(user.getCompanyId()))
                .put("recordStatus", "1").put("recordOrigin", "2")
                .put("eventType", "1").put("eventCode", "4")
                .put("eventDateTime", String.valueOf(EVENT_UTC))
                .put("homeTerminalTime", String.valueOf(homeTerminalTime(EVENT_UTC)))
                .put("createdAt", String.valueOf(EVENT_UTC)).put("modifiedAt", String.valueOf(EVENT_UTC))
                .put("activeStatus", "1"));
    }

    private ArrayList<JSONObject> day() {
        // The day key is the start of the home-terminal day, not of the UTC day.
        return handler.getEventLogsByDate(Common.getDayStartTime(homeTerminalTime(EVENT_UTC)));
    }

    @Test
    public void loggedEventIsReadBackForItsDay() throws Exception {
        logOnDuty();

        ArrayList<JSONObject> day = day();
        assertEquals(1, day.size());
        assertEquals("ODND", day.get(0).getString("eType"));
        assertEquals("Manual", day.get(0).getString("origin"));
        // The time shown is the home-terminal clock, not UTC.
        assertEquals("08:00", day.get(0).getString("time"));
    }

    @Test
    public void dutyStatusEditKeepsTheLoggedRowAndShowsFromHistory() throws Exception {
        logOnDuty();
        String eventSeqId;
        // logOnDuty leaves exactly one row, and its eventSeqId is read as a string so it can serve
        // as a query argument.
        try (SQLiteDatabase db = handler.getReadableDatabase();
             Cursor c = db.rawQuery("select eventSeqId from st_event_log_el", null)) {
            assertTrue(c.moveToFirst());
            eventSeqId = c.getString(0);
        }

        // The edit changes eventCode from 4 to 1, and saveEditHistory must report success by
        // returning true.
        assertTrue(handler.saveEditHistory(new JSONObject()
                .put("eventSeqId", eventSeqId).put("editType", "dutyStatus")
                .put("recordStatus", "1").put("recordOrigin", "3")
                .put("eventType", "1").put("eventCode", "1")
                .put("eventDateTime", String.valueOf(EVENT_UTC))
                .put("homeTerminalTime", String.valueOf(homeTerminalTime(EVENT_UTC)))
                .put("createdAt", String.valueOf(EVENT_UTC)).put("activeStatus", "1")
                .put("firmwareVersion", "")));

        // The day view takes the code from the edit history, so code 1 shows as Off Duty.
        assertEquals("Off Duty", day().get(0).getString("eType"));
        try (SQLiteDatabase db = handler.getReadableDatabase();
             Cursor logged = db.rawQuery("select eventCode from st_event_log_el where eventSeqId=?", new String[]{eventSeqId});
             Cursor history = db.rawQuery("select eventCode, syncStatus from event_log_edit_history where eventSeqId=?", new String[]{eventSeqId})) {
            // The logged row keeps code 4, while the history row holds code 1 with syncStatus
            // pending, waiting to be sent.
            assertTrue(logged.moveToFirst());
            assertEquals(4, logged.getInt(0));
            assertTrue(history.moveToFirst());
            assertEquals(1, history.getInt(0));
            assertEquals("pending", history.getString(1));
        }
    }

    @Test
    public void dayWithoutEventsStartsWithTheStatusInForce() throws Exception {
        logOnDuty();

        // Adding 86400000 ms (24 h) gives the start of the next day, which has no events of its
        // own.
        ArrayList<String> timeline = handler.getEventLogForViolation(Common.getDayStartTime(homeTerminalTime(EVENT_UTC)) + 86400000L);
        assertEquals(2, timeline.size());
        for (String row : timeline) {
            // Every row must begin with eventType 1 and eventCode 4, the status still in force
            // from the day before.
            assertTrue(row, row.startsWith("1" + Constants.SEPARATOR + "4" + Constants.SEPARATOR));
        }
    }

    @Test
    public void downloadedRecordKeepsTheDriversCompany() throws Exception {
        // No company is set on the record, so the stored companyId must come from the signed-in
        // user.
        GetDriverDutyForDayPojo record = new GetDriverDutyForDayPojo();
        record.setEventSeqId("900");
        record.setUser(user.getDriverId());
        record.setEventType("1");
        record.setEventCode("4");
        record.setEventDateTimeString(String.valueOf(EVENT_UTC));
        record.setHomeTerminalString(String.valueOf(homeTerminalTime(EVENT_UTC)));
        handler.saveEventInfoV11(Collections.singletonList(record));

        try (SQLiteDatabase db = handler.getReadableDatabase();
             Cursor c = db.rawQuery("select companyId from st_event_log_el where eventSeqId=900", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(String.valueOf(user.getCompanyId()), c.getString(0));
        }
    }

    @Test
    public void erroredRowsAreQueuedAgainAfterOneWithoutRequestTime() throws Exception {
        ArrayList<GetDriverDutyForDayPojo> records = new ArrayList<>();
        for (String id : new String[]{"901", "902"}) {
            GetDriverDutyForDayPojo record = new GetDriverDutyForDayPojo();
            record.setEventSeqId(id);
            record.setUser(user.getDriverId());
            record.setEventType("1");
            record.setEventCode("4");
            record.setEventDateTimeString(String.valueOf(EVENT_UTC));
            record.setHomeTerminalString(String.valueOf(homeTerminalTime(EVENT_UTC)));
            records.add(record);
        }
        handler.saveEventInfoV11(records);
        try (SQLiteDatabase db = handler.getWritableDatabase()) {
            // Row 901 is marked errored with no request time at all.
            db.execSQL("update st_event_log_el set syncStatus='error', reqTimestamp=null where eventSeqId=901");
            // Row 902 is marked errored with a comma-separated list of two request times,
            // EVENT_UTC and one minute later, both far in the past.
            db.execSQL("update st_event_log_el set syncStatus='error', reqTimestamp=? where eventSeqId=902",
                    new Object[]{EVENT_UTC + ", " + (EVENT_UTC + 60000)});
        }

        // Row 901 comes before 902, so this checks that a row without a request time does not stop
        // 902 from being queued again.
        new EventDbHandlerKt((AppController) RuntimeEnvironment.getApplication()).resetErrorLogs();

        try (SQLiteDatabase db = handler.getReadableDatabase();
             Cursor c = db.rawQuery("select syncStatus from st_event_log_el where eventSeqId=902", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("pending", c.getString(0));
        }
    }
}
