/*
 * Decodes a packed engine report into a VirtualDashboard. pup wraps the bytes in one ByteBuffer
 * and walks segments, each starting with a variable-length id and length read by getBitextField.
 * Engine-data segments are handed to parse, which decodes parameters into dashboard fields, calls
 * updateStat and appends each parameter id to the list that pup returns. All three methods advance
 * the same buffer position, so each read decides where the next reader starts.
 */
package com.pt.sdk;

import com.pt.TLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VDbParser {
    /**
     * When set, parse and pup log each parameter header, event value and skipped segment id
     * through TLog.
     */
    private static boolean DEBUG = true;

    public static final String TAG = "PT";

    /**
     * Reads a variable-length quantity ("bitext") from the buffer.
     *
     * @param data buffer to read from
     * @return the decoded value, or -1 if the buffer ran out
     */
    public static long getBitextField(ByteBuffer data) {
        // Big-endian base-128: each byte adds its low 7 bits and a set high bit means another byte
        // follows, so 0x81 0x12 gives 1, then (1 << 7) + 0x12 = 146.
        long bitext = 0;
        boolean done = false;
        while (!done) {
            // Running out mid-value returns -1 even after bytes were consumed, and an empty buffer
            // returns -1 at once.
            if (!data.hasRemaining())
                return -1;

            // Masking to 0..255 keeps the 0x80 continuation test independent of the byte's sign.
            short at = (short) (data.get() & 0xFF);
            bitext <<= 7;
            bitext = bitext + (byte) (at & 0x7F);
            done = ((at & 0x80) == 0);
        }
        return bitext;
    }

    /**
     * Decodes engine parameters into the dashboard and records which ones were updated.
     *
     * @param dashboard dashboard to update
     * @param detail    buffer holding the parameters
     * @param statList  receives the id of each decoded parameter
     */
    protected static void parse(VirtualDashboard dashboard, ByteBuffer detail,
                                ArrayList<Integer> statList) {

        while (detail.hasRemaining()) {

            // Bits 5-7: type of parameter
            // Types 0-2: bits 0-4 carry the value
            // Types 4-7: the whole header is the parameter id, followed by a
            //            1, 2 or 4 byte value, or a length-prefixed string
            byte[] bContent;
            long number;
            // The header is masked to 0..255 so it can match the 0x80..0xE0 cases below, and
            // shifting by 5 leaves a type of 0..7, e.g. 0x81 >> 5 = 4; type 3 matches no case and
            // consumes only this byte.
            short parmHeader = (short) (detail.get() & 0xFF);
            byte typeOfParameter = (byte) (parmHeader >> 5);
            if (DEBUG)
                TLog.d(TAG, "Engine param type/subtype: 0x" + Integer.toHexString(parmHeader) + "/0x" + Integer.toHexString(typeOfParameter));

            switch (typeOfParameter) {

                case 0:
                    // Bits 0-2 are the bus, bit 3 the computed-odometer flag and bit 4 the
                    // computed-engine-hours flag, so 0x1A gives bus 2 with both flags set.
                    dashboard.bus = parmHeader & 0x07;
                    dashboard.computedOdometer = parmHeader >> 3 & 0x01;
                    dashboard.computedEngineHours = parmHeader >> 4 & 0x01;
                    dashboard.updateStat(0);
                    // For types 0-2 the recorded id is the type number itself, matching the
                    // updateStat argument, while types 4-7 record the full header.
                    statList.add((int) typeOfParameter);
                    break;

                case 1:
                    dashboard.gear = parmHeader & 0x1F;
                    dashboard.updateStat(1);
                    statList.add((int) typeOfParameter);
                    break;

                case 2:
                    dashboard.seatBelt = parmHeader & 0x1F;
                    dashboard.updateStat(2);
                    statList.add((int) typeOfParameter);
                    break;

                case 4:
                    // If the value bytes are missing, the rest of the buffer is left unparsed and
                    // nothing is recorded for this header.
                    if (detail.remaining() < 1)
                        return;
                    // One unsigned byte, 0..255; temperatures use an offset of -40, so 100 gives
                    // 60, and percentages use 0.4 per step, so 250 gives 100.0.
                    number = detail.get() & 0xFF;
                    switch (parmHeader) {
                        case 0x80:
                            dashboard.engineSpeed = (int) number;
                            break;
                        case 0x81:
                            // Each step is 32 RPM, so a value of 50 gives 1600.
                            dashboard.engineRPM = (int) number * 32;
                            break;
                        case 0x82:
                            dashboard.dtcNo = number;
                            break;
                        case 0x83:
                            dashboard.oilPressure = number * 4;
                            break;
                        case 0x84:
                            dashboard.oilLevelPercent = number * 0.4;
                            break;
                        case 0x85:
                            dashboard.oilTemperature = number - 40;
                            break;
                        case 0x86:
                            dashboard.coolantLevelPercent = number * 0.4;
                            break;
                        case 0x87:
                            dashboard.coolantTemperature = number - 40;
                            break;
                        case 0x88:
                            dashboard.fuelLevelPercent = number * 0.4;
                            break;
                        case 0x89:
                            dashboard.defLevelPercent = number * 0.4;
                            break;
                        case 0x8A:
                            dashboard.engineLoad = number;
                            break;
                        case 0x8B:
                            dashboard.ambientPressure = number / 2.0;
                            break;
                        case 0x8C:
                            dashboard.intakeTemperature = number - 40;
                            break;
                        case 0x8D:
                            dashboard.fuelTankTemperature = number - 40;
                            break;
                        case 0x8E:
                            dashboard.intercoolerTemperature = number - 40;
                            break;
                        case 0x8F:
                            dashboard.turboOilTemperature = number - 40;
                            break;
                        case 0x90:
                            dashboard.transmissionOilTemperature = number - 40;
                            break;
                        case 0x91:
                            dashboard.fuelLevel2Percent = number * 0.4;
                            break;
                        case 0x92:
                            dashboard.intakePressure = number * 2.0;
                            break;
                    }
                    // Headers with no matching case still consume their value byte and are
                    // recorded here.
                    dashboard.updateStat(parmHeader);
                    statList.add((int) parmHeader);
                    break;

                case 5:
                    if (detail.remaining() < 2)
                        return;
                    // Two bytes in the buffer's big-endian order, masked to 0..65535; for 0xA2,
                    // 9344 * 0.03125 - 273 gives 19.0.
                    number = detail.getShort() & 0xFFFF;
                    switch (parmHeader) {
                        case 0xA0:
                            dashboard.engineFuelRate = number * 0.05;
                            break;
                        case 0xA1:
                            dashboard.engineFuelEconomy = number / 512.0;
                            break;
                        case 0xA2:
                            dashboard.ambientTemperature = number * 0.03125 - 273;
                            break;
                    }
                    dashboard.updateStat(parmHeader);
                    statList.add((int) parmHeader);
                    break;

                case 6:
                    if (detail.remaining() < 4)
                        return;
                    // getInt is signed and not masked, so a value with the top bit set becomes
                    // negative; an odometer of 123456 gives 12345.6.
                    number = detail.getInt();
                    switch (parmHeader) {
                        case 0xC0:
                            dashboard.engineOdometer = number * 0.1;
                            break;
                        case 0xC1:
                            dashboard.totalEngineHours = number * 0.05;
                            break;
                        case 0xC2:
                            dashboard.totalEngineIdleTime = number * 0.05;
                            break;
                        case 0xC3:
                            dashboard.totalPtoTime = number * 0.05;
                            break;
                        case 0xC4:
                            dashboard.totalEngineIdleFuel = number * 0.5;
                            break;
                        case 0xC5:
                            dashboard.totalFuelUsed = number * 0.5;
                            break;
                        case 0xC6: // Retarder percent and brake pedal packed in one value
                            // The top byte minus 125 is the retarder percent and bits 16-17 are
                            // the brake pedal, so 0x7D020000 gives 0.0 and 2; the 0xFF mask
                            // removes the sign extension from the int-to-long widening.
                            dashboard.retarderPercent = ((number >> 24) & 0xFF) - 125.0;
                            dashboard.brakePedal = number >> 16 & 0x03;
                            break;
                    }
                    dashboard.updateStat(parmHeader);
                    statList.add((int) parmHeader);
                    break;

                case 7:
                    // A missing length byte ends the whole parse, like the other types.
                    if (detail.remaining() < 1)
                        return;
                    // The length is 0..255, and if the buffer ends early the loop stops, leaving
                    // the unfilled tail of bContent as zero bytes.
                    int length = detail.get() & 0xFF;
                    bContent = new byte[length];
                    for (int i = 0; i < length && detail.hasRemaining(); i++)
                        bContent[i] = detail.get();
                    // Only 0xE0 is stored, decoded with the platform default charset; other type-7
                    // headers are consumed and recorded only.
                    if (parmHeader == 0xE0) // VIN
                        dashboard.VIN = new String(bContent);
                    dashboard.updateStat(parmHeader);
                    statList.add((int) parmHeader);
                    break;
            }

        }
    }

    /**
     * Returns the ids recorded by parse in order, duplicates included; the early returns give the
     * modifiable list itself, while the normal end gives an unmodifiable view.
     */
    protected static List<Integer> pup(VirtualDashboard dashboard, byte[] data) {
        ArrayList<Integer> statList = new ArrayList<Integer>();

        // A wrapped buffer starts in big-endian order, which the getShort and getInt reads in
        // parse depend on.
        ByteBuffer detail = ByteBuffer.wrap(data);
        while (true) {

            // Segment info
            // read the segment id
            int segId = (int) getBitextField(detail);

            // read the length of the segment
            int segLen = (int) getBitextField(detail);

            // Checked only after both reads, which is harmless because a failed id read leaves the
            // buffer empty and the length read also returns -1; empty input ends here with an
            // empty list.
            if (segId == -1) //problem with data
                return statList;

            switch (segId) {
                // The event value is read and only logged, and segLen is not used to skip the
                // segment.
                case 0x01: // Event
                    long event = getBitextField(detail);
                    if (DEBUG)
                        TLog.d(TAG, "Event: 0x" + Integer.toHexString((int) event));
                    break;
                // 146 is 0x92, and parse reads until the buffer is exhausted or a value is short,
                // so segLen is ignored and any bytes after this segment are read as parameters.
                case 146: // Engine data
                    VDbParser.parse(dashboard, detail, statList);
                    break;
                default:
                    if (DEBUG)
                        TLog.w(TAG, "SegmentId 0x" + Long.toHexString(segId) + " not decoded");
                    //skip to next segment
                    if (segLen < 0 || segLen > detail.remaining()) //problem with data
                        return statList;
                    ((Buffer) detail).position(detail.position() + segLen);
                    break;
            }
            // The loop ends only once every byte has been consumed.
            if (!detail.hasRemaining()) break;
        }
        return Collections.unmodifiableList(statList);
    }


}
