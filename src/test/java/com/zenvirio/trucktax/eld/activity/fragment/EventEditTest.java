/*
 * Builds a signed-in driver whose device has recorded three of yesterday's duty statuses and sent
 * them to the local server, then opens the dashboard and logs today's first status. The tests then
 * drive the UI. One splits yesterday's first event in the second tab's editor and stores the
 * pieces with pushing turned off, then syncs and waits for the server's day to list the pieces
 * where the event was. The other queues two carrier edits on the server, accepts one and rejects
 * the other in the log report, and certifies. It then checks that only the accepted change reached
 * the server's events. eventAt finds a server event by its home-terminal time.
 */
package com.zenvirio.trucktax.eld.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.LogReportActivity;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.dbHelper.PushLogDbHelper;
import com.zenvirio.trucktax.eld.service.retrofit.model.GetDriverDutyForDayPojo;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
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
 * Editing the driver's log on the dashboard's second tab: yesterday's off duty split in two, the
 * server then holding the pieces instead of the event; and a carrier's edits accepted or rejected
 * on the log report before certifying.
 */
@RunWith(RobolectricTestRunner.class)
public class EventEditTest {
    private AppController app;
    private BackendServer server;
    private ActivityController<DashboardActivity> controller;
    private DashboardActivity dashboard;
    /**
     * Every hour in these tests is an offset from this value. Seconds and nanos are zeroed so
     * that, for example, 08:00 plus one hour matches exactly the 09:00 picked in the time dialog
     * and the 09:00 the server stores.
     */
    private final ZonedDateTime yesterday = ZonedDateTime.now(ZoneId.of("America/Chicago")).minusDays(1).withHour(8).withMinute(0).withSecond(0).withNano(0);

    @Before
    public void signInWithYesterdaysLog() throws Exception {
        app = (AppController) RuntimeEnvironment.getApplication();
        // The returned server is kept in a field so the tests and eventAt can read its records and
        // queue carrier edits on it.
        server = Backend.start(app);
        Backend.signInOnLoginScreen();
        // the device's record of yesterday: off duty from 08:00, on duty from 10:00, off again from 11:00
        for (Object[] status : new Object[][]{{EventType.OffDuty, 0}, {EventType.OdNotDriving, 2}, {EventType.OffDuty, 3}}) {
            // Each row is a status and an hour offset. For example, {OdNotDriving, 2} gives
            // yesterday at 10:00, put in as epoch millis under eventDateTime.
            JSONObject at = new JSONObject().put("eventDateTime", yesterday.plusHours((Integer) status[1]).toInstant().toEpochMilli());
            app.getStEventDutyStatusEds().setOtherReadings(at, (EventType) status[0]);
            app.getStEventDutyStatusEds().initEventEds();
            // answered before the next one: an earlier test's ApplicationCounter may free the send
            // flag of a day-old event in flight, and the next insert would send it again
            Backend.waitFor(() -> new PushLogDbHelper(app).getRemainingSyncCount() == 0);
        }
        // Only eventType "1" records are counted, so records of other types sent at sign-in don't
        // satisfy the wait. Three means all of the loop's statuses have arrived.
        Backend.waitFor(() -> server.records("events").stream().filter(e -> "1".equals(e.get("eventType").getAsString())).count() == 3);
        controller = Robolectric.buildActivity(DashboardActivity.class).setup().windowFocusChanged(true);
        dashboard = controller.get();
        // Runs the work the dashboard posted to the main looper while starting, so its views are
        // filled before the first tap.
        shadowOf(Looper.getMainLooper()).idle();
        // today's first status on the home tab
        Backend.logDutyStatus(dashboard, R.id.duty_status_on_duty_not_driving, "Pre trip");
    }

    @After
    public void stopBackend() {
        // Restores the flag even if the split test failed between turning pushing off and back on.
        // Otherwise a false value would carry into later tests in the same process.
        Configurations.pushData = true;
        if (controller != null) controller.pause().stop().destroy(); // the second tab's fragment is a single instance
        BackendServer.stop();
    }

