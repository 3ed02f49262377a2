/*
 * Implements StatesDao on a Room database for the states table, whose rows hold an id, country
 * code, state code and state name. Writes go through one insertion adapter that upserts a row
 * inside a transaction, in a suspending form for coroutines and in a blocking form. Reads run
 * queries on the calling thread and map cursor rows by hand. The blocking methods assert that no
 * suspending transaction is open, so they must not be called from inside one. Each query acquires
 * a pooled RoomSQLiteQuery and releases it, together with the cursor, in finally.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class StatesDao_Impl implements StatesDao {
  private final RoomDatabase db;

  /**
   * Holds the prepared INSERT OR REPLACE statement that both add methods reuse.
   */
  private final EntityInsertionAdapter<StatesEntity> __insertionAdapterOfStatesEntity;

  public StatesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfStatesEntity = new EntityInsertionAdapter<StatesEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database can assign the key. For example,
        // an entity with id 0 is inserted as a new row, while one with id 7 replaces any existing
        // row that conflicts with it.
        return "INSERT OR REPLACE INTO `states` (`id_`,`countryCode`,`stateCode`,`stateName`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StatesEntity entity) {
        // Bind positions 1 to 4 follow the column order in createQuery. The id is bound without a
        // null check, and each text column binds NULL when its getter returns null.
        statement.bindLong(1, entity.getId_());
        if (entity.getCountryCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCountryCode());
        }
        if (entity.getStateCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStateCode());
        }
        if (entity.getStateName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStateName());
        }
      }
    };
  }

  @Override
  public Object addState(final StatesEntity statesEntity,
      final Continuation<? super Long> continuation) {
    // The true argument runs the callable in a transaction; CoroutinesRoom resumes the
    // continuation with the new row id or with the exception thrown.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfStatesEntity.insertAndReturnId(statesEntity);
          // Marking success before returning makes endTransaction commit; if the insert throws,
          // endTransaction in finally rolls it back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long addStateJava(final StatesEntity statesEntity) {
    // Fails fast if a suspending transaction is active, before any blocking work starts.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = __insertionAdapterOfStatesEntity.insertAndReturnId(statesEntity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<String> getCountryCodes() {
    // DISTINCT yields each country code once, in no guaranteed order, and a NULL code comes back
    // as a null list entry.
    final String _sql = "SELECT DISTINCT countryCode FROM states";
    // Takes zero bind arguments; the pooled statement is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Passes false to ask for no cursor copy and null for no cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StatesEntity> getStatesByCountryCode(final String countryCode) {
    // Results come back sorted by stateCode.
    final String _sql = "SELECT * FROM states WHERE countryCode = ? ORDER BY stateCode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null countryCode binds NULL, and since = never matches NULL in SQL, the result is then an
    // empty list.
    if (countryCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, countryCode);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; this throws if a column is
      // missing, so the table must keep these column names.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCode");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
      final List<StatesEntity> _result = new ArrayList<StatesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StatesEntity _item;
        final int _tmpId_;
        _tmpId_ = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCountryCode;
        // Each text column maps SQL NULL to a Java null, mirroring the bindings on insert.
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpStateCode;
        if (_cursor.isNull(_cursorIndexOfStateCode)) {
          _tmpStateCode = null;
        } else {
          _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode);
        }
        final String _tmpStateName;
        if (_cursor.isNull(_cursorIndexOfStateName)) {
          _tmpStateName = null;
        } else {
          _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
        }
        // Arguments follow the order id, country code, state code, state name.
        _item = new StatesEntity(_tmpId_,_tmpCountryCode,_tmpStateCode,_tmpStateName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this DAO uses no type converters; every mapped field is a plain number or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
