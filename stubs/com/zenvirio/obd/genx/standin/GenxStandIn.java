/*
 * Construct once, then call tick() repeatedly: each call measures the time since the previous call
 * (the first call measures from construction), passes every new value to its characteristic
 * through setValue, and returns those values in the order GEN, ECM, GPS, VIN. The public fields
 * can be changed between ticks. While ignition is false, speed counts as zero and engine seconds
 * stop growing.
 */
package com.zenvirio.obd.genx.standin;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.zenvirio.obd.genx.service.GenxBleServiceType;
import com.zenvirio.obd.genx.service.GenxUUID;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/*
 * Stand-in GenX ELD, for runs and tests where no device exists (the device is not rebuilt): its
 * HOS GATT service (GEN, ECM, GPS and VIN characteristics, each notify + read) and the values they
 * hold. tick() advances the vehicle it is given by the time that passed (odometer and engine
 * seconds grow with time and speed) and returns the new value of each characteristic, in the
 * little-endian layout of the HOS records.
 */
public class GenxStandIn {
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public String vin = "5KJJAED10KPKA1234";
    public double odometerMiles = 60000.0;
    public long engineSeconds = 20000L * 3600;
    public int speedMph = 0;
    public boolean ignition = true;
    public double latitude = 45.4642, longitude = 9.19;

    private final BluetoothGattService service;
    private long lastTick = System.currentTimeMillis();
    private double engineSecondsPart;

    public GenxStandIn() {
        service = new BluetoothGattService(GenxUUID.Companion.getBLE_HOS_SERVICE_UUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (GenxBleServiceType t : new GenxBleServiceType[]{GenxBleServiceType.HOS_GEN, GenxBleServiceType.HOS_ECM,
                GenxBleServiceType.HOS_GPS, GenxBleServiceType.HOS_VIN}) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(GenxUUID.Companion.serviceTypeToUUID(t),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                    BluetoothGattCharacteristic.PERMISSION_READ);
            c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(c);
        }
    }

    public BluetoothGattService getService() { return service; }

    public BluetoothGattCharacteristic characteristic(GenxBleServiceType type) {
        return service.getCharacteristic(GenxUUID.Companion.serviceTypeToUUID(type));
    }

    /** Advances the vehicle to now; the new value of each HOS characteristic. */
    public synchronized Map<GenxBleServiceType, byte[]> tick() {
        long now = System.currentTimeMillis();
        double seconds = (now - lastTick) / 1000.0;
        lastTick = now;
        int speed = ignition ? speedMph : 0;
        odometerMiles += speed * seconds / 3600.0;
        if (ignition) {
            engineSecondsPart += seconds;
            engineSeconds += (long) engineSecondsPart;
            engineSecondsPart -= (long) engineSecondsPart;
        }
        latitude += speed * seconds / 3600.0 / 69.0;
        long time = now / 1000;
        Map<GenxBleServiceType, byte[]> values = new LinkedHashMap<>();

        byte[] gen = new byte[20];
        gen[0] = (byte) (ignition ? 0x80 : 0);
        putUInt(gen, 3, time);
        gen[13] = 1;
        gen[14] = 4;
        gen[15] = 2;
        putUInt(gen, 16, time);
        values.put(GenxBleServiceType.HOS_GEN, gen);

        byte[] ecm = new byte[20];
        ecm[0] = (byte) Math.min(speed, 127);
        putUInt(ecm, 1, Math.round(odometerMiles * 100));
        putUInt(ecm, 5, Math.round(odometerMiles * 100));
        int rpm = ignition ? 700 + speed * 20 : 0;
        ecm[10] = (byte) rpm;
        ecm[11] = (byte) (rpm >> 8);
        putUInt(ecm, 12, engineSeconds);
        putUInt(ecm, 16, time);
        values.put(GenxBleServiceType.HOS_ECM, ecm);

        byte[] gps = new byte[20];
        putUInt(gps, 0, Math.round(latitude * 3600000));
        putUInt(gps, 4, Math.round(longitude * 3600000));
        gps[8] = 120;
        gps[9] = (byte) Math.min(speed, 127);
        putUInt(gps, 12, time);
        putUInt(gps, 16, Math.round(odometerMiles * 100));
        values.put(GenxBleServiceType.HOS_GPS, gps);

        values.put(GenxBleServiceType.HOS_VIN, vin.getBytes(StandardCharsets.UTF_8));
        for (Map.Entry<GenxBleServiceType, byte[]> e : values.entrySet()) characteristic(e.getKey()).setValue(e.getValue());
        return values;
    }

    private static void putUInt(byte[] b, int off, long v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }
}
