package com.pt.sdk;

import com.pt.ws.Firmware;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
/** Sends a firmware image over the USB serial link in 128-byte XMODEM blocks (SOH, n, ~n, data, checksum), then EOT. */
public class XModem {
    private static final byte SOH = 0x01, EOT = 0x04, PAD = 0x1A;
    private final TrackerUpdater updater;
    private final SerialSocket socket;
    private final Firmware firmware;

    public XModem(TrackerUpdater updater, SerialSocket socket, Firmware firmware) {
        this.updater = updater;
        this.socket = socket;
        this.firmware = firmware;
    }

    public static String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    public void send(byte[] data) {
        try {
            int block = 1;
            for (int off = 0; off < data.length; off += 128, block++) {
                byte[] pkt = new byte[132];
                pkt[0] = SOH;
                pkt[1] = (byte) block;
                pkt[2] = (byte) ~block;
                int sum = 0;
                for (int i = 0; i < 128; i++) {
                    byte b = off + i < data.length ? data[off + i] : PAD;
                    pkt[3 + i] = b;
                    sum += b & 0xFF;
                }
                pkt[131] = (byte) sum;
                socket.getPort().write(pkt, 2000);
            }
            socket.getPort().write(new byte[]{EOT}, 2000);
            com.pt.TLog.i(BleuManager.TAG, "XModem: sent " + firmware.url + " (" + data.length + " bytes)");
        } catch (Exception e) {
            com.pt.TLog.e(BleuManager.TAG, "XModem: send failed", e);
        }
    }
}
