/*
 * Stores co-driver periods for a user: a row with endDate 0 is the open period, which
 * updateEndDate closes and getLastSelection finds. The constructor builds one insertion adapter
 * and three shared statements on the same RoomDatabase. Each write acquires one, binds its
 * arguments, runs it inside a transaction and releases it in finally. Reads build a new
 * RoomSQLiteQuery for each call and map all ten columns of a row into CoDriverEntity. Each suspend
 * method hands this work as a Callable to CoroutinesRoom.execute, while its Java twin runs it on
 * the calling thread.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.data;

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
 * Room data access for the codriver table, in the form room-compiler gives a Kotlin DAO: suspend
 * methods run through CoroutinesRoom, the Java ones block and must stay off suspending transactions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoDriverDao_Impl implements CoDriverDao {
  // Every adapter, statement and query below runs against this one database.
  private final RoomDatabase __db;

  // Used by both add methods; it owns the INSERT statement and binds an entity into it.
  private final EntityInsertionAdapter<CoDriverEntity> __insertionAdapterOfCoDriverEntity;

  // Each SharedSQLiteStatement holds one compiled statement that acquire hands out when it is
  // free. A second caller, while it is in use, gets a fresh one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEndDate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordById;

  private final SharedSQLiteStatement __preparedStmtOfClean;

  public CoDriverDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoDriverEntity = new EntityInsertionAdapter<CoDriverEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE lets a row that clashes on a key replace the stored one in full.
        // nullif turns a primaryId of 0 into NULL, so an entity with id 0 goes in with a NULL key
        // for SQLite to fill rather than the key 0. The table is written as codriver here and
        // coDriver elsewhere; SQLite matches table names without regard to case.
        return "INSERT OR REPLACE INTO `codriver` (`primaryId`,`codriverid`,`companyId`,`userId`,`modifiedAt`,`startDate`,`endDate`,`isSync`,`retries`,`lastRetry`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoDriverEntity value) {
        // Indexes 1 to 10 follow the column list of the query and the argument order of the
        // CoDriverEntity constructor used by the reads. Adding or moving a column means changing
        // all three the same way.
        stmt.bindLong(1, value.getPrimaryId());
        stmt.bindLong(2, value.getCodriverid());
        stmt.bindLong(3, value.getCompanyId());
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getModifiedAt());
        stmt.bindLong(6, value.getStartDate());
        stmt.bindLong(7, value.getEndDate());
        stmt.bindLong(8, value.isSync());
        stmt.bindLong(9, value.getRetries());
        stmt.bindLong(10, value.getLastRetry());
      }
    };
    this.__preparedStmtOfUpdateEndDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Closes only an open period that has started: endDate 0 and startDate not 0, for that
        // user, company and co-driver. The fourth argument, named primaryId in the methods, is
        // compared with the codriverid column. Example: a row with userId 5, companyId 2,
        // codriverid 9, startDate 1000 and endDate 0 gets endDate 2000 from updateEndDate(5, 2, 9,
        // 2000). A second call then finds no open row and changes nothing.
        final String _query = "UPDATE coDriver SET endDate = ? WHERE endDate = 0 AND userId = ? AND companyId = ? AND codriverid = ? AND startDate <> 0 ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecordById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Scoped by userId as well, so a primaryId belonging to another user deletes nothing.
        final String _query = "DELETE FROM coDriver WHERE userId = ? AND primaryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: this removes the rows of every user.
        final String _query = "Delete from coDriver";
        return _query;
      }
    };
  }

  @Override
  public Object addCoDriver(final CoDriverEntity coDriverEntity,
      final Continuation<? super Long> continuation) {
    // true makes CoroutinesRoom run the callable on Room's transaction executor; the reads below
    // pass false.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the inserted row, so an entity saved with id 0 resumes the caller
          // with the key SQLite gave it.
          long _result = __insertionAdapterOfCoDriverEntity.insertAndReturnId(coDriverEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction without setTransactionSuccessful rolls back. A failed insert therefore
          // leaves the table as it was, and the exception reaches the caller.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void addCoDriverJava(final CoDriverEntity coDriverEntity) {
    // Throws before any work when the thread is inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert, not insertAndReturnId, so the Java caller gets no key back.
      __insertionAdapterOfCoDriverEntity.insert(coDriverEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Closes the open period of this co-driver; endDate binds first, in the order of the SQL.
  @Override
  public Object updateEndDate(final int userId, final int companyId, final long primaryId, final long endDate, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction opens, and the statement is released in
        // finally even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEndDate.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, endDate);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, companyId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, primaryId);
        __db.beginTransaction();
        try {
          // The count of changed rows is dropped, so callers cannot tell whether a period was
          // actually closed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateEndDate.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void updateEndDateJava(final int userId, final int companyId, final long primaryId, final long endDate) {
    __db.assertNotSuspendingTransaction();
    // Same binding order as updateEndDate: endDate, userId, companyId, then the co-driver id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEndDate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, endDate);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, companyId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, primaryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement stays held until the transaction has
      // ended.
      __preparedStmtOfUpdateEndDate.release(_stmt);
    }
  }

  @Override
  public Object deleteRecordById(final int userId, final long primaryId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // userId binds first and primaryId second, matching the order of the placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, primaryId);
        __db.beginTransaction();
        try {
          // Deleting an id that does not exist is not an error: zero rows change and the coroutine
          // still resumes with Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRecordById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clean(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // There are no arguments to bind, so the acquired statement runs as it is.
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
    }, continuation);
  }

  @Override
  public void cleanJAVA() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
    __db.beginTransaction();
    try {
      // Runs on the calling thread and blocks it for the whole delete.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClean.release(_stmt);
    }
  }

  // Resumes with null when the user has no open period.
  @Override
  public Object getLastSelection(final int userId, final Continuation<? super CoDriverEntity> continuation) {
    // There is no ORDER BY and only the first matching row is returned, so if a user had two open
    // periods, which one comes back is not fixed.
    final String _sql = "SELECT * FROM coDriver WHERE endDate = 0 AND userId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, not run inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CoDriverEntity>() {
      @Override
      public CoDriverEntity call() throws Exception {
        // Opens the cursor without copying it. The cursor is closed and the query released in
        // finally, even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per call. getColumnIndexOrThrow throws if the table
          // lacks any of the ten columns, so a schema change fails the read rather than filling in
          // defaults.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfCodriverid = CursorUtil.getColumnIndexOrThrow(_cursor, "codriverid");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
          final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
          final CoDriverEntity _result;
          // moveToFirst is false on an empty result, which gives the null result.
          if(_cursor.moveToFirst()) {
            final long _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
            final int _tmpCodriverid;
            // codriverid, companyId, userId, isSync and retries are read as int, and the other
            // five columns as long, matching the constructor's parameter types.
            _tmpCodriverid = _cursor.getInt(_cursorIndexOfCodriverid);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final long _tmpModifiedAt;
            _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            final int _tmpRetries;
            _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
            final long _tmpLastRetry;
            _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
            // Constructor arguments come in the same order as the columns bound by the insertion
            // adapter.
            _result = new CoDriverEntity(_tmpPrimaryId,_tmpCodriverid,_tmpCompanyId,_tmpUserId,_tmpModifiedAt,_tmpStartDate,_tmpEndDate,_tmpIsSync,_tmpRetries,_tmpLastRetry);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // release returns the query object to a pool for later acquires, so _statement must not
          // be touched after this.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCoDriver(final long primaryId, final int userId, final Continuation<? super CoDriverEntity> continuation) {
    // Matches on both primaryId and userId, so a row of another user resolves to null just like a
    // missing one.
    final String _sql = "SELECT * FROM coDriver WHERE primaryId = ? AND userId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CoDriverEntity>() {
      @Override
      public CoDriverEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfCodriverid = CursorUtil.getColumnIndexOrThrow(_cursor, "codriverid");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
          final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
          final CoDriverEntity _result;
          // Same mapping as getLastSelection, from the first row only.
          if(_cursor.moveToFirst()) {
            final long _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
            final int _tmpCodriverid;
            _tmpCodriverid = _cursor.getInt(_cursorIndexOfCodriverid);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final long _tmpModifiedAt;
            _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            final int _tmpRetries;
            _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
            final long _tmpLastRetry;
            _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
            _result = new CoDriverEntity(_tmpPrimaryId,_tmpCodriverid,_tmpCompanyId,_tmpUserId,_tmpModifiedAt,_tmpStartDate,_tmpEndDate,_tmpIsSync,_tmpRetries,_tmpLastRetry);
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

  @Override
  public CoDriverEntity getLastSelectionJava(final int userId) {
    // Same query as getLastSelection, run on the calling thread.
    final String _sql = "SELECT * FROM coDriver WHERE endDate = 0 AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The check comes after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfCodriverid = CursorUtil.getColumnIndexOrThrow(_cursor, "codriverid");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
      final CoDriverEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        final int _tmpCodriverid;
        _tmpCodriverid = _cursor.getInt(_cursorIndexOfCodriverid);
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        final int _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final long _tmpLastRetry;
        _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
        _result = new CoDriverEntity(_tmpPrimaryId,_tmpCodriverid,_tmpCompanyId,_tmpUserId,_tmpModifiedAt,_tmpStartDate,_tmpEndDate,_tmpIsSync,_tmpRetries,_tmpLastRetry);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CoDriverEntity> getAllDriversJava(final int userId) {
    // Every period of the user, open and closed, in no guaranteed order. A user with no rows gets
    // an empty list, never null.
    final String _sql = "SELECT * FROM coDriver WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfCodriverid = CursorUtil.getColumnIndexOrThrow(_cursor, "codriverid");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
      // Sized from getCount, so the list does not grow while the loop adds rows.
      final List<CoDriverEntity> _result = new ArrayList<CoDriverEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once, the first
      // included.
      while(_cursor.moveToNext()) {
        final CoDriverEntity _item;
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        final int _tmpCodriverid;
        _tmpCodriverid = _cursor.getInt(_cursorIndexOfCodriverid);
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        final int _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final long _tmpLastRetry;
        _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
        _item = new CoDriverEntity(_tmpPrimaryId,_tmpCodriverid,_tmpCompanyId,_tmpUserId,_tmpModifiedAt,_tmpStartDate,_tmpEndDate,_tmpIsSync,_tmpRetries,_tmpLastRetry);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even if a column read throws partway through the list.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CoDriverEntity> getCoDriverByTimestamp(final long timestamp, final long userId) {
    // Inclusive bound: with timestamp 1000, a row with modifiedAt 1000 is returned and one with
    // 999 is not. Rows of other users never match.
    final String _sql = "Select * from coDriver where modifiedAt >= ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    // userId is a long in this method, unlike the int of the others, but it binds the same way.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfCodriverid = CursorUtil.getColumnIndexOrThrow(_cursor, "codriverid");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
      final List<CoDriverEntity> _result = new ArrayList<CoDriverEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoDriverEntity _item;
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        final int _tmpCodriverid;
        _tmpCodriverid = _cursor.getInt(_cursorIndexOfCodriverid);
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        final int _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final long _tmpLastRetry;
        _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
        _item = new CoDriverEntity(_tmpPrimaryId,_tmpCodriverid,_tmpCompanyId,_tmpUserId,_tmpModifiedAt,_tmpStartDate,_tmpEndDate,_tmpIsSync,_tmpRetries,_tmpLastRetry);
        // Each row becomes a new entity; nothing is cached between calls.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All ten columns are integers, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
