package com.zenvirio.eld.violation;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import com.zenvirio.eld.RecapLog;
import com.zenvirio.eld.cacheAnalyzer.CacheRecord;
import com.zenvirio.eld.cacheAnalyzer.ELDTypes;

import org.junit.Test;

/**
 * Made-up duty-status days (home terminal in UTC) run through the rules engine the way the app's
 * ViolationController does it: duty statuses appended to its Analysis for a rule id, then
 * analysis(), then the violations marked on the log nodes.
 */
public class DriverLogAnalysisTest {

    private static final long DAY1 = 1772409600000L; // Monday 2026-03-02 00:00 UTC
    private static final long HOUR = 3_600_000L;
    private static final int OFF = 1, DRIVING = 3, ON = 4;

    private static long at(double hours) {
        return DAY1 + (long) (hours * HOUR);
    }

    /**
     * events: {duty status code, start in hours from DAY1}; the last one is the current status at
     * "now". Returns "type@hours" for each violation found, in log order.
     */
    private static List<String> analyse(String ruleId, double[]... events) {
        Analysis analysis = new Analysis("UTC", ruleId);
        for (double[] e : events) {
            analysis.appendDutyLog((int) e[0], at(e[1]), at(e[1]), -1);
        }
        analysis.analysis();
        return violations(analysis.getDutyLogList().getHead());
    }

    private static List<String> violations(DutyLogList.DutyLog head) {
        List<String> out = new ArrayList<>();
        for (DutyLogList.DutyLog node = head; node != null; node = node.getNextNode()) {
            for (DutyViolation v : node.getDutyViolations()) {
                String s = v.getVType().getViolationType() + "@" + (v.getOccUTCTime() - DAY1) / (double) HOUR;
                if (!out.contains(s)) out.add(s);
            }
        }
        return out;
    }

    private static double[] e(int code, double hours) {
        return new double[]{code, hours};
    }

    @Test
    public void drivingOverElevenHoursIsReportedAndLegalDayIsNot() {
        List<String> result = analyse("US-7",
                e(OFF, 0),
                // day 1: 8 h driving with a 30-minute break, inside a 10 h window
                e(ON, 6), e(DRIVING, 6.5), e(OFF, 10.5), e(DRIVING, 11), e(ON, 15), e(OFF, 16),
                // day 2: 12 h driving (7 h, a 30-minute break, 5 h), the 11th hour ends at 41.5
                e(DRIVING, 30), e(OFF, 37), e(DRIVING, 37.5), e(OFF, 42.5), e(OFF, 60));
        assertEquals(List.of("1.2@41.5"), result);
    }

    @Test
    public void usRuleBranches() {
        // 9 h of driving without a break: the 30-minute break is due after 8 h
        assertEquals(List.of("1.1@14.0"), analyse("US-7",
                e(OFF, 0), e(DRIVING, 6), e(OFF, 15), e(OFF, 30)));
        // on duty at 6:00, a 5 h break that is no reset, driving again after 20:00 (14 h window)
        assertEquals(List.of("1.3@20.0"), analyse("US-7",
                e(OFF, 0), e(ON, 6), e(DRIVING, 7), e(OFF, 10), e(DRIVING, 15), e(ON, 19), e(DRIVING, 19.5), e(OFF, 21.5), e(OFF, 30)));
    }

    @Test
    public void canadaDrivingPerDay() {
        // after 15 h off, 13.5 h of driving in one day against the 13 h Canadian limit
        assertEquals(List.of("2.1@18.5"), analyse("CA-7",
                e(OFF, -10), e(DRIVING, 5), e(OFF, 12), e(DRIVING, 12.5), e(OFF, 19), e(OFF, 30)));
    }

    @Test
    public void usRecapGivesBackTheFirstDaysHoursAfterTheCycle() {
        // US 60 h / 7 days, 2 h on duty every day: day 8 (index 7) gets day 1's 2 h back,
        // so it starts with 60 h less days 2 to 7 (12 h)
        Analysis analysis = new Analysis("UTC", "US-7");
        analysis.appendDutyLog(OFF, at(0), at(0), -1);
        for (int d = 0; d < 9; d++) {
            analysis.appendDutyLog(ON, at(d * 24 + 8), at(d * 24 + 8), -1);
            analysis.appendDutyLog(OFF, at(d * 24 + 10), at(d * 24 + 10), -1);
        }
        analysis.appendDutyLog(OFF, at(9 * 24 + 1), at(9 * 24 + 1), -1);
        analysis.analysis();
        RecapLog day8 = analysis.getRecapHoursTable().get(7);
        assertEquals(2 * HOUR, day8.getHoursRecappedMillis());
        assertEquals(48 * HOUR, day8.getCycleHoursAtDayStartMillis());
    }

    @Test
    public void dutyLogListKeepsEveryEventInTimeOrder() {
        DutyLogList list = new DutyLogList("UTC");
        // a status that arrives late, before the first one, and then a new one
        list.appendDutyLog(ON, at(10), at(10));
        list.appendDutyLog(OFF, at(5), at(5));
        list.appendDutyLog(DRIVING, at(12), at(12));
        assertEquals(List.of("1@5.0", "4@10.0", "3@12.0"), nodes(list));
        // a cleared list is filled again with no node of the old one
        list.clear();
        list.appendDutyLog(OFF, at(20), at(20));
        list.appendDutyLog(DRIVING, at(22), at(22));
        assertEquals(List.of("1@20.0", "3@22.0"), nodes(list));
    }

    private static List<String> nodes(DutyLogList list) {
        List<String> out = new ArrayList<>();
        for (DutyLogList.DutyLog node = list.getHead(); node != null; node = node.getNextNode()) {
            out.add(node.getEventCode() + "@" + (node.getStartTimeUTC() - DAY1) / (double) HOUR);
        }
        return out;
    }

    @Test
    public void cachedPacificTrackAndTangerineEventsAreRead() {
        CacheRecord pt = new CacheRecord("{\"mSeq\":7,\"mEvent\":\"EV_ENGINE_ON\","
                + "\"mDateTime\":{\"date\":\"20260302\",\"time\":\"061500\"},"
                + "\"mGeoloc\":{\"latitude\":41.5,\"longitude\":-87.25,\"heading\":90},"
                + "\"mOdometer\":1520.6,\"mVelocity\":0.0,\"mEngineHours\":310.5,\"mRpm\":650}",
                "pt", ELDTypes.PACIFICTRACK);
        assertEquals("Engineon", pt.getCacheType());
        assertEquals(7, pt.getSeq());
        assertEquals(1520, pt.getOdometer());
        assertEquals("41.5", pt.getLatitude());

        CacheRecord tangerine = new CacheRecord("{\"altitude\":\"180\",\"courseDegree\":\"90\","
                + "\"engineStatus\":1,\"latitude\":\"41.5\",\"longitude\":\"-87.25\",\"sequenceNum\":8,"
                + "\"trackTime\":1772432100,\"trackTimeUTC\":1772432100,\"userId\":\"1\",\"vehicleHours\":310.5,"
                + "\"vehicleMiles\":1520,\"vehicleRPM\":650,\"vehicleSpeed\":0,\"vin\":\"1FUJGLDR5CLBP8834\","
                + "\"eventType\":2}", "tg", ELDTypes.TANGERINE);
        assertEquals("Engineoff", tangerine.getCacheType());
        assertEquals("1FUJGLDR5CLBP8834", tangerine.getVin());
    }
}
