/*
 * Defines the app's local SQLite schema of ten tables and hands out one data-access object per
 * table group. Opening the database goes through a RoomOpenHelper whose delegate creates the
 * tables on first run, drops them for a destructive migration, and checks the on-disk schema
 * against the expected column lists every time the database is opened. An invalidation tracker
 * watches the same ten tables so observers hear about writes. Each accessor builds its DAO on
 * first call and then keeps it. All of them lock the database instance. clearAllTables empties
 * every table in one transaction and then checkpoints and vacuums the file.
 */
package com.zenvirio.trucktax.eld.plus.framework.db.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverDao;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverDao_Impl;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.DriverDao;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.DriverDao_Impl;
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverDataDao;
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverDataDao_Impl;
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.FuelDataDao;
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.FuelDataDao_Impl;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetDao;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetDao_Impl;
import com.zenvirio.trucktax.eld.plus.modules.proactive.data.ProactiveViolationDao;
import com.zenvirio.trucktax.eld.plus.modules.proactive.data.ProactiveViolationDao_Impl;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailerDao;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailerDao_Impl;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.StatesDao;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.StatesDao_Impl;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerDao;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerDao_Impl;
import com.zenvirio.trucktax.eld.plus.modules.usermanual.data.UserManualDao;
import com.zenvirio.trucktax.eld.plus.modules.usermanual.data.UserManualDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class behind DatabaseService. It owns the open helper, the invalidation
 * tracker and ten lazily built DAO instances. Each DAO receives this object in its constructor, so
 * every query runs against the helper configured in createOpenHelper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseService_Impl extends DatabaseService {
  // Set once by loadSheetDao() and read without a lock afterwards. It is volatile so a thread that
  // sees a non-null value also sees a fully constructed LoadSheetDao_Impl.
  private volatile LoadSheetDao _loadSheetDao;

  // Lazily created by coDriverDao() under the same double-checked pattern, guarded by the lock on
  // this database.
  private volatile CoDriverDao _coDriverDao;

  // Holds the single DriverDao_Impl built on the first call to driverDao(). It stays null until
  // then.
  private volatile DriverDao _driverDao;

  // Cached TractorTrailerDao_Impl, created on demand in tractorTrailerDao().
  private volatile TractorTrailerDao _tractorTrailerDao;

  // Cached StatesDao_Impl. The accessor that fills it is stateDao(), not statesDao().
  private volatile StatesDao _statesDao;

  // Cached SelectTractorTrailerDao_Impl, filled by selectedTractorTrailerDao().
  private volatile SelectTractorTrailerDao _selectTractorTrailerDao;

  // Cached ProactiveViolationDao_Impl, filled by proActiveViolationDao().
  private volatile ProactiveViolationDao _proactiveViolationDao;

  // Cached FuelDataDao_Impl for the fuel_data table, filled by fuelDataDao().
  private volatile FuelDataDao _fuelDataDao;

  // Cached DriverDataDao_Impl for the driver_data table, filled by driverDataDao().
  private volatile DriverDataDao _driverDataDao;

  // Cached UserManualDao_Impl for the manual_acknowledgement table, filled by userManualDao().
  private volatile UserManualDao _userManualDao;

  // Builds the SQLite open helper from the configuration. The helper runs the delegate's create,
  // migrate and validate steps at open time. The returned helper is what getOpenHelper() later
  // yields in clearAllTables.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 6. RoomOpenHelper compares this against the file's
    // stored version to decide between onCreate and the migration path. Raising the version
    // without a matching migration lets the library fall back to dropAllTables when destructive
    // migration is enabled.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Runs only on a brand-new file or after dropAllTables. Every statement uses IF NOT EXISTS,
      // so a partially created file does not fail on tables that already exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Most loadsheet columns are nullable. Only the sync bookkeeping columns isSync, lastRetry
        // and retries are NOT NULL. The AUTOINCREMENT id is listed last, and onValidateSchema must
        // mark it as primary key position 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `loadsheet` (`companyId` INTEGER, `loadSheetId` INTEGER, `loadNumber` TEXT, `activeFlag` INTEGER, `fromDate` INTEGER, `toDate` INTEGER, `createdAt` INTEGER, `modifiedAt` INTEGER, `sourceAddress` TEXT, `destinationAddress` TEXT, `consigmentBl` TEXT, `shipperCommodity` TEXT, `userId` INTEGER, `isSync` INTEGER NOT NULL, `lastRetry` INTEGER NOT NULL, `retries` INTEGER NOT NULL, `tripStatus` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The unique index makes a second row with the same non-null loadSheetId violate the
        // constraint. Because loadSheetId is nullable and SQLite treats NULLs as distinct, any
        // number of rows may have a NULL loadSheetId.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_loadsheet_loadSheetId` ON `loadsheet` (`loadSheetId`)");
        // In codriver every column is NOT NULL, including startDate and endDate. An insert must
        // therefore supply values for all of them. The primary key is the local primaryId,
        // separate from codriverid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `codriver` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codriverid` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `retries` INTEGER NOT NULL, `lastRetry` INTEGER NOT NULL)");
        // Driver rows carry both an INTEGER userId and a TEXT driverId. The AUTOINCREMENT id is
        // the local key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `driver` (`userId` INTEGER NOT NULL, `driverFirstName` TEXT NOT NULL, `driverLastName` TEXT NOT NULL, `driverId` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastSynced` INTEGER NOT NULL)");
        // TractorTrailer has two identifiers. id_ is the local AUTOINCREMENT primary key, and id
        // is a separate NOT NULL integer that the next statement makes unique. All 22 columns are
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TractorTrailer` (`vin` TEXT NOT NULL, `truckNo` TEXT NOT NULL, `plateNumber` TEXT NOT NULL, `vehicleType` TEXT NOT NULL, `country` TEXT NOT NULL, `stateCode` TEXT NOT NULL, `createdBy` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedBy` TEXT NOT NULL, `modifiedAt` INTEGER NOT NULL, `externalEquipmentId` TEXT NOT NULL, `eldId` TEXT NOT NULL, `companyId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `id_` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastSynced` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `lastRetry` INTEGER NOT NULL, `retries` INTEGER NOT NULL, `validationStatus` TEXT NOT NULL)");
        // Unique on id, not on id_. Inserting a second TractorTrailer row with an existing id
        // violates this index even though id_ would differ.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TractorTrailer_id` ON `TractorTrailer` (`id`)");
        // Holds selection records keyed by primaryId. Its id column is an ordinary NOT NULL
        // integer with no index here, so many rows may share one id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SelectedTractorTrailer` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `vehicleType` TEXT NOT NULL, `isSync` INTEGER NOT NULL, `retries` INTEGER NOT NULL, `lastRetry` INTEGER NOT NULL)");
        // Each states row is keyed by the AUTOINCREMENT id_. No uniqueness is enforced on
        // countryCode or stateCode.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `states` (`id_` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countryCode` TEXT NOT NULL, `stateCode` TEXT NOT NULL, `stateName` TEXT NOT NULL)");
        // In fuel_data, userId, vehicle_vin and every reading are TEXT, as are the created_at and
        // modified_at timestamps. syncStatus and apiretry are the only NOT NULL integers besides
        // the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fuel_data` (`fuel_track_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `vehicle_vin` TEXT NOT NULL, `ssid` TEXT, `companyId` TEXT, `syncStatus` INTEGER NOT NULL, `apiretry` INTEGER NOT NULL, `created_at` TEXT, `modified_by` TEXT, `modified_at` TEXT, `event_comments` TEXT, `fuel_level_tank_1` TEXT, `fuel_level_tank_2` TEXT, `integrated_fuel` TEXT, `total_fuel_consumed` TEXT, `fuel_rate` TEXT, `idle_fuel_consumed` TEXT, `idle_time` TEXT, `highrpm_state` TEXT, `unsteady_state` TEXT, `enginepower_state` TEXT, `accel_state` TEXT, `eco_state` TEXT, `anticipate_state` TEXT, `fuel_temperature` TEXT, `hardware_type` TEXT)");
        // In ProactiveViolation every column is NOT NULL, including the coordinates and odometer
        // values, which are stored as TEXT. violationType and createdAt are integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProactiveViolation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `violationType` INTEGER NOT NULL, `notificationDescription` TEXT NOT NULL, `locationLat` TEXT NOT NULL, `locationLong` TEXT NOT NULL, `locationDescription` TEXT NOT NULL, `speed` TEXT NOT NULL, `engineHours` TEXT NOT NULL, `odometerReadingMiles` TEXT NOT NULL, `odometerReadingKms` TEXT NOT NULL, `lastRetry` INTEGER NOT NULL, `retries` INTEGER NOT NULL, `isSync` INTEGER NOT NULL)");
        // driver_data mirrors the layout of fuel_data for its common columns: a TEXT userId, TEXT
        // timestamps, and NOT NULL syncStatus and apiretry. The remaining behaviour readings are
        // nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `driver_data` (`driver_behaviour_trackId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `vehicle_vin` TEXT NOT NULL, `ssid` TEXT, `companyId` TEXT, `syncStatus` INTEGER NOT NULL, `apiretry` INTEGER NOT NULL, `created_at` TEXT, `modified_by` TEXT, `modified_at` TEXT, `hardware_type` TEXT, `event_comments` TEXT, `cruise_control_speed` TEXT, `cruise_control_status` TEXT, `throttle_position` TEXT, `accelerator_position` TEXT, `brake_position` TEXT, `seat_belt_status` TEXT, `steering_wheel_angle` TEXT, `ABS_status` TEXT, `stability_status` TEXT, `brake_system_pressure` TEXT, `is_harsh_accelerating` TEXT, `is_harsh_braking` TEXT, `is_harsh_cornering` TEXT)");
        // The manual_acknowledgement table is keyed directly by user_id, so it holds at most one
        // row per user. did_ack_manual is an INTEGER column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `manual_acknowledgement` (`user_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `company_id` INTEGER NOT NULL, `did_ack_manual` INTEGER NOT NULL)");
        // Creates the single-row table in which the schema identity hash is recorded.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id leaves exactly one row, however often the table set is
        // created. The stored hash must equal the first string passed to RoomOpenHelper below, or
        // opening the file will be treated as a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dfe07c705e27bbdf643440742a068d20')");
      }

      // Called for a destructive migration. It drops the same ten tables that createAllTables
      // makes, then notifies every registered callback. None of the tables declare foreign keys,
      // so the drop order carries no constraint.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `loadsheet`");
        _db.execSQL("DROP TABLE IF EXISTS `codriver`");
        _db.execSQL("DROP TABLE IF EXISTS `driver`");
        _db.execSQL("DROP TABLE IF EXISTS `TractorTrailer`");
        _db.execSQL("DROP TABLE IF EXISTS `SelectedTractorTrailer`");
        _db.execSQL("DROP TABLE IF EXISTS `states`");
        _db.execSQL("DROP TABLE IF EXISTS `fuel_data`");
        _db.execSQL("DROP TABLE IF EXISTS `ProactiveViolation`");
        _db.execSQL("DROP TABLE IF EXISTS `driver_data`");
        _db.execSQL("DROP TABLE IF EXISTS `manual_acknowledgement`");
        // mCallbacks is null when no callbacks were registered on the builder. Each of the three
        // notifying hooks guards against that before looping.
        if (mCallbacks != null) {
          // The size is read once before the loop, so callbacks added during notification are not
          // visited in this pass.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file. It forwards only to the registered callbacks, so
      // any seed data has to come from one of them.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open after creation or migration. Order matters here: mDatabase must be set
      // before internalInitInvalidationTracker uses it, and the tracker is ready before user
      // onOpen callbacks run queries.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Prepares the tracking triggers and state for the tables listed in
        // createInvalidationTracker. Without this step, observers of those tables would not be
        // told about writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes the sync triggers that the library keeps for full-text tables before a migration
      // runs. This schema has no such tables, so the call has nothing of its own to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after a migration; validation runs separately through onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected shape of each table and compares it with what the file actually
      // contains. It returns a failed result at the first mismatch, so later tables are not
      // checked once one fails. A success result lets the open continue.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity matches the column count, 18 here. Each Column takes the name, declared
        // type, a not-null flag, the primary-key position (0 means not in the key), a default
        // value and an origin marker. For example, isSync is (INTEGER, true, 0) to match the NOT
        // NULL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsLoadsheet = new HashMap<String, TableInfo.Column>(18);
        _columnsLoadsheet.put("companyId", new TableInfo.Column("companyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoadsheet.put("loadSheetId", new TableInfo.Column("loadSheetId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoadsheet.put("loadNumber", new TableInfo.Column("loadNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoadsheet.put("activeFlag", new TableInfo.Column("activeFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoadsheet.put("fromDate", new TableInfo.Column("fromDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoadsheet.put("toDate", new TableInfo.Column("toDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoadsheet.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoadsheet.put("modifiedAt", new TableInfo.Column("modifiedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoadsheet.put("sourceAddress", new TableInfo.Column("sourceAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoadsheet.put("destinationAddress", new TableInfo.Column("destinationAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoadsheet.put("consigmentBl", new TableInfo.Column("consigmentBl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoadsheet.put("shipperCommodity", new TableInfo.Column("shipperCommodity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoadsheet.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isSync, lastRetry and retries are the only non-key loadsheet columns marked not-null.
        // They must stay in step with the NOT NULL in the CREATE statement.
        _columnsLoadsheet.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoadsheet.put("lastRetry", new TableInfo.Column("lastRetry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoadsheet.put("retries", new TableInfo.Column("retries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoadsheet.put("tripStatus", new TableInfo.Column("tripStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 1 on id corresponds to INTEGER PRIMARY KEY AUTOINCREMENT. A value
        // of 0 here would make validation fail against the real table.
        _columnsLoadsheet.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty foreign-key set means the file must declare no foreign keys on loadsheet
        // either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoadsheet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoadsheet = new HashSet<TableInfo.Index>(1);
        // Expects the unique ascending index on loadSheetId that createAllTables makes. Dropping
        // the index in the file, or making it non-unique, fails validation.
        _indicesLoadsheet.add(new TableInfo.Index("index_loadsheet_loadSheetId", true, Arrays.asList("loadSheetId"), Arrays.asList("ASC")));
        final TableInfo _infoLoadsheet = new TableInfo("loadsheet", _columnsLoadsheet, _foreignKeysLoadsheet, _indicesLoadsheet);
        final TableInfo _existingLoadsheet = TableInfo.read(_db, "loadsheet");
        // A mismatch in columns, keys or indices returns a failed result. The message carries the
        // table name, the entity class, and both the expected and the found descriptions for
        // diagnosis.
        if (!_infoLoadsheet.equals(_existingLoadsheet)) {
          return new RoomOpenHelper.ValidationResult(false, "loadsheet(com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetEntity).\n"
                  + " Expected:\n" + _infoLoadsheet + "\n"
                  + " Found:\n" + _existingLoadsheet);
        }
        // In codriver all ten columns are expected not-null, with primaryId at key position 1. No
        // indices or foreign keys are expected.
        final HashMap<String, TableInfo.Column> _columnsCodriver = new HashMap<String, TableInfo.Column>(10);
        _columnsCodriver.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCodriver.put("codriverid", new TableInfo.Column("codriverid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCodriver.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCodriver.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCodriver.put("modifiedAt", new TableInfo.Column("modifiedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCodriver.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCodriver.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCodriver.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCodriver.put("retries", new TableInfo.Column("retries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCodriver.put("lastRetry", new TableInfo.Column("lastRetry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCodriver = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCodriver = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCodriver = new TableInfo("codriver", _columnsCodriver, _foreignKeysCodriver, _indicesCodriver);
        final TableInfo _existingCodriver = TableInfo.read(_db, "codriver");
        if (!_infoCodriver.equals(_existingCodriver)) {
          return new RoomOpenHelper.ValidationResult(false, "codriver(com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverEntity).\n"
                  + " Expected:\n" + _infoCodriver + "\n"
                  + " Found:\n" + _existingCodriver);
        }
        // Expects seven not-null driver columns with id as the key. The TEXT type of driverId must
        // match the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsDriver = new HashMap<String, TableInfo.Column>(7);
        _columnsDriver.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("driverFirstName", new TableInfo.Column("driverFirstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("driverLastName", new TableInfo.Column("driverLastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("driverId", new TableInfo.Column("driverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("lastSynced", new TableInfo.Column("lastSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDriver = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDriver = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDriver = new TableInfo("driver", _columnsDriver, _foreignKeysDriver, _indicesDriver);
        final TableInfo _existingDriver = TableInfo.read(_db, "driver");
        if (!_infoDriver.equals(_existingDriver)) {
          return new RoomOpenHelper.ValidationResult(false, "driver(com.zenvirio.trucktax.eld.plus.modules.codriver.data.DriverEntity).\n"
                  + " Expected:\n" + _infoDriver + "\n"
                  + " Found:\n" + _existingDriver);
        }
        // Expects 22 TractorTrailer columns. id_ holds key position 1 and id holds position 0, so
        // the unique index on id is the only guard against duplicate ids.
        final HashMap<String, TableInfo.Column> _columnsTractorTrailer = new HashMap<String, TableInfo.Column>(22);
        _columnsTractorTrailer.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("truckNo", new TableInfo.Column("truckNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("plateNumber", new TableInfo.Column("plateNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("vehicleType", new TableInfo.Column("vehicleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("stateCode", new TableInfo.Column("stateCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("createdBy", new TableInfo.Column("createdBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("modifiedAt", new TableInfo.Column("modifiedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("externalEquipmentId", new TableInfo.Column("externalEquipmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("eldId", new TableInfo.Column("eldId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("id_", new TableInfo.Column("id_", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("lastSynced", new TableInfo.Column("lastSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("lastRetry", new TableInfo.Column("lastRetry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("retries", new TableInfo.Column("retries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorTrailer.put("validationStatus", new TableInfo.Column("validationStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractorTrailer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractorTrailer = new HashSet<TableInfo.Index>(1);
        // This is the index entry matching index_TractorTrailer_id. Its name, uniqueness and
        // column list must all agree with the statement in createAllTables.
        _indicesTractorTrailer.add(new TableInfo.Index("index_TractorTrailer_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoTractorTrailer = new TableInfo("TractorTrailer", _columnsTractorTrailer, _foreignKeysTractorTrailer, _indicesTractorTrailer);
        final TableInfo _existingTractorTrailer = TableInfo.read(_db, "TractorTrailer");
        if (!_infoTractorTrailer.equals(_existingTractorTrailer)) {
          return new RoomOpenHelper.ValidationResult(false, "TractorTrailer(com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerEntity).\n"
                  + " Expected:\n" + _infoTractorTrailer + "\n"
                  + " Found:\n" + _existingTractorTrailer);
        }
        // Expects eleven SelectedTractorTrailer columns, all not-null, with primaryId at key
        // position 1 and no indices.
        final HashMap<String, TableInfo.Column> _columnsSelectedTractorTrailer = new HashMap<String, TableInfo.Column>(11);
        _columnsSelectedTractorTrailer.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedTractorTrailer.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedTractorTrailer.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedTractorTrailer.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedTractorTrailer.put("modifiedAt", new TableInfo.Column("modifiedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedTractorTrailer.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedTractorTrailer.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedTractorTrailer.put("vehicleType", new TableInfo.Column("vehicleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedTractorTrailer.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedTractorTrailer.put("retries", new TableInfo.Column("retries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedTractorTrailer.put("lastRetry", new TableInfo.Column("lastRetry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedTractorTrailer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectedTractorTrailer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectedTractorTrailer = new TableInfo("SelectedTractorTrailer", _columnsSelectedTractorTrailer, _foreignKeysSelectedTractorTrailer, _indicesSelectedTractorTrailer);
        final TableInfo _existingSelectedTractorTrailer = TableInfo.read(_db, "SelectedTractorTrailer");
        if (!_infoSelectedTractorTrailer.equals(_existingSelectedTractorTrailer)) {
          return new RoomOpenHelper.ValidationResult(false, "SelectedTractorTrailer(com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailerEntity).\n"
                  + " Expected:\n" + _infoSelectedTractorTrailer + "\n"
                  + " Found:\n" + _existingSelectedTractorTrailer);
        }
        // Expects four states columns, all not-null, with id_ at key position 1.
        final HashMap<String, TableInfo.Column> _columnsStates = new HashMap<String, TableInfo.Column>(4);
        _columnsStates.put("id_", new TableInfo.Column("id_", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStates.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStates.put("stateCode", new TableInfo.Column("stateCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStates.put("stateName", new TableInfo.Column("stateName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStates = new TableInfo("states", _columnsStates, _foreignKeysStates, _indicesStates);
        final TableInfo _existingStates = TableInfo.read(_db, "states");
        if (!_infoStates.equals(_existingStates)) {
          return new RoomOpenHelper.ValidationResult(false, "states(com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.StatesEntity).\n"
                  + " Expected:\n" + _infoStates + "\n"
                  + " Found:\n" + _existingStates);
        }
        // Expects 26 fuel_data columns. Only fuel_track_id, userId, vehicle_vin, syncStatus and
        // apiretry are not-null; every other column is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsFuelData = new HashMap<String, TableInfo.Column>(26);
        _columnsFuelData.put("fuel_track_id", new TableInfo.Column("fuel_track_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // userId is TEXT in this table, while loadsheet, codriver and others use INTEGER. A change
        // to the type here must be matched in the CREATE statement for fuel_data.
        _columnsFuelData.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("vehicle_vin", new TableInfo.Column("vehicle_vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("apiretry", new TableInfo.Column("apiretry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("modified_by", new TableInfo.Column("modified_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("modified_at", new TableInfo.Column("modified_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("event_comments", new TableInfo.Column("event_comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("fuel_level_tank_1", new TableInfo.Column("fuel_level_tank_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("fuel_level_tank_2", new TableInfo.Column("fuel_level_tank_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("integrated_fuel", new TableInfo.Column("integrated_fuel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("total_fuel_consumed", new TableInfo.Column("total_fuel_consumed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("fuel_rate", new TableInfo.Column("fuel_rate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("idle_fuel_consumed", new TableInfo.Column("idle_fuel_consumed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("idle_time", new TableInfo.Column("idle_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("highrpm_state", new TableInfo.Column("highrpm_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("unsteady_state", new TableInfo.Column("unsteady_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("enginepower_state", new TableInfo.Column("enginepower_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("accel_state", new TableInfo.Column("accel_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("eco_state", new TableInfo.Column("eco_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("anticipate_state", new TableInfo.Column("anticipate_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("fuel_temperature", new TableInfo.Column("fuel_temperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelData.put("hardware_type", new TableInfo.Column("hardware_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFuelData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFuelData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFuelData = new TableInfo("fuel_data", _columnsFuelData, _foreignKeysFuelData, _indicesFuelData);
        final TableInfo _existingFuelData = TableInfo.read(_db, "fuel_data");
        if (!_infoFuelData.equals(_existingFuelData)) {
          return new RoomOpenHelper.ValidationResult(false, "fuel_data(com.zenvirio.trucktax.eld.plus.modules.extraevents.data.FuelDataEntity).\n"
                  + " Expected:\n" + _infoFuelData + "\n"
                  + " Found:\n" + _existingFuelData);
        }
        // Expects fifteen ProactiveViolation columns, all not-null, with id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsProactiveViolation = new HashMap<String, TableInfo.Column>(15);
        _columnsProactiveViolation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProactiveViolation.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProactiveViolation.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProactiveViolation.put("violationType", new TableInfo.Column("violationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProactiveViolation.put("notificationDescription", new TableInfo.Column("notificationDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProactiveViolation.put("locationLat", new TableInfo.Column("locationLat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProactiveViolation.put("locationLong", new TableInfo.Column("locationLong", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProactiveViolation.put("locationDescription", new TableInfo.Column("locationDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProactiveViolation.put("speed", new TableInfo.Column("speed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProactiveViolation.put("engineHours", new TableInfo.Column("engineHours", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProactiveViolation.put("odometerReadingMiles", new TableInfo.Column("odometerReadingMiles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProactiveViolation.put("odometerReadingKms", new TableInfo.Column("odometerReadingKms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProactiveViolation.put("lastRetry", new TableInfo.Column("lastRetry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProactiveViolation.put("retries", new TableInfo.Column("retries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProactiveViolation.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProactiveViolation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProactiveViolation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProactiveViolation = new TableInfo("ProactiveViolation", _columnsProactiveViolation, _foreignKeysProactiveViolation, _indicesProactiveViolation);
        final TableInfo _existingProactiveViolation = TableInfo.read(_db, "ProactiveViolation");
        if (!_infoProactiveViolation.equals(_existingProactiveViolation)) {
          return new RoomOpenHelper.ValidationResult(false, "ProactiveViolation(com.zenvirio.trucktax.eld.plus.modules.proactive.data.ProactiveViolationEntity).\n"
                  + " Expected:\n" + _infoProactiveViolation + "\n"
                  + " Found:\n" + _existingProactiveViolation);
        }
        // Expects 25 driver_data columns. The not-null set is the key driver_behaviour_trackId,
        // plus userId, vehicle_vin, syncStatus and apiretry.
        final HashMap<String, TableInfo.Column> _columnsDriverData = new HashMap<String, TableInfo.Column>(25);
        _columnsDriverData.put("driver_behaviour_trackId", new TableInfo.Column("driver_behaviour_trackId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("vehicle_vin", new TableInfo.Column("vehicle_vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("apiretry", new TableInfo.Column("apiretry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("modified_by", new TableInfo.Column("modified_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("modified_at", new TableInfo.Column("modified_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("hardware_type", new TableInfo.Column("hardware_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("event_comments", new TableInfo.Column("event_comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("cruise_control_speed", new TableInfo.Column("cruise_control_speed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("cruise_control_status", new TableInfo.Column("cruise_control_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("throttle_position", new TableInfo.Column("throttle_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("accelerator_position", new TableInfo.Column("accelerator_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("brake_position", new TableInfo.Column("brake_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("seat_belt_status", new TableInfo.Column("seat_belt_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("steering_wheel_angle", new TableInfo.Column("steering_wheel_angle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("ABS_status", new TableInfo.Column("ABS_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("stability_status", new TableInfo.Column("stability_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("brake_system_pressure", new TableInfo.Column("brake_system_pressure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("is_harsh_accelerating", new TableInfo.Column("is_harsh_accelerating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("is_harsh_braking", new TableInfo.Column("is_harsh_braking", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverData.put("is_harsh_cornering", new TableInfo.Column("is_harsh_cornering", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDriverData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDriverData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDriverData = new TableInfo("driver_data", _columnsDriverData, _foreignKeysDriverData, _indicesDriverData);
        final TableInfo _existingDriverData = TableInfo.read(_db, "driver_data");
        if (!_infoDriverData.equals(_existingDriverData)) {
          return new RoomOpenHelper.ValidationResult(false, "driver_data(com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverDataEntity).\n"
                  + " Expected:\n" + _infoDriverData + "\n"
                  + " Found:\n" + _existingDriverData);
        }
        // Expects three manual_acknowledgement columns, with user_id as the key and all three
        // not-null.
        final HashMap<String, TableInfo.Column> _columnsManualAcknowledgement = new HashMap<String, TableInfo.Column>(3);
        _columnsManualAcknowledgement.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualAcknowledgement.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualAcknowledgement.put("did_ack_manual", new TableInfo.Column("did_ack_manual", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManualAcknowledgement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManualAcknowledgement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManualAcknowledgement = new TableInfo("manual_acknowledgement", _columnsManualAcknowledgement, _foreignKeysManualAcknowledgement, _indicesManualAcknowledgement);
        final TableInfo _existingManualAcknowledgement = TableInfo.read(_db, "manual_acknowledgement");
        if (!_infoManualAcknowledgement.equals(_existingManualAcknowledgement)) {
          return new RoomOpenHelper.ValidationResult(false, "manual_acknowledgement(com.zenvirio.trucktax.eld.plus.modules.usermanual.data.UserManualEntity).\n"
                  + " Expected:\n" + _infoManualAcknowledgement + "\n"
                  + " Found:\n" + _existingManualAcknowledgement);
        }
        // Reached only when all ten tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dfe07c705e27bbdf643440742a068d20", "853f1dff0a36a9ade2b308cade6d8ca1");
    // The database file name comes from the configuration. With a null name, the SQLite helper
    // opens an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration decides which SQLite open helper implementation is
    // used. This method only passes the callback and name through to it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that turns writes into change notifications for observed queries. Both maps
  // are empty because the schema has no full-text shadow tables and no views. The ten names are
  // the tables it can report on.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table left out of this list would never notify observers when it changes, even though
    // queries against it still work.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "loadsheet","codriver","driver","TractorTrailer","SelectedTractorTrailer","states","fuel_data","ProactiveViolation","driver_data","manual_acknowledgement");
  }

  // Deletes every row from all ten tables but keeps the schema. AUTOINCREMENT counters held by
  // SQLite are not reset by DELETE, so if a table last issued id 57, the next insert still gets
  // 58.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    // Opening the writable database here may run creation, migration and validation if the file
    // was not yet open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running all ten deletes in one transaction makes the clear all-or-nothing. If any delete
      // throws, setTransactionSuccessful is skipped and endTransaction rolls everything back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `loadsheet`");
      _db.execSQL("DELETE FROM `codriver`");
      _db.execSQL("DELETE FROM `driver`");
      _db.execSQL("DELETE FROM `TractorTrailer`");
      _db.execSQL("DELETE FROM `SelectedTractorTrailer`");
      _db.execSQL("DELETE FROM `states`");
      _db.execSQL("DELETE FROM `fuel_data`");
      _db.execSQL("DELETE FROM `ProactiveViolation`");
      _db.execSQL("DELETE FROM `driver_data`");
      _db.execSQL("DELETE FROM `manual_acknowledgement`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failure, and commits only if setTransactionSuccessful was
      // reached.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deleted pages are moved into the main
      // file. The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When this call was itself nested in an outer
      // transaction, the file is left unvacuumed instead.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports as required. The
  // library uses this map to check that needed converters were supplied when the database was
  // built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LoadSheetDao.class, LoadSheetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoDriverDao.class, CoDriverDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DriverDao.class, DriverDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TractorTrailerDao.class, TractorTrailerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatesDao.class, StatesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelectTractorTrailerDao.class, SelectTractorTrailerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProactiveViolationDao.class, ProactiveViolationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FuelDataDao.class, FuelDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DriverDataDao.class, DriverDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserManualDao.class, UserManualDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so the set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist, so any schema version change relies on manual migrations or
  // destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unsynchronized read returns the cached DAO cheaply. On a
  // miss, the second null check inside the lock stops two racing threads from each building an
  // instance.
  @Override
  public LoadSheetDao loadSheetDao() {
    if (_loadSheetDao != null) {
      return _loadSheetDao;
    } else {
      // Every DAO accessor locks the same object, this database, so a first-time construction
      // briefly blocks the other accessors' first calls too.
      synchronized(this) {
        if(_loadSheetDao == null) {
          _loadSheetDao = new LoadSheetDao_Impl(this);
        }
        // Returning from inside the lock guarantees the caller sees the instance this thread or a
        // racing thread just stored.
        return _loadSheetDao;
      }
    }
  }

  // Same lazy pattern as loadSheetDao. After the first call, every caller gets the same
  // CoDriverDao_Impl.
  @Override
  public CoDriverDao coDriverDao() {
    if (_coDriverDao != null) {
      return _coDriverDao;
    } else {
      synchronized(this) {
        if(_coDriverDao == null) {
          _coDriverDao = new CoDriverDao_Impl(this);
        }
        return _coDriverDao;
      }
    }
  }

  // Same lazy pattern. Returns the shared DriverDao_Impl bound to this database.
  @Override
  public DriverDao driverDao() {
    if (_driverDao != null) {
      return _driverDao;
    } else {
      synchronized(this) {
        if(_driverDao == null) {
          _driverDao = new DriverDao_Impl(this);
        }
        return _driverDao;
      }
    }
  }

  // Same lazy pattern. Returns the shared TractorTrailerDao_Impl bound to this database.
  @Override
  public TractorTrailerDao tractorTrailerDao() {
    if (_tractorTrailerDao != null) {
      return _tractorTrailerDao;
    } else {
      synchronized(this) {
        if(_tractorTrailerDao == null) {
          _tractorTrailerDao = new TractorTrailerDao_Impl(this);
        }
        return _tractorTrailerDao;
      }
    }
  }

  // Same lazy pattern, backed by the _statesDao field despite the singular method name.
  @Override
  public StatesDao stateDao() {
    if (_statesDao != null) {
      return _statesDao;
    } else {
      synchronized(this) {
        if(_statesDao == null) {
          _statesDao = new StatesDao_Impl(this);
        }
        return _statesDao;
      }
    }
  }

  // Same lazy pattern, backed by _selectTractorTrailerDao, whose name differs from the method's.
  @Override
  public SelectTractorTrailerDao selectedTractorTrailerDao() {
    if (_selectTractorTrailerDao != null) {
      return _selectTractorTrailerDao;
    } else {
      synchronized(this) {
        if(_selectTractorTrailerDao == null) {
          _selectTractorTrailerDao = new SelectTractorTrailerDao_Impl(this);
        }
        return _selectTractorTrailerDao;
      }
    }
  }

  // Same lazy pattern. Returns the shared ProactiveViolationDao_Impl.
  @Override
  public ProactiveViolationDao proActiveViolationDao() {
    if (_proactiveViolationDao != null) {
      return _proactiveViolationDao;
    } else {
      synchronized(this) {
        if(_proactiveViolationDao == null) {
          _proactiveViolationDao = new ProactiveViolationDao_Impl(this);
        }
        return _proactiveViolationDao;
      }
    }
  }

  // Same lazy pattern. Returns the shared FuelDataDao_Impl.
  @Override
  public FuelDataDao fuelDataDao() {
    if (_fuelDataDao != null) {
      return _fuelDataDao;
    } else {
      synchronized(this) {
        if(_fuelDataDao == null) {
          _fuelDataDao = new FuelDataDao_Impl(this);
        }
        return _fuelDataDao;
      }
    }
  }

  // Same lazy pattern. Returns the shared DriverDataDao_Impl.
  @Override
  public DriverDataDao driverDataDao() {
    if (_driverDataDao != null) {
      return _driverDataDao;
    } else {
      synchronized(this) {
        if(_driverDataDao == null) {
          _driverDataDao = new DriverDataDao_Impl(this);
        }
        return _driverDataDao;
      }
    }
  }

  // Same lazy pattern. Returns the shared UserManualDao_Impl for the manual_acknowledgement table.
  @Override
  public UserManualDao userManualDao() {
    if (_userManualDao != null) {
      return _userManualDao;
    } else {
      synchronized(this) {
        if(_userManualDao == null) {
          _userManualDao = new UserManualDao_Impl(this);
        }
        return _userManualDao;
      }
    }
  }
}
