/*
 * Stores, ends, deletes and reads truck and trailer selection rows in one SQLite table through
 * Room, and each row maps to a SelectTractorTrailerEntity. The constructor builds one insertion
 * adapter and four shared statements, which the write methods reuse, while each read method pools
 * its own query. Most operations come in a blocking form, whose name mostly ends in Java, and a
 * suspending form that takes a Continuation and runs through CoroutinesRoom. Every write runs
 * inside a transaction that commits only when setTransactionSuccessful was reached. Every read
 * maps columns by name into new entities and always closes its cursor and releases its query.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data;

import android.database.Cursor;
import android.os.CancellationSignal;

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
 * Room data access for the SelectedTractorTrailer table: one row per truck or trailer selection
 * period (endDate 0 while open).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SelectTractorTrailerDao_Impl implements SelectTractorTrailerDao {
  // The one database handle that every statement, transaction and query in this class runs
  // against.
  private final RoomDatabase __db;

  // Writes whole entities with the INSERT OR REPLACE statement below and returns the new row id.
  private final EntityInsertionAdapter<SelectTractorTrailerEntity> __insertionAdapterOfSelectTractorTrailerEntity;

  // Reusable statement that empties the whole table, used only by nukeTable.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Reusable delete statement for one row, keyed by both userId and primaryId, used by
  // deleteRecordById.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordById;

  // Reusable end-date update used only by the blocking updateEndDateJava.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEndDate;

  // Has the same effect as the statement above apart from spacing, and is kept apart for the
  // suspending updateEndDate so that each path acquires its own statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEndDate_1;

  // Only wires the adapter and statements to the database, and each SQL string is read through
  // createQuery when the statement is first acquired.
  public SelectTractorTrailerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Every add method shares this adapter, so a column added to the table must be added to both
    // the INSERT text and bind in the same position.
    this.__insertionAdapterOfSelectTractorTrailerEntity = new EntityInsertionAdapter<SelectTractorTrailerEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound primaryId of 0 into NULL, so a new entity with primaryId 0 is
        // stored under a key the database picks. OR REPLACE deletes and replaces a row that
        // clashes on a unique key instead of failing the insert.
        return "INSERT OR REPLACE INTO `SelectedTractorTrailer` (`primaryId`,`id`,`companyId`,`userId`,`modifiedAt`,`startDate`,`endDate`,`vehicleType`,`isSync`,`retries`,`lastRetry`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectTractorTrailerEntity value) {
        // Bind positions 1 to 11 follow the column list in the INSERT exactly, and swapping two
        // lines would write values into the wrong columns without any error.
        stmt.bindLong(1, value.getPrimaryId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getCompanyId());
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getModifiedAt());
        stmt.bindLong(6, value.getStartDate());
        stmt.bindLong(7, value.getEndDate());
        // bindString does not accept null, so a missing vehicleType is written as SQL NULL. Such a
        // row can never be found by the type-filtered queries further down, because vehicleType =
        // ? never matches NULL.
        if (value.getVehicleType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVehicleType());
        }
        stmt.bindLong(9, value.isSync());
        stmt.bindLong(10, value.getRetries());
        stmt.bindLong(11, value.getLastRetry());
      }
    };
    // Removes every row for every user and company, with no WHERE clause.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from SelectedTractorTrailer";
        return _query;
      }
    };
    // Both keys must match, so a primaryId that belongs to another user deletes nothing.
    this.__preparedStmtOfDeleteRecordById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SelectedTractorTrailer WHERE userId = ? AND primaryId = ?";
        return _query;
      }
    };
    // Only endDate changes, and the row is found by userId and primaryId.
    this.__preparedStmtOfUpdateEndDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SelectedTractorTrailer SET endDate = ? WHERE userId = ? AND primaryId = ? ";
        return _query;
      }
    };
    // The extra space before primaryId makes no difference to the result, since SQLite treats both
    // texts alike.
    this.__preparedStmtOfUpdateEndDate_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SelectedTractorTrailer SET endDate = ? WHERE userId = ? AND  primaryId = ? ";
        return _query;
      }
    };
  }

  // Blocking insert that returns the row id of the stored row, which for a primaryId of 0 is the
  // newly assigned key.
  @Override
  public long addSelectJava(final SelectTractorTrailerEntity selectTractorTrailerEntity) {
    // Throws if this blocking call is made from within a suspending Room transaction, where it
    // would run on the wrong thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and the finally block rolls the
      // write back.
      long _result = __insertionAdapterOfSelectTractorTrailerEntity.insertAndReturnId(selectTractorTrailerEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached, so an exception
      // from the insert leaves the table unchanged.
      __db.endTransaction();
    }
  }

  // Suspending twin of addSelectJava, with the same SQL, adapter and returned row id.
  @Override
  public Object addSelect(final SelectTractorTrailerEntity selectTractorTrailerEntity,
      final Continuation<? super Long> continuation) {
    // The true flag makes Room run the callable inside its transaction dispatcher, off the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction keeps the insert all-or-nothing in the same way as the blocking
        // path.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfSelectTractorTrailerEntity.insertAndReturnId(selectTractorTrailerEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking delete of all rows, and calling it on an empty table just deletes nothing.
  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and it must be paired with the release in
    // the finally block or later callers cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so callers cannot tell whether anything was
      // removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, so it is never reused while still
      // part of an open transaction.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  // Suspending delete of one row, and when no row matches both ids the call still completes
  // normally.
  @Override
  public Object deleteRecordById(final int userId, final long primaryId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired inside the callable, so acquiring, binding and executing all
        // happen on the database dispatcher.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordById.acquire();
        // Position 1 is userId and position 2 is primaryId, matching the WHERE clause order.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, primaryId);
        // Binding happens before the transaction begins, which is fine because binding does not
        // touch the table.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release runs even when the delete throws, so the shared statement always goes back
          // for the next call.
          __preparedStmtOfDeleteRecordById.release(_stmt);
        }
      }
    }, continuation);
  }

  // companyId is not in the SQL, so it is not bound.
  @Override
  public void updateEndDateJava(final int userId, final long companyId, final long primaryId, final long endDate) {
    // Only three values are bound here: endDate to position 1, userId to 2 and primaryId to 3. For
    // example, (userId 5, primaryId 12, endDate 1700) sets endDate to 1700 on row 12 only if that
    // row belongs to user 5.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEndDate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, endDate);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, primaryId);
    __db.beginTransaction();
    try {
      // A row that does not exist or belongs to another user leaves the table unchanged and raises
      // no error, because the row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEndDate.release(_stmt);
    }
  }

  // Suspending form of updateEndDateJava, and here too companyId takes no part in the update.
  @Override
  public Object updateEndDate(final int userId, final int companyId, final long primaryId, final long endDate, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This path uses the second shared statement, so a blocking and a suspending update never
        // ask for the same statement at once.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEndDate_1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, endDate);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, primaryId);
        __db.beginTransaction();
        try {
          // If no row matches both userId and primaryId, nothing changes and Unit is still
          // returned.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateEndDate_1.release(_stmt);
        }
      }
    }, continuation);
  }

  // Looks up one row by primaryId alone, for any user, and gives null through the continuation
  // when there is no such row.
  @Override
  public Object getSelectTractorTrailer(final long primaryId, final Continuation<? super SelectTractorTrailerEntity> continuation) {
    final String _sql = "SELECT * from SelectedTractorTrailer where primaryId=?";
    // The second argument is the number of bind slots, and the pooled query is returned to its
    // pool by the release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryId);
    // The signal is handed to CoroutinesRoom so that cancelling the coroutine can signal this
    // read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs on the query dispatcher without wrapping it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SelectTractorTrailerEntity>() {
      @Override
      public SelectTractorTrailerEntity call() throws Exception {
        // Runs the query with no cursor copy and no cancellation signal passed to the query
        // itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than by position in SELECT *, and a missing column
          // throws at once instead of reading the wrong field.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
          final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
          final SelectTractorTrailerEntity _result;
          // Only the first row is read, and primaryId is the lookup key, so at most one row is
          // expected.
          if(_cursor.moveToFirst()) {
            final long _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCompanyId;
            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpModifiedAt;
            _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            final String _tmpVehicleType;
            // vehicleType is the only nullable column read, and it is checked so that SQL NULL
            // becomes a Java null rather than being read as a string.
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            final int _tmpRetries;
            _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
            final long _tmpLastRetry;
            _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
            _result = new SelectTractorTrailerEntity(_tmpPrimaryId,_tmpId,_tmpCompanyId,_tmpUserId,_tmpModifiedAt,_tmpStartDate,_tmpEndDate,_tmpVehicleType,_tmpIsSync,_tmpRetries,_tmpLastRetry);
          } else {
            // An empty result is reported as null, so callers must check before using the entity.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed before the pooled query is released, and both always run, even
          // when mapping throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking read of every row of one vehicle type across all users and companies.
  @Override
  public List<SelectTractorTrailerEntity> getAllSelectedByType(final String type) {
    // Rows whose primaryId is 0 are left out, and no ORDER BY is given, so the list order is
    // whatever SQLite returns.
    final String _sql = "SELECT * from SelectedTractorTrailer where vehicleType=? AND primaryId != 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds SQL NULL, and since vehicleType = NULL is never true, the method then
    // returns an empty list, not all untyped rows.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
      // getCount only sizes the list up front, and an empty cursor yields an empty list, never
      // null.
      final List<SelectTractorTrailerEntity> _result = new ArrayList<SelectTractorTrailerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SelectTractorTrailerEntity _item;
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final int _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final long _tmpLastRetry;
        _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
        _item = new SelectTractorTrailerEntity(_tmpPrimaryId,_tmpId,_tmpCompanyId,_tmpUserId,_tmpModifiedAt,_tmpStartDate,_tmpEndDate,_tmpVehicleType,_tmpIsSync,_tmpRetries,_tmpLastRetry);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The arguments bind in the order of the SQL: userId, timestamp, type.
  @Override
  public List<SelectTractorTrailerEntity> getSelectedTractorTrailerByTimestamp(final long timestamp, final long userId, final String type) {
    // ?2 reuses the timestamp bound at position 2, and the plain ? after it takes position 3.
    // Given startDate 1000 and timestamp 1500, a row with endDate 0 matches as still open, one
    // with endDate 2000 matches, and one with endDate 1200 does not.
    final String _sql = "SELECT * from SelectedTractorTrailer WHERE userId = ? AND ? >= startDate AND (endDate = 0 OR ?2 <= endDate) AND primaryId != 0 AND vehicleType = ?";
    // Three slots are declared even though ? appears four times, because ?2 names an existing slot
    // instead of adding one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Positions follow the SQL and not the method parameters: userId comes first although
    // timestamp is the first parameter.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 3;
    // As in the other type filters, a null type matches no rows, so the result is empty.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
      // More than one row can match when open or overlapping periods exist for the same user and
      // type, so every match is returned with no ordering.
      final List<SelectTractorTrailerEntity> _result = new ArrayList<SelectTractorTrailerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SelectTractorTrailerEntity _item;
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final int _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final long _tmpLastRetry;
        _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
        _item = new SelectTractorTrailerEntity(_tmpPrimaryId,_tmpId,_tmpCompanyId,_tmpUserId,_tmpModifiedAt,_tmpStartDate,_tmpEndDate,_tmpVehicleType,_tmpIsSync,_tmpRetries,_tmpLastRetry);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending read of the newest row for one user and type, or null when there is none.
  @Override
  public Object getLastSelection(final int userId, final String type, final Continuation<? super SelectTractorTrailerEntity> continuation) {
    // The row with the highest primaryId wins, so for primaryIds 4, 7 and 9 the row with 9 is
    // returned, whatever its dates are. Unlike the other list reads, rows with primaryId 0 are not
    // excluded here.
    final String _sql = "Select * FROM SelectedTractorTrailer where userId = ? AND vehicleType = ? ORDER BY primaryId DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null type binds NULL, which makes the WHERE clause false for every row, so the
    // continuation gets null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The bound query is built before the coroutine starts, and the callable only runs and maps
    // it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SelectTractorTrailerEntity>() {
      @Override
      public SelectTractorTrailerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
          final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
          final SelectTractorTrailerEntity _result;
          // LIMIT 1 leaves at most one row, so moveToFirst failing means no selection exists for
          // this user and type.
          if(_cursor.moveToFirst()) {
            final long _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCompanyId;
            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpModifiedAt;
            _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            final int _tmpRetries;
            _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
            final long _tmpLastRetry;
            _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
            _result = new SelectTractorTrailerEntity(_tmpPrimaryId,_tmpId,_tmpCompanyId,_tmpUserId,_tmpModifiedAt,_tmpStartDate,_tmpEndDate,_tmpVehicleType,_tmpIsSync,_tmpRetries,_tmpLastRetry);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking twin of getLastSelection with the same SQL and null result on no match, run on the
  // caller's thread.
  @Override
  public SelectTractorTrailerEntity getLastSelectionJava(final int userId, final String type) {
    final String _sql = "Select * FROM SelectedTractorTrailer where userId = ? AND vehicleType = ? ORDER BY primaryId DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The query is already bound at this point, and the check stops this blocking read from
    // running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
      final SelectTractorTrailerEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final int _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final long _tmpLastRetry;
        _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
        _result = new SelectTractorTrailerEntity(_tmpPrimaryId,_tmpId,_tmpCompanyId,_tmpUserId,_tmpModifiedAt,_tmpStartDate,_tmpEndDate,_tmpVehicleType,_tmpIsSync,_tmpRetries,_tmpLastRetry);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending read of every row for every user, newest id first.
  @Override
  public Object getAllSelectedTractorTrailer(final Continuation<? super List<SelectTractorTrailerEntity>> continuation) {
    // The order uses the id column, not primaryId, so rows with equal id values come back in no
    // fixed order among themselves.
    final String _sql = "SELECT * from SelectedTractorTrailer where primaryId != 0 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The read runs without a transaction, so writes made while it runs may or may not appear in
    // the list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SelectTractorTrailerEntity>>() {
      @Override
      public List<SelectTractorTrailerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
          final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
          // An empty table gives an empty list through the continuation, never null.
          final List<SelectTractorTrailerEntity> _result = new ArrayList<SelectTractorTrailerEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SelectTractorTrailerEntity _item;
            final long _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCompanyId;
            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpModifiedAt;
            _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            final int _tmpRetries;
            _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
            final long _tmpLastRetry;
            _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
            _item = new SelectTractorTrailerEntity(_tmpPrimaryId,_tmpId,_tmpCompanyId,_tmpUserId,_tmpModifiedAt,_tmpStartDate,_tmpEndDate,_tmpVehicleType,_tmpIsSync,_tmpRetries,_tmpLastRetry);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking twin of getAllSelectedTractorTrailer with the same filter and order.
  @Override
  public List<SelectTractorTrailerEntity> getAllSelectedTractorTrailerJava() {
    // This SQL must stay the same as in the suspending form, or the two paths would return
    // different sets.
    final String _sql = "SELECT * from SelectedTractorTrailer where primaryId != 0 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
      // The list is filled in cursor order, so the descending id order from the SQL is kept.
      final List<SelectTractorTrailerEntity> _result = new ArrayList<SelectTractorTrailerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SelectTractorTrailerEntity _item;
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final int _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final long _tmpLastRetry;
        _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
        _item = new SelectTractorTrailerEntity(_tmpPrimaryId,_tmpId,_tmpCompanyId,_tmpUserId,_tmpModifiedAt,_tmpStartDate,_tmpEndDate,_tmpVehicleType,_tmpIsSync,_tmpRetries,_tmpLastRetry);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The table has only long, int and String columns, so no type converters are needed and the list
  // is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
