/*
 * Persists, per user and company, whether the user manual was acknowledged, in the
 * manual_acknowledgement table through Room. add writes a whole row with insert-or-replace, and
 * updateUserManualAck only sets the flag on a row that already exists. The two count queries
 * report whether a row exists and whether it is acknowledged. Writes run inside a transaction, so
 * a failure rolls back. Reads acquire a pooled query and release it in finally.
 */
package com.zenvirio.trucktax.eld.plus.modules.usermanual.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserManualDao_Impl implements UserManualDao {
  // Database shared by every statement here; the insert adapter and the update statement are bound
  // to it once in the constructor and then reused.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserManualEntity> __insertionAdapterOfUserManualEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserManualAck;

  public UserManualDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserManualEntity = new EntityInsertionAdapter<UserManualEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif stores a user id of 0 as NULL. OR REPLACE deletes any row that clashes on a
        // unique or primary key, if the table has one, before inserting, so calling add twice for
        // the same key leaves one row.
        return "INSERT OR REPLACE INTO `manual_acknowledgement` (`user_id`,`company_id`,`did_ack_manual`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserManualEntity value) {
        stmt.bindLong(1, value.getUser_id());
        stmt.bindLong(2, value.getCompany_id());
        final int _tmp;
        // The boolean is stored as 1 or 0, which is the value the did_ack_manual=1 filter in
        // isUserClickedUserManual matches.
        _tmp = value.getDid_ack_manual() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__preparedStmtOfUpdateUserManualAck = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes an existing row only; if no row matches the user and company, zero rows are
        // updated and nothing is inserted.
        final String _query = "UPDATE manual_acknowledgement SET did_ack_manual = 1 WHERE user_id = ? AND company_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long add(final UserManualEntity userManualEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the insert fails.
      long _result = __insertionAdapterOfUserManualEntity.insertAndReturnId(userManualEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserManualAck(final int userId, final long companyId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in finally after the
    // transaction ends, so it goes back for reuse even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserManualAck.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, companyId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserManualAck.release(_stmt);
    }
  }

  @Override
  public Integer isUserClickedUserManual(final int userId, final long companyId) {
    // COUNT() always yields one row, so the result is the number of acknowledged rows: for example
    // 1 after add with the flag true or after updateUserManualAck, and 0 otherwise.
    final String _sql = "SELECT COUNT() FROM manual_acknowledgement WHERE user_id = ? AND company_id=? AND did_ack_manual=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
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
  public Integer isUserExistsInTable(final int userId, final long companyId) {
    // Counts rows for the pair whatever the flag holds, so 0 means updateUserManualAck would
    // change nothing for this user and company.
    final String _sql = "SELECT COUNT() FROM manual_acknowledgement WHERE user_id = ? AND company_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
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
  public void nukeTable() {
    // Delegates to the default body declared on the UserManualDao interface.
    UserManualDao.DefaultImpls.nukeTable(this);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are listed; the boolean column is converted by hand in bind.
    return Collections.emptyList();
  }
}
