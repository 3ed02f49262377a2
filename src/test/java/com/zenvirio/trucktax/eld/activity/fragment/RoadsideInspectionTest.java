/*
 * Opens the dashboard for a signed-in driver on a phone-sized screen, switches to the report tab,
 * and checks that the comments field is shown wide. It then sends the inspection transfer twice,
 * once by web service and once by e-mail. Each pass fills the form, sends it, waits for the result
 * text, and checks what the server recorded. The status and message shown at the end come from the
 * last transfer.
 */
package com.zenvirio.trucktax.eld.activity.fragment;

import static com.zenvirio.trucktax.eld.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.BackendServer;

/**
 * Roadside inspection: on the dashboard's report tab the signed-in driver transfers the logs by web
 * service and then by e-mail; each request reaches the stand-in and its final state is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone
public class RoadsideInspectionTest {

    private ActivityController<DashboardActivity> screen;

    @After
    public void closeDashboard() {
        screen.pause().stop().destroy(); // its tab fragments are process-wide instances
        BackendServer.stop();
    }

    @Test
    public void logsTransferredByWebAndByEmail() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        BackendServer server = Backend.start(app);
        Backend.signIn(app);
        screen = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = screen.get();
        ((TabLayout) dashboard.findViewById(R.id.tabs)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Backend.shownWide(dashboard.findViewById(R.id.layout_ti))); // the comments field, whole and readable

        TextView result = dashboard.findViewById(R.id.tv_submission_request_message_val);
        // Parallel arrays: pass i taps buttons[i] and expects types[i] in the result text and the
        // server's record.
        String[] types = {"web", "email"};
        int[] buttons = {R.id.btn_web, R.id.btn_email};
        for (int i = 0; i < 2; i++) {
            dashboard.findViewById(buttons[i]).performClick();
            ((TextInputLayout) dashboard.findViewById(R.id.layout_ti)).getEditText().setText("Inspection at weigh station");
            ((EditText) dashboard.findViewById(R.id.et_location_desc)).setText("Springfield IL");
            dashboard.findViewById(R.id.btn_send).performClick();
            String done = "Logs transferred by " + types[i];
            // The result text is the only signal that this pass's request has finished, so the
            // check on the server's records waits for it.
            waitFor(() -> done.equals(result.getText().toString()));
            // The server keeps submissions in arrival order, so record i belongs to pass i.
            assertEquals(types[i], server.records("submissions").get(i).get("submissionType").getAsString());
            assertEquals("Inspection at weigh station", server.records("submissions").get(i).get("comments").getAsString());
        }
        assertEquals("Success", ((TextView) dashboard.findViewById(R.id.tv_submission_status_val)).getText().toString());
        // The message names the token of submission 1, the e-mail transfer, because the last
        // request's answer is what stays on screen.
        assertEquals("Accepted, submission " + server.records("submissions").get(1).get("tokenizer").getAsString(),
                ((TextView) dashboard.findViewById(R.id.tv_submission_message_val)).getText().toString());
    }
}
