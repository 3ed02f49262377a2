/*
 * Maps FleetDetails objects to rows of the SQLite table `fleet_details_2` and back, through the
 * hooks of the ModelAdapter base class. Static Property fields name each of the sixteen columns
 * for query building, and getProperty resolves a column name to one of them. The SQL strings and
 * the bind methods share one column order, so insert, save and update bind values by position.
 * fleet_id is the auto-increment key: a zero id is sent as NULL on insert, exists treats
 * non-positive ids as new rows, and updateAutoIncrement writes an assigned id back into the model.
 */
package com.zenvirio.trucktax.eld.db.loadSheet.table;

import com.cybenia.StringUtils;
import com.cybenia.adapter.ModelAdapter;
import com.cybenia.config.DBFlowDatabase;
import com.cybenia.database.DatabaseStatement;
import com.cybenia.database.DatabaseWrapper;
import com.cybenia.database.FlowCursor;
import com.cybenia.query.OperatorGroup;
import com.cybenia.query.SQLite;
import com.cybenia.query.property.IProperty;
import com.cybenia.query.property.Property;

public final class FleetDetails_Table extends ModelAdapter<FleetDetails> {

    /**
     * Primary Key
     */
    public static final Property<Long> fleet_id = new Property<Long>(FleetDetails.class, "fleet_id");

    public static final Property<Long> company_id = new Property<Long>(FleetDetails.class, "company_id");

    public static final Property<String> country_id = new Property<String>(FleetDetails.class, "country_id");

    public static final Property<String> plate_no = new Property<String>(FleetDetails.class, "plate_no");

    public static final Property<Long> modified_at = new Property<Long>(FleetDetails.class, "modified_at");

    public static final Property<Long> modified_by = new Property<Long>(FleetDetails.class, "modified_by");

    public static final Property<Long> created_at = new Property<Long>(FleetDetails.class, "created_at");

    public static final Property<Long> created_by = new Property<Long>(FleetDetails.class, "created_by");

    public static final Property<String> state_name = new Property<String>(FleetDetails.class, "state_name");

    public static final Property<String> truck_no = new Property<String>(FleetDetails.class, "truck_no");

    public static final Property<String> vehicle_type = new Property<String>(FleetDetails.class, "vehicle_type");

    public static final Property<String> vin = new Property<String>(FleetDetails.class, "vin");

    public static final Property<String> ssid = new Property<String>(FleetDetails.class, "ssid");

    public static final Property<Boolean> active_status = new Property<Boolean>(FleetDetails.class, "active_status");

    public static final Property<String> sync_status = new Property<String>(FleetDetails.class, "sync_status");

    public static final Property<String> action = new Property<String>(FleetDetails.class, "action");

