/*
 * Launches InitialSplash with the backend started and nobody signed in, follows the intent it
 * starts, and builds LoginActivity from that same intent. It checks for the sign-in button, then
 * dumps the screen. A depth-first walk prints the visible texts, and the decor view is drawn into
 * a bitmap saved as a PNG. @Before starts the backend and @After stops it, so each test method
 * gets its own.
 */
package com.zenvirio.trucktax.eld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.BackendServer;

/**
 * The start: the app (AppController) and the manifest's launcher, InitialSplash, with the backend
 * stand-in on a loopback port. With nobody signed in the launcher leads to the login screen. Run
 * alone it is the README's start command: it prints the screen's texts and writes
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    /**
     * Started before any activity is built, so screens that reach the backend while being created
     * find it up.
     */
    @Before
    public void startBackend() throws Exception {
        Backend.start((AppController) RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void launchLeadsToLogin() throws Exception {
        InitialSplash splash = Robolectric.buildActivity(InitialSplash.class).setup().get();
        // getNextStartedActivity removes the intent from the queue; if the splash started nothing,
        // this is null and the next line fails with a NullPointerException rather than an
        // assertion.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // visible() attaches the window, so the decor view gets laid out and has a size to draw
        // at.
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().visible().get();
        assertNotNull(login.findViewById(R.id.login_login));
        show(login);
    }

    /** Prints the visible texts of the screen and writes a PNG of it. */
    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(root);
        // If layout left the decor with zero width or height, a 480 by 800 bitmap is used instead,
        // since createBitmap rejects a zero size.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The class's native graphics mode makes this draw real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; the target folder must already
        // exist, or FileOutputStream throws.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with its whole subtree, because the recursion
        // below is never reached.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint; a hint is printed in brackets only when there is no text, and a
            // field with neither prints nothing.
            if (text != null && text.length() > 0) System.out.println("  " + text);
            else if (hint != null && hint.length() > 0) System.out.println("  [" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, so lines come out in the order of the view tree.
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
