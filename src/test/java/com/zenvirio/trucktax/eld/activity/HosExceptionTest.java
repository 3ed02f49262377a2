/*
 * Opens the exceptions screen from the dashboard drawer and checks that saving an exception writes
 * an event. Each test runs with a server started in setUp and stopped in tearDown, and
 * Backend.signIn puts a driver in place without the login screen. The drawer's menu action only
 * records an intent, so the test builds ExceptionActivity from it. After the save and an idle of
 * the main looper, today's logs from EventDbHandler must hold an event with code "2", an eType
 * naming adverse driving, and the typed reason as its comment.
 */
package com.zenvirio.trucktax.eld.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.android.material.navigation.NavigationView;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** The hours-of-service exceptions screen from the drawer: a chosen exception with its reason is logged. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HosExceptionTest {
    /**
     * The Robolectric application cast to AppController, set in setUp and used by the test.
     */
    private AppController app;

    @Before
    public void setUp() throws Exception {
        app = (AppController) RuntimeEnvironment.getApplication();
        Backend.start(app);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void adverseDrivingExceptionIsLogged() throws Exception {
        Backend.signIn(app);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_exception, 0);
        // getNextStartedActivity removes the intent it returns, so it is read once and reused for
        // the build.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        ExceptionActivity exceptions = Robolectric.buildActivity(ExceptionActivity.class, next).setup().get();

        ((RadioButton) exceptions.findViewById(2)).setChecked(true); // adverse driving conditions
        ((EditText) exceptions.findViewById(R.id.et_reason)).setText("Snow on I-80");
        assertTrue(Backend.shownWide(exceptions.findViewById(R.id.til_reason))); // the reason field across a phone's window
        exceptions.findViewById(R.id.btn_save).performClick();
        // Runs the work the save posted to the main looper before the database is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Only events from today's start are read, so the saved exception must carry today's date.
        assertTrue(new EventDbHandler(app).getEventLogsByDate(Calculation.getDayStartTime(app)).stream()
                .anyMatch(e -> "2".equals(e.optString("eventCode")) && e.optString("eType").contains("adverse driving")
                        && "Snow on I-80".equals(e.optString("eComments"))));
    }
}
