/*
 * Maps LoadSheet objects to rows of the SQLite table `load_sheet` and back, for the ModelAdapter
 * base class. The Property constants name the 29 columns, and getProperty and
 * getAllColumnProperties hand them to query code. The bind methods fill the placeholders of the
 * SQL strings returned further down, and loadFromCursor rebuilds a LoadSheet from a result row.
 * Placeholders are filled by position, so the column order must stay identical across
 * ALL_COLUMN_PROPERTIES, the CREATE, INSERT and UPDATE strings, and the bind index numbers. The
 * key load_id is an autoincrement integer, and 0 means no key has been assigned yet.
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

public final class LoadSheet_Table extends ModelAdapter<LoadSheet> {


    /**
     * Primary Key
     */
    public static final Property<Long> load_id = new Property<>(LoadSheet.class, "load_id");

    public static final Property<Long> form_type = new Property<>(LoadSheet.class, "form_type");

    public static final Property<String> load_number = new Property<>(LoadSheet.class, "load_number");

    public static final Property<Long> company_id = new Property<>(LoadSheet.class, "company_id");

    public static final Property<Long> user_id = new Property<>(LoadSheet.class, "user_id");

    public static final Property<Double> odometer = new Property<>(LoadSheet.class, "odometer");

    public static final Property<String> drivers = new Property<>(LoadSheet.class, "drivers");

    public static final Property<String> consignment_id = new Property<>(LoadSheet.class, "consignment_id");

    public static final Property<String> origin_country = new Property<>(LoadSheet.class, "origin_country");

    public static final Property<String> origin_state = new Property<>(LoadSheet.class, "origin_state");

    public static final Property<String> origin_city = new Property<>(LoadSheet.class, "origin_city");

    public static final Property<String> destination_country = new Property<>(LoadSheet.class, "destination_country");

    public static final Property<String> destination_state = new Property<>(LoadSheet.class, "destination_state");

    public static final Property<String> destination_city = new Property<>(LoadSheet.class, "destination_city");

    public static final Property<Long> pickup_time = new Property<>(LoadSheet.class, "pickup_time");

    public static final Property<Long> drop_time = new Property<>(LoadSheet.class, "drop_time");

    /**
     * Column `trip_status`, which the model reads and writes through getTripState and setTripState
     * rather than through the similarly named trip status accessors.
     */
    public static final Property<String> trip_status = new Property<>(LoadSheet.class, "trip_status");

    public static final Property<Long> truck_id = new Property<>(LoadSheet.class, "truck_id");

    public static final Property<Long> trailer_id = new Property<>(LoadSheet.class, "trailer_id");

    public static final Property<String> trailer_number = new Property<>(LoadSheet.class, "trailer_number");

    public static final Property<Long> start_date = new Property<>(LoadSheet.class, "start_date");

    public static final Property<Long> end_date = new Property<>(LoadSheet.class, "end_date");

    public static final Property<Long> created_by = new Property<>(LoadSheet.class, "created_by");

    public static final Property<Long> created_at = new Property<>(LoadSheet.class, "created_at");

    public static final Property<Long> modified_by = new Property<>(LoadSheet.class, "modified_by");

    public static final Property<Long> modified_at = new Property<>(LoadSheet.class, "modified_at");

    public static final Property<Boolean> active_status = new Property<>(LoadSheet.class, "active_status");

    public static final Property<String> sync_status = new Property<>(LoadSheet.class, "sync_status");

    /**
     * Column `tripStatus`, distinct from `trip_status`; it is bound from getTripStatus and read
     * into setTripStatus, so the two columns hold separate values.
     */
    public static final Property<String> tripStatus = new Property<>(LoadSheet.class, "tripStatus");

    /**
     * Lists every column in table order, matching positions 1 to 29 of the insert binding. Adding
     * a column means appending it here, in getProperty, in the CREATE and statement strings, and
     * at the same position in every bind and load method.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{load_id, form_type, load_number, company_id, user_id, odometer, drivers, consignment_id, origin_country, origin_state, origin_city, destination_country, destination_state, destination_city, pickup_time, drop_time, trip_status, truck_id, trailer_id, trailer_number, start_date, end_date, created_by, created_at, modified_by, modified_at, active_status, sync_status, tripStatus};

    /**
     * Hands the database definition that owns this table to the base adapter.
     */
    public LoadSheet_Table(DBFlowDatabase databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<LoadSheet> getTable() {
        return LoadSheet.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // The switch cases are backtick-quoted, so the name goes through quoteIfNeeded first; a
        // caller may pass either load_id or `load_id` and get the same constant. Matching is
        // otherwise exact, so a name that differs only in letter case falls through to the
        // default.
        final String name = StringUtils.quoteIfNeeded(columnName);
        switch (name) {
            case "`load_id`": {
                return load_id;
            }
            case "`form_type`": {
                return form_type;
            }
            case "`load_number`": {
                return load_number;
            }
            case "`company_id`": {
                return company_id;
            }
            case "`user_id`": {
                return user_id;
            }
            case "`odometer`": {
                return odometer;
            }
            case "`drivers`": {
                return drivers;
            }
            case "`consignment_id`": {
                return consignment_id;
            }
            case "`origin_country`": {
                return origin_country;
            }
            case "`origin_state`": {
                return origin_state;
            }
            case "`origin_city`": {
                return origin_city;
            }
            case "`destination_country`": {
                return destination_country;
            }
            case "`destination_state`": {
                return destination_state;
            }
            case "`destination_city`": {
                return destination_city;
            }
            case "`pickup_time`": {
                return pickup_time;
            }
            case "`drop_time`": {
                return drop_time;
            }
            case "`trip_status`": {
                return trip_status;
            }
            case "`truck_id`": {
                return truck_id;
            }
            case "`trailer_id`": {
                return trailer_id;
            }
            case "`trailer_number`": {
                return trailer_number;
            }
            case "`start_date`": {
                return start_date;
            }
            case "`end_date`": {
                return end_date;
            }
            case "`created_by`": {
                return created_by;
            }
            case "`created_at`": {
                return created_at;
            }
            case "`modified_by`": {
                return modified_by;
            }
            case "`modified_at`": {
                return modified_at;
            }
            case "`active_status`": {
                return active_status;
            }
            case "`sync_status`": {
                return sync_status;
            }
            case "`tripStatus`": {
                return tripStatus;
            }
            // Any name that is not one of the 29 columns, including a column from another table,
            // ends here with an exception rather than a null result.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    /**
     * Writes a database-generated key back into the model. For example, after an insert with
     * loadId 0 the database may assign 42; passing 42 here sets loadId to 42, so later updates and
     * deletes target that row. Only the long value of the Number is kept.
     */
    @Override
    public final void updateAutoIncrement(LoadSheet model, Number id) {
        model.setLoadId(id.longValue());
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Fills the 29 placeholders of both the insert string and the insert-or-replace string, in
     * column order. Index 1 is the key, which the SQL turns into NULL when it is 0.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LoadSheet model) {
        statement.bindLong(1, model.getLoadId());
        statement.bindNumberOrNull(2, model.getFormType());
        statement.bindStringOrNull(3, model.getLoadNumber());
        statement.bindNumberOrNull(4, model.getCompanyId());
        statement.bindNumberOrNull(5, model.getUserId());
        statement.bindDoubleOrNull(6, model.getOdometer());
        statement.bindStringOrNull(7, model.getDrivers());
        statement.bindStringOrNull(8, model.getConsignmentId());
        statement.bindStringOrNull(9, model.getOriginCountry());
        statement.bindStringOrNull(10, model.getOriginState());
        statement.bindStringOrNull(11, model.getOriginCity());
        statement.bindStringOrNull(12, model.getDestinationCountry());
        statement.bindStringOrNull(13, model.getDestinationState());
        statement.bindStringOrNull(14, model.getDestinationCity());
        statement.bindNumberOrNull(15, model.getPickupTime());
        statement.bindNumberOrNull(16, model.getDropTime());
        // Column 17 `trip_status` is fed from getTripState, the same field that loadFromCursor
        // fills from this column.
        statement.bindStringOrNull(17, model.getTripState());
        statement.bindNumberOrNull(18, model.getTruckId());
        statement.bindNumberOrNull(19, model.getTrailerId());
        statement.bindStringOrNull(20, model.getTrailerNumber());
        statement.bindNumberOrNull(21, model.getStartDate());
        statement.bindNumberOrNull(22, model.getEndDate());
        statement.bindNumberOrNull(23, model.getCreatedBy());
        statement.bindNumberOrNull(24, model.getCreatedAt());
        statement.bindNumberOrNull(25, model.getModifiedBy());
        statement.bindNumberOrNull(26, model.getModifiedAt());
        // The boolean is stored as INTEGER 1 or 0, matching the INTEGER type of `active_status` in
        // the creation query and the false fallback in loadFromCursor.
        statement.bindLong(27, model.isActive() ? 1L : 0L);
        statement.bindStringOrNull(28, model.getSyncStatus());
        // Column 29 `tripStatus` comes from getTripStatus and is kept apart from column 17.
        statement.bindStringOrNull(29, model.getTripStatus());
    }

    /**
     * Binds the 29 SET placeholders in the same order as the insert binding, then a 30th for the
     * WHERE clause. The first and last binds use the same loadId, so an update rewrites the key
     * with its own value and never moves the row to another id.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, LoadSheet model) {
        statement.bindLong(1, model.getLoadId());
        statement.bindNumberOrNull(2, model.getFormType());
        statement.bindStringOrNull(3, model.getLoadNumber());
        statement.bindNumberOrNull(4, model.getCompanyId());
        statement.bindNumberOrNull(5, model.getUserId());
        statement.bindDoubleOrNull(6, model.getOdometer());
        statement.bindStringOrNull(7, model.getDrivers());
        statement.bindStringOrNull(8, model.getConsignmentId());
        statement.bindStringOrNull(9, model.getOriginCountry());
        statement.bindStringOrNull(10, model.getOriginState());
        statement.bindStringOrNull(11, model.getOriginCity());
        statement.bindStringOrNull(12, model.getDestinationCountry());
        statement.bindStringOrNull(13, model.getDestinationState());
        statement.bindStringOrNull(14, model.getDestinationCity());
        statement.bindNumberOrNull(15, model.getPickupTime());
        statement.bindNumberOrNull(16, model.getDropTime());
        statement.bindStringOrNull(17, model.getTripState());
        statement.bindNumberOrNull(18, model.getTruckId());
        statement.bindNumberOrNull(19, model.getTrailerId());
        statement.bindStringOrNull(20, model.getTrailerNumber());
        statement.bindNumberOrNull(21, model.getStartDate());
        statement.bindNumberOrNull(22, model.getEndDate());
        statement.bindNumberOrNull(23, model.getCreatedBy());
        statement.bindNumberOrNull(24, model.getCreatedAt());
        statement.bindNumberOrNull(25, model.getModifiedBy());
        statement.bindNumberOrNull(26, model.getModifiedAt());
        statement.bindLong(27, model.isActive() ? 1L : 0L);
        statement.bindStringOrNull(28, model.getSyncStatus());
        statement.bindStringOrNull(29, model.getTripStatus());
        // Placeholder 30 is the WHERE `load_id`=? condition; without it the statement would have
        // an unbound parameter.
        statement.bindLong(30, model.getLoadId());
    }

    /**
     * The delete string has a single placeholder, the key, so only loadId matters here. A model
     * with loadId 0 matches no row, since the autoincrement key never assigns 0.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, LoadSheet model) {
        statement.bindLong(1, model.getLoadId());
    }

    /**
     * Builds a fresh LoadSheet from the current cursor row, looking up columns by name rather than
     * by position, so the cursor may list columns in any order.
     */
    @Override
    public final LoadSheet loadFromCursor(FlowCursor cursor, DatabaseWrapper databaseWrapper) {
        LoadSheet model = new LoadSheet();
        // The key uses the single-argument lookup, while the other numeric columns supply an
        // explicit null default.
        model.setLoadId(cursor.getLongOrDefault("load_id"));
        // Nullable numeric columns pass null as the default, so a wrapper field stays null rather
        // than becoming 0 when no value is read.
        model.setFormType(cursor.getLongOrDefault("form_type", null));
        model.setLoadNumber(cursor.getStringOrDefault("load_number"));
        model.setCompanyId(cursor.getLongOrDefault("company_id", null));
        model.setUserId(cursor.getLongOrDefault("user_id", null));
        model.setOdometer(cursor.getDoubleOrDefault("odometer", null));
        model.setDrivers(cursor.getStringOrDefault("drivers"));
        model.setConsignmentId(cursor.getStringOrDefault("consignment_id"));
        model.setOriginCountry(cursor.getStringOrDefault("origin_country"));
        model.setOriginState(cursor.getStringOrDefault("origin_state"));
        model.setOriginCity(cursor.getStringOrDefault("origin_city"));
        model.setDestinationCountry(cursor.getStringOrDefault("destination_country"));
        model.setDestinationState(cursor.getStringOrDefault("destination_state"));
        model.setDestinationCity(cursor.getStringOrDefault("destination_city"));
        model.setPickupTime(cursor.getLongOrDefault("pickup_time", null));
        model.setDropTime(cursor.getLongOrDefault("drop_time", null));
        model.setTripState(cursor.getStringOrDefault("trip_status"));
        model.setTruckId(cursor.getLongOrDefault("truck_id", null));
        model.setTrailerId(cursor.getLongOrDefault("trailer_id", null));
        model.setTrailerNumber(cursor.getStringOrDefault("trailer_number"));
        model.setStartDate(cursor.getLongOrDefault("start_date", null));
        model.setEndDate(cursor.getLongOrDefault("end_date", null));
        model.setCreatedBy(cursor.getLongOrDefault("created_by", null));
        model.setCreatedAt(cursor.getLongOrDefault("created_at", null));
        model.setModifiedBy(cursor.getLongOrDefault("modified_by", null));
        model.setModifiedAt(cursor.getLongOrDefault("modified_at", null));
        // The flag is read by index so that two cases can be handled: an index of -1, meaning the
        // cursor has no `active_status` column, and a stored SQL NULL. Both leave the model
        // inactive; for example, a projection that selects only load_id yields index -1 and active
        // false.
        int index_active_status = cursor.getColumnIndex("active_status");
        if (index_active_status != -1 && !cursor.isNull(index_active_status)) {
            model.setActive(cursor.getBoolean(index_active_status));
        } else {
            model.setActive(false);
        }
        model.setSyncStatus(cursor.getStringOrDefault("sync_status"));
        // `tripStatus` is read last into setTripStatus, while `trip_status` above went into
        // setTripState.
        model.setTripStatus(cursor.getStringOrDefault("tripStatus"));
        return model;
    }

    /**
     * Reports whether a row for this model is already stored.
     */
    @Override
    public final  boolean exists(LoadSheet model, DatabaseWrapper wrapper) {
        // A loadId of 0 or below short-circuits to false without touching the database, because
        // such a model has no generated key. Otherwise a count query runs with the primary key
        // clause on the given wrapper. For example, loadId 0 returns false at once, and loadId 7
        // returns true only if row 7 is present.
        return model.getLoadId() > 0 && SQLite.selectCountOf().from(LoadSheet.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Builds the WHERE condition `load_id` equals the model's key, which exists above uses to find
     * the row.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(LoadSheet model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(load_id.eq(model.getLoadId()));
        return clause;
    }

    /**
     * The column list and types set the storage types that the bind and load methods rely on:
     * INTEGER for ids, times and the boolean flag, REAL for odometer, and TEXT for strings. IF NOT
     * EXISTS makes a repeated call harmless once the table is present.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `load_sheet`(`load_id` INTEGER PRIMARY KEY AUTOINCREMENT, `form_type` INTEGER, `load_number` TEXT, `company_id` INTEGER, `user_id` INTEGER, `odometer` REAL, `drivers` TEXT, `consignment_id` TEXT, `origin_country` TEXT, `origin_state` TEXT, `origin_city` TEXT, `destination_country` TEXT, `destination_state` TEXT, `destination_city` TEXT, `pickup_time` INTEGER, `drop_time` INTEGER, `trip_status` TEXT, `truck_id` INTEGER, `trailer_id` INTEGER, `trailer_number` TEXT, `start_date` INTEGER, `end_date` INTEGER, `created_by` INTEGER, `created_at` INTEGER, `modified_by` INTEGER, `modified_at` INTEGER, `active_status` INTEGER, `sync_status` TEXT, `tripStatus` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Deletes by key only, with the key bound by bindToDeleteStatement.
        return "DELETE FROM `load_sheet` WHERE `load_id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // nullif(?, 0) turns a key of 0 into NULL, and inserting NULL into an INTEGER PRIMARY KEY
        // AUTOINCREMENT column makes SQLite pick the next id. Any nonzero key is inserted as
        // given, and the insert fails if that key is already taken.
        return "INSERT INTO `load_sheet`(`load_id`,`form_type`,`load_number`,`company_id`,`user_id`,`odometer`,`drivers`,`consignment_id`,`origin_country`,`origin_state`,`origin_city`,`destination_country`,`destination_state`,`destination_city`,`pickup_time`,`drop_time`,`trip_status`,`truck_id`,`trailer_id`,`trailer_number`,`start_date`,`end_date`,`created_by`,`created_at`,`modified_by`,`modified_at`,`active_status`,`sync_status`,`tripStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getSaveStatementQuery() {
        // Uses the same column list and nullif rule as the insert, but under INSERT OR REPLACE an
        // existing row with the same nonzero key is replaced instead of raising a conflict. A key
        // of 0 still inserts a new row.
        return "INSERT OR REPLACE INTO `load_sheet`(`load_id`,`form_type`,`load_number`,`company_id`,`user_id`,`odometer`,`drivers`,`consignment_id`,`origin_country`,`origin_state`,`origin_city`,`destination_country`,`destination_state`,`destination_city`,`pickup_time`,`drop_time`,`trip_status`,`truck_id`,`trailer_id`,`trailer_number`,`start_date`,`end_date`,`created_by`,`created_at`,`modified_by`,`modified_at`,`active_status`,`sync_status`,`tripStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        // Returns the name with backticks, the same quoting the SQL strings use.
        return "`load_sheet`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Sets all 29 columns and filters on the key, giving 30 placeholders in total, which
        // bindToUpdateStatement fills in this order.
        return "UPDATE `load_sheet` SET `load_id`=?,`form_type`=?,`load_number`=?,`company_id`=?,`user_id`=?,`odometer`=?,`drivers`=?,`consignment_id`=?,`origin_country`=?,`origin_state`=?,`origin_city`=?,`destination_country`=?,`destination_state`=?,`destination_city`=?,`pickup_time`=?,`drop_time`=?,`trip_status`=?,`truck_id`=?,`trailer_id`=?,`trailer_number`=?,`start_date`=?,`end_date`=?,`created_by`=?,`created_at`=?,`modified_by`=?,`modified_at`=?,`active_status`=?,`sync_status`=?,`tripStatus`=? WHERE `load_id`=?";
    }
}
