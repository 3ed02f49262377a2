/*
 * The first test drives a whole DVIR on one DvirActivity, kept through its ActivityController. It
 * waits for the accessory list and truck T-17 to be stored locally, fills the form and ticks a
 * defect. It signs on CaptureSignature with a synthetic stroke, submits, and checks the dvirs
 * record the server holds. It opens the report in DVIRFormViewActivity, comes back, deletes it,
 * and waits for the deletion to reach the server. The second test checks DvirAccessoryListAdapter
 * alone: rebinding a row view from one accessory to another must leave the first accessory's ticks
 * in the shared static list untouched.
 */
package com.zenvirio.trucktax.eld.activity;

import static com.zenvirio.trucktax.eld.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.adapters.DvirAccessoryListAdapter;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.dbHelper.DvirDbHelper;
import com.zenvirio.trucktax.eld.obd.ConnectedEld;
import com.zenvirio.trucktax.eld.signature.CaptureSignature;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * DVIR: the signed-in driver, with the ELD connected, inspects truck T-17 before the trip with a major defect ticked and a
 * signature; the report is saved, reaches the backend stand-in, is viewed and then deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone
public class DvirInspectionTest {

    @After
    public void stopBackend() {
        // Runs after each test, even a failed one, so the next test can start its own server.
        BackendServer.stop();
    }

    @Test
    public void inspectedWithADefectSavedViewedAndDeleted() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        BackendServer server = Backend.start(app);
        Backend.signIn(app);
        // A static flag held as the string "true", set before the DVIR screen is built.
        Common.pushDvirData = "true";
        // The controller is kept so this same activity can later be paused, stopped and brought
        // back rather than rebuilt.
        ActivityController<DvirActivity> screen = Robolectric.buildActivity(DvirActivity.class).setup().windowFocusChanged(true);
        DvirActivity dvir = screen.get();
        DvirDbHelper dvirs = new DvirDbHelper(app);
        // the screen fetches the company's accessories and fleet from the stand-in
        waitFor(() -> dvirs.hasAccessoryList("11") && app.tractorTrailerDao.getTractorTrailerByTruckNo("T-17", "Semi") != null);
        ConnectedEld.connect(app); // a DVIR is made with the ELD connected

        ((EditText) dvir.findViewById(R.id.et_truck_no)).setText("T-17");
        // The button enables once the typed truck number is matched, which can happen after posted
        // work, hence the wait.
        waitFor(() -> dvir.findViewById(R.id.btn_pre_post).isEnabled());
        dvir.findViewById(R.id.btn_pre_post).performClick();
        assertEquals(View.VISIBLE, dvir.findViewById(R.id.dvir_form_layout).getVisibility());
        assertTrue(((RadioButton) dvir.findViewById(R.id.rb_miles)).isChecked()); // the driver's unit
        dvir.findViewById(R.id.rb_pre_trip).performClick();
        assertEquals(View.VISIBLE, dvir.findViewById(R.id.cb_ctpat).getVisibility()); // shown once a trip type is chosen
        dvir.findViewById(R.id.tv_date_value).performClick();
        // Idling lets the date picker appear; pressing its positive button accepts the date it
        // opens with.
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dvir.findViewById(R.id.iv_add_trailer).performClick();
        Dialog addTrailer = ShadowDialog.getLatestDialog();
        assertNotNull(addTrailer.findViewById(R.id.et_trailer_no));
        // Only checks that the trailer dialog has its input field; it is dismissed without adding
        // a trailer.
        addTrailer.dismiss();
        ((EditText) dvir.findViewById(R.id.et_odo_mtr)).setText("125000");
        ((EditText) dvir.findViewById(R.id.et_remarks)).setText("Service brakes worn");
        dvir.findViewById(R.id.rb_satisfactory).performClick();
        dvir.findViewById(R.id.rb_need_not_crt).performClick(); // then a defect is found
        assertFalse(((RadioButton) dvir.findViewById(R.id.rb_satisfactory)).isChecked());
        dvir.findViewById(R.id.fab_accessory).performClick();
        ListView accessories = dvir.findViewById(R.id.lv_accessories);
        // getView is called directly to get a bound row, so the ListView need not be laid out.
        View brakes = accessories.getAdapter().getView(0, null, accessories);
        ((CheckBox) brakes.findViewById(11)).setChecked(true); // Service brakes, a major defect

