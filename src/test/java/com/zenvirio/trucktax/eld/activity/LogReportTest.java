/*
 * Two tests of the daily log report. The first signs in on the login screen and logs on duty not
 * driving, then off duty, from the dashboard. It opens the report from the drawer and checks the
 * adapter's rows, the header fields and the drawn chart. It then checks the e-mail share through
 * the server's "emailShares" records, and finally the day, lock and back buttons. NATIVE graphics
 * mode makes Robolectric draw real pixels, which the chart check reads from a bitmap. The second
 * test needs no server: it builds LogReportAdapter by hand and checks that an accepted carrier
 * edit survives a rebind of its row.
 */
package com.zenvirio.trucktax.eld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.adapters.LogReportAdapter;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.customResources.chart.StyledXyChartView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * The daily log report from the drawer: the day's duty status listed, the header filled from the
 * driver's details, the duty line charted on the chart's grid, and the report shared by e-mail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class LogReportTest {

    @After
    public void stopBackend() {
        // Runs after both tests, including the one that never starts a server.
        BackendServer.stop();
    }

    @Test
    public void daysEventsAreListedChartedAndShared() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        BackendServer server = Backend.start(app);
        Backend.signInOnLoginScreen();
        // The dashboard is given window focus and the looper is idled, so its start-up work
        // finishes before statuses are logged.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each status is followed by an idle so it is stored before the next one; the chart check
        // relies on this pair of statuses.
        Backend.logDutyStatus(dashboard, R.id.duty_status_on_duty_not_driving, "Pre trip");
        shadowOf(Looper.getMainLooper()).idle();
        Backend.logDutyStatus(dashboard, R.id.duty_status_off_duty, "Break");
        shadowOf(Looper.getMainLooper()).idle();

        // Backend.openFromDrawer taps the drawer item and returns the report activity it started.
        LogReportActivity report = Backend.openFromDrawer(dashboard, R.id.nav_log_report, LogReportActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        // logList is read straight from the adapter, so the check does not depend on which rows
        // are laid out.
        LogReportAdapter rows = (LogReportAdapter) ((ListView) report.findViewById(R.id.lv_log)).getAdapter();
        // "ODND" is the eType the on duty not driving status carries, with its "Pre trip" comment.
        assertTrue(rows.logList.stream().anyMatch(e -> "ODND".equals(e.optString("eType")) && "Pre trip".equals(e.optString("eComments"))));
        assertEquals("Moreno, Alex", ((TextView) report.findViewById(R.id.tv_log_report_driver_name)).getText().toString());
        assertEquals("No", ((TextView) report.findViewById(R.id.tv_ex_dvr_st)).getText().toString());

        // The idle after the chart button lets the chart lay out, so its height and width are
        // non-zero for the bitmap.
        report.findViewById(R.id.btn_chart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StyledXyChartView chart = report.findViewById(R.id.hos_chart);
        assertTrue(chart.getHeight() > 0);
        assertTrue(Backend.shownWide(chart)); // on a phone's screen, below the page's buttons
        // An ARGB_8888 bitmap of the chart's own size lets pixels be compared exactly with the
        // line colour.
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        // the duty line steps from off duty (top row) down to on duty (bottom row): the grid's
        // bottom row edge lies less than a row below that step's end
        int line = Common.getColorFromAttr(report, R.attr.graphNormalColor);
        // The scan keeps, column by column, any line pixel above the best row so far, so it ends
        // at the leftmost column where the line reaches its highest row. The while below then
        // walks down that column's unbroken line pixels to the step's lower end.
        int x = 0, y = bitmap.getHeight();
        for (int i = 0; i < bitmap.getWidth(); i++) {
            for (int j = 0; j < y; j++) {
                if (bitmap.getPixel(i, j) == line) {
                    x = i;
                    y = j;
                }
            }
        }
        while (bitmap.getPixel(x, y + 1) == line) y++;
        // Starting one row below the step, the next loop moves down the column six pixels to the
        // left while pixels match the background at (0,0), stopping at the first grid edge.
        int edge = y + 1;
        while (edge < bitmap.getHeight() && bitmap.getPixel(x - 6, edge) == bitmap.getPixel(0, 0)) edge++;
        // The edge must exist inside the bitmap and lie less than one grid row (getBlockY) below
        // the step; for example, a step ending at y=120 with a block of 40 allows an edge up to
        // 159.
        assertTrue(edge < bitmap.getHeight() && edge - y < chart.getBlockY());

        report.findViewById(R.id.log_report_share).performClick();
        // The share click opens a dialog; the idle lays it out so the header and body positions
        // can be compared.
        Dialog share = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(share.findViewById(R.id.pop_header).getBottom() <= share.findViewById(R.id.pop_body).getTop()); // the title heads the pop-up
        ((EditText) share.findViewById(R.id.share_to_email)).setText("officer@example.org");
        share.findViewById(R.id.share_send).performClick();
        // The e-mail request is sent asynchronously, so the server's records are polled.
        Backend.waitFor(() -> server.records("emailShares").size() == 1);
        assertEquals("officer@example.org", server.records("emailShares").get(0).get("email").getAsString());

        // the page's other buttons: a day back and to the newest again, the header's arrows, lock, back
        TextView day = report.findViewById(R.id.log_report_header_text);
        // The header date is kept so the navigation buttons can be checked against it.
        String today = day.getText().toString();
        report.findViewById(R.id.log_report_previous).performClick();
        assertNotEquals(today, day.getText().toString());
        // Going to the newest day must restore the same header text as before the step back.
        report.findViewById(R.id.log_report_last).performClick();
        assertEquals(today, day.getText().toString());
        // No outcome is asserted for the header arrow; the test only needs the click to complete.
        report.findViewById(R.id.log_report_header_right_iv).performClick();
        report.findViewById(R.id.log_report_lock).performClick();
        // The lock stores the screen's name under "lockedScreen"; "" is only the fallback when the
        // key is absent.
        assertEquals("LOG_REPORT", app.getPrefManager().get("lockedScreen", ""));
        report.findViewById(R.id.log_report_Back).performClick();
        // isFinishing is true once back has called finish on the report.
        assertTrue(report.isFinishing());
    }

    @Test
    public void carrierEditChoiceOutlivesARebind() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        // The host activity is registered as the app's current activity before the adapter is
        // made, and the adapter is given only the application.
        BaseFullActivity host = Robolectric.buildActivity(BaseFullActivity.class).setup().get();
        app.setCurrentActivity(host);
        LogReportAdapter rows = new LogReportAdapter(app);
        // One carrier-edited ODND row with sequence id 7; org.json accepts the unquoted keys and
        // single-quoted strings.
        rows.logList.add(new JSONObject("{isCarrierEdited: true, eventSeqId: 7, time: '08:00', eType: 'ODND'}"));
        // shortenList runs on logList before any view is requested, and position 0 below is read
        // from the adapter after it.
        rows.shortenList();
        ListView list = new ListView(host);
        // A null convertView makes the adapter inflate a new row.
        View row = rows.getView(0, null, list);
        row.findViewById(R.id.log_accept).performClick();
        // Passing the old row back makes the adapter rebind that same view, as ListView recycling
        // does.
        row = rows.getView(0, row, list); // the list lays its rows out again

        // After the rebind there is still exactly one modified entry, and it is marked accepted.
        assertEquals(1, rows.modifiedCarrierEditedLogsList.size());
        assertEquals(Boolean.TRUE, rows.modifiedCarrierEditedLogsList.get(0).isAccepted());
        assertEquals("accepted", row.findViewById(R.id.log_accept).getTag()); // and still shows it
    }
}
