package com.sollaria.eldblelib.standin;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/*
 * Stand-in SollaRia ELD, for runs and tests where no device exists (the device is not rebuilt):
 * its GATT service (one notify + write characteristic) and the packets it notifies. Each
 * notification is a sequence byte (1, 2, ... mod 256) and up to 19 bytes of text; lines end with
 * CR LF. Every tick() it advances the vehicle it is given by the time that passed (odometer and
 * engine hours grow, rpm follows the speed) and sends one "Data:" record; it also keeps the
 * periodic records of the last ticks as its cache, announced by a "Buffer:" line and sent back
 * one by one as "Record: Periodic,..." when the app writes "REQUEST,n,n".
 */
public class SollaRiaStandIn {
    public static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID DATA = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final String NAME = "SollaRia ELD";

    public String vin = "1XKYDP9X0LJ123456";
    public double odometerMiles = 80000.0;
    public double engineHours = 4000.0;
    public int speedMph = 0;
    public double latitude = 34.0522, longitude = -118.2437;
    public String firmware = "315";

    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic characteristic;
    private final List<String> cache = new ArrayList<>();
    private long lastTick = System.currentTimeMillis();
    private int packetSeq = 0;
    private int recordSeq = 0;

    public SollaRiaStandIn() {
        service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic = new BluetoothGattCharacteristic(DATA,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
    }

    public BluetoothGattService getService() { return service; }

    public BluetoothGattCharacteristic getCharacteristic() { return characteristic; }

    /** Advances the vehicle to now and returns the notifications of one data record. */
    public synchronized List<byte[]> tick() {
        long now = System.currentTimeMillis();
        double hours = (now - lastTick) / 3600000.0;
        lastTick = now;
        odometerMiles += speedMph * hours;
        engineHours += hours;
        latitude += speedMph * hours / 69.0;
        int rpm = speedMph > 0 ? 700 + speedMph * 20 : 650;
        recordSeq++;
        Date date = new Date(now);
        String line = String.format(Locale.US, "Data: 1,%s,%d,%d,%.2f,0.0,%.4f,0.0,12.6,%s,%s,%.5f,%.5f,%d,0,9,120,0.9,%d,%s",
                vin, rpm, speedMph, odometerMiles, engineHours, format("MM/dd/yy", date), format("HH:mm:ss", date),
                latitude, longitude, speedMph, recordSeq, firmware);
        cache.add(String.format(Locale.US, "Record: Periodic,%d,%d,%.2f,%.4f,%.5f,%.5f,%d,0,9,120,0.9,%d,%d",
                rpm, speedMph, odometerMiles, engineHours, latitude, longitude, speedMph, now / 1000, recordSeq));
        return packets(line);
    }

    /** The cache window the device holds: "Buffer: first,last". */
    public synchronized List<byte[]> announceCache() {
        if (cache.isEmpty()) return new ArrayList<>();
        return packets("Buffer: " + seqOf(cache.get(0)) + "," + seqOf(cache.get(cache.size() - 1)));
    }

    /** A command the app wrote; returns the device's answer (REQUEST,n,n gives cached record n). */
    public synchronized List<byte[]> onWrite(byte[] value) {
        String command = new String(value, StandardCharsets.US_ASCII).trim();
        if (command.startsWith("REQUEST,")) {
            int n = Integer.parseInt(command.split(",")[1].trim());
            for (String record : cache) {
                if (seqOf(record) == n) return packets(record);
            }
        } else if (command.startsWith("DELETE,")) {
            String[] f = command.split(",");
            int from = Integer.parseInt(f[1].trim()), to = Integer.parseInt(f[2].trim());
            cache.removeIf(r -> seqOf(r) >= from && seqOf(r) <= to);
        }
        return new ArrayList<>();
    }

    private static int seqOf(String record) {
        return Integer.parseInt(record.substring(record.lastIndexOf(',') + 1).trim());
    }

    private List<byte[]> packets(String line) {
        byte[] text = (line + "\r\n").getBytes(StandardCharsets.US_ASCII);
        List<byte[]> out = new ArrayList<>();
        for (int off = 0; off < text.length; off += 19) {
            int n = Math.min(19, text.length - off);
            byte[] p = new byte[n + 1];
            packetSeq = (packetSeq + 1) % 256;
            p[0] = (byte) packetSeq;
            System.arraycopy(text, off, p, 1, n);
            out.add(p);
        }
        return out;
    }

    private static String format(String pattern, Date date) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }
}
