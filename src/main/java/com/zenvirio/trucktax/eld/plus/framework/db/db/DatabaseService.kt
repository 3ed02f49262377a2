/*
 * Defines the Room database for the app's local tables and holds its schema history from version 1
 * to 6. The companion builds one shared instance on the first getInstance call. Before building,
 * create reads the current user and company ids from PrefManager, because the 1→2 migration writes
 * those ids into every rewritten co-driver and selected-vehicle row. Migrations run when Room
 * first opens the database, so the ids stored at that moment are the ones written into those rows.
 * Each DAO accessor returns Room's generated implementation bound to this database.
 */
package com.zenvirio.trucktax.eld.plus.framework.db.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenvirio.trucktax.eld.common.PrefManager
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverDao
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverEntity
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.DriverDao
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.DriverEntity
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverDataDao
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverDataEntity
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.FuelDataDao
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.FuelDataEntity
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetDao
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetEntity
import com.zenvirio.trucktax.eld.plus.modules.proactive.data.ProactiveViolationDao
import com.zenvirio.trucktax.eld.plus.modules.proactive.data.ProactiveViolationEntity
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailerDao
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailerEntity
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.StatesEntity
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.StatesDao
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerDao
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerEntity
import com.zenvirio.trucktax.eld.plus.modules.usermanual.data.UserManualEntity
import com.zenvirio.trucktax.eld.plus.modules.usermanual.data.UserManualDao

/**
 * Raising the version needs a matching Migration in create; without one,
 * fallbackToDestructiveMigration drops and recreates all tables. exportSchema is off, so no schema
 * JSON file is written.
 */
@Database(
    entities = [TractorTrailerEntity::class,
        SelectTractorTrailerEntity::class,
        DriverEntity::class,
        CoDriverEntity::class,
        LoadSheetEntity::class,
        StatesEntity::class,
        FuelDataEntity::class,
        DriverDataEntity::class,
        UserManualEntity::class,
        ProactiveViolationEntity::class
    ],
    version = 6, exportSchema = false
)
abstract class DatabaseService : RoomDatabase() {


    /**
     * Room generates these accessors. A DAO's queries work only if its entity is listed in the
     * annotation above.
     */
    abstract fun tractorTrailerDao(): TractorTrailerDao
    abstract fun selectedTractorTrailerDao(): SelectTractorTrailerDao
    abstract fun driverDao(): DriverDao
    abstract fun coDriverDao(): CoDriverDao
    abstract fun loadSheetDao(): LoadSheetDao
    abstract fun stateDao(): StatesDao
    abstract fun userManualDao(): UserManualDao

    abstract fun fuelDataDao(): FuelDataDao
    abstract fun driverDataDao(): DriverDataDao
    abstract fun proActiveViolationDao(): ProactiveViolationDao

