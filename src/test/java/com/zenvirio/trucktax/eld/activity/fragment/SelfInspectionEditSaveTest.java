/*
 * Signs in, opens the dashboard, and records an on-duty status straight through the app's
 * duty-status recorder. It then opens the second tab, picks that status's row, and starts an edit.
 * After typing a comment it taps the editor's Save. The test passes only if a new dialog is
 * showing afterward.
 */
package com.zenvirio.trucktax.eld.activity.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.bean.enums.EventType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** The self-inspection tab's edit footer: Save on an event's comment edit asks for the edit's confirmation. */
@RunWith(RobolectricTestRunner.class)
public class SelfInspectionEditSaveTest {

    private ActivityController<DashboardActivity> screen;

    @After
    public void closeDashboard() {
        screen.pause().stop().destroy(); // its tab fragments are process-wide instances
        BackendServer.stop();
    }

    @Test
    public void footerSaveOpensTheEditConfirmation() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        Backend.start(app);
        Backend.signIn(app);
        screen = Robolectric.buildActivity(DashboardActivity.class).setup().windowFocusChanged(true);
        DashboardActivity dashboard = screen.get();
        // The driver details are copied into a new JSONObject that serves as the event's readings.
        app.getStEventDutyStatusEds().setOtherReadings(new JSONObject(app.getDriverDetails().toString()), EventType.OdNotDriving);
        app.getStEventDutyStatusEds().initEventEds();
        ((TabLayout) dashboard.findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();

        ListView events = dashboard.findViewById(R.id.exp_lv);
        // The status just recorded is the list's last row, so its index is count minus one.
        int last = events.getAdapter().getCount() - 1; // the duty status just logged
        // The real row view is passed so the click carries the same view the list would pass on a
        // tap.
        events.performItemClick(events.getAdapter().getView(last, null, events), last, 0);
        View editor = dashboard.findViewById(R.id.self_ins_exp_lv_edit_layout);
        editor.findViewById(R.id.btn_edit).performClick();
        ((TextInputLayout) editor.findViewById(R.id.til_ds_comments)).getEditText().setText("Pre trip inspection");
        // Remembering the dialog shown before Save lets the assertion tell a newly opened
        // confirmation from an older dialog that is still the latest.
        Dialog before = ShadowDialog.getLatestDialog();
        editor.findViewById(R.id.btn_save).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm != before && confirm.isShowing());
    }
}
