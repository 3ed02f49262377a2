/*
 * Writes, reads and deletes fuel telemetry rows in the fuel_data table through a Room database.
 * The constructor builds one insertion adapter and two reusable delete statements, and every later
 * call shares them. The suspending methods pass a Callable to CoroutinesRoom.execute with
 * inTransaction set to true and hand their continuation through, while cleanJAVA and
 * getAllFuelData run blocking on the calling thread. Each write opens a transaction, marks it
 * successful only after its statement runs, and ends it in a finally block, so an exception rolls
 * the change back. The only read maps one cursor row into a FuelDataEntity, column by column.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FuelDataDao_Impl implements FuelDataDao {
  // The database that every statement is compiled against and that every transaction in this class
  // is opened on.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE for fuel_data so repeated calls to addFuelData do not
  // re-parse the SQL.
  private final EntityInsertionAdapter<FuelDataEntity> __insertionAdapterOfFuelDataEntity;

  // Reusable statement that removes every row. It is shared by clean and cleanJAVA, so each
  // acquire must be matched by a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfClean;

  // Reusable two-argument delete. Its placeholders are bound fresh on every acquire, in
  // deleteRecordById, before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordById;

  // Only the statement objects are created here. Their SQL is read from createQuery when a
  // statement is first needed, so building this object touches no table.
  public FuelDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFuelDataEntity = new EntityInsertionAdapter<FuelDataEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a bound fuel_track_id of 0 into NULL and leaves any other value as
        // is. An entity with id 0 is therefore written with NULL in that column, while one with id
        // 42 is written as 42 and, under OR REPLACE, displaces any row it conflicts with.
        return "INSERT OR REPLACE INTO `fuel_data` (`fuel_track_id`,`userId`,`vehicle_vin`,`ssid`,`companyId`,`syncStatus`,`apiretry`,`created_at`,`modified_by`,`modified_at`,`event_comments`,`fuel_level_tank_1`,`fuel_level_tank_2`,`integrated_fuel`,`total_fuel_consumed`,`fuel_rate`,`idle_fuel_consumed`,`idle_time`,`highrpm_state`,`unsteady_state`,`enginepower_state`,`accel_state`,`eco_state`,`anticipate_state`,`fuel_temperature`,`hardware_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FuelDataEntity entity) {
        // Placeholder indexes start at 1 and follow the column list in the INSERT above: 1 is
        // fuel_track_id and 26 is hardware_type. Reordering either side without the other would
        // write values into the wrong columns.
        statement.bindLong(1, entity.getFuelTrackId());
        // Each nullable String is checked and sent through bindNull, because the Android binding
        // layer rejects a null passed to bindString.
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVehicleVin());
        }
        if (entity.getSsid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSsid());
        }
        if (entity.getCompanyId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCompanyId());
        }
        // syncStatus and apiRetry are ints, so they are never null. Both are widened to long for
        // bindLong.
        statement.bindLong(6, entity.getSyncStatus());
        statement.bindLong(7, entity.getApiRetry());
        if (entity.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCreatedAt());
        }
        if (entity.getModifiedBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getModifiedBy());
        }
        if (entity.getModifiedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getModifiedAt());
        }
        if (entity.getEventComments() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEventComments());
        }
        if (entity.getFuelLevelTank1() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFuelLevelTank1());
        }
        if (entity.getFuelLevelTank2() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getFuelLevelTank2());
        }
        if (entity.getIntegratedFuel() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getIntegratedFuel());
        }
        if (entity.getTotalFuelConsumed() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTotalFuelConsumed());
        }
        if (entity.getFuelRate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getFuelRate());
        }
        if (entity.getIdleFuelConsumed() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getIdleFuelConsumed());
        }
        if (entity.getIdleTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getIdleTime());
        }
        if (entity.getHighRpmState() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getHighRpmState());
        }
        if (entity.getUnsteadyState() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getUnsteadyState());
        }
        if (entity.getEnginePowerState() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getEnginePowerState());
        }
        if (entity.getAccelState() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getAccelState());
        }
        if (entity.getEcoState() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getEcoState());
        }
        if (entity.getAnticipateState() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getAnticipateState());
        }
        if (entity.getFuelTemperature() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getFuelTemperature());
        }
        if (entity.getHardwareType() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getHardwareType());
        }
      }
    };
    this.__preparedStmtOfClean = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM fuel_data";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecordById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM fuel_data WHERE userId = ? AND fuel_track_id = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one row and returns, through the continuation, the row id that
  // insertAndReturnId reports for it.
  @Override
  public Object addFuelData(final FuelDataEntity fuelDataEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The single insert gets its own transaction. setTransactionSuccessful is reached only
        // when the insert returns normally, so endTransaction commits on success and rolls back
        // otherwise.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfFuelDataEntity.insertAndReturnId(fuelDataEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending delete of every fuel_data row, with no filter on user or vehicle. It completes with
  // Unit.
  @Override
  public Object clean(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is taken before the transaction begins and released only after
        // endTransaction, so no other caller can get the same compiled statement while this delete
        // runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClean.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking twin of clean for callers that are not coroutines. It runs the same shared DELETE
  // with the same transaction and release order.
  @Override
  public void cleanJAVA() {
    // Checks that the calling thread is not bound to a suspending Room transaction before it does
    // blocking work on the database.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClean.release(_stmt);
    }
  }

  // Removes rows only where both userId and fuel_track_id match. With userId "u1" and fuelTrackId
  // 7, a row with id 7 owned by another user survives.
  @Override
  public Object deleteRecordById(final String userId, final long fuelTrackId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordById.acquire();
        int _argIndex = 1;
        // A null userId binds NULL, and userId = NULL is never true in SQL, so that call deletes
        // nothing.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        // Index 2 is the fuel_track_id placeholder. Binding happens before beginTransaction, so
        // the transaction spans only the delete.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, fuelTrackId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRecordById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public FuelDataEntity getAllFuelData(final long userId) {
    // The parameter holds the fuel track id, the table's key, so at most one row matches.
    final String _sql = "Select * FROM fuel_data WHERE fuel_track_id = ?";
    // Takes a pooled query object with one argument slot. It goes back to the pool through release
    // in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parameter is bound to the fuel_track_id placeholder whatever the parameter's name.
    _statement.bindLong(_argIndex, userId);
    // The same guard as in cleanJAVA, because this read blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    // The query runs right away on this thread with no cancellation signal. Its cursor must be
    // closed here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the mapping does not depend on the column order of SELECT *.
      // A missing column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfFuelTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "fuel_track_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVehicleVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_vin");
      final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfApiRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "apiretry");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_by");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
      final int _cursorIndexOfEventComments = CursorUtil.getColumnIndexOrThrow(_cursor, "event_comments");
      final int _cursorIndexOfFuelLevelTank1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fuel_level_tank_1");
      final int _cursorIndexOfFuelLevelTank2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fuel_level_tank_2");
      final int _cursorIndexOfIntegratedFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated_fuel");
      final int _cursorIndexOfTotalFuelConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "total_fuel_consumed");
      final int _cursorIndexOfFuelRate = CursorUtil.getColumnIndexOrThrow(_cursor, "fuel_rate");
      final int _cursorIndexOfIdleFuelConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "idle_fuel_consumed");
      final int _cursorIndexOfIdleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idle_time");
      final int _cursorIndexOfHighRpmState = CursorUtil.getColumnIndexOrThrow(_cursor, "highrpm_state");
      final int _cursorIndexOfUnsteadyState = CursorUtil.getColumnIndexOrThrow(_cursor, "unsteady_state");
      final int _cursorIndexOfEnginePowerState = CursorUtil.getColumnIndexOrThrow(_cursor, "enginepower_state");
      final int _cursorIndexOfAccelState = CursorUtil.getColumnIndexOrThrow(_cursor, "accel_state");
      final int _cursorIndexOfEcoState = CursorUtil.getColumnIndexOrThrow(_cursor, "eco_state");
      final int _cursorIndexOfAnticipateState = CursorUtil.getColumnIndexOrThrow(_cursor, "anticipate_state");
      final int _cursorIndexOfFuelTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "fuel_temperature");
      final int _cursorIndexOfHardwareType = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_type");
      final FuelDataEntity _result;
      // The matching row is turned into an entity; despite the name this returns a single
      // record, and returns null when no row has that id.
      if (_cursor.moveToFirst()) {
        // fuel_track_id, syncStatus and apiretry are read without an isNull check because the
        // entity stores them as primitives. Every other column keeps a SQL NULL as a Java null.
        final long _tmpFuelTrackId;
        _tmpFuelTrackId = _cursor.getLong(_cursorIndexOfFuelTrackId);
        final String _tmpUserId;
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
        _tmpApiRetry = _cursor.getInt(_cursorIndexOfApiRetry);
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
        final String _tmpEventComments;
        if (_cursor.isNull(_cursorIndexOfEventComments)) {
          _tmpEventComments = null;
        } else {
          _tmpEventComments = _cursor.getString(_cursorIndexOfEventComments);
        }
        final String _tmpFuelLevelTank1;
        if (_cursor.isNull(_cursorIndexOfFuelLevelTank1)) {
          _tmpFuelLevelTank1 = null;
        } else {
          _tmpFuelLevelTank1 = _cursor.getString(_cursorIndexOfFuelLevelTank1);
        }
        final String _tmpFuelLevelTank2;
        if (_cursor.isNull(_cursorIndexOfFuelLevelTank2)) {
          _tmpFuelLevelTank2 = null;
        } else {
          _tmpFuelLevelTank2 = _cursor.getString(_cursorIndexOfFuelLevelTank2);
        }
        final String _tmpIntegratedFuel;
        if (_cursor.isNull(_cursorIndexOfIntegratedFuel)) {
          _tmpIntegratedFuel = null;
        } else {
          _tmpIntegratedFuel = _cursor.getString(_cursorIndexOfIntegratedFuel);
        }
        final String _tmpTotalFuelConsumed;
        if (_cursor.isNull(_cursorIndexOfTotalFuelConsumed)) {
          _tmpTotalFuelConsumed = null;
        } else {
          _tmpTotalFuelConsumed = _cursor.getString(_cursorIndexOfTotalFuelConsumed);
        }
        final String _tmpFuelRate;
        if (_cursor.isNull(_cursorIndexOfFuelRate)) {
          _tmpFuelRate = null;
        } else {
          _tmpFuelRate = _cursor.getString(_cursorIndexOfFuelRate);
        }
        final String _tmpIdleFuelConsumed;
        if (_cursor.isNull(_cursorIndexOfIdleFuelConsumed)) {
          _tmpIdleFuelConsumed = null;
        } else {
          _tmpIdleFuelConsumed = _cursor.getString(_cursorIndexOfIdleFuelConsumed);
        }
        final String _tmpIdleTime;
        if (_cursor.isNull(_cursorIndexOfIdleTime)) {
          _tmpIdleTime = null;
        } else {
          _tmpIdleTime = _cursor.getString(_cursorIndexOfIdleTime);
        }
        final String _tmpHighRpmState;
        if (_cursor.isNull(_cursorIndexOfHighRpmState)) {
          _tmpHighRpmState = null;
        } else {
          _tmpHighRpmState = _cursor.getString(_cursorIndexOfHighRpmState);
        }
        final String _tmpUnsteadyState;
        if (_cursor.isNull(_cursorIndexOfUnsteadyState)) {
          _tmpUnsteadyState = null;
        } else {
          _tmpUnsteadyState = _cursor.getString(_cursorIndexOfUnsteadyState);
        }
        final String _tmpEnginePowerState;
        if (_cursor.isNull(_cursorIndexOfEnginePowerState)) {
          _tmpEnginePowerState = null;
        } else {
          _tmpEnginePowerState = _cursor.getString(_cursorIndexOfEnginePowerState);
        }
        final String _tmpAccelState;
        if (_cursor.isNull(_cursorIndexOfAccelState)) {
          _tmpAccelState = null;
        } else {
          _tmpAccelState = _cursor.getString(_cursorIndexOfAccelState);
        }
        final String _tmpEcoState;
        if (_cursor.isNull(_cursorIndexOfEcoState)) {
          _tmpEcoState = null;
        } else {
          _tmpEcoState = _cursor.getString(_cursorIndexOfEcoState);
        }
        final String _tmpAnticipateState;
        if (_cursor.isNull(_cursorIndexOfAnticipateState)) {
          _tmpAnticipateState = null;
        } else {
          _tmpAnticipateState = _cursor.getString(_cursorIndexOfAnticipateState);
        }
        final String _tmpFuelTemperature;
        if (_cursor.isNull(_cursorIndexOfFuelTemperature)) {
          _tmpFuelTemperature = null;
        } else {
          _tmpFuelTemperature = _cursor.getString(_cursorIndexOfFuelTemperature);
        }
        final String _tmpHardwareType;
        if (_cursor.isNull(_cursorIndexOfHardwareType)) {
          _tmpHardwareType = null;
        } else {
          _tmpHardwareType = _cursor.getString(_cursorIndexOfHardwareType);
        }
        // Arguments are passed by position. Since most fields are Strings, a change to
        // FuelDataEntity's constructor order would still compile but would swap values between
        // fields.
        _result = new FuelDataEntity(_tmpFuelTrackId,_tmpUserId,_tmpVehicleVin,_tmpSsid,_tmpCompanyId,_tmpSyncStatus,_tmpApiRetry,_tmpCreatedAt,_tmpModifiedBy,_tmpModifiedAt,_tmpEventComments,_tmpFuelLevelTank1,_tmpFuelLevelTank2,_tmpIntegratedFuel,_tmpTotalFuelConsumed,_tmpFuelRate,_tmpIdleFuelConsumed,_tmpIdleTime,_tmpHighRpmState,_tmpUnsteadyState,_tmpEnginePowerState,_tmpAccelState,_tmpEcoState,_tmpAnticipateState,_tmpFuelTemperature,_tmpHardwareType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query goes back to the pool. Both run in finally, so
      // a failure while mapping frees both of them.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps straight to a long, int or String, so no type
  // converter is involved.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
