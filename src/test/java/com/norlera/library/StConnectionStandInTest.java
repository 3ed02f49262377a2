package com.norlera.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.norlera.library.infrastructure.communication.ftdi.IUsbConnection;
import com.norlera.library.infrastructure.communication.ftdi.StConnection;
import com.norlera.library.infrastructure.models.IStMessage;
import com.norlera.library.infrastructure.models.ReportMessage;
import com.norlera.library.infrastructure.models.UpdateProgressMessage;
import com.norlera.library.standin.St20StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The SunTech library's StConnection over USB serial, connected to the stand-in ST20. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StConnectionStandInTest {

    @Test
    public void reportsCarryVinOdometerAndEngineHoursThenUnplugIsSeen() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/009", St20StandIn.VENDOR_ID, St20StandIn.PRODUCT_ID,
                0, 0, 0, "stand-in", "ST20", "1.0", new UsbConfiguration[0], "ST20-1", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) { return "ST20-1"; }
                });
        // The true flag grants permission for this device in the shadow UsbManager, so no
        // permission request stands in the way.
        shadowOf((UsbManager) ctx.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        St20StandIn.vin = "4V4NC9EH5FN123456";
        St20StandIn.odometerMiles = 98765;
        St20StandIn.engineHours = 4321.5;
        // 3600 mph is one mile a second, and a 300 ms report period keeps two reports well inside
        // the two 3-second polls below.
        St20StandIn.speedMph = 3600;
        St20StandIn.periodMs = 300;

        BlockingQueue<JSONObject> reports = new LinkedBlockingQueue<>();
        CountDownLatch connected = new CountDownLatch(1), closed = new CountDownLatch(1);
        StConnection[] st = new StConnection[1];
        st[0] = new StConnection(ctx, new Listener() {
            @Override
            public void onConnectionSuccess() {
                connected.countDown();
            }

            @Override
            public void onConnectionClosed(boolean isMicroSd) {
                closed.countDown();
            }

            @Override
            public void onStatusMessageReceived(IStMessage message) {
                try {
                    // The JSON comes from the message's toString with the ReportMessage class name
                    // stripped, leaving field names such as mVin as keys.
                    reports.add(new JSONObject(message.toString().replace("ReportMessage", "")));
                } catch (Exception e) {
                    // A parse failure becomes an assertion error thrown on the listener's thread.
                    throw new AssertionError(e);
                }
            }
        }, "company", "1.0", "imei", true, 2);
        // Reporting is started only after onConnectionSuccess has been seen, within two seconds.
        assertTrue("connected", connected.await(2, TimeUnit.SECONDS));
        st[0].startReceivingMessages();

        // poll returns null on timeout, so a missing report fails below with a
        // NullPointerException rather than an assertion message.
        JSONObject first = reports.poll(3, TimeUnit.SECONDS), second = reports.poll(3, TimeUnit.SECONDS);
        assertEquals("4V4NC9EH5FN123456", first.getString("mVin"));
        assertEquals(1, first.getInt("mEventState"));
        // Engine hours must already be strictly above the start value in the first report, while
        // the odometer may still equal it.
        assertTrue(first.getLong("mOdometer") >= 98765 && first.getDouble("mEngineHours") > 4321.5);
        assertTrue("odometer grows with speed", second.getLong("mOdometer") > first.getLong("mOdometer"));

        St20StandIn.unplugAll();
        // Unplugging must reach onConnectionClosed within two seconds.
        assertTrue("unplug seen", closed.await(2, TimeUnit.SECONDS));
    }

    /**
     * Empty bodies for every callback the test ignores, so the anonymous listener above overrides
     * only connection success, close and status messages.
     */
    private abstract static class Listener implements IUsbConnection.MessageListener {
        @Override public void onConnectionFailure() { }
        @Override public void onReportMessageErrorReceived() { }
        @Override public void onException(Exception e) { }
        @Override public void onFirmwareUpgradeStatusChange(int status) { }
        @Override public void onBootloaderMessageReceived(String message) { }
        @Override public void onResendMaximumAttemptExceeded() { }
        @Override public void onFirmwareUpdateProgress(UpdateProgressMessage message) { }
    }
}
