package com.zenvirio.trucktax.eld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.LoginActivity;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;
import com.zenvirio.trucktax.eld.plus.legacyApi.RepositoryProvider;
import com.zenvirio.trucktax.eld.service.retrofit.ApiClient;
import com.zenvirio.trucktax.eld.service.retrofit.api.RestClient;
import com.zenvirio.trucktax.eld.service.retrofit.model.LoginUserDetailDataPojo;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import server.BackendServer;

/** For tests: the backend stand-in on a loopback port with the created app pointed at it. */
public final class Backend {
    /**
     * No instances; the class holds only static helpers.
     */
    private Backend() {
    }

    /** Starts the stand-in; the app's repository, built in onCreate, is built again for its address; the disk has room. */
    public static BackendServer start(AppController app) throws IOException {
        // Port 0 asks the system for a free port, and server.port() reports the one chosen.
        BackendServer server = BackendServer.start(0);
        Configurations.API_PREFIX = "http://";
        Configurations.DOMAIN = "127.0.0.1";
        // The port is stored with its leading colon, so port 40000 gives ":40000".
        Configurations.API_PORT = ":" + server.port();
        // Recomputes the derived API paths from the prefix, domain and port just set, so it must
        // come after them.
        Configurations.updateAPIPath();
        Configurations.API_V11_PATH = "http://127.0.0.1:" + server.port() + "/";
        app.repository = new RepositoryProvider().provideRepository(app);
        // 1,000,000 blocks with half free and half available, so free-space checks find room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000); // Robolectric's disk is full
        return server;
    }

    /** The login answer's data for the seeded driver.one, through the app's RestClient. */
    public static LoginUserDetailDataPojo login(AppController app) throws IOException {
        // A synchronous call with a 30-second timeout; the two empty strings are passed as given,
        // and a null body fails with a NullPointerException.
        return ApiClient.getV11Client(30000L, app).create(RestClient.class).login("", "", RequestBody.create(
                "{\"userName\":\"driver.one\",\"password\":\"drive123\"}", MediaType.get("application/json"))).execute().body().getData();
    }

    /** Signs driver.one in as the app's login does: the login answer stored through UserDbHelper. */
    public static LoginUserDetailDataPojo signIn(AppController app) throws IOException {
        LoginUserDetailDataPojo user = login(app);
        // These are fields the login screen fills in before saving, set so the stored user matches
        // one signed in there.
        user.setMode("online");
        user.setPassword("drive123");
        user.setUnitOfMeasure("Miles");
        // The "login" argument is passed to updateUser as given.
        new UserDbHelper(app).updateUser(user, "login");
        return user;
    }

    /** Signs driver.one in on the login screen, as a driver does; the login answer leads on to InitialSplash. */
    public static LoginActivity signInOnLoginScreen() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_id)).setText("driver.one");
        ((EditText) login.findViewById(R.id.login_password)).setText("drive123");
        // A down and then an up at (1,1) make one tap; performClick would not reach a touch
        // listener.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) { // it listens for touches
            login.findViewById(R.id.login_login).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        }
        // Waits until the login screen has started its next activity, which follows the server's
        // answer.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /** Logs a duty status from the dashboard's home tab: its button, then the comment dialog's submit. */
    public static void logDutyStatus(DashboardActivity dashboard, int status, String comment) {
        // status is the view id of the duty-status button to press.
        dashboard.findViewById(status).performClick();
        // The latest dialog is the comment dialog opened by that click; if none opened, this is
        // null and the next line throws.
        Dialog comments = ShadowDialog.getLatestDialog();
        ((EditText) comments.findViewById(R.id.spl_category_status)).setText(comment);
        ((EditText) comments.findViewById(R.id.spl_category_location_comment)).setText("Springfield IL");
        // Submitting with the typed comment and the fixed location logs the status.
        comments.findViewById(R.id.spl_category_submit).performClick();
    }

    /** Picks the item in the screen's drawer and opens the screen it starts, which must be the one given. */
    public static <T extends Activity> T openFromDrawer(Activity from, int item, Class<T> screen) {
        ((NavigationView) from.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // getNextStartedActivity consumes the intent, so a second call would not see it; the
        // assertion fails if the drawer started another screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The new screen is built from the same intent and given window focus.
        return Robolectric.buildActivity(screen, next).setup().windowFocusChanged(true).get();
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 20-second deadline.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass runs the main-looper tasks that are due, then sleeps 10 ms to give other
            // threads time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails if the deadline passes before the condition holds.
        assertTrue(condition.getAsBoolean());
    }

    /** The view starts inside its window, is seen at its whole width, and takes at least half the window's width. */
    public static boolean shownWide(View view) {
        Rect seen = new Rect();
        // getGlobalVisibleRect is false when nothing is visible, and equal widths mean no
        // horizontal clipping; with a 1080-wide root a 540-wide view passes and a 539-wide one
        // fails.
        return view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth()
                && view.getWidth() * 2 >= view.getRootView().getWidth();
    }
}
