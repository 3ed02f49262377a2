package ai.tangerine.eldsdk.standin;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/*
 * Stand-in Tangerine ELD, for runs and tests where no device exists (the device is not rebuilt):
 * its chat GATT service (RX write, TX notify) and the notifications it sends. Every tick() it
 * advances the vehicle it is given by the time that passed (miles and engine hours grow, rpm
 * follows the speed) and sends one ongoing-data JSON message, cut into 20-byte fragments; the
 * last fragment ends with the "#e" terminator.
 */
public class TangerineStandIn {
    public static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID RX = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID TX = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public String name = "TGR-ELD-01";
    public String vin = "3HSDJAPR5CN601234";
    public double miles = 150000.0;
    public double engineHours = 7000.0;
    public int speedMph = 0;
    public boolean engineOn = true;
    public double latitude = 39.7392, longitude = -104.9903;

    private final BluetoothGattService service;
    private long lastTick = System.currentTimeMillis();
    private int sequence;

    public TangerineStandIn() {
        service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(RX, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(TX, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        tx.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(tx);
    }

    public BluetoothGattService getService() { return service; }

    public BluetoothGattCharacteristic getNotifyCharacteristic() { return service.getCharacteristic(TX); }

    /** Advances the vehicle to now and returns the fragments of one ongoing-data message. */
    public synchronized List<byte[]> tick() {
        long now = System.currentTimeMillis();
        double hours = (now - lastTick) / 3600000.0;
        lastTick = now;
        int speed = engineOn ? speedMph : 0;
        miles += speed * hours;
        if (engineOn) engineHours += hours;
        latitude += speed * hours / 69.0;
        String json;
        try {
            json = new JSONObject().put("isOngoingData", true).put("engineStatus", engineOn ? 1 : 0).put("vin", vin)
                    .put("vehicleRPM", engineOn ? 700 + speed * 20 : 0).put("vehicleSpeed", speed)
                    .put("vehicleMiles", String.format(java.util.Locale.US, "%.3f", miles))
                    .put("vehicleHours", String.format(java.util.Locale.US, "%.4f", engineHours)).put("trackTimeUTC", now)
                    .put("latitude", String.valueOf(latitude)).put("longitude", String.valueOf(longitude))
                    .put("courseDegree", 0).put("altitude", 1600).put("sequenceNum", ++sequence).put("app_version", "1.0")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        byte[] text = (json + "#e").getBytes(StandardCharsets.UTF_8);
        List<byte[]> out = new ArrayList<>();
        for (int off = 0; off < text.length; off += 20) {
            out.add(java.util.Arrays.copyOfRange(text, off, Math.min(text.length, off + 20)));
        }
        return out;
    }
}
