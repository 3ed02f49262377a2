/*
 * Checks the dashboard's idle timer while the driver is driving. After sign-in, the odometer
 * form's Continue starts that timer. Driving is then logged through the app's StEventDutyStatusEds
 * as EventType.DrivingAutomatic before the dashboard is built. The main looper is advanced in
 * virtual time: after 30 seconds the screen saver warning must be the latest dialog. After 10 more
 * seconds the dashboard must have started ScreenSaverActivity, which shows "Driving".
 */
package com.zenvirio.trucktax.eld.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.bean.StEventDutyStatusEds;
import com.zenvirio.trucktax.eld.bean.enums.EventType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.BackendServer;

/**
 * With the screen saver on (the default), a driver who is driving and leaves the dashboard idle is
 * warned, and ten seconds later the screen saver shows the driving status.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenSaverWhileDrivingTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void idleWhileDrivingOpensTheScreenSaver() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        Backend.start(app);
        Backend.signIn(app);
        // the route after sign-in starts the idle timer on the odometer form's Continue
        Robolectric.buildActivity(OdometerFormActivity.class).setup().get().findViewById(R.id.btn_cont).performClick();
        // the vehicle moves: the app logs automatic driving as its counter does
        StEventDutyStatusEds eds = app.getStEventDutyStatusEds();
        // These three calls together log the automatic driving event; the dashboard is built only
        // after them, so it opens in a driving status.
        eds.setOtherReadings(new JSONObject(), EventType.DrivingAutomatic);
        eds.initEventEds();
        app.updateLogSetForViolation(-1L, null);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().windowFocusChanged(true).get();

        // idleFor advances the virtual clock and runs every task due in that span, so no real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(dashboard.getString(R.string.screen_saver_dialog_text), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(com.eldmandate.eld.R.id.pop_header_text)).getText().toString());
        // The ten seconds after the warning must pass before the dashboard starts the screen
        // saver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ScreenSaverActivity.class.getName(), next.getComponent().getClassName());
        ScreenSaverActivity saver = Robolectric.buildActivity(ScreenSaverActivity.class, next).setup().get();
        // One more second lets the saver fill in its duty status text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Driving", ((TextView) saver.findViewById(R.id.tv_duty_status)).getText().toString());
    }
}
