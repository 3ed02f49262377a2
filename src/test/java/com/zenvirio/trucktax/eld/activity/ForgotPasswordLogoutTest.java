/*
 * Covers two flows against a server started fresh in @Before. The first is forgot password on
 * LoginActivity, whose controls react to raw touches, so they are tapped through touch rather than
 * clicked. The reset test fills the first step, waits for the password step and sets a new
 * password. It then checks the server's users records and advances the looper one second at a time
 * until the login screen starts InitialSplash. The logout test confirms the drawer's dialog, then
 * checks the local user, the stored auth token and the server's events records.
 */
package com.zenvirio.trucktax.eld.activity;

import static com.zenvirio.trucktax.eld.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/**
 * Forgot password on the login screen: the driver's details (licence expiry from the date picker)
 * open the reset, the new password is set at the stand-in and signs the driver in. Log out from the
 * drawer: the driver is signed out and the logout event reaches the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordLogoutTest {
    private AppController app;
    /**
     * Returned by Backend.start; used to read the records the app sent.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        app = (AppController) RuntimeEnvironment.getApplication();
        server = Backend.start(app);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static void touch(View view) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) { // it listens for touches
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        }
        // Idling afterwards runs whatever the touch posted to the main thread before the caller
        // checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resetPasswordThenSignInWithIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        touch(login.findViewById(R.id.login_forgot_password));
        View passwords = login.findViewById(R.id.forgot_pass_pass_layout);
        // Before the first step is done, both the password fields and the reset button stay gone.
        assertEquals(View.GONE, passwords.getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.forgot_pass_reset).getVisibility());

        ((EditText) login.findViewById(R.id.forgot_pass_email)).setText("driver.two");
        ((EditText) login.findViewById(R.id.forgot_pass_licence)).setText("K7654321");
        login.findViewById(R.id.forgot_pass_lis_expiry_lbl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 10 here is the eleventh month, which the
        // label shows as 11.
        picker.updateDate(2027, 10, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("11/30/2027", ((TextView) login.findViewById(R.id.forgot_pass_lis_expiry_date)).getText().toString());

        touch(login.findViewById(R.id.forgot_pass_next));
        // The password step appears only after the details are checked asynchronously, so its
        // visibility is polled.
        waitFor(() -> passwords.getVisibility() == View.VISIBLE);
        ((EditText) login.findViewById(R.id.forgot_pass_new_password)).setText("fresh789");
        ((EditText) login.findViewById(R.id.forgot_pass_confirm_password)).setText("fresh789");
        touch(login.findViewById(R.id.forgot_pass_reset));
        // Polls the server's users records until that user name holds the new password.
        waitFor(() -> server.records("users").stream().anyMatch(u -> u.get("userName").getAsString().equals("driver.two")
                && u.get("password").getAsString().equals("fresh789")));

        // three seconds after the reset the app signs in with the new password
        waitFor(() -> {
            // Each poll moves the main looper clock one second, so the delayed sign-in runs after
            // a few rounds without waiting on real time.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // peek rather than get, so the intent stays queued for the assertion below.
            return shadowOf(login).peekNextStartedActivity() != null;
        });
        assertEquals(InitialSplash.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("driver.two", app.getDriverDetails().getString("loginId"));
    }

    @Test
    public void logoutFromTheDrawerSignsOut() throws Exception {
        Backend.signIn(app);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_sign_out, 0);
        // The wait also checks for the ok button, so a different dialog shown first is not taken
        // for the confirm dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.logout_ok) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.logout_ok).performClick();

        // After ok, no login user is left in the local user table.
        assertNull(new UserDbHelper(app).getLoginUser());
        assertFalse(app.getPrefManager().get().contains("authToken"));
        // The event is matched by its type and code strings; it reaches the server asynchronously,
        // so it is polled.
        waitFor(() -> server.records("events").stream()
                .anyMatch(e -> "5".equals(e.get("eventType").getAsString()) && "2".equals(e.get("eventCode").getAsString())));
    }
}
