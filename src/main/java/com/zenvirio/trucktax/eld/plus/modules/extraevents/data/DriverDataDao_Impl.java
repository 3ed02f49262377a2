/*
 * Stores and reads driver behaviour rows in the driver_data table of a Room database. The
 * constructor builds one insert adapter and two shared delete statements on the same database, and
 * the write methods reuse them. addDriverData writes a whole DriverDataEntity, clean and cleanJAVA
 * empty the table, deleteRecordById removes one user's row by track id, and getAllDriverData maps
 * a user's rows back into entities. The suspending methods pass their work to CoroutinesRoom and
 * resume the caller through its Continuation, while cleanJAVA and getAllDriverData block the
 * calling thread. Each write runs in its own transaction, which commits only when the statement
 * finishes without throwing.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements DriverDataDao on top of one RoomDatabase. The only state is the database and three
 * statement holders built once in the constructor, so an instance can serve many calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DriverDataDao_Impl implements DriverDataDao {
  // Database that opens every transaction and query here. The statement holders below are bound to
  // this same instance.
  private final RoomDatabase db;

  // Writes one DriverDataEntity as a full 25-column row. It is used only by addDriverData.
  private final EntityInsertionAdapter<DriverDataEntity> __insertionAdapterOfDriverDataEntity;

  // Reusable "delete everything" statement, shared by clean and cleanJAVA.
  private final SharedSQLiteStatement __preparedStmtOfClean;

  // Reusable delete keyed on userId plus track id. Its two placeholders are rebound on every call
  // to deleteRecordById.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordById;

  // Only builds the SQL holders; nothing touches the database yet. The statements are compiled
  // when they are first acquired.
  public DriverDataDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDriverDataEntity = new EntityInsertionAdapter<DriverDataEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a track id of 0 into NULL, and any other id is written unchanged. OR
        // REPLACE makes SQLite delete an existing row that conflicts on a unique or primary key
        // before the new row goes in, so writing an entity with an existing track id overwrites
        // that row. The column order here fixes the bind indexes 1 to 25 used below.
        return "INSERT OR REPLACE INTO `driver_data` (`driver_behaviour_trackId`,`userId`,`vehicle_vin`,`ssid`,`companyId`,`syncStatus`,`apiretry`,`created_at`,`modified_by`,`modified_at`,`hardware_type`,`event_comments`,`cruise_control_speed`,`cruise_control_status`,`throttle_position`,`accelerator_position`,`brake_position`,`seat_belt_status`,`steering_wheel_angle`,`ABS_status`,`stability_status`,`brake_system_pressure`,`is_harsh_accelerating`,`is_harsh_braking`,`is_harsh_cornering`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverDataEntity value) {
        // Index 1 feeds the nullif above. Passing 0 here is what selects the NULL path, so keep
        // this bind and the SQL placeholder in step.
        stmt.bindLong(1, value.getDriverTrackId());
        // Each nullable string field is bound as SQL NULL when absent. Binding null through
        // bindString is not used, so every optional column keeps this two-branch form.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getVehicleVin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVehicleVin());
        }
        if (value.getSsid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSsid());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompanyId());
        }
        // syncStatus and apiretry are bound as plain numbers with no null check, so these two
        // columns always receive a value.
        stmt.bindLong(6, value.getSyncStatus());
        stmt.bindLong(7, value.getApiRetry());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModifiedBy());
        }
        if (value.getModifiedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getModifiedAt());
        }
        if (value.getHardwareType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHardwareType());
        }
        if (value.getEventComments() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEventComments());
        }
        if (value.getCruiseControlSpeed() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCruiseControlSpeed());
        }
        if (value.getCruiseControlStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCruiseControlStatus());
        }
        if (value.getThrottlePosition() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getThrottlePosition());
        }
        if (value.getAcceleratorPosition() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAcceleratorPosition());
        }
        if (value.getBrakePosition() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBrakePosition());
        }
        if (value.getSeatBeltStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSeatBeltStatus());
        }
        if (value.getSteeringWheelAngle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSteeringWheelAngle());
        }
        if (value.getAbsStatus() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAbsStatus());
        }
        if (value.getStabilityStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStabilityStatus());
        }
        if (value.getBrakeSystemPressure() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBrakeSystemPressure());
        }
        // The three harsh-event flags are stored as strings, not integers, and follow the same
        // null rule as the other text columns.
        if (value.isHarshAccelerating() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.isHarshAccelerating());
        }
        if (value.isHarshBraking() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.isHarshBraking());
        }
        if (value.isHarshCornering() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.isHarshCornering());
        }
      }
    };
    // Has no WHERE clause, so running it removes every row for every user.
    this.__preparedStmtOfClean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM driver_data";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecordById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the string userId and placeholder 2 is the numeric track id, matching
        // the binds in deleteRecordById.
        final String _query = "DELETE FROM driver_data WHERE userId = ? AND driver_behaviour_trackId = ?";
        return _query;
      }
    };
  }

  // Runs the insert inside a transaction on Room's coroutine path, with true meaning the work runs
  // in a transaction, and hands back the row id through the continuation.
  @Override
  public Object addDriverData(final DriverDataEntity driverDataEntity,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // The id comes from SQLite's last insert row id. Android's executeInsert returns -1 when
          // no row was inserted, so callers can test for that value.
          long _result = __insertionAdapterOfDriverDataEntity.insertAndReturnId(driverDataEntity);
          // Marking success before endTransaction is what commits. If the insert throws, this line
          // is skipped and endTransaction rolls the write back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending form of emptying the table; resumes with Unit once the delete has committed.
  @Override
  public Object clean(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquiring the shared statement before the transaction lets the finally block always
        // release it, so the reusable statement is handed back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfClean.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking twin of clean for callers that are not in a coroutine. It deletes the same rows
  // through the same shared statement.
  @Override
  public void cleanJAVA() {
    // Fails at once if the calling thread is inside a suspending Room transaction, where a
    // blocking call here would not join that transaction.
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClean.release(_stmt);
    }
  }

  // Removes the row matching both the user and the track id. Deleting a row that does not exist
  // changes nothing and does not fail.
  @Override
  public Object deleteRecordById(final String userId, final long driverTrackId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordById.acquire();
        int _argIndex = 1;
        // A null userId binds SQL NULL, and "userId = NULL" is never true in SQL, so a null user
        // deletes nothing even when rows have a null userId.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        // The index is reset explicitly so the track id always lands on the second placeholder.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, driverTrackId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteRecordById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Every row of the user, the newest by created_at first; an empty list when the user has none.
  @Override
  public List<DriverDataEntity> getAllDriverData(final long userId) {
    // The user filter is bound as a long, although the insert adapter and deleteRecordById write
    // and match userId as a string. created_at is also a string, so DESC orders it by text
    // comparison.
    final String _sql = "Select * FROM driver_data WHERE userId = ? ORDER BY created_at DESC";
    // Borrows a pooled query object with one argument slot. It must be returned with release,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Same guard as in cleanJAVA: this read blocks, so it refuses to run inside a suspending
    // transaction on this thread.
    db.assertNotSuspendingTransaction();
    // false asks for a live cursor rather than an in-memory copy, and null means the query cannot
    // be cancelled.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. Each lookup throws if the table lacks
      // that column, so a renamed column fails here rather than while a row is being read.
      final int _cursorIndexOfDriverTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_behaviour_trackId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVehicleVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_vin");
      final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfApiretry = CursorUtil.getColumnIndexOrThrow(_cursor, "apiretry");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_by");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
      final int _cursorIndexOfHardwareType = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_type");
      final int _cursorIndexOfEventComments = CursorUtil.getColumnIndexOrThrow(_cursor, "event_comments");
      final int _cursorIndexOfCruiseControlSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "cruise_control_speed");
      final int _cursorIndexOfCruiseControlStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cruise_control_status");
      final int _cursorIndexOfThrottlePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "throttle_position");
      final int _cursorIndexOfAcceleratorPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerator_position");
      final int _cursorIndexOfBrakePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "brake_position");
      final int _cursorIndexOfSeatBeltStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_belt_status");
      final int _cursorIndexOfSteeringWheelAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "steering_wheel_angle");
      final int _cursorIndexOfAbsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ABS_status");
      final int _cursorIndexOfStabilityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "stability_status");
      final int _cursorIndexOfBrakeSystemPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "brake_system_pressure");
      final int _cursorIndexOfIsHarshAccelerating = CursorUtil.getColumnIndexOrThrow(_cursor, "is_harsh_accelerating");
      final int _cursorIndexOfIsHarshBraking = CursorUtil.getColumnIndexOrThrow(_cursor, "is_harsh_braking");
      final int _cursorIndexOfIsHarshCornering = CursorUtil.getColumnIndexOrThrow(_cursor, "is_harsh_cornering");
      // Pre-sized to the cursor's row count, so a user with 0 rows gets an empty list without
      // growing it.
      final List<DriverDataEntity> _result = new ArrayList<DriverDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DriverDataEntity _item;
        final long _tmpDriverTrackId;
        // The track id and the two counters are read with no null check, unlike the string columns
        // below.
        _tmpDriverTrackId = _cursor.getLong(_cursorIndexOfDriverTrackId);
        final String _tmpUserId;
        // Each string column is checked for NULL first, so an absent value comes back as null in
        // the entity.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpVehicleVin;
        if (_cursor.isNull(_cursorIndexOfVehicleVin)) {
          _tmpVehicleVin = null;
        } else {
          _tmpVehicleVin = _cursor.getString(_cursorIndexOfVehicleVin);
        }
        final String _tmpSsid;
        if (_cursor.isNull(_cursorIndexOfSsid)) {
          _tmpSsid = null;
        } else {
          _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
        }
        final String _tmpCompanyId;
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _tmpCompanyId = null;
        } else {
          _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        }
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final int _tmpApiRetry;
        _tmpApiRetry = _cursor.getInt(_cursorIndexOfApiretry);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        final String _tmpModifiedAt;
        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
          _tmpModifiedAt = null;
        } else {
          _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
        }
        final String _tmpHardwareType;
        if (_cursor.isNull(_cursorIndexOfHardwareType)) {
          _tmpHardwareType = null;
        } else {
          _tmpHardwareType = _cursor.getString(_cursorIndexOfHardwareType);
        }
        final String _tmpEventComments;
        if (_cursor.isNull(_cursorIndexOfEventComments)) {
          _tmpEventComments = null;
        } else {
          _tmpEventComments = _cursor.getString(_cursorIndexOfEventComments);
        }
        final String _tmpCruiseControlSpeed;
        if (_cursor.isNull(_cursorIndexOfCruiseControlSpeed)) {
          _tmpCruiseControlSpeed = null;
        } else {
          _tmpCruiseControlSpeed = _cursor.getString(_cursorIndexOfCruiseControlSpeed);
        }
        final String _tmpCruiseControlStatus;
        if (_cursor.isNull(_cursorIndexOfCruiseControlStatus)) {
          _tmpCruiseControlStatus = null;
        } else {
          _tmpCruiseControlStatus = _cursor.getString(_cursorIndexOfCruiseControlStatus);
        }
        final String _tmpThrottlePosition;
        if (_cursor.isNull(_cursorIndexOfThrottlePosition)) {
          _tmpThrottlePosition = null;
        } else {
          _tmpThrottlePosition = _cursor.getString(_cursorIndexOfThrottlePosition);
        }
        final String _tmpAcceleratorPosition;
        if (_cursor.isNull(_cursorIndexOfAcceleratorPosition)) {
          _tmpAcceleratorPosition = null;
        } else {
          _tmpAcceleratorPosition = _cursor.getString(_cursorIndexOfAcceleratorPosition);
        }
        final String _tmpBrakePosition;
        if (_cursor.isNull(_cursorIndexOfBrakePosition)) {
          _tmpBrakePosition = null;
        } else {
          _tmpBrakePosition = _cursor.getString(_cursorIndexOfBrakePosition);
        }
        final String _tmpSeatBeltStatus;
        if (_cursor.isNull(_cursorIndexOfSeatBeltStatus)) {
          _tmpSeatBeltStatus = null;
        } else {
          _tmpSeatBeltStatus = _cursor.getString(_cursorIndexOfSeatBeltStatus);
        }
        final String _tmpSteeringWheelAngle;
        if (_cursor.isNull(_cursorIndexOfSteeringWheelAngle)) {
          _tmpSteeringWheelAngle = null;
        } else {
          _tmpSteeringWheelAngle = _cursor.getString(_cursorIndexOfSteeringWheelAngle);
        }
        final String _tmpAbsStatus;
        if (_cursor.isNull(_cursorIndexOfAbsStatus)) {
          _tmpAbsStatus = null;
        } else {
          _tmpAbsStatus = _cursor.getString(_cursorIndexOfAbsStatus);
        }
        final String _tmpStabilityStatus;
        if (_cursor.isNull(_cursorIndexOfStabilityStatus)) {
          _tmpStabilityStatus = null;
        } else {
          _tmpStabilityStatus = _cursor.getString(_cursorIndexOfStabilityStatus);
        }
        final String _tmpBrakeSystemPressure;
        if (_cursor.isNull(_cursorIndexOfBrakeSystemPressure)) {
          _tmpBrakeSystemPressure = null;
        } else {
          _tmpBrakeSystemPressure = _cursor.getString(_cursorIndexOfBrakeSystemPressure);
        }
        final String _tmpIsHarshAccelerating;
        if (_cursor.isNull(_cursorIndexOfIsHarshAccelerating)) {
          _tmpIsHarshAccelerating = null;
        } else {
          _tmpIsHarshAccelerating = _cursor.getString(_cursorIndexOfIsHarshAccelerating);
        }
        final String _tmpIsHarshBraking;
        if (_cursor.isNull(_cursorIndexOfIsHarshBraking)) {
          _tmpIsHarshBraking = null;
        } else {
          _tmpIsHarshBraking = _cursor.getString(_cursorIndexOfIsHarshBraking);
        }
        final String _tmpIsHarshCornering;
        if (_cursor.isNull(_cursorIndexOfIsHarshCornering)) {
          _tmpIsHarshCornering = null;
        } else {
          _tmpIsHarshCornering = _cursor.getString(_cursorIndexOfIsHarshCornering);
        }
        // Constructor arguments follow the same 25-column order as the INSERT. A row written by
        // addDriverData and read back here yields equal field values.
        _item = new DriverDataEntity(_tmpDriverTrackId,_tmpUserId,_tmpVehicleVin,_tmpSsid,_tmpCompanyId,_tmpSyncStatus,_tmpApiRetry,_tmpCreatedAt,_tmpModifiedBy,_tmpModifiedAt,_tmpHardwareType,_tmpEventComments,_tmpCruiseControlSpeed,_tmpCruiseControlStatus,_tmpThrottlePosition,_tmpAcceleratorPosition,_tmpBrakePosition,_tmpSeatBeltStatus,_tmpSteeringWheelAngle,_tmpAbsStatus,_tmpStabilityStatus,_tmpBrakeSystemPressure,_tmpIsHarshAccelerating,_tmpIsHarshBraking,_tmpIsHarshCornering);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both success and failure: the cursor is closed and the pooled query is returned,
      // so repeated reads do not leak either.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a String, int or long, so no type
  // converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
