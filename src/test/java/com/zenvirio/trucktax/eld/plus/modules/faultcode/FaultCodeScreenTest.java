/*
 * Opens fault codes twice from DashboardActivity's drawer. The first time no ELD is streaming: no
 * activity may start, and the dialog must show the connect text. The second time the controller's
 * streaming flag is set, and FaultCodeActivity is built from the captured intent and its first row
 * checked. The backend is stopped after each test.
 */
package com.zenvirio.trucktax.eld.plus.modules.faultcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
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
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** The drawer's fault codes: refused while no ELD streams; with one streaming, the screen shows its rows. */
@RunWith(RobolectricTestRunner.class)
public class FaultCodeScreenTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void faultCodesOpenWithTheEldStreamingAndShowTheirRows() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        Backend.start(app);
        Backend.signIn(app);
        // The dashboard is set up and given window focus; the looper is then idled so its posted
        // work runs.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        // performIdentifierAction runs the menu item's handler, as a tap in the drawer would.
        nav.getMenu().performIdentifierAction(R.id.nav_fault_code, 0);
        assertNull("not without the ELD's stream", shadowOf(dashboard).getNextStartedActivity());
        assertEquals(dashboard.getString(R.string.connect_to_eld_fault_code), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.dialog_text)).getText().toString());

        // Only the streaming flag is set; no device is connected.
        app.getObdController().setStreaming(true);
        nav.getMenu().performIdentifierAction(R.id.nav_fault_code, 0);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        // The activity is built from the intent the dashboard started.
        FaultCodeActivity faultCodes = Robolectric.buildActivity(FaultCodeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = faultCodes.findViewById(R.id.recycler_view);
        assertTrue(rows.getChildCount() > 0);
        assertEquals("SPN-1065", ((TextView) rows.getChildAt(0).findViewById(R.id.tvFaultCodeValue)).getText().toString());
    }
}
