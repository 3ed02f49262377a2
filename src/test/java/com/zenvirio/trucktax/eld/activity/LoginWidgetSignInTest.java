/*
 * Covers the home-screen LoginWidget and its LoginWidgetSignIn dialog against a local
 * BackendServer. Robolectric's shadow AppWidgetManager creates the widget from its layout, and the
 * test clicks the widget's button. The recorded broadcast is then handed to a new LoginWidget by
 * hand. The intent this produces must start LoginWidgetSignIn, which is built and signed in with
 * touch events, and its message is polled until it leaves the authenticating text. A manual
 * ACTION_APPWIDGET_UPDATE for the same id must then redraw the button as Logout with the login
 * name.
 */
package com.zenvirio.trucktax.eld.activity;

import static com.zenvirio.trucktax.eld.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.dialog.LoginWidgetSignIn;
import com.zenvirio.trucktax.eld.activity.fragment.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The home-screen widget: its Login opens the sign-in dialog (no other screen of the app open),
 * the driver signs in there, and the widget's next update shows the driver with Logout.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginWidgetSignInTest {
    private AppController app;

    @Before
    public void setUp() throws Exception {
        app = (AppController) RuntimeEnvironment.getApplication();
        Backend.start(app);
        LoginFragment.setmInstance(null); // a static the login screen of another test may have left
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void signInFromTheWidgetShowsTheDriver() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // The returned id ties the view lookups and the update intent below to this one widget.
        int id = shadowOf(widgets).createWidget(LoginWidget.class, R.layout.login_widget);
        TextView button = shadowOf(widgets).getViewFor(id).findViewById(R.id.login_widget_sign_in);
        assertEquals("Login", button.getText().toString());
        // The click is recorded as a broadcast; get(0) below expects it to be the first broadcast
        // of this test.
        button.performClick();
        // the system hands the widget's broadcasts to its provider
        new LoginWidget().onReceive(app, shadowOf(app).getBroadcastIntents().get(0));
        // The dialog is started from the application context, since no activity of the app is
        // open.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginWidgetSignIn.class.getName(), open.getComponent().getClassName());

        LoginWidgetSignIn dialog = Robolectric.buildActivity(LoginWidgetSignIn.class, open).setup().get();
        ((EditText) dialog.findViewById(R.id.login_id)).setText("driver.one");
        ((EditText) dialog.findViewById(R.id.login_password)).setText("drive123");
        // DOWN then UP, so the button sees a whole press through its touch handling.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            dialog.findViewById(R.id.login_login).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        }
        TextView message = dialog.findViewById(R.id.login_error);
        String success = app.getString(R.string.authentication_success);
        // Waiting only until the text changes from the authenticating message means a failed
        // sign-in fails the next assertion instead of leaving the wait hanging.
        waitFor(() -> !message.getText().toString().equals(app.getString(R.string.authenticating)));
        assertEquals(success, message.getText().toString());

        // The update names only this widget through EXTRA_APPWIDGET_IDS.
        new LoginWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        // The widget's views are read again after the update, since the button text is checked on
        // the redrawn views.
        assertEquals("Logout", ((TextView) shadowOf(widgets).getViewFor(id).findViewById(R.id.login_widget_sign_in)).getText().toString());
        assertEquals("driver.one", ((TextView) shadowOf(widgets).getViewFor(id).findViewById(R.id.login_widget_login)).getText().toString());
    }
}