    /**
     * Order matches the column lists in the insert, save and update queries and the bind positions
     * 1 to 16; reordering one without the others would shift values into the wrong columns.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{fleet_id, company_id, country_id, plate_no, modified_at, modified_by, created_at, created_by, state_name, truck_no, vehicle_type, vin, ssid, active_status, sync_status, action};

    public FleetDetails_Table(DBFlowDatabase databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<FleetDetails> getTable() {
        return FleetDetails.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // The cases compare against backtick-quoted names, so the lookup depends on quoteIfNeeded
        // returning the name in that quoted form; any unknown column falls through to the
        // IllegalArgumentException below.
        String name = StringUtils.quoteIfNeeded(columnName);
        switch (name) {
            case "`fleet_id`":
                return fleet_id;
            case "`company_id`":
                return company_id;
            case "`country_id`":
                return country_id;
            case "`plate_no`":
                return plate_no;
            case "`modified_at`":
                return modified_at;
            case "`modified_by`":
                return modified_by;
            case "`created_at`":
                return created_at;
            case "`created_by`":
                return created_by;
            case "`state_name`":
                return state_name;
            case "`truck_no`":
                return truck_no;
            case "`vehicle_type`":
                return vehicle_type;
            case "`vin`":
                return vin;
            case "`ssid`":
                return ssid;
            case "`active_status`":
                return active_status;
            case "`sync_status`":
                return sync_status;
            case "`action`":
                return action;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(FleetDetails model, Number id) {
        // Receives the row id chosen for the key column and stores it as the model's fleet id, so
        // later update, delete and exists calls target the new row.
        model.setFleetId(id.longValue());
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, FleetDetails model) {

        // Position 1 feeds nullif(?, 0) in the insert and save queries, so a fleet id of 0 is
        // stored as NULL and SQLite assigns the next AUTOINCREMENT value instead of writing row 0.
        statement.bindLong(1, model.getFleetId());
        statement.bindLong(2, model.getCompanyId());
        // The country_id column is filled from getCountryCode, and loadFromCursor reads it back
        // through setCountryCode, so both directions use the same pair.
        statement.bindStringOrNull(3, model.getCountryCode());
        statement.bindStringOrNull(4, model.getPlateNo());
        statement.bindLong(5, model.getModifiedAt());
        statement.bindLong(6, model.getModifiedBy());
        statement.bindLong(7, model.getCreatedAt());
        statement.bindLong(8, model.getCreatedBy());
        statement.bindStringOrNull(9, model.getStateName());
        statement.bindStringOrNull(10, model.getTruckNo());
        statement.bindStringOrNull(11, model.getVehicleType());
        statement.bindStringOrNull(12, model.getVin());
        statement.bindStringOrNull(13, model.getSsid());
        // The boolean goes into the INTEGER column as 1 or 0; loadFromCursor turns it back with
        // getBoolean.
        statement.bindLong(14, model.isActive() ? 1L : 0L);
        statement.bindStringOrNull(15, model.getSyncStatus());
        statement.bindStringOrNull(16, model.getAction());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, FleetDetails model) {

        // Positions 1 to 16 repeat the insert binding for the SET list, so the key column is
        // rewritten with its own value.
        statement.bindLong(1, model.getFleetId());
        statement.bindLong(2, model.getCompanyId());
        statement.bindStringOrNull(3, model.getCountryCode());
        statement.bindStringOrNull(4, model.getPlateNo());
        statement.bindLong(5, model.getModifiedAt());
        statement.bindLong(6, model.getModifiedBy());
        statement.bindLong(7, model.getCreatedAt());
        statement.bindLong(8, model.getCreatedBy());
        statement.bindStringOrNull(9, model.getStateName());
        statement.bindStringOrNull(10, model.getTruckNo());
        statement.bindStringOrNull(11, model.getVehicleType());
        statement.bindStringOrNull(12, model.getVin());
        statement.bindStringOrNull(13, model.getSsid());
        statement.bindLong(14, model.isActive() ? 1L : 0L);
        statement.bindStringOrNull(15, model.getSyncStatus());
        statement.bindStringOrNull(16, model.getAction());
        // Position 17 fills the WHERE `fleet_id`=? of the update query, so the row is picked by
        // the model's current fleet id.
        statement.bindLong(17, model.getFleetId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, FleetDetails model) {
        // Binds the single placeholder of the delete query; a model whose id matches no row
        // deletes nothing.
        statement.bindLong(1, model.getFleetId());
    }

    @Override
    public final FleetDetails loadFromCursor(FlowCursor cursor, DatabaseWrapper wrapper) {
        FleetDetails model = new FleetDetails();
        // The OrDefault getters fill a default when the column is missing from the cursor or holds
        // NULL, so partial projections still produce a model.
        model.setFleetId(cursor.getLongOrDefault("fleet_id"));
        model.setCompanyId(cursor.getLongOrDefault("company_id"));
        model.setCountryCode(cursor.getStringOrDefault("country_id"));
        model.setPlateNo(cursor.getStringOrDefault("plate_no"));
        model.setModifiedAt(cursor.getLongOrDefault("modified_at"));
        model.setModifiedBy(cursor.getLongOrDefault("modified_by"));
        model.setCreatedAt(cursor.getLongOrDefault("created_at"));
        model.setCreatedBy(cursor.getLongOrDefault("created_by"));
        model.setStateName(cursor.getStringOrDefault("state_name"));
        model.setTruckNo(cursor.getStringOrDefault("truck_no"));
        model.setVehicleType(cursor.getStringOrDefault("vehicle_type"));
        model.setVin(cursor.getStringOrDefault("vin"));
        model.setSsid(cursor.getStringOrDefault("ssid"));

        // getColumnIndex returns -1 when the projection lacks the column; that case and a NULL
        // value both yield false rather than an error.
        int index = cursor.getColumnIndex("active_status");
        model.setActive(index != -1 && !cursor.isNull(index) ? cursor.getBoolean(index) : false);
        model.setSyncStatus(cursor.getStringOrDefault("sync_status"));
        model.setAction(cursor.getStringOrDefault("action"));
        return model;
    }

    @Override
    public final boolean exists(FleetDetails model, DatabaseWrapper wrapper) {
        // The id check short-circuits: a model with fleet id 0 or less counts as not existing
        // without running the count query, for example a new model with id 0 returns false. A
        // positive id still needs a matching row to return true.
        return model.getFleetId() > 0 && SQLite.selectCountOf().from(FleetDetails.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(FleetDetails model) {
        // The clause holds one equality on fleet_id, the only key column, and exists uses it for
        // its count query.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(fleet_id.eq(model.getFleetId()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // fleet_id is INTEGER PRIMARY KEY AUTOINCREMENT, which lets the NULL produced by nullif(?,
        // 0) get a fresh id; active_status is stored as INTEGER since the table has no boolean
        // type.
        return "CREATE TABLE IF NOT EXISTS `fleet_details_2`(`fleet_id` INTEGER PRIMARY KEY AUTOINCREMENT, `company_id` INTEGER, `country_id` TEXT, `plate_no` TEXT, `modified_at` INTEGER, `modified_by` INTEGER, `created_at` INTEGER, `created_by` INTEGER, `state_name` TEXT, `truck_no` TEXT, `vehicle_type` TEXT, `vin` TEXT, `ssid` TEXT, `active_status` INTEGER, `sync_status` TEXT, `action` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `fleet_details_2` WHERE `fleet_id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Sixteen placeholders in the order of ALL_COLUMN_PROPERTIES; a duplicate non-zero fleet
        // id makes this plain INSERT fail on the primary key.
        return "INSERT INTO `fleet_details_2`(`fleet_id`,`company_id`,`country_id`,`plate_no`,`modified_at`,`modified_by`,`created_at`,`created_by`,`state_name`,`truck_no`,`vehicle_type`,`vin`,`ssid`,`active_status`,`sync_status`,`action`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getSaveStatementQuery() {
        // INSERT OR REPLACE differs from the insert query only in conflict handling: a row with
        // the same fleet id is replaced by the new values instead of failing.
        return "INSERT OR REPLACE INTO `fleet_details_2`(`fleet_id`,`company_id`,`country_id`,`plate_no`,`modified_at`,`modified_by`,`created_at`,`created_by`,`state_name`,`truck_no`,`vehicle_type`,`vin`,`ssid`,`active_status`,`sync_status`,`action`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        // Returned already quoted with backticks, matching the quoting used in the SQL strings
        // above.
        return "`fleet_details_2`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // All sixteen columns are set and the key is matched again at the end, giving seventeen
        // placeholders bound by bindToUpdateStatement.
        return "UPDATE `fleet_details_2` SET `fleet_id`=?,`company_id`=?,`country_id`=?,`plate_no`=?,`modified_at`=?,`modified_by`=?,`created_at`=?,`created_by`=?,`state_name`=?,`truck_no`=?,`vehicle_type`=?,`vin`=?,`ssid`=?,`active_status`=?,`sync_status`=?,`action`=? WHERE `fleet_id`=?";
    }
}
