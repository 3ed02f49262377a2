/*
 * Stores and reads driver rows through Room. One insert adapter and three reusable UPDATE/DELETE
 * statements are built once in the constructor and shared by every call. Each write comes as a
 * suspending form, run through CoroutinesRoom.execute, and a blocking form that first checks it is
 * not inside a suspending transaction; both wrap the statement in begin, setTransactionSuccessful
 * and end. Reads build a pooled RoomSQLiteQuery per call, map cursor rows to DriverEntity by
 * column name, and close the cursor and release the query in finally. Moving the co-driver mark
 * takes two calls in order: unSelectAll (or unSelectAllJAVA) to clear every flag, then
 * defaultCoDriver on one id.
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
 * Room data access for the driver table (the drivers a co-driver is chosen from).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DriverDao_Impl implements DriverDao {
  // The database every statement and query runs against; it also owns the transactions each write
  // opens and commits.
  private final RoomDatabase __db;

  // Shared by addDriver and addDriverJava; it compiles its INSERT once and rebinds it for each
  // entity passed in.
  private final EntityInsertionAdapter<DriverEntity> __insertionAdapterOfDriverEntity;

  // A SharedSQLiteStatement hands out one compiled statement through acquire, so every acquire
  // below is paired with a release in finally, or later callers would have to compile a new one.
  private final SharedSQLiteStatement __preparedStmtOfUnSelectAll;

  // Takes one bound argument, the row id, set on each acquire.
  private final SharedSQLiteStatement __preparedStmtOfDefaultCoDriver;

  // Has no arguments and no WHERE clause, so one run empties the table.
  private final SharedSQLiteStatement __preparedStmtOfClean;

  public DriverDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDriverEntity = new EntityInsertionAdapter<DriverEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity not yet stored (id 0) gets a fresh key
        // from SQLite, while a non-zero id that already exists makes OR REPLACE drop the old row
        // and write this one in its place.
        return "INSERT OR REPLACE INTO `driver` (`userId`,`driverFirstName`,`driverLastName`,`driverId`,`isSelected`,`id`,`lastSynced`) VALUES (?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverEntity value) {
        // Placeholders are bound by 1-based position and must follow the column order of the
        // INSERT above: userId, first name, last name, driverId, isSelected, id, lastSynced.
        stmt.bindLong(1, value.getUserId());
        // Each nullable string column is bound as SQL NULL when its getter returns null, and read
        // back as null by the mappers below.
        if (value.getDriverFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDriverFirstName());
        }
        if (value.getDriverLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDriverLastName());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDriverId());
        }
        final int _tmp5;
        // The flag is stored as 1 or 0; the readers turn any non-zero value back into true.
        _tmp5 = value.isSelected() ? 1 : 0;
        stmt.bindLong(5, _tmp5);
        // An entity whose id is 0 reaches the nullif above and is stored under a new key.
        stmt.bindLong(6, value.getId());
        stmt.bindLong(7, value.getLastSynced());
      }
    };
    this.__preparedStmtOfUnSelectAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only flagged rows are touched, so with nothing selected the update changes no rows and
        // still succeeds.
        final String _query = "UPDATE driver SET isSelected = 0 WHERE isSelected = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDefaultCoDriver = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag without clearing any other row; with rows 3 (flagged) and 7,
        // defaultCoDriver(7) alone leaves both flagged, while unSelectAll first and then
        // defaultCoDriver(7) leaves only row 7. An id with no row updates nothing and raises no
        // error.
        final String _query = "UPDATE driver SET isSelected = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM driver";
        return _query;
      }
    };
  }

  // Suspending insert or replace of one driver; true makes CoroutinesRoom run the Callable as a
  // transaction, and the coroutine resumes with Unit once it commits.
  @Override
  public Object addDriver(final DriverEntity driverEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in finally rolls the insert back if it throws, because
        // setTransactionSuccessful is then never reached.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDriverEntity.insert(driverEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking twin of addDriver for callers outside coroutines; it runs the insert on the calling
  // thread.
  @Override
  public void addDriverJava(final DriverEntity driverEntity) {
    // Throws when called while a suspending DAO transaction is open, so a blocking transaction is
    // never started inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDriverEntity.insert(driverEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of the flag clear; the coroutine resumes with Unit after the update commits.
  @Override
  public Object unSelectAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released only after endTransaction,
        // so it is handed back even when the update fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUnSelectAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUnSelectAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking form of unSelectAll, run on the calling thread.
  @Override
  public void unSelectAllJAVA() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnSelectAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnSelectAll.release(_stmt);
    }
  }

  // Blocking only; the id goes into the single placeholder of the UPDATE before the transaction
  // starts.
  @Override
  public void defaultCoDriver(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDefaultCoDriver.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDefaultCoDriver.release(_stmt);
    }
  }

  // Suspending delete of every driver row, the flagged one included, so getCoDriver afterwards
  // resumes with null.
  @Override
  public Object clean(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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

  // Blocking form of clean, run on the calling thread.
  @Override
  public void cleanJava() {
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

  // Resumes with null when no driver is selected.
  @Override
  public Object getCoDriver(final Continuation<? super DriverEntity> continuation) {
    // A flag check with no ORDER BY, so if several rows are flagged, which one comes first is up
    // to SQLite.
    final String _sql = "SELECT * FROM driver WHERE isSelected = 1";
    // Zero means no placeholders to bind; the pooled query is handed back in finally once the
    // cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DriverEntity>() {
      @Override
      public DriverEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read; a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDriverFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverFirstName");
          final int _cursorIndexOfDriverLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverLastName");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
          final DriverEntity _result;
          // Only the first row is mapped; an empty result gives null and any further flagged rows
          // are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpDriverFirstName;
            if (_cursor.isNull(_cursorIndexOfDriverFirstName)) {
              _tmpDriverFirstName = null;
            } else {
              _tmpDriverFirstName = _cursor.getString(_cursorIndexOfDriverFirstName);
            }
            final String _tmpDriverLastName;
            if (_cursor.isNull(_cursorIndexOfDriverLastName)) {
              _tmpDriverLastName = null;
            } else {
              _tmpDriverLastName = _cursor.getString(_cursorIndexOfDriverLastName);
            }
            final String _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
            }
            final boolean _tmpIsSelected;
            final int _tmp_isSelected;
            _tmp_isSelected = _cursor.getInt(_cursorIndexOfIsSelected);
            // Any non-zero stored value reads as true, matching the 1 or 0 the insert writes.
            _tmpIsSelected = _tmp_isSelected != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            // Arguments follow DriverEntity's constructor order, which differs from nothing else
            // here only by being positional: a swapped pair of same-typed values would compile and
            // silently mix fields.
            _result = new DriverEntity(_tmpUserId,_tmpDriverFirstName,_tmpDriverLastName,_tmpDriverId,_tmpIsSelected,_tmpId,_tmpLastSynced);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cursor first, then the pooled query, both on every path including a mapping failure.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking form of getCoDriver; returns null when no row is flagged and, like it, maps only the
  // first flagged row.
  @Override
  public DriverEntity getCoDriverJava() {
    final String _sql = "SELECT * FROM driver WHERE isSelected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the query runs, so a call inside an open suspending transaction throws
    // without touching the cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDriverFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverFirstName");
      final int _cursorIndexOfDriverLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverLastName");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
      final DriverEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpDriverFirstName;
        if (_cursor.isNull(_cursorIndexOfDriverFirstName)) {
          _tmpDriverFirstName = null;
        } else {
          _tmpDriverFirstName = _cursor.getString(_cursorIndexOfDriverFirstName);
        }
        final String _tmpDriverLastName;
        if (_cursor.isNull(_cursorIndexOfDriverLastName)) {
          _tmpDriverLastName = null;
        } else {
          _tmpDriverLastName = _cursor.getString(_cursorIndexOfDriverLastName);
        }
        final String _tmpDriverId;
        if (_cursor.isNull(_cursorIndexOfDriverId)) {
          _tmpDriverId = null;
        } else {
          _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
        }
        final boolean _tmpIsSelected;
        final int _tmp_isSelected;
        _tmp_isSelected = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_isSelected != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        _result = new DriverEntity(_tmpUserId,_tmpDriverFirstName,_tmpDriverLastName,_tmpDriverId,_tmpIsSelected,_tmpId,_tmpLastSynced);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking lookup by key; returns null when no row has this id.
  @Override
  public DriverEntity getDriverById(final long id) {
    final String _sql = "SELECT * FROM driver WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDriverFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverFirstName");
      final int _cursorIndexOfDriverLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverLastName");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
      final DriverEntity _result;
      // At most one row can match a key, so reading just the first row loses nothing.
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpDriverFirstName;
        if (_cursor.isNull(_cursorIndexOfDriverFirstName)) {
          _tmpDriverFirstName = null;
        } else {
          _tmpDriverFirstName = _cursor.getString(_cursorIndexOfDriverFirstName);
        }
        final String _tmpDriverLastName;
        if (_cursor.isNull(_cursorIndexOfDriverLastName)) {
          _tmpDriverLastName = null;
        } else {
          _tmpDriverLastName = _cursor.getString(_cursorIndexOfDriverLastName);
        }
        final String _tmpDriverId;
        if (_cursor.isNull(_cursorIndexOfDriverId)) {
          _tmpDriverId = null;
        } else {
          _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
        }
        final boolean _tmpIsSelected;
        final int _tmp_isSelected;
        _tmp_isSelected = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_isSelected != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        _result = new DriverEntity(_tmpUserId,_tmpDriverFirstName,_tmpDriverLastName,_tmpDriverId,_tmpIsSelected,_tmpId,_tmpLastSynced);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending read of every row with no ORDER BY; an empty table resumes with an empty list,
  // never null.
  @Override
  public Object getAllDrivers(final Continuation<? super List<DriverEntity>> continuation) {
    final String _sql = "SELECT * FROM driver";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DriverEntity>>() {
      @Override
      public List<DriverEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDriverFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverFirstName");
          final int _cursorIndexOfDriverLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverLastName");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
          // Sized from the cursor's row count so adding every row needs no regrowth.
          final List<DriverEntity> _result = new ArrayList<DriverEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, starting
          // with the first.
          while(_cursor.moveToNext()) {
            final DriverEntity _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpDriverFirstName;
            if (_cursor.isNull(_cursorIndexOfDriverFirstName)) {
              _tmpDriverFirstName = null;
            } else {
              _tmpDriverFirstName = _cursor.getString(_cursorIndexOfDriverFirstName);
            }
            final String _tmpDriverLastName;
            if (_cursor.isNull(_cursorIndexOfDriverLastName)) {
              _tmpDriverLastName = null;
            } else {
              _tmpDriverLastName = _cursor.getString(_cursorIndexOfDriverLastName);
            }
            final String _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
            }
            final boolean _tmpIsSelected;
            final int _tmp_isSelected;
            _tmp_isSelected = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_isSelected != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            _item = new DriverEntity(_tmpUserId,_tmpDriverFirstName,_tmpDriverLastName,_tmpDriverId,_tmpIsSelected,_tmpId,_tmpLastSynced);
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

  // Returns an empty list because every column maps to a primitive or a String without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