    companion object {
        /**
         * create fills these, and MIGRATION_1_2 reads them when it builds its SQL, because a
         * Migration receives no arguments from the builder.
         */
        private var userId = 0L
        private var companyId = 0L


        /**
         * Turns codriver and SelectedTractorTrailer from single change records into dated periods.
         * It also adds userId to loadsheet and TractorTrailer, and creates the fuel_data and
         * driver_data tables.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            // Each old row's modifiedAt becomes its startDate, and step 3 closes the row at the
            // next later start. For rows with modifiedAt 100, 200 and 300, endDate becomes 200 and
            // 300 for the first two, and stays 0 for the last, which has no later row; so the
            // newest row is the open period. The old userId column becomes codriverid, and every
            // row gets the current companyId and userId as literal numbers.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Step 1. Create new table with all required constraints
                database.execSQL(
                        "CREATE TABLE codriver_new (" +
                                "primaryId INTEGER NOT NULL, " +
                                "codriverid INTEGER NOT NULL, " +
                                "companyId INTEGER NOT NULL, " +
                                "userId INTEGER NOT NULL, " +
                                "modifiedAt INTEGER NOT NULL, " +
                                "startDate INTEGER NOT NULL, " +
                                "endDate INTEGER NOT NULL, " +
                                "isSync INTEGER NOT NULL, " +
                                "retries INTEGER NOT NULL, " +
                                "lastRetry INTEGER NOT NULL, " +
                                "PRIMARY KEY(primaryId)" +
                                ")"
                )

                // Step 2. Copy old data to new table
                database.execSQL(
                        "INSERT INTO codriver_new (" +
                                "primaryId, codriverid, companyId, userId, modifiedAt, " +
                                "startDate, endDate, isSync, retries, lastRetry" +
                                ") " +
                                "SELECT id_ AS primaryId, userId AS codriverid, $companyId, $userId, modifiedAt, modifiedAt AS startDate, 0 AS endDate, isSync, retries, lastRetry FROM codriver"
                )

                // Step 3. Update endDate
                database.execSQL(
                        "UPDATE codriver_new " +
                                "SET endDate = COALESCE((SELECT MIN(startDate) FROM codriver_new c2 WHERE c2.modifiedAt > codriver_new.startDate), endDate) " +
                                "WHERE endDate = 0"
                )

                // Step 4. Drop old table and rename
                database.execSQL("DROP TABLE codriver")
                // The rename must come after the drop, because the name codriver is taken until
                // the old table is gone.
                database.execSQL("ALTER TABLE codriver_new RENAME TO codriver")


                // The column is added with no default and no NOT NULL, so existing load sheets get
                // a null userId.
                database.execSQL("ALTER TABLE loadsheet ADD COLUMN `userId` INTEGER")


                // IF NOT EXISTS lets this statement run even if the table already exists. Only the
                // key, userId and vehicle_vin are required, and every reading is stored as TEXT.
                // syncStatus and apiretry start at 0, which matches SyncStatus.NEW_ENTRY.
                database.execSQL(
                        """
            CREATE TABLE IF NOT EXISTS fuel_data (
                fuel_track_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                userId TEXT NOT NULL,
                vehicle_vin TEXT NOT NULL,
                ssid TEXT,
                companyId TEXT,
                syncStatus INTEGER NOT NULL DEFAULT 0,
                apiretry INTEGER NOT NULL DEFAULT 0,
                created_at TEXT,
                modified_by TEXT,
                modified_at TEXT,
                event_comments TEXT,
                fuel_level_tank_1 TEXT,
                fuel_level_tank_2 TEXT,
                integrated_fuel TEXT,
                total_fuel_consumed TEXT,
                fuel_rate TEXT,
                idle_fuel_consumed TEXT,
                idle_time TEXT,
                highrpm_state TEXT,
                unsteady_state TEXT,
                enginepower_state TEXT,
                accel_state TEXT,
                eco_state TEXT,
                anticipate_state TEXT,
                fuel_temperature TEXT,
                hardware_type TEXT
            )
        """
                )


                // Uses the same layout as fuel_data, with its own autoincrement key, for
                // driving-behaviour readings. The harsh-event flags are stored as TEXT, not as
                // integers.
                database.execSQL(
                        """
            CREATE TABLE IF NOT EXISTS driver_data (
                driver_behaviour_trackId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                userId TEXT NOT NULL,
                vehicle_vin TEXT NOT NULL,
                ssid TEXT,
                companyId TEXT,
                syncStatus INTEGER NOT NULL DEFAULT 0,
                apiretry INTEGER NOT NULL DEFAULT 0,
                created_at TEXT,
                modified_by TEXT,
                modified_at TEXT,
                hardware_type TEXT,
                event_comments TEXT,
                cruise_control_speed TEXT,
                cruise_control_status TEXT,
                throttle_position TEXT,
                accelerator_position TEXT,
                brake_position TEXT,
                seat_belt_status TEXT,
                steering_wheel_angle TEXT,
                ABS_status TEXT,
                stability_status TEXT,
                brake_system_pressure TEXT,
                is_harsh_accelerating TEXT,
                is_harsh_braking TEXT,
                is_harsh_cornering TEXT
            )
        """
                )


                /** SelectedTractor Table Migration  **/
                database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `SelectedTractorTrailer_new` (" +
                                "`primaryId` INTEGER NOT NULL, " +
                                "`id` INTEGER NOT NULL, " +
                                "`companyId` INTEGER NOT NULL, " +
                                "`userId` INTEGER NOT NULL, " +
                                "`modifiedAt` INTEGER NOT NULL, " +
                                "`startDate` INTEGER NOT NULL, " +
                                "`endDate` INTEGER NOT NULL, " +
                                "`vehicleType` TEXT NOT NULL, " +
                                "`isSync` INTEGER NOT NULL, " +
                                "`retries` INTEGER NOT NULL, " +
                                "`lastRetry` INTEGER NOT NULL, " +
                                "PRIMARY KEY(primaryId)" +
                                ")"
                )


//Populate new table
                database.execSQL(
                        "INSERT INTO SelectedTractorTrailer_new (" +
                                "primaryId, id, companyId, userId, modifiedAt, startDate, endDate, vehicleType, isSync, retries, lastRetry " +
                                ") " +
                                "SELECT id_ AS primaryId,id, $companyId, $userId, modifiedAt, modifiedAt AS startDate, 0 AS endDate, vehicleType, isSync, retries, lastRetry FROM SelectedTractorTrailer"
                )


//Update endDate based on next modifiedAt
                database.execSQL(
                        "UPDATE SelectedTractorTrailer_new " +
                                "SET endDate = COALESCE((SELECT MIN(startDate) FROM SelectedTractorTrailer_new c2 WHERE c2.modifiedAt > SelectedTractorTrailer_new.startDate), endDate) " +
                                "WHERE endDate = 0"
                )


                // The rows above were copied with the same period scheme as codriver: primaryId
                // comes from id_, the vehicle id is kept, and endDate is the next later startDate,
                // or 0 for the newest row. The old table is dropped only after that copy.
                database.execSQL("DROP TABLE SelectedTractorTrailer")
                database.execSQL("ALTER TABLE SelectedTractorTrailer_new RENAME TO SelectedTractorTrailer")


                // Adding a NOT NULL column to a table that has rows needs a default, so existing
                // vehicles get userId 0.
                database.execSQL("ALTER TABLE TractorTrailer ADD COLUMN `userId` INTEGER NOT NULL DEFAULT 0")


            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing load sheets get an empty tripStatus instead of null.
                database.execSQL("ALTER TABLE loadsheet ADD COLUMN `tripStatus` TEXT DEFAULT ''")
            }
        }

        /**
         * Creates the ProactiveViolation table, with its retry and sync columns defaulting to 0.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS ProactiveViolation (" +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                            "userId INTEGER NOT NULL," +
                            "createdAt INTEGER NOT NULL," +
                            "violationType INTEGER NOT NULL," +
                            "notificationDescription TEXT NOT NULL," +
                            "locationLat TEXT NOT NULL," +
                            "locationLong TEXT NOT NULL," +
                            "locationDescription TEXT NOT NULL," +
                            "speed TEXT NOT NULL," +
                            "engineHours TEXT NOT NULL," +
                            "odometerReadingMiles TEXT NOT NULL," +
                            "odometerReadingKms TEXT NOT NULL," +
                            "lastRetry INTEGER NOT NULL DEFAULT 0," +
                            "retries INTEGER NOT NULL DEFAULT 0," +
                            "isSync INTEGER NOT NULL DEFAULT 0" +
                            ")"
                )
            }
        }
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // user_id is the primary key, so the table holds at most one acknowledgement row
                // per user.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS manual_acknowledgement (" +
                            "user_id INTEGER PRIMARY KEY NOT NULL," +
                            "company_id INTEGER NOT NULL," +
                            "did_ack_manual INTEGER NOT NULL DEFAULT 0" +
                            ")"
                )
            }
        }

        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing vehicles get an empty validationStatus, because a NOT NULL column needs
                // a default here.
                database.execSQL("ALTER TABLE TractorTrailer ADD COLUMN `validationStatus` TEXT NOT NULL DEFAULT ''")
            }
        }


        /**
         * Cached after the first create; every later getInstance call returns it and ignores the
         * context passed in.
         */
        private var instance: DatabaseService? = null

        private fun create(context: Context): DatabaseService {
                // The ids are read before build, so they are set by the time Room opens the
                // database and runs MIGRATION_1_2.
                userId= PrefManager(context).userId
                companyId =PrefManager(context).companyId
                // Room applies the listed migrations in sequence; a version-2 file, for example,
                // runs 2→3, 3→4, 4→5 and 5→6. A start version with no path falls back to dropping
                // all tables. Queries on the main thread are allowed, and TRUNCATE journaling is
                // used instead of write-ahead logging.
                return Room.databaseBuilder(
                    context,
                    DatabaseService::class.java, DATABASE_NAME
                ).addMigrations(
                        MIGRATION_1_2,
                        MIGRATION_2_3,
                        MIGRATION_3_4,
                        MIGRATION_4_5,
                        MIGRATION_5_6
                ).fallbackToDestructiveMigration().allowMainThreadQueries()
                        .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                        .build()
        }




        /**
         * Returns the cached database, or creates it from this context on the first call.
         */
        fun getInstance(context: Context): DatabaseService =
                instance ?: create(context).also { instance = it }
        /**
         * The file name of the database. Changing it starts a new, empty database.
         */
        const val DATABASE_NAME = "eldplus.db"
    }
}
