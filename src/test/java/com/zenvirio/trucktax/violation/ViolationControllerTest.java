/*
 * Sets up the rules database through FlowManager, a directly built AppController and a saved US-7
 * rule, then feeds ViolationController one day of two duty-status lines and recalculates late that
 * day. The assertions read limit group 1 from the detail, maximum and total arrays, and search the
 * active list for a type 1.2 violation. setRuleDetails must succeed before the log list is set,
 * because it loads the rule that the recalculation analyses.
 */
package com.zenvirio.trucktax.violation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.cybenia.config.DatabaseHolder;
import com.cybenia.config.FlowConfig;
import com.cybenia.config.FlowManager;
import com.cybenia.config.rulesrules_Database;
import com.zenvirio.eld.violation.DutyViolation;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.violation.db.Rule;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The violation controller fed a made-up day of the driver's event log, analysed by the
 * hours rule (US 60-hour/7-day): 13 hours of driving after a 10 hour break is over the 11 hour
 * daily driving limit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViolationControllerTest {

    /**
     * Registers the rules database with FlowManager; setUp passes this class to FlowConfig.
     */
    public static class RulesHolder extends DatabaseHolder {
        public RulesHolder() {
            new rulesrules_Database(this);
        }
    }

    private static final TimeZone CHICAGO = TimeZone.getTimeZone("America/Chicago");
    /** 2024-03-04 00:00 in Chicago (06:00 UTC). */
    private static final long MIDNIGHT_UTC = 1709532000000L;
    private static final long HOUR = 3600000L;

    private AppController app;

    @Before
    public void setUp() throws Exception {
        Application base = RuntimeEnvironment.getApplication();
        // Deleting rules.db makes each test start with no saved rules.
        base.deleteDatabase("rules.db");
        FlowManager.init(new FlowConfig.Builder(base).addDatabaseHolder(RulesHolder.class).build());
        // The test runs under a plain Application, so an AppController is built by hand and its
        // base context attached by reflection, since attachBaseContext is protected.
        app = new AppController();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, base);
        app.setDriverDetails(new JSONObject().put("loginId", "drv1").put("userId", "7")
                .put("companyId", 3).put("homeTerminal", "America/Chicago"));
        // The rule that setRuleDetails("US-7") loads back: country 1 and a 7-day week.
        Rule rule = new Rule();
        rule.setRuleId("US-7");
        rule.setCountryId(1);
        rule.setWeekDays(7);
        rule.save();
    }

    /** A duty status line as EventDbHandler.getEventLogForViolation writes it. */
    private static String dutyStatus(int code, long utc) {
        // Home time is UTC plus Chicago's offset at that instant; at MIDNIGHT_UTC the offset is −6
        // h, so home time is 6 hours earlier.
        long homeTerminalTime = utc + CHICAGO.getOffset(utc);
        return "1`" + code + "`" + homeTerminalTime + "`" + utc + "`N`1`true`2`";
    }

    @Test
    public void reportsTheDailyDrivingViolation() {
        ViolationController vc = new ViolationController(app, "US-7", null);
        assertTrue(vc.setRuleDetails("US-7"));

        ArrayList<String> day = new ArrayList<>();
        // Off duty from midnight, then driving from 10:00: a 10-hour break before the drive.
        day.add(dutyStatus(1, MIDNIGHT_UTC));
        day.add(dutyStatus(3, MIDNIGHT_UTC + 10 * HOUR));
        vc.setLogList(day);
        // At 23:00 the driving has lasted 23 − 10 = 13 hours.
        vc.recalculate(MIDNIGHT_UTC + 23 * HOUR);

        // Limit group 1 is daily driving (violation type 1.2).
        assertEquals(1.2, vc.getViolationDetailList().get(1)[0].getViolationType(), 0);
        // A limit of 11 h against a total of 13 h: 2 hours over.
        assertEquals(11 * HOUR, (long) vc.getViolationMax(1)[0]);
        assertEquals(13 * HOUR, (long) vc.getViolationTotal(1)[0]);
        boolean drivingViolation = false;
        // The whole active list is scanned, so the test does not depend on where the violation
        // sits in it.
        for (DutyViolation violation : vc.getActiveViolationList()) {
            drivingViolation |= violation.getVType().getViolationType() == 1.2;
        }
        assertTrue(drivingViolation);
    }
}