    @Test
    public void splitEventIsReplacedByItsPieces() throws Exception {
        // With frame callbacks paused, the one-second idle below is what moves the tab switch
        // forward. The taps that follow then find the second tab's views in place.
        ShadowChoreographer.setPaused(true);
        ((TabLayout) dashboard.findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Steps the shown day back once to yesterday. The assertions rely on item 0 then being the
        // 08:00 off-duty status, which is the one split.
        dashboard.findViewById(R.id.iv_previous).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) dashboard.findViewById(R.id.exp_lv)).performItemClick(null, 0, 0);
        dashboard.findViewById(R.id.btn_split_hours).performClick();
        View edit = dashboard.findViewById(R.id.self_ins_exp_lv_edit_layout);
        ((EditText) edit.findViewById(R.id.et_split_numbers)).setText("2");
        View save = edit.findViewById(R.id.layout_btn).findViewById(R.id.btn_save);
        save.performClick();
        // off duty until 09:00, then sleeper berth
        LinearLayout rows = edit.findViewById(R.id.lLayout_split_time);
        ((Spinner) rows.getChildAt(0).findViewById(R.id.spinner_split_hours_view)).setSelection(0);
        ((Spinner) rows.getChildAt(1).findViewById(R.id.spinner_split_hours_view)).setSelection(1);
        // The end-time field opens a date dialog and then a time dialog. The date dialog goes
        // through the support fragment manager and the time dialog through the framework one, so
        // each manager is flushed before getLatestDialog reads its dialog.
        rows.getChildAt(0).findViewById(R.id.spinner_end_time).performClick();
        dashboard.getSupportFragmentManager().executePendingTransactions();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Accepts the preset date (yesterday's) unchanged.
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        dashboard.getFragmentManager().executePendingTransactions();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the first piece to end at 09:00, so the pieces run 08:00 to 09:00 and 09:00 to
        // 10:00.
        time.updateTime(9, 0);
        time.onClick(time, DialogInterface.BUTTON_POSITIVE);
        // The second save opens the confirmation dialog, whose own save button stores the pieces.
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // saved offline, then synced: each stored piece starts the sync timer's thread at once, and
        // with the server on loopback it could send the split before its second piece is stored
        Configurations.pushData = false;
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        Configurations.pushData = true;
        // Sends everything stored while pushing was off in one sync, so both pieces leave
        // together.
        app.initiateSyncProcess();

        // the server's day: the two pieces in place of the split event, then the rest
        String day = yesterday.toLocalDate().toString();
        // Polls the repository until the server's day lists four codes in order: the two pieces of
        // the split, then the 10:00 and 11:00 statuses.
        Backend.waitFor(() -> app.repository.getDriverDutyForDay(day).blockingFirst().getData().stream()
                .map(GetDriverDutyForDayPojo::getEventCode).collect(Collectors.toList()).equals(List.of("1", "2", "4", "1")));
        // The second piece starts at 09:00. The server keeps home-terminal time as the local wall
        // clock read as UTC, so 09:00 on yesterday's date becomes the epoch millis of 09:00Z on
        // that date.
        assertEquals(String.valueOf(yesterday.plusHours(1).toLocalDateTime().toInstant(ZoneOffset.UTC).toEpochMilli()),
                app.repository.getDriverDutyForDay(day).blockingFirst().getData().get(1).getHomeTerminalString());
    }

    @Test
    public void carrierEditsAreAcceptedOrRejected() throws Exception {
        // the carrier proposes a comment on the 10:00 status and sleeper berth for the 11:00 one
        JsonObject onDuty = eventAt(10).deepCopy();
        onDuty.addProperty("eventComments", "Loading dock");
        server.addCarrierEdit(101, onDuty);
        JsonObject offDuty = eventAt(11).deepCopy();
        offDuty.addProperty("eventCode", "2");
        server.addCarrierEdit(101, offDuty);

        ((TabLayout) dashboard.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        ListView pending = dashboard.findViewById(R.id.lv_pending);
        // Waits for at least two rows because row 1 is the one opened below.
        Backend.waitFor(() -> pending.getAdapter() != null && pending.getAdapter().getCount() > 1);
        pending.getAdapter().getView(1, null, pending).findViewById(R.id.ivForward_carrier_edited).performClick();
        // Robolectric only records the intent the tap started, so the report activity is built
        // from that intent by hand.
        LogReportActivity report = Robolectric.buildActivity(LogReportActivity.class, shadowOf(dashboard).getNextStartedActivity())
                .setup().windowFocusChanged(true).get();
        ListView list = report.findViewById(R.id.lv_log);
        // One row for each of the two carrier edits queued above.
        Backend.waitFor(() -> list.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            // The row whose eventSeqId matches the commented 10:00 edit is accepted; the other,
            // the code change on 11:00, is rejected.
            boolean accept = ((JSONObject) list.getAdapter().getItem(i)).getLong("eventSeqId") == onDuty.get("eventSeqId").getAsLong();
            list.getAdapter().getView(i, null, list).findViewById(accept ? R.id.log_accept : R.id.log_reject).performClick();
        }
        // Certify on the report opens a dialog whose own certify button sends the answers.
        report.findViewById(R.id.btn_certify).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_certify).performClick();

        // Every carrier edit must carry an accepted field before the events are checked.
        Backend.waitFor(() -> server.records("carrierEdits").stream().allMatch(e -> e.has("accepted")));
        // The accepted comment is applied, and the rejected code change leaves the 11:00 event
        // with code "1".
        assertEquals("Loading dock", eventAt(10).get("eventComments").getAsString());
        assertEquals("1", eventAt(11).get("eventCode").getAsString());
    }

    /** The server's copy of yesterday's status at the given hour. */
    private JsonObject eventAt(int hour) {
        // For example, hour 11 gives yesterday 11:00 as UTC wall-clock millis, written as a string
        // the way the server stores homeTerminalTime. findFirst().get() throws if no event has
        // that time.
        String time = String.valueOf(yesterday.withHour(hour).toLocalDateTime().toInstant(ZoneOffset.UTC).toEpochMilli());
        return server.records("events").stream().filter(e -> time.equals(e.get("homeTerminalTime").getAsString())).findFirst().get();
    }
}