        dvir.findViewById(R.id.btn_driver_sign).performClick();
        // The sign button starts CaptureSignature for a result; this intent is reused below to
        // deliver that result back.
        Intent signing = shadowOf(dvir).getNextStartedActivityForResult().intent;
        CaptureSignature pad = Robolectric.buildActivity(CaptureSignature.class, signing).setup().get();
        ViewGroup sheet = (ViewGroup) ((ViewGroup) pad.findViewById(android.R.id.content)).getChildAt(0);
        View surface = sheet.getChildAt(sheet.getChildCount() - 1); // the pad the screen adds
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The action constants give x = 10 for DOWN (0), 50 for MOVE (2) and 30 for UP (1),
            // all at y = 30, so the stroke covers distance rather than a single point.
            surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10 + 20 * action, 30, 0));
        }
        pad.findViewById(R.id.dvir_signature_save_button).performClick();
        // Separately built activities are not linked, so the pad's result code is handed to the
        // DVIR screen by hand, with no data.
        shadowOf(dvir).receiveResult(signing, shadowOf(pad).getResultCode(), null);

        View submit = dvir.findViewById(R.id.btn_submit);
        shadowOf(Looper.getMainLooper()).idle();
        // Asks the scrolling parents to bring the button fully into view at once, so the check
        // below sees the new position.
        submit.requestRectangleOnScreen(new Rect(0, 0, submit.getWidth(), submit.getHeight()), true); // scrolled to
        Rect seen = new Rect();
        assertTrue(submit.getGlobalVisibleRect(seen) && seen.height() == submit.getHeight()); // whole, inside the window
        submit.performClick();
        // Waits for exactly one record; a second submit would make the size 2, and this wait would
        // never succeed.
        waitFor(() -> server.records("dvirs").size() == 1);
        JsonObject sent = server.records("dvirs").get(0);
        assertEquals("pre", sent.get("tripType").getAsString());
        assertEquals("0", sent.get("defectStatus").getAsString());
        assertEquals("1-11", sent.get("accessoriesName").getAsString());
        assertFalse(sent.get("driverSignature").getAsString().isEmpty());
        String id = sent.get("id").getAsString();
        // The local row is looked up by the id found in the server's record, so the saved DVIR
        // must carry the server's id.
        waitFor(() -> dvirs.getDvirDataById(id) != null); // stored under the server's id
        // Advances the main looper clock by one second, so delayed work has run before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ListView list = dvir.findViewById(R.id.list_view_dvir);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.iv_view).performClick();
        // Pausing and stopping the DVIR screen mirrors leaving it for the viewer, which is built
        // from the intent the view button started.
        screen.pause().stop();
        DVIRFormViewActivity view = Robolectric.buildActivity(DVIRFormViewActivity.class,
                shadowOf(dvir).getNextStartedActivity()).setup().get();
        assertEquals("Service brakes worn", ((TextView) view.findViewById(R.id.tv_remarks_val)).getText().toString());
        assertTrue(((TextView) view.findViewById(R.id.tv_accessories_val)).getText().toString().contains("Service brakes"));
        ArrayList<View> back = new ArrayList<>();
        // The back control is found by its text, not by an id.
        view.getWindow().getDecorView().findViewsWithText(back, view.getString(R.string.back), View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertTrue(view.isFinishing());

        // Brings the same DVIR screen back through restart, start and resume, so the list and
        // listeners used before are still the ones in use.
        screen.restart().start().resume();
        dvir.findViewById(R.id.btn_get_list).performClick();
        // A fresh row bound to position 0 supplies the delete button; the yes button in the
        // confirm dialog then removes the report from the list.
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(0, list.getAdapter().getCount());
        app.pushNextDvirData(); // the sync timer's next round
        // The deletion keeps the server's single record and waits for its activeStatus to become
        // "false".
        waitFor(() -> "false".equals(server.records("dvirs").get(0).get("activeStatus").getAsString()));
    }

    @Test
    public void recycledAccessoryRowLeavesTheOtherAccessoryAlone() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        BaseFullActivity host = Robolectric.buildActivity(BaseFullActivity.class).setup().get();
        // The adapter is built from the app, so a live activity is set as the app's current one
        // before any row is made.
        app.setCurrentActivity(host);
        // brakes ticked with their major defect, lights not ticked
        DvirAccessoryListAdapter.accessoryList = new ArrayList<>(Arrays.asList(
                new JSONObject("{accessoryName: 'Brakes', checked: true, inspectionPoints:"
                        + " '[{inspectionId: 11, inspectionDescription: \\\"Service brakes\\\", inspectionType: 2, checked: true}]'}"),
                new JSONObject("{accessoryName: 'Lights', checked: false, inspectionPoints:"
                        + " '[{inspectionId: 21, inspectionDescription: \\\"Head lamps\\\", inspectionType: 1, checked: false}]'}")));
        // The adapter works on the static accessoryList, so the list is set before this line and
        // cleared at the end.
        DvirAccessoryListAdapter adapter = new DvirAccessoryListAdapter(app);
        ListView list = new ListView(host);
        // The view built for position 0 is passed back as convertView for position 1, as a
        // ListView does when it reuses a row scrolled off screen.
        View row = adapter.getView(1, adapter.getView(0, null, list), list); // the brakes row scrolled to lights

        JSONObject brakes = DvirAccessoryListAdapter.accessoryList.get(0);
        assertTrue(brakes.getBoolean("checked"));
        // Rebinding must leave brakes ticked, both the accessory flag and its inspection point,
        // which is kept as a JSON array inside a string.
        assertTrue(new JSONArray(brakes.getString("inspectionPoints")).getJSONObject(0).getBoolean("checked"));
        // The reused row shows only the lights point: no view with id 11 remains, and id 21 is
        // present.
        assertNull(row.findViewById(11));
        assertNotNull(row.findViewById(21));
        // Reset so the static list does not carry into other tests; this line is skipped if an
        // assertion above fails.
        DvirAccessoryListAdapter.accessoryList = null;
    }
}
