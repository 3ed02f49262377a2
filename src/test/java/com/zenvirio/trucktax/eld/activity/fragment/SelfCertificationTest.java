/*
 * Signs in on the login screen, opens the dashboard, logs an on-duty status, and waits until the
 * server has it. The Certify tab should then list two pending days. The test certifies the second
 * one through the floating button's dialog with a comment. It waits for the certification event to
 * reach the server, then checks that the pending list empties and the certified list holds that
 * day.
 */
package com.zenvirio.trucktax.eld.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;

import java.time.Duration;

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

/**
 * Certifying a day on the dashboard's Certify tab: the day with duty events is pending, the
 * certification is stored as an event and pushed, and the day leaves the pending list.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfCertificationTest {

    private ActivityController<DashboardActivity> controller;

    @After
    public void stopBackend() {
        controller.pause().stop().destroy(); // the tabs passed on the way hold single instances
        BackendServer.stop();
    }

    @Test
    public void pendingDayIsCertified() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        BackendServer server = Backend.start(app);
        Backend.signInOnLoginScreen();
        controller = Robolectric.buildActivity(DashboardActivity.class).setup().windowFocusChanged(true);
        DashboardActivity dashboard = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        Backend.logDutyStatus(dashboard, R.id.duty_status_on_duty_not_driving, "Pre trip");
        // Waits until the logged status reaches the server before the pending list is read.
        Backend.waitFor(() -> server.records("events").stream().anyMatch(e -> "1".equals(e.get("eventType").getAsString())));

        ((TabLayout) dashboard.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        ListView pending = dashboard.findViewById(R.id.lv_pending);
        // Two pending days are expected; the one at index 1 is certified, and its date is kept for
        // the final check.
        Backend.waitFor(() -> pending.getAdapter() != null && pending.getAdapter().getCount() == 2);
        String day = ((JSONObject) pending.getAdapter().getItem(1)).getString("dates");
        // Selects the day first, so the floating button's dialog certifies that day.
        pending.performItemClick(null, 1, 1);
        dashboard.findViewById(R.id.fab_pending).performClick();
        Dialog certify = ShadowDialog.getLatestDialog();
        ((CheckBox) certify.findViewById(R.id.cb_conf)).setChecked(true);
        ((EditText) certify.findViewById(R.id.et_comments)).setText("All correct");
        Button certifyButton = certify.findViewById(R.id.btn_certify);
        // The dialog's certify button is expected to carry the menu_inspection string as its
        // label.
        assertEquals(app.getString(R.string.menu_inspection), certifyButton.getText().toString());
        certifyButton.performClick();

        // The certification is matched by its eventType "4" and by the comment typed into the
        // dialog, so an unrelated event of that type does not end the wait.
        Backend.waitFor(() -> server.records("events").stream().anyMatch(e -> "4".equals(e.get("eventType").getAsString())
                && "All correct".equals(e.get("eventComments").getAsString())));
        // Moves the main looper's clock three seconds ahead so that delayed tasks run before the
        // lists are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Backend.waitFor(() -> pending.getAdapter().getCount() == 0);
        dashboard.findViewById(R.id.btn_certified).performClick();
        ListView certified = dashboard.findViewById(R.id.lv_certified);
        // The certified list must hold just one day, the same one taken from the pending list.
        Backend.waitFor(() -> certified.getAdapter() != null && certified.getAdapter().getCount() == 1);
        assertEquals(day, ((JSONObject) certified.getAdapter().getItem(0)).getString("dates"));
    }
}
