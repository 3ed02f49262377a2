/*
 * Signs a driver in, opens the dashboard, then walks the drawer to About and on to Download, each
 * screen opened from the one before through Backend.openFromDrawer. It checks the version label,
 * then writes a file into the app's external Downloads folder. It expects that file to be listed
 * and, once imported, to become loadSheet.db byte for byte.
 */
package com.zenvirio.trucktax.eld.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.DeviceDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.BackendServer;

/** About from the drawer shows its content; Download imports a .db file it lists into the app's databases. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndDownloadTest {

    @After
    public void stopBackend() {
        // Runs after each test, even one that fails, so the server never outlives its test.
        BackendServer.stop();
    }

    @Test
    public void aboutShowsItsContentAndDownloadImportsAListedDb() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        Backend.start(app);
        Backend.signIn(app);
        // windowFocusChanged(true) and the looper idle that follows let the dashboard's posted
        // work run before the drawer is used.
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();

        AboutActivity about = Backend.openFromDrawer(dashboard, R.id.nav_about, AboutActivity.class);
        // The label is compared with DeviceDetails.getAppVersion() turned into text, so it must
        // show the version and nothing more.
        assertEquals("" + DeviceDetails.getAppVersion(), ((TextView) about.findViewById(R.id.appVersion)).getText().toString());

        byte[] backup = "a load sheet database".getBytes(StandardCharsets.UTF_8);
        // The file is written before Download is opened, so the listing made when that screen
        // starts already includes it.
        Files.write(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "backup.db").toPath(), backup);
        DownloadActivity download = Backend.openFromDrawer(about, R.id.nav_download_data, DownloadActivity.class);
        RadioGroup files = download.findViewById(R.id.download_internal_files);
        // The file must be the first radio entry, so that folder must hold no other file listed
        // before it.
        assertEquals("backup.db", ((TextView) files.getChildAt(0)).getText().toString());
        files.getChildAt(0).performClick();
        download.findViewById(R.id.download_db_to_load_sheet).performClick();
        ViewGroup screen = (ViewGroup) files.getParent();
        // The import button is taken as the last child of the radio group's parent, not by id, so
        // adding a view after it would change what is clicked.
        screen.getChildAt(screen.getChildCount() - 1).performClick(); // Import
        // Equal bytes show that the chosen file was copied over the app's loadSheet.db unchanged.
        assertArrayEquals(backup, Files.readAllBytes(app.getDatabasePath("loadSheet.db").toPath()));
    }
}
