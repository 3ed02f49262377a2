/*
 * Follows the screens the app starts after a sign-in, building each one from the intent the
 * previous screen fired, through next. The route runs from the splash to login, back through the
 * splash, then the user manual, which refuses until its box is checked. After that come the
 * odometer form, truck and trailer choice, VIN validation at the server, and the dashboard. A
 * second test stores an odometer reading in preferences and checks the form's displayed value in
 * miles. A server is started before and stopped after each test.
 */
package com.zenvirio.trucktax.eld.activity;

import static com.zenvirio.trucktax.eld.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.TractorTrailerActivity;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.VinValidationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * After sign-in the app leads a new driver through its own intents: user manual acknowledgement,
 * odometer form, truck and trailer, VIN validation at the stand-in, then the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteAfterSignInTest {
    /**
     * Set in setUp; the odometer test uses it for sign-in and preferences.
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

    /** The screen the activity started, checked and built from that intent. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        // Polls because the start may follow async work such as a server reply; peek leaves the
        // intent in place.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Taking the intent removes it, so a later call on the same activity sees only a newer
        // start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the route started a different screen than expected.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        // Runs work posted during the activity's start-up before the caller touches its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void manualOdometerTruckAndVinLeadToTheDashboard() throws Exception {
        // The splash, with no driver signed in, starts the login screen.
        LoginActivity login = next(Robolectric.buildActivity(InitialSplash.class).setup().get(), LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_id)).setText("driver.one");
        ((EditText) login.findViewById(R.id.login_password)).setText("drive123");
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            login.findViewById(R.id.login_login).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        }
        // After sign-in the login screen starts InitialSplash again, which then starts the user
        // manual.
        UserManualActivity manual = next(next(login, InitialSplash.class), UserManualActivity.class);

        // the manual is acknowledged before the driver goes on
        TextView refusal = manual.findViewById(R.id.errorMessage);
        // Submitting with the box unchecked must show the acknowledgement error and stay on the
        // manual.
        manual.findViewById(R.id.submit).performClick();
        assertEquals(View.VISIBLE, refusal.getVisibility());
        assertEquals(manual.getString(R.string.user_manual_ack_error), refusal.getText().toString());
        ((CheckBox) manual.findViewById(R.id.checkbox)).setChecked(true);
        manual.findViewById(R.id.submit).performClick();

        // Checking the box lets submit start the odometer form, which is continued without
        // entering a reading.
        OdometerFormActivity odometer = next(manual, OdometerFormActivity.class);
        odometer.findViewById(R.id.btn_cont).performClick();

        TractorTrailerActivity trucks = next(odometer, TractorTrailerActivity.class);
        RecyclerView list = trucks.findViewById(R.id.rv_trucks);
        // The truck list fills asynchronously; both counts are awaited so getChildAt(0) returns a
        // laid-out card.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.card).performClick();
        trucks.findViewById(R.id.cv_done).performClick(); // on to the trailers
        // back on the power units tab its list is trucks again
        TabLayout tabs = trucks.findViewById(R.id.tabs);
        // Going back to the first tab must reset the view model's type to "Semi".
        tabs.getTabAt(0).select();
        assertEquals("Semi", trucks.tractorTrailerViewModel.getType().getValue());
        // Back on the trailer tab, done is clicked with no trailer chosen and leads on to VIN
        // validation.
        tabs.getTabAt(1).select();
        trucks.findViewById(R.id.cv_done).performClick();

        VinValidationActivity vin = next(trucks, VinValidationActivity.class);
        ((EditText) vin.findViewById(R.id.vinNumberET)).setText("1XKYD49X7LJ123456"); // with its check digit
        vin.findViewById(R.id.confirmVinButton).performClick();
        // The dashboard is only checked as the started screen; the returned activity is unused.
        next(vin, DashboardActivity.class);
    }

    /** The odometer form offers the reading the driver saved, 1000 miles (kept in km), not another. */
    @Test
    public void odometerFormOffersTheSavedReading() throws Exception {
        Backend.signIn(app);
        // Turns on the stored-reading field, so et_stored_value is filled when the form opens.
        app.getPrefManager().update("SHOW_ODOMETER_FIELD_ON_ODOMETER_SCREEN ", true);
        // The reading is kept in km under the driver's odometer key; 1609.344 km is exactly 1000
        // miles.
        app.getPrefManager().update(app.getPrefManager().getOdometerKeyWithDriverId(), "1609.344");
        OdometerFormActivity odometer = Robolectric.buildActivity(OdometerFormActivity.class).setup().get();
        // The 0.01 tolerance allows for the form's rounding when it converts km to miles.
        assertEquals(1000.0, Double.parseDouble(((EditText) odometer.findViewById(R.id.et_stored_value)).getText().toString()), 0.01);
    }
}
