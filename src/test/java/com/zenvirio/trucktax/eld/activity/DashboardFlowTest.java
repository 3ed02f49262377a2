/*
 * Signs the seeded driver in against the local backend, opens DashboardActivity on a phone-sized
 * screen, and checks the dashboard: its tab titles and that the tabs and a duty status button lie
 * fully on screen, an on-duty change with a comment reaching the event database, the comment
 * dialog's checkboxes, the drawer's settings screen switching to the dark theme, and a button
 * sound. The @Before sign-in runs ahead of each test and the @After stops the backend, so each
 * test starts from its own sign-in.
 */
package com.zenvirio.trucktax.eld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Notifications;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.BackendServer;

/** A seeded driver signs in and reaches the dashboard: its tabs, a duty status change, settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone
public class DashboardFlowTest {
    private AppController app;
    private DashboardActivity dashboard;

    @Before
    public void signInAndOpenDashboard() throws Exception {
        app = (AppController) RuntimeEnvironment.getApplication();
        // Backend.start has to run before the sign-in so the login has a server to answer it.
        Backend.start(app);
        LoginActivity login = Backend.signInOnLoginScreen();
        // The login screen's next activity must be InitialSplash, and the signed-in driver's
        // details must already be stored in the app.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(InitialSplash.class.getName(), next.getComponent().getClassName());
        assertEquals("driver.one", app.getDriverDetails().getString("loginId"));

        // InitialSplash then leads through the setup screens (other jobs) to the dashboard
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().windowFocusChanged(true).get();
        // Runs work the dashboard posted while starting, so the tests see its finished layout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopBackend() {
        // Runs after every test so the next test's Backend.start begins with the server stopped.
        BackendServer.stop();
    }

    @Test
    public void dashboardShowsItsFourTabs() {
        TabLayout tabs = dashboard.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        int[] titles = {R.string.menu_home, R.string.menu_self_ins, R.string.menu_inspection, R.string.menu_report};
        for (int i = 0; i < 4; i++) {
            // Each tab draws its title in a custom view, so the text is read from footer_tab_text
            // rather than from the tab.
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.footer_tab_text);
            assertEquals(dashboard.getString(titles[i]), title.getText().toString());
        }
        // the tabs and the home tab's duty status buttons lie whole inside the phone's window
        Rect seen = new Rect();
        for (View v : new View[]{tabs, dashboard.findViewById(R.id.duty_status_on_duty_not_driving)}) {
            // A visible rectangle as tall as the view means no part of its height is clipped by
            // the window.
            assertTrue(v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight());
        }
    }

    @Test
    public void onDutyFromTheHomeTabIsLogged() {
        // Backend.logDutyStatus takes the duty status button's id and the comment to enter.
        Backend.logDutyStatus(dashboard, R.id.duty_status_on_duty_not_driving, "Pre trip");
        shadowOf(Looper.getMainLooper()).idle();

        // Looks in today's events, from the app's day start, for an ODND event with the comment
        // that was entered.
        assertTrue(new EventDbHandler(app).getEventLogsByDate(Calculation.getDayStartTime(app)).stream()
                .anyMatch(e -> "ODND".equals(e.optString("eType")) && "Pre trip".equals(e.optString("eComments"))));
    }

    @Test
    public void typedCommentStaysWhenABoxIsTickedAndUnticked() {
        // Tapping a duty status opens the comments dialog, read back as the latest dialog.
        dashboard.findViewById(R.id.duty_status_on_duty_not_driving).performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        EditText status = comments.findViewById(R.id.spl_category_status);
        status.setText("Pre trip");
        comments.findViewById(R.id.cb_fueling).performClick();
        // Ticking a box appends its label after a period: "Pre trip" becomes "Pre trip.Fueling".
        assertEquals("Pre trip.Fueling", status.getText().toString());
        comments.findViewById(R.id.cb_fueling).performClick();
        // Unticking removes only what the box added and leaves the typed text.
        assertEquals("Pre trip", status.getText().toString());
    }

    @Test
    public void drawerOpensSettingsWhereTheDarkThemeApplies() {
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        // Runs the drawer item's action without opening the drawer; it must start
        // SettingsActivity.
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent the dashboard started, as the system would.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        assertEquals(R.style.AppThemeLight_NoActionBar, settings.getThemeResId()); // the default theme, LIGHT
        // The language setting is hidden on this screen.
        assertEquals(android.view.View.GONE, settings.findViewById(R.id.settings_language).getVisibility());
        settings.findViewById(R.id.settings_theme_dark).performClick();
        // Runs the recreation the theme change posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("DARK", app.getPrefManager().get("theme", ""));
        // The app reports the recreated settings screen as current, a new instance with the dark
        // theme.
        SettingsActivity recreated = (SettingsActivity) app.getCurrentActivity();
        assertNotSame(settings, recreated);
        assertEquals(R.style.AppThemeDark_NoActionBar, recreated.getThemeResId());
        // only the applied theme is ticked
        assertTrue(((RadioButton) recreated.findViewById(R.id.settings_theme_dark)).isChecked());
        assertFalse(((RadioButton) recreated.findViewById(R.id.settings_theme_light)).isChecked());
        assertFalse(((RadioButton) recreated.findViewById(R.id.settings_theme_navy_blue)).isChecked());
    }

    @Test
    public void buttonSoundPlays() {
        // Gives every sound source a 75 ms duration and no preparation delay, so the shadow player
        // knows the source; the test passes if playSound throws nothing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(75, 0));
        new Notifications(dashboard).playSound("button");
    }
}
