package com.pt.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.pt.sdk.request.GetTrackerInfo;
import com.pt.sdk.request.inbound.SPNEventRequest;
import com.pt.sdk.request.inbound.StoredTelemetryEventRequest;
import com.pt.sdk.request.inbound.TelemetryEventRequest;
import com.pt.sdk.response.ClearDiagTroubleCodesResponse;
import com.pt.sdk.response.ClearStoredEventsResponse;
import com.pt.sdk.response.ConfigureSPNEventResponse;
import com.pt.sdk.response.GetDiagTroubleCodesResponse;
import com.pt.sdk.response.GetStoredEventsCountResponse;
import com.pt.sdk.response.GetSystemVarResponse;
import com.pt.sdk.response.GetTrackerInfoResponse;
import com.pt.sdk.response.GetVehicleInfoResponse;
import com.pt.sdk.response.RetrieveStoredEventsResponse;
import com.pt.sdk.response.SetSystemVarResponse;
import com.pt.sdk.standin.Pt30StandIn;
import com.pt.ws.TrackerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The PT30 SDK's TrackerManager over USB serial, connected to the stand-in tracker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackerManagerUsbTest {

    @Test
    public void connectedTrackerDeliversVinOdometerAndEngineHoursThenDisconnect() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/007", Pt30StandIn.VENDOR_ID, Pt30StandIn.PRODUCT_ID,
                2, 0, 0, "stand-in", "PT30", "1.0", new UsbConfiguration[0], "PT30-1", false, false, false, false, false)
                .build(new android.hardware.usb.IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) { return "PT30-1"; }
                });
        UsbManager usb = (UsbManager) ctx.getSystemService(Context.USB_SERVICE);
        // The true flag grants USB permission for this device in the shadow manager.
        shadowOf(usb).addOrUpdateUsbDevice(device, true);

        Pt30StandIn.vin = "3AKJHHDR7JSJV1234";
        Pt30StandIn.odometerKm = 250000.0;
        Pt30StandIn.engineHours = 8000.0;
        Pt30StandIn.speedKmh = 90;
        Pt30StandIn.periodMs = 200;

        // Written from the response callback's thread and read on the test thread, hence the
        // atomic reference.
        AtomicReference<String> vin = new AtomicReference<>();
        BlockingQueue<TelemetryEventRequest> events = new LinkedBlockingQueue<>();
        CountDownLatch connected = new CountDownLatch(1), lost = new CountDownLatch(1);

        TrackerManager tm = new TrackerManager(ctx);
        tm.setTrackerManagerCallbacks(new Callbacks() {
            @Override
            public void onResponse(String addr, GetVehicleInfoResponse info) { vin.set(info.mVi.VIN); }

            @Override
            public void onRequest(String addr, TelemetryEventRequest data) { events.add(data); }
        });
        // The device is found by its id, and the same callback object signals both the successful
        // open and, later, the loss of the device.
        tm.usbConnect(ctx, device.getDeviceId(), 0, new SerialManagerCallbacks() {
            @Override
            public void onSerialConnected(UsbDevice d) { connected.countDown(); }

            @Override
            public void onSerialConnectError(Exception e) { lost.countDown(); }
        });
        assertTrue("connected", connected.await(2, TimeUnit.SECONDS));
        // The two null arguments are passed as given; answers arrive through the callbacks set
        // above, not as a return value.
        tm.sendRequest(new GetTrackerInfo(), null, null); // answered with its identity, then the VIN

        // poll returns null on timeout, which fails here with a NullPointerException; the first
        // event must be the engine-on event.
        TelemetryEvent first = events.poll(3, TimeUnit.SECONDS).mTm;
        assertEquals(EventParam.EV_ENGINE_ON, first.mEvent);
        // The second event is discarded, so the comparison below spans two report periods.
        events.poll(3, TimeUnit.SECONDS);
        TelemetryEvent later = events.poll(3, TimeUnit.SECONDS).mTm;
        // By the time three events have arrived, the vehicle-info response must already have set
        // the VIN.
        assertEquals("3AKJHHDR7JSJV1234", vin.get());
        assertTrue(first.mOdometer.doubleValue() >= 250000.0 && first.mOdometer.doubleValue() < 250001.0);
        assertTrue("odometer grows with speed", later.mOdometer.doubleValue() > first.mOdometer.doubleValue());
        assertTrue(first.mEngineHours.doubleValue() >= 8000.0 && later.mEngineHours.doubleValue() > first.mEngineHours.doubleValue());
        assertEquals(90, later.mVelocity.intValue());

        Pt30StandIn.unplugAll();
        // Unplugging is seen through onSerialConnectError, which releases the lost latch.
        assertTrue("disconnect seen", lost.await(2, TimeUnit.SECONDS));
        assertTrue(!tm.isSerialConnected());
    }

    /** Engine data: the retarder at 25 % (raw 150), then a VIN header cut off before its length byte. */
    @Test
    public void dashboardReadsRetarderAndKeepsIdsWhenVinIsCutOff() {
        VirtualDashboard dashboard = new VirtualDashboard();
        // segment 146 (bitext 0x81 0x12), length 6: 0xC6 with retarder 0x96 and brake pedal 1, then 0xE0
        byte[] data = {(byte) 0x81, 0x12, 0x06, (byte) 0xC6, (byte) 0x96, 0x01, 0x00, 0x00, (byte) 0xE0};
        // pup returns the ids it updated; only 0xC6 is listed, so the trailing 0xE0 with no length
        // byte after it adds nothing and does not throw.
        assertEquals(Collections.singletonList(0xC6), VDbParser.pup(dashboard, data));
        // The percentage must match exactly, with zero tolerance.
        assertEquals(25.0, dashboard.retarderPercent, 0.0);
        assertEquals(1L, dashboard.brakePedal);
    }

    /**
     * No-op implementations of every TrackerManagerCallbacks method, so test listeners override
     * only the callbacks they assert on.
     */
    private static class Callbacks implements TrackerManagerCallbacks {
        @Override public void onFileUpdateProgress(String a, int p) { }
        @Override public void onFileUpdateStarted(String a, String f) { }
        @Override public void onFileUpdateCompleted(String a) { }
        @Override public void onFileUpdateFailed(String a, TSError e) { }
        @Override public void onFwUpdated(String a, TrackerInfo t) { }
        @Override public void onFwUptodate(String a) { }
        @Override public void onVirtualDashboardUpdated(String a, List<Integer> items) { }
        @Override public void onResponse(String a, GetTrackerInfoResponse r) { }
        @Override public void onResponse(String a, GetVehicleInfoResponse r) { }
        @Override public void onResponse(String a, GetSystemVarResponse r) { }
        @Override public void onResponse(String a, SetSystemVarResponse r) { }
        @Override public void onResponse(String a, GetStoredEventsCountResponse r) { }
        @Override public void onResponse(String a, RetrieveStoredEventsResponse r) { }
        @Override public void onResponse(String a, ClearStoredEventsResponse r) { }
        @Override public void onResponse(String a, ConfigureSPNEventResponse r) { }
        @Override public void onResponse(String a, GetDiagTroubleCodesResponse r) { }
        @Override public void onResponse(String a, ClearDiagTroubleCodesResponse r) { }
        @Override public void onRequest(String a, SPNEventRequest d) { }
        @Override public void onRequest(String a, TelemetryEventRequest d) { }
        @Override public void onRequest(String a, StoredTelemetryEventRequest d) { }
    }
}
