/*
 * Backs ProactiveViolationDao with Room over the ProactiveViolation table, with one
 * insert-or-replace write, one delete of every row, and one read of a single row by id. Both
 * writes run on the calling thread inside their own transaction and fail at once if called inside
 * a suspending transaction. The read goes through CoroutinesRoom and suspends the caller. The
 * insertion adapter and the shared delete statement are built once in the constructor and reused
 * across calls on the RoomDatabase held in __db. The read maps columns by name into a
 * ProactiveViolation, a different type from the ProactiveViolationEntity that is written.
 */
package com.zenvirio.trucktax.eld.plus.modules.proactive.data;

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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProactiveViolationDao_Impl implements ProactiveViolationDao {
  private final RoomDatabase __db;

  // Reusable insert statement; its bind positions 1 to 15 must line up with the column list in
  // createQuery.
  private final EntityInsertionAdapter<ProactiveViolationEntity> __insertionAdapterOfProactiveViolationEntity;

  // Pooled DELETE statement; every acquire must be matched by a release so it can be handed out
  // again.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public ProactiveViolationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProactiveViolationEntity = new EntityInsertionAdapter<ProactiveViolationEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ProactiveViolationEntity value) {
        // The id in slot 1 meets nullif(?, 0) in the query: an id of 0 is written as NULL rather
        // than 0, while a nonzero id such as 7 is written as 7, and OR REPLACE lets it overwrite
        // any row it conflicts with.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getCreatedAt());
        stmt.bindLong(4, value.getViolationType());
        // Nullable text column: a null getter value is bound with bindNull rather than passed to
        // bindString. Slots 5 through 12 all follow this pattern.
        if (value.getNotificationDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNotificationDescription());
        }
        if (value.getLocationLat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocationLat());
        }
        if (value.getLocationLong() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocationLong());
        }
        if (value.getLocationDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocationDescription());
        }
        if (value.getSpeed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSpeed());
        }
        if (value.getEngineHours() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEngineHours());
        }
        if (value.getOdometerReadingMiles() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOdometerReadingMiles());
        }
        if (value.getOdometerReadingKms() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOdometerReadingKms());
        }
        // lastRetry is written here, but getProactiveViolation never reads this column, so it is
        // not part of the returned ProactiveViolation.
        stmt.bindLong(13, value.getLastRetry());
        stmt.bindLong(14, value.getRetries());
        // isSync goes through bindLong, so it is stored as a number, and the read side takes it
        // back with getInt.
        stmt.bindLong(15, value.isSync());
      }

      @Override
      public String createQuery() {
        // The 15 placeholders map one to one onto the bind calls above, so adding a column means
        // changing both lists in the same order.
        return "INSERT OR REPLACE INTO `ProactiveViolation` (`id`,`userId`,`createdAt`,`violationType`,`notificationDescription`,`locationLat`,`locationLong`,`locationDescription`,`speed`,`engineHours`,`odometerReadingMiles`,`odometerReadingKms`,`lastRetry`,`retries`,`isSync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed while the table itself remains.
        final String _query = "DELETE FROM ProactiveViolation";
        return _query;
      }
    };
  }

  @Override
  public long addProactiveViolation(final ProactiveViolationEntity proactiveViolationEntity) {
    // This method blocks on the caller's thread, so it fails fast when that thread is inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProactiveViolationEntity.insertAndReturnId(proactiveViolationEntity);
      // Marking success before endTransaction is what commits the insert; if the insert throws,
      // this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, and callers get no result.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  // Looks up at most one row by id and resumes the continuation with a ProactiveViolation, or with
  // null when no row matches.
  @Override
  public Object getProactiveViolation(final long id,
      final Continuation<? super ProactiveViolation> continuation) {
    final String _sql = "SELECT * FROM ProactiveViolation WHERE id = ?";
    // Taken from Room's statement pool with one argument slot; the finally block releases it once
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Ties the query to the coroutine, so cancelling the caller can stop the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the Callable outside a transaction on Room's query dispatcher; its
    // result or exception is delivered through the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProactiveViolation>() {
      @Override
      public ProactiveViolation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any value is read, so SELECT *
          // works whatever the column order; a missing column throws instead of reading the wrong
          // slot.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfViolationType = CursorUtil.getColumnIndexOrThrow(_cursor, "violationType");
          final int _cursorIndexOfNotificationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationDescription");
          final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLat");
          final int _cursorIndexOfLocationLong = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLong");
          final int _cursorIndexOfLocationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDescription");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
          final int _cursorIndexOfOdometerReadingMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerReadingMiles");
          final int _cursorIndexOfOdometerReadingKms = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerReadingKms");
          final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final ProactiveViolation _result;
          // Only the first row is read, and the id is matched exactly: id 5 gives the row whose id
          // is 5, and with no such row the result is null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // id, userId and violationType are read back as int, and createdAt as long.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final int _tmpViolationType;
            _tmpViolationType = _cursor.getInt(_cursorIndexOfViolationType);
            final String _tmpNotificationDescription;
            // Each text column is checked with isNull first, so SQL NULL becomes a Java null; the
            // next seven text columns repeat this check.
            if (_cursor.isNull(_cursorIndexOfNotificationDescription)) {
              _tmpNotificationDescription = null;
            } else {
              _tmpNotificationDescription = _cursor.getString(_cursorIndexOfNotificationDescription);
            }
            final String _tmpLocationLat;
            if (_cursor.isNull(_cursorIndexOfLocationLat)) {
              _tmpLocationLat = null;
            } else {
              _tmpLocationLat = _cursor.getString(_cursorIndexOfLocationLat);
            }
            final String _tmpLocationLong;
            if (_cursor.isNull(_cursorIndexOfLocationLong)) {
              _tmpLocationLong = null;
            } else {
              _tmpLocationLong = _cursor.getString(_cursorIndexOfLocationLong);
            }
            final String _tmpLocationDescription;
            if (_cursor.isNull(_cursorIndexOfLocationDescription)) {
              _tmpLocationDescription = null;
            } else {
              _tmpLocationDescription = _cursor.getString(_cursorIndexOfLocationDescription);
            }
            final String _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
            }
            final String _tmpEngineHours;
            if (_cursor.isNull(_cursorIndexOfEngineHours)) {
              _tmpEngineHours = null;
            } else {
              _tmpEngineHours = _cursor.getString(_cursorIndexOfEngineHours);
            }
            final String _tmpOdometerReadingMiles;
            if (_cursor.isNull(_cursorIndexOfOdometerReadingMiles)) {
              _tmpOdometerReadingMiles = null;
            } else {
              _tmpOdometerReadingMiles = _cursor.getString(_cursorIndexOfOdometerReadingMiles);
            }
            final String _tmpOdometerReadingKms;
            if (_cursor.isNull(_cursorIndexOfOdometerReadingKms)) {
              _tmpOdometerReadingKms = null;
            } else {
              _tmpOdometerReadingKms = _cursor.getString(_cursorIndexOfOdometerReadingKms);
            }
            final int _tmpRetries;
            // retries and isSync are read with getInt and no null check.
            _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            // The 14 values must follow ProactiveViolation's constructor parameter order;
            // lastRetry has no place among them.
            _result = new ProactiveViolation(_tmpId,_tmpUserId,_tmpCreatedAt,_tmpViolationType,_tmpNotificationDescription,_tmpLocationLat,_tmpLocationLong,_tmpLocationDescription,_tmpSpeed,_tmpEngineHours,_tmpOdometerReadingMiles,_tmpOdometerReadingKms,_tmpRetries,_tmpIsSync);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs even when mapping throws, so the cursor is always closed and the pooled statement
          // is returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
