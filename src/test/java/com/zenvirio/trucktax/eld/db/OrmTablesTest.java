/*
 * Runs the app's generated ORM tables against real SQLite under Robolectric, using the same
 * select, update, delete and count queries that the app's handlers build. setUp registers the
 * generated database holder and deletes both database files before each test. Two static builders
 * give each row the same fixed fields: company 3, weight 1250.5, weight type 1, active, and
 * "pending" for consignments. consignmentsOf and pick read rows back by load id and reduce them to
 * one column, so each assertion compares plain lists. The tests cover rule upserts, date ordering,
 * scoped update and delete, and importing a consignment from server JSON.
 */
package com.zenvirio.trucktax.eld.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cybenia.config.AppGeneratedDatabaseHolder;
import com.cybenia.config.DBFlowDatabase;
import com.cybenia.config.FlowConfig;
import com.cybenia.config.FlowManager;
import com.cybenia.query.SQLite;
import com.zenvirio.trucktax.eld.db.loadSheet.handler.ConsignmentHandler;
import com.zenvirio.trucktax.eld.db.loadSheet.table.ConsignmentDetails;
import com.zenvirio.trucktax.eld.db.loadSheet.table.ConsignmentDetails_Table;
import com.zenvirio.trucktax.eld.db.loadSheet.table.LoadSheet;
import com.zenvirio.trucktax.eld.db.loadSheet.table.LoadSheet_Table;
import com.zenvirio.trucktax.violation.db.Rule;
import com.zenvirio.trucktax.violation.db.Rule_Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's DBFlow-style tables on real SQLite, queried the way the app's handlers query them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrmTablesTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // FlowManager has to be initialised with the generated holder before any table class is
        // saved or queried, or the tables cannot find their database.
        FlowManager.init(new FlowConfig.Builder(app).addDatabaseHolder(AppGeneratedDatabaseHolder.class).build());
        // Both files are deleted so that rows from an earlier test cannot change the sizes and
        // counts asserted here, such as the single countryId 1 rule or the two consignments of
        // company 3.
        app.deleteDatabase("loadSheet.db");
        app.deleteDatabase("rules.db");
    }

    /**
     * Every consignment built here has company 3. This is why the company-wide count in the load
     * sheet test comes to exactly the number of consignments that test inserts.
     */
    private static ConsignmentDetails consignment(long loadId, String billOfLading) {
        ConsignmentDetails consignment = new ConsignmentDetails();
        consignment.setLoadId(loadId);
        consignment.setBillOfLading(billOfLading);
        consignment.setCompanyId(3L);
        consignment.setWeight(1250.5);
        consignment.setWeightType(1);
        consignment.setActive(true);
        consignment.setSyncStatus("pending");
        return consignment;
    }

    /**
     * An end date of 0 marks an open sheet, which is what the load sheet query filters on. The
     * drivers string "41,42" is what the LIKE pattern "%42%" matches.
     */
    private static LoadSheet loadSheet(long loadId, long pickupTime) {
        LoadSheet loadSheet = new LoadSheet();
        loadSheet.setLoadId(loadId);
        loadSheet.setPickupTime(pickupTime);
        loadSheet.setDrivers("41,42");
        loadSheet.setEndDate(0L);
        loadSheet.setActive(true);
        return loadSheet;
    }

    /**
     * The rows come back in whatever order SQLite returns them, since no orderBy is given. The
     * list assertions below rely on the insertion order that a plain table scan gives.
     */
    private static List<ConsignmentDetails> consignmentsOf(long loadId) {
        return SQLite.select()
                .from(ConsignmentDetails.class)
                .where(ConsignmentDetails_Table.load_id.is(loadId))
                .queryList(FlowManager.getDatabaseForTable(ConsignmentDetails.class));
    }

    /**
     * A true flag picks the bill of lading and false picks the sync status, so one helper serves
     * both kinds of assertion.
     */
    private static List<Object> pick(List<ConsignmentDetails> rows, boolean billOfLading) {
        List<Object> values = new ArrayList<>();
        for (ConsignmentDetails row : rows) {
            values.add(billOfLading ? row.getBillOfLading() : row.getSyncStatus());
        }
        return values;
    }

    @Test
    public void hosRuleSavedThroughRulesTableIsReadBackByItsId() {
        Rule rule = new Rule();
        rule.setRuleId("US70-8");
        rule.setRuleDesc("USA 70 hour / 8 day");
        rule.setCountryId(1);
        rule.setWeekDays(8);
        // Hours are stored in seconds: 70 * 3600 = 252000 for the week and 11 * 3600 = 39600 for
        // driving.
        rule.setWeekHours(70 * 3600L);
        rule.setDrivingHours(11 * 3600L);
        rule.setSameDayReturn(true);
        rule.setAgriculture(false);
        assertTrue(rule.save());
        // saving the same ruleId again rewrites that row
        rule.setRuleDesc("USA 70h/8d");
        assertTrue(rule.save());

        // The row is read back by its ruleId, so the description must be the second one saved.
        // This shows that the second save replaced the first instead of adding a row.
        Rule byId = SQLite.select().from(Rule.class)
                .where(Rule_Table.ruleId.is("US70-8"))
                .querySingle(FlowManager.getDatabaseForTable(Rule.class));
        assertEquals("USA 70h/8d", byId.getRuleDesc());
        assertEquals(8, byId.getWeekDays());
        assertEquals(70 * 3600L, byId.getWeekHours());
        assertEquals(11 * 3600L, byId.getDrivingHours());
        assertTrue(byId.isSameDayReturn());
        assertFalse(byId.isAgriculture());
        // Only one row exists for countryId 1 after two saves. That confirms the second save was
        // an update of the same ruleId.
        assertEquals(1, SQLite.select().from(Rule.class).where(Rule_Table.countryId.is(1))
                .queryList(FlowManager.getDatabaseForTable(Rule.class)).size());
    }

    @Test
    public void loadSheetWithTwoConsignmentsIsListedByDate() {
        // The second sheet's pickup is 90,000,000 ms (25 hours) after the first. Descending order
        // must therefore list load 101 before load 100.
        assertTrue(loadSheet(100, 1_700_000_000_000L).save());
        assertTrue(loadSheet(101, 1_700_090_000_000L).save());
        ConsignmentDetails first = consignment(100, "BOL-1");
        // insert returns the generated consignment_id and also writes it back into the object, as
        // the assertion on getConsignmentId checks.
        long firstId = first.insert();
        long secondId = consignment(100, "BOL-2").insert();
        // The ids must be positive and increase from one insert to the next. This is what an
        // autoincrementing key gives.
        assertTrue(firstId > 0 && secondId > firstId);
        assertEquals(firstId, first.getConsignmentId());

        // the driver's open load sheets, newest pickup first
        List<LoadSheet> loads = SQLite.select().from(LoadSheet.class)
                .where(LoadSheet_Table.drivers.like("%42%").and(LoadSheet_Table.end_date.is(0L)))
                .orderBy(LoadSheet_Table.pickup_time.desc())
                .queryList(FlowManager.getDatabaseForTable(LoadSheet.class));
        // Both sheets are open and list driver 42, so both match the filter. The later pickup
        // comes first.
        assertEquals(2, loads.size());
        assertEquals(101L, loads.get(0).getLoadId());
        assertEquals(100L, loads.get(1).getLoadId());

        List<ConsignmentDetails> consignments = consignmentsOf(100);
        assertEquals(Arrays.asList("BOL-1", "BOL-2"), pick(consignments, true));
        // A delta of 0.0 demands the exact double, which shows the REAL column keeps 1250.5
        // without rounding.
        assertEquals(1250.5, consignments.get(0).getWeight(), 0.0);
        assertTrue(consignments.get(0).isActive());
        // Both consignments carry company 3 from the builder, so counting consignment_id for that
        // company gives 2.
        assertEquals(2L, SQLite.selectCountOf(ConsignmentDetails_Table.consignment_id)
                .from(ConsignmentDetails.class)
                .where(ConsignmentDetails_Table.company_id.is(3L))
                .longValue(FlowManager.getDatabaseForTable(ConsignmentDetails.class)));
    }

    @Test
    public void updateAndDeleteTouchOnlyTheRowsTheirWhereNames() {
        // A negative load id marks consignments whose load has no saved id yet. They are moved to
        // the real id by the update below.
        consignment(-5, "TEMP-1").insert();
        consignment(-5, "TEMP-2").insert();
        consignment(200, "KEEP-1").insert();
        DBFlowDatabase db = FlowManager.getDatabaseForTable(ConsignmentDetails.class);

        // the synced load's consignments move from the temporary id to the saved one
        long updated = SQLite.update(ConsignmentDetails.class)
                .set(ConsignmentDetails_Table.load_id.eq(300L),
                        ConsignmentDetails_Table.sync_status.eq("complete"))
                .where(ConsignmentDetails_Table.load_id.is(-5L))
                .executeUpdateDelete(db);
        // executeUpdateDelete returns the number of rows changed: the two TEMP rows, and not
        // KEEP-1.
        assertEquals(2L, updated);
        assertEquals(Arrays.asList("complete", "complete"), pick(consignmentsOf(300), false));
        // Load 200 must still show "pending", which proves the WHERE clause kept the update off
        // other loads.
        assertEquals(Arrays.asList("pending"), pick(consignmentsOf(200), false));

        // Both conditions must hold, so only TEMP-1 under load 300 is removed and TEMP-2 survives.
        long deleted = SQLite.delete(ConsignmentDetails.class)
                .where(ConsignmentDetails_Table.load_id.is(300L))
                .and(ConsignmentDetails_Table.bill_of_lading.is("TEMP-1"))
                .executeUpdateDelete(db);
        assertEquals(1L, deleted);
        assertEquals(Arrays.asList("TEMP-2"), pick(consignmentsOf(300), true));
        assertEquals(Arrays.asList("KEEP-1"), pick(consignmentsOf(200), true));
    }

    @Test
    public void consignmentFromServerInKilogramsStaysInKilograms() throws Exception {
        // The server names its fields differently from the table (blNumber, consignmentIdSeq,
        // weightType as text). updateFromAPI has to map them onto the row.
        JSONObject fromServer = new JSONObject()
                .put("consignmentIdSeq", 77).put("blNumber", "BOL-7").put("quantity", "3")
                .put("consignee", "Acme").put("pkgType", "Pallets").put("description", "Steel")
                .put("weight", 1250.5).put("weightType", "kg").put("deliveryNotes", "")
                .put("consigneeZipCode", "80202").put("consigneeState", "CO").put("blDate", "2024-03-04")
                .put("poNumber", "PO-7").put("consigneeAddress", "1 Main St").put("consigneeCity", "Denver")
                .put("shipperRef", "SH-1").put("modifiedAt", 1_700_000_000_000L).put("modifiedBy", 41);
        // The load id is passed separately from the JSON. The rows are expected under load 400
        // even though the JSON has no load field.
        new ConsignmentHandler(null).updateFromAPI(400, new JSONArray().put(fromServer));

        List<ConsignmentDetails> stored = consignmentsOf(400);
        assertEquals(1, stored.size());
        assertEquals(1250.5, stored.get(0).getWeight(), 0.0);
        // The text "kg" is expected to become weight type code 1, the same code the consignment
        // builder uses, and the weight keeps its value unconverted.
        assertEquals(1, (int) stored.get(0).getWeightType());
    }
}
