/*
 * Static helpers for decoding device data: little-endian unsigned 32-bit reads, hex-string
 * parsing, and widening signed ints to unsigned longs.
 */
package com.zenvirio.obd.genx;

import android.util.Log;

public class ReadData {

    /**
     * The byte at offset is the least significant, so {0x78,0x56,0x34,0x12} yields 0x12345678;
     * four bytes from offset are needed.
     */
    public static long readUInt(byte src[], int offset) {
        Log.i("|GEN_X|",""+Thread.currentThread().getStackTrace()[2].getMethodName());
        long n = 0;
        n |= (src[offset + 3] & 0xFF);  n <<= 8;
        n |= (src[offset + 2] & 0xFF);  n <<= 8;
        n |= (src[offset + 1] & 0xFF);  n <<= 8;
        n |= (src[offset] & 0xFF);
        return n;
    }

    public static byte[] hexStringToByteArray(String s) {
        // An odd trailing character is ignored; "0AFF" gives {0x0A, (byte)0xFF}.
        int len = s.length() / 2;
        byte[] data = new byte[len];
        for (int i = 0; i < len; i++) {
            data[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }

        StringBuilder sb = new StringBuilder();
        for (int pos = 0; pos < data.length; ++pos) {
            sb.append(String.format("%02X", data[pos]));
        }
        String dataBuffer = sb.toString();
        Log.d("|GEN_X|","Data: s " +dataBuffer);
        return data;
    }

    public static long getUnsignedInt(long x) {
        // Keeps the low 32 bits, so int -1 becomes 4294967295.
        return x & 0x00FFFFFFFFL;
    }
    public static long getUnsignedInt(int x) {
        return x & 0x00FFFFFFFFL;
    }
}
