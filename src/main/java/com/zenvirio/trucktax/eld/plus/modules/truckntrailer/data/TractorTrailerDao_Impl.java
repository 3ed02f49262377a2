/*
 * Stores, updates and reads tractor and trailer records in the SQLite table TractorTrailer through
 * Room, and implements TractorTrailerDao. Each row is converted to and from a TractorTrailerEntity
 * by one 22-column mapping: the insertion adapter binds the entity's fields to parameters 1 to 22,
 * and each read method looks up the same columns by name and rebuilds the entity with its
 * 22-argument constructor. Writes run inside an explicit database transaction. Methods that take a
 * Continuation are Kotlin suspend entry points that hand their work to CoroutinesRoom; the others
 * block the calling thread. Selection state lives in the isSelected column: callers clear it per
 * vehicle type with unSelectAll, set it with select or defaultTractorTrailer, and then read the
 * selected row back.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds one RoomDatabase, one insertion adapter and five reusable update or delete statements, all
 * built once in the constructor and shared by every call on this instance. SELECT queries are not
 * cached this way; each read method builds a pooled RoomSQLiteQuery per call and releases it when
 * done. The unchecked and deprecation suppression only silences compiler warnings and has no
 * effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TractorTrailerDao_Impl implements TractorTrailerDao {
  // Every statement, query and transaction in this class goes through this database. Each
  // beginTransaction here is paired with an endTransaction in a finally block. If an exception
  // skips setTransactionSuccessful, the work is rolled back instead of committed.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE. addTractorTrailer and addTractorTrailerJava both
  // use it, so both bind the columns in exactly the same order.
  private final EntityInsertionAdapter<TractorTrailerEntity> __insertionAdapterOfTractorTrailerEntity;

  // Compiled once and reused. acquire() hands the statement out and release() returns it. If a
  // caller skips release, the cached statement stays claimed and later calls fall back to
  // compiling a fresh one each time, so every use below releases in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDefaultTractorTrailer;

  // Clears the selected flag for one vehicle type. The suspend unSelectAll and the blocking
  // unSelectAllJAVA share this single cached statement.
  private final SharedSQLiteStatement __preparedStmtOfUnSelectAll;

  // Sets the selected flag by matching the id_ column, whereas the default-selection statement
  // matches the id column.
  private final SharedSQLiteStatement __preparedStmtOfSelect;

  // Overwrites only vin and validationStatus; every other column of the matched row keeps its
  // stored value.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVinAndStatus;

  // Unconditional DELETE that empties the whole TractorTrailer table, with no filter on vehicle
  // type or owner.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Only creates the statement objects. Their SQL text comes from createQuery, which is called
  // when a statement is first compiled on acquire or insert, so constructing this class does not
  // touch the database.
  public TractorTrailerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // bind() must line up one-to-one with the column list in createQuery: parameter n fills the
    // n-th listed column. Adding, removing or reordering a column therefore means editing both the
    // SQL text and the bind calls together, or values land in the wrong columns.
    this.__insertionAdapterOfTractorTrailerEntity = new EntityInsertionAdapter<TractorTrailerEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that conflicts on a unique or primary key and
        // then inserts the new one, so re-adding an entity with an existing key overwrites every
        // column instead of failing. The 16th placeholder, for id_, is wrapped in nullif(?, 0). A
        // bound 0 therefore arrives as NULL: id_ 0 stores NULL, while id_ 7 stores 7.
        return "INSERT OR REPLACE INTO `TractorTrailer` (`vin`,`truckNo`,`plateNumber`,`vehicleType`,`country`,`stateCode`,`createdBy`,`createdAt`,`modifiedBy`,`modifiedAt`,`externalEquipmentId`,`eldId`,`companyId`,`userId`,`id`,`id_`,`lastSynced`,`isSelected`,`isSync`,`lastRetry`,`retries`,`validationStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TractorTrailerEntity value) {
        // Every nullable text field follows the same pattern. A Java null is bound as SQL NULL and
        // anything else as text, because bindString does not accept a null value.
        if (value.getVin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVin());
        }
        if (value.getTruckNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTruckNo());
        }
        if (value.getPlateNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlateNumber());
        }
        if (value.getVehicleType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVehicleType());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        if (value.getStateCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStateCode());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedBy());
        }
        // createdAt is a primitive long, so it is bound directly with no null branch; the entity
        // can never supply NULL for it.
        stmt.bindLong(8, value.getCreatedAt());
        if (value.getModifiedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModifiedBy());
        }
        // modifiedAt is bound as a raw number. getAllTractorTrailer sorts on this column, so the
        // value written here decides a row's position in that list.
        stmt.bindLong(10, value.getModifiedAt());
        if (value.getExternalEquipmentId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExternalEquipmentId());
        }
        if (value.getEldId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEldId());
        }
        // companyId, userId, id, id_ and lastSynced are primitives bound as 64-bit integers. Any
        // int among them is widened without loss.
        stmt.bindLong(13, value.getCompanyId());
        stmt.bindLong(14, value.getUserId());
        // id goes in unchanged, with no nullif wrapper, so an id of 0 is stored as 0. Only the id_
        // slot has zero-to-NULL handling.
        stmt.bindLong(15, value.getId());
        // This value fills the nullif(?, 0) slot in the INSERT text, so a zero here ends up as
        // NULL in the id_ column.
        stmt.bindLong(16, value.getId_());
        stmt.bindLong(17, value.getLastSynced());
        final int _tmp;
        // SQLite has no boolean type, so isSelected is stored as 1 for true and 0 for false. Every
        // reader below turns it back with a != 0 test.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        // isSync is an int rather than a boolean, so it is stored as whatever number the entity
        // holds, with no 1/0 conversion. For example, 2 stays 2.
        stmt.bindLong(19, value.isSync());
        stmt.bindLong(20, value.getLastRetry());
        stmt.bindLong(21, value.getRetries());
        // validationStatus is the 22nd and last parameter. The total must equal the 22
        // placeholders in the INSERT text, or the statement fails when bound.
        if (value.getValidationStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getValidationStatus());
        }
      }
    };
    // Marks as selected the row whose id and vehicleType both match, without clearing any other
    // row. Used on its own, it can leave several rows of the same type selected.
    this.__preparedStmtOfDefaultTractorTrailer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TractorTrailer SET isSelected = 1 WHERE id = ? AND vehicleType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUnSelectAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Affects every row of the given type, so one call resets the selection for that whole
        // type while rows of other types keep their flag.
        final String _query = "UPDATE TractorTrailer SET isSelected = 0 WHERE vehicleType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSelect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parameter order is vehicleType first and id_ second, the reverse of the
        // default-selection statement. select() binds in this order.
        final String _query = "UPDATE TractorTrailer SET isSelected = 1 WHERE vehicleType = ? AND id_ = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVinAndStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Four parameters, in the order vin, validationStatus, id, vehicleType. updateVinAndStatus
        // binds by exactly these positions.
        final String _query = "UPDATE TractorTrailer SET vin = ?, validationStatus = ? WHERE id = ? AND vehicleType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TractorTrailer";
        return _query;
      }
    };
  }

  // Suspend insert. CoroutinesRoom.execute runs the callable away from the caller and resumes the
  // continuation with the new rowid. The returned Object is the Kotlin suspend result, which may
  // be the suspension marker rather than the Long itself.
  @Override
  public Object addTractorTrailer(final TractorTrailerEntity tractorTrailerEntity,
      final Continuation<? super Long> continuation) {
    // The true flag routes the callable to Room's transaction executor; the callable itself opens
    // and closes the transaction below.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Room's own checks in beginTransaction and query reject the main thread unless the
        // database was built to allow main-thread queries.
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the SQLite rowid of the row it wrote. With OR REPLACE, that
          // is the rowid of the replacement row, which is what the caller receives.
          long _result = __insertionAdapterOfTractorTrailerEntity.insertAndReturnId(tractorTrailerEntity);
          // setTransactionSuccessful comes only after the insert. If insertAndReturnId throws,
          // this line is skipped and endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking insert on the calling thread, using the same adapter and conflict rule as
  // addTractorTrailer but discarding the rowid.
  @Override
  public void addTractorTrailerJava(final TractorTrailerEntity tractorTrailerEntity) {
    // Refuses to run from inside a coroutine-based Room transaction, where this blocking path may
    // not be used. The check comes before any database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any failure propagates as an exception after the finally block has ended the transaction,
      // so nothing partial is committed.
      __insertionAdapterOfTractorTrailerEntity.insert(tractorTrailerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Flags the row with this id and vehicleType as selected. Nothing else is cleared, and the
  // readers of the selected row take the first match, so callers keep a single selection per type
  // by calling unSelectAll or unSelectAllJAVA for that type first.
  @Override
  public void defaultTractorTrailer(final long id, final String vehicleType) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is claimed before binding and handed back only in the finally block
    // below, after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDefaultTractorTrailer.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    // A null vehicleType binds SQL NULL. In SQL, vehicleType = NULL is never true, so the update
    // then changes no rows.
    if (vehicleType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vehicleType);
    }
    // The transaction opens only after binding, so a bind failure throws before any transaction
    // exists.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, and this method ignores it. A call
      // that matches nothing, for example an unknown id, completes without any error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned to the cache whether the
      // update committed or threw.
      __preparedStmtOfDefaultTractorTrailer.release(_stmt);
    }
  }

  // Suspend form of unSelectAllJAVA. It uses the same cached statement and SQL, runs through
  // CoroutinesRoom, and resumes with Unit once the rows are cleared.
  @Override
  public Object unSelectAll(final String vehicleType, final Continuation<? super Unit> continuation) {
    // The true flag gives the work to Room's transaction executor. The explicit begin and end
    // inside the callable make the update a committed unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquiring and binding happen inside the callable, on the thread CoroutinesRoom chose, so
        // the shared statement is held only while the work actually runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUnSelectAll.acquire();
        int _argIndex = 1;
        if (vehicleType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vehicleType);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Unit.INSTANCE fills the Callable<Unit> result, which corresponds to a Kotlin suspend
          // function that returns no value.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUnSelectAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking form. For example, with row A (Semi, selected) and row B (Trailer, selected), calling
  // it with Semi leaves A unselected and B still selected.
  @Override
  public void unSelectAllJAVA(final String vehicleType) {
    __db.assertNotSuspendingTransaction();
    // This is the same cached statement as the suspend version. If both run at once, the second
    // acquire gets a freshly compiled copy instead of waiting.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnSelectAll.acquire();
    int _argIndex = 1;
    if (vehicleType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vehicleType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnSelectAll.release(_stmt);
    }
  }

  // Suspend method that sets isSelected to 1 on the row whose id_ equals the given int and whose
  // vehicleType matches. Like defaultTractorTrailer, it leaves other selected rows untouched.
  @Override
  public Object select(final String vehicleType, final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSelect.acquire();
        int _argIndex = 1;
        if (vehicleType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vehicleType);
        }
        // Binding follows the SQL, with vehicleType at 1 and id at 2, even though the method
        // receives them in the opposite order.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // If the update throws, endTransaction rolls back and the exception reaches the suspended
        // caller through the continuation.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSelect.release(_stmt);
        }
      }
    }, continuation);
  }

  // Rewrites vin and validationStatus of the row identified by id and vehicleType. A null vin or
  // status stores SQL NULL rather than leaving that column unchanged.
  @Override
  public void updateVinAndStatus(final long id, final String vin, final String validationStatus,
      final String vehicleType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVinAndStatus.acquire();
    int _argIndex = 1;
    // vin fills the first slot, the SET vin = ? target. Because the SQL positions are fixed, this
    // order must not change independently of the query text.
    if (vin == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vin);
    }
    _argIndex = 2;
    if (validationStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, validationStatus);
    }
    _argIndex = 3;
    // id fills the third slot, the WHERE id = ? test. Swapping it with an earlier slot would write
    // the id into vin and match the wrong row.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 4;
    if (vehicleType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vehicleType);
    }
    // Both columns change in one transaction, so a reader never sees a new vin paired with an old
    // status.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVinAndStatus.release(_stmt);
    }
  }

  // Deletes every row in one transaction. The DELETE commits or rolls back as a whole, so a
  // failure leaves the table as it was.
  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is ignored; an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  // Blocking read of the selected row for one vehicle type. Returns null if no row is selected. If
  // several are selected, it returns only the first row SQLite yields, because the query has no
  // ORDER BY.
  @Override
  public TractorTrailerEntity getTractorTrailerJava(final String vehicleType) {
    final String _sql = "SELECT * FROM TractorTrailer WHERE isSelected = 1 AND vehicleType = ? ";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. It must be
    // returned through release() in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vehicleType binds NULL, which matches nothing, so the method then always returns
    // null.
    if (vehicleType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleType);
    }
    // The thread check runs after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    // No transaction is opened for a single read. The false argument means the cursor is not
    // copied into memory first, and the null means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws, which exposes a table whose schema no longer matches the entity.
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfTruckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNo");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCode");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfExternalEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalEquipmentId");
      final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_ = CursorUtil.getColumnIndexOrThrow(_cursor, "id_");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validationStatus");
      final TractorTrailerEntity _result;
      // moveToFirst returns false on an empty result, which yields null. Any rows after the first
      // are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpVin;
        // Each text column is checked with isNull first, so a stored NULL becomes a Java null
        // explicitly and getString is never asked to read a NULL value.
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final String _tmpTruckNo;
        if (_cursor.isNull(_cursorIndexOfTruckNo)) {
          _tmpTruckNo = null;
        } else {
          _tmpTruckNo = _cursor.getString(_cursorIndexOfTruckNo);
        }
        final String _tmpPlateNumber;
        if (_cursor.isNull(_cursorIndexOfPlateNumber)) {
          _tmpPlateNumber = null;
        } else {
          _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpStateCode;
        if (_cursor.isNull(_cursorIndexOfStateCode)) {
          _tmpStateCode = null;
        } else {
          _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode);
        }
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        final long _tmpCreatedAt;
        // Primitive columns are read without a null check. The Android cursor returns 0 for a NULL
        // value, so a missing timestamp would read as 0.
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        final String _tmpExternalEquipmentId;
        if (_cursor.isNull(_cursorIndexOfExternalEquipmentId)) {
          _tmpExternalEquipmentId = null;
        } else {
          _tmpExternalEquipmentId = _cursor.getString(_cursorIndexOfExternalEquipmentId);
        }
        final String _tmpEldId;
        if (_cursor.isNull(_cursorIndexOfEldId)) {
          _tmpEldId = null;
        } else {
          _tmpEldId = _cursor.getString(_cursorIndexOfEldId);
        }
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpId;
        // id is read as a long, matching the long getter used when it was written.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpId_;
        // id_ is written with bindLong but read with getInt, so only values that fit in 32 bits
        // round-trip unchanged.
        _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        // Reverses the 1/0 encoding. Any nonzero value reads as selected, so a stored 2 also
        // becomes true.
        _tmpIsSelected = _tmp != 0;
        final int _tmpIsSync;
        // isSync is read back as a plain int, mirroring how it was written, so the entity receives
        // exactly the stored number.
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
        final long _tmpLastRetry;
        _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final String _tmpValidationStatus;
        if (_cursor.isNull(_cursorIndexOfValidationStatus)) {
          _tmpValidationStatus = null;
        } else {
          _tmpValidationStatus = _cursor.getString(_cursorIndexOfValidationStatus);
        }
        // Constructor arguments follow the same 22-field order as the INSERT column list. Swapping
        // two fields of the same type would still compile but would silently exchange their
        // values.
        _result = new TractorTrailerEntity(_tmpVin,_tmpTruckNo,_tmpPlateNumber,_tmpVehicleType,_tmpCountry,_tmpStateCode,_tmpCreatedBy,_tmpCreatedAt,_tmpModifiedBy,_tmpModifiedAt,_tmpExternalEquipmentId,_tmpEldId,_tmpCompanyId,_tmpUserId,_tmpId,_tmpId_,_tmpLastSynced,_tmpIsSelected,_tmpIsSync,_tmpLastRetry,_tmpRetries,_tmpValidationStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released in the finally block, so an exception
      // during mapping leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend lookup by the id_ column, not id, using an int key. Returns null when no row has that
  // id_.
  @Override
  public Object getTractorTrailer(final int id,
      final Continuation<? super TractorTrailerEntity> continuation) {
    // The int argument is compared with id_, the column that nullif turns to NULL on insert. A row
    // stored with NULL there can never match this lookup.
    final String _sql = "SELECT * FROM TractorTrailer WHERE id_ = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The cancellation signal lets the running query be aborted when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means reads run on Room's query executor without a transaction, unlike the
    // writes above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TractorTrailerEntity>() {
      @Override
      public TractorTrailerEntity call() throws Exception {
        // The query was already bound on the caller's thread before execute was called. Here it is
        // only run and mapped.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfTruckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNo");
          final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCode");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
          final int _cursorIndexOfExternalEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalEquipmentId");
          final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfId_ = CursorUtil.getColumnIndexOrThrow(_cursor, "id_");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
          final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
          final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validationStatus");
          final TractorTrailerEntity _result;
          // Only the first matching row is mapped. If id_ were ever duplicated, later rows would
          // be dropped without notice.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpTruckNo;
            if (_cursor.isNull(_cursorIndexOfTruckNo)) {
              _tmpTruckNo = null;
            } else {
              _tmpTruckNo = _cursor.getString(_cursorIndexOfTruckNo);
            }
            final String _tmpPlateNumber;
            if (_cursor.isNull(_cursorIndexOfPlateNumber)) {
              _tmpPlateNumber = null;
            } else {
              _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
            }
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpStateCode;
            if (_cursor.isNull(_cursorIndexOfStateCode)) {
              _tmpStateCode = null;
            } else {
              _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            final long _tmpModifiedAt;
            _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
            final String _tmpExternalEquipmentId;
            if (_cursor.isNull(_cursorIndexOfExternalEquipmentId)) {
              _tmpExternalEquipmentId = null;
            } else {
              _tmpExternalEquipmentId = _cursor.getString(_cursorIndexOfExternalEquipmentId);
            }
            final String _tmpEldId;
            if (_cursor.isNull(_cursorIndexOfEldId)) {
              _tmpEldId = null;
            } else {
              _tmpEldId = _cursor.getString(_cursorIndexOfEldId);
            }
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpId_;
            _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            final long _tmpLastRetry;
            _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
            final int _tmpRetries;
            _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
            final String _tmpValidationStatus;
            if (_cursor.isNull(_cursorIndexOfValidationStatus)) {
              _tmpValidationStatus = null;
            } else {
              _tmpValidationStatus = _cursor.getString(_cursorIndexOfValidationStatus);
            }
            _result = new TractorTrailerEntity(_tmpVin,_tmpTruckNo,_tmpPlateNumber,_tmpVehicleType,_tmpCountry,_tmpStateCode,_tmpCreatedBy,_tmpCreatedAt,_tmpModifiedBy,_tmpModifiedAt,_tmpExternalEquipmentId,_tmpEldId,_tmpCompanyId,_tmpUserId,_tmpId,_tmpId_,_tmpLastSynced,_tmpIsSelected,_tmpIsSync,_tmpLastRetry,_tmpRetries,_tmpValidationStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The release happens here inside the callable rather than in the outer method, because
          // the bound query must stay alive until the callable has actually run.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspend counterpart of getSelectedTractorTrailerJava, with the same SQL, mapping and
  // null-when-empty result.
  @Override
  public Object getSelectedTractorTrailer(final String vehicleType,
      final Continuation<? super TractorTrailerEntity> continuation) {
    final String _sql = "SELECT * FROM TractorTrailer WHERE isSelected = 1 AND vehicleType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the other reads, a null vehicleType binds NULL, matches nothing and produces a null
    // result.
    if (vehicleType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleType);
    }
    // A new signal is created per call, so cancelling one request does not affect other reads in
    // progress.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TractorTrailerEntity>() {
      @Override
      public TractorTrailerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfTruckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNo");
          final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCode");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
          final int _cursorIndexOfExternalEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalEquipmentId");
          final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfId_ = CursorUtil.getColumnIndexOrThrow(_cursor, "id_");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
          final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
          final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validationStatus");
          final TractorTrailerEntity _result;
          // Example: after unSelectAll with Semi followed by select with Semi and 4, the Semi row
          // whose id_ is 4 is the only selected Semi row, and it is the one mapped here.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpTruckNo;
            if (_cursor.isNull(_cursorIndexOfTruckNo)) {
              _tmpTruckNo = null;
            } else {
              _tmpTruckNo = _cursor.getString(_cursorIndexOfTruckNo);
            }
            final String _tmpPlateNumber;
            if (_cursor.isNull(_cursorIndexOfPlateNumber)) {
              _tmpPlateNumber = null;
            } else {
              _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
            }
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpStateCode;
            if (_cursor.isNull(_cursorIndexOfStateCode)) {
              _tmpStateCode = null;
            } else {
              _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            final long _tmpModifiedAt;
            _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
            final String _tmpExternalEquipmentId;
            if (_cursor.isNull(_cursorIndexOfExternalEquipmentId)) {
              _tmpExternalEquipmentId = null;
            } else {
              _tmpExternalEquipmentId = _cursor.getString(_cursorIndexOfExternalEquipmentId);
            }
            final String _tmpEldId;
            if (_cursor.isNull(_cursorIndexOfEldId)) {
              _tmpEldId = null;
            } else {
              _tmpEldId = _cursor.getString(_cursorIndexOfEldId);
            }
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpId_;
            _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            final long _tmpLastRetry;
            _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
            final int _tmpRetries;
            _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
            final String _tmpValidationStatus;
            if (_cursor.isNull(_cursorIndexOfValidationStatus)) {
              _tmpValidationStatus = null;
            } else {
              _tmpValidationStatus = _cursor.getString(_cursorIndexOfValidationStatus);
            }
            _result = new TractorTrailerEntity(_tmpVin,_tmpTruckNo,_tmpPlateNumber,_tmpVehicleType,_tmpCountry,_tmpStateCode,_tmpCreatedBy,_tmpCreatedAt,_tmpModifiedBy,_tmpModifiedAt,_tmpExternalEquipmentId,_tmpEldId,_tmpCompanyId,_tmpUserId,_tmpId,_tmpId_,_tmpLastSynced,_tmpIsSelected,_tmpIsSync,_tmpLastRetry,_tmpRetries,_tmpValidationStatus);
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

  // Blocking form of getSelectedTractorTrailer. Its SQL differs from getTractorTrailerJava only by
  // a trailing space, so both return the same row.
  @Override
  public TractorTrailerEntity getSelectedTractorTrailerJava(final String vehicleType) {
    // Filters on isSelected = 1 and vehicleType together, so a selected row of another type is
    // never returned.
    final String _sql = "SELECT * FROM TractorTrailer WHERE isSelected = 1 AND vehicleType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleType);
    }
    __db.assertNotSuspendingTransaction();
    // This runs on the caller's thread with no signal, so the read cannot be cancelled once
    // started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfTruckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNo");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCode");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfExternalEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalEquipmentId");
      final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_ = CursorUtil.getColumnIndexOrThrow(_cursor, "id_");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validationStatus");
      final TractorTrailerEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final String _tmpTruckNo;
        if (_cursor.isNull(_cursorIndexOfTruckNo)) {
          _tmpTruckNo = null;
        } else {
          _tmpTruckNo = _cursor.getString(_cursorIndexOfTruckNo);
        }
        final String _tmpPlateNumber;
        if (_cursor.isNull(_cursorIndexOfPlateNumber)) {
          _tmpPlateNumber = null;
        } else {
          _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpStateCode;
        if (_cursor.isNull(_cursorIndexOfStateCode)) {
          _tmpStateCode = null;
        } else {
          _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode);
        }
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        final String _tmpExternalEquipmentId;
        if (_cursor.isNull(_cursorIndexOfExternalEquipmentId)) {
          _tmpExternalEquipmentId = null;
        } else {
          _tmpExternalEquipmentId = _cursor.getString(_cursorIndexOfExternalEquipmentId);
        }
        final String _tmpEldId;
        if (_cursor.isNull(_cursorIndexOfEldId)) {
          _tmpEldId = null;
        } else {
          _tmpEldId = _cursor.getString(_cursorIndexOfEldId);
        }
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpId_;
        _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        final int _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
        final long _tmpLastRetry;
        _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final String _tmpValidationStatus;
        if (_cursor.isNull(_cursorIndexOfValidationStatus)) {
          _tmpValidationStatus = null;
        } else {
          _tmpValidationStatus = _cursor.getString(_cursorIndexOfValidationStatus);
        }
        _result = new TractorTrailerEntity(_tmpVin,_tmpTruckNo,_tmpPlateNumber,_tmpVehicleType,_tmpCountry,_tmpStateCode,_tmpCreatedBy,_tmpCreatedAt,_tmpModifiedBy,_tmpModifiedAt,_tmpExternalEquipmentId,_tmpEldId,_tmpCompanyId,_tmpUserId,_tmpId,_tmpId_,_tmpLastSynced,_tmpIsSelected,_tmpIsSync,_tmpLastRetry,_tmpRetries,_tmpValidationStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend lookup by exact vin equality, unlike the substring matching in
  // searchSemiTractorTrailerByInput. A null vin binds NULL and never matches, giving null.
  @Override
  public Object getTractorTrailerByVIN(final String vin,
      final Continuation<? super TractorTrailerEntity> continuation) {
    // The vehicle type is not filtered, so a matching vin is found whichever type the row has.
    final String _sql = "SELECT * FROM TractorTrailer WHERE vin = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // The signal is passed to CoroutinesRoom along with the callable, tying the query's lifetime
    // to the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TractorTrailerEntity>() {
      @Override
      public TractorTrailerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfTruckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNo");
          final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCode");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
          final int _cursorIndexOfExternalEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalEquipmentId");
          final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfId_ = CursorUtil.getColumnIndexOrThrow(_cursor, "id_");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
          final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
          final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validationStatus");
          final TractorTrailerEntity _result;
          // If two rows share a vin, the first one SQLite returns is used and the rest are
          // ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpTruckNo;
            if (_cursor.isNull(_cursorIndexOfTruckNo)) {
              _tmpTruckNo = null;
            } else {
              _tmpTruckNo = _cursor.getString(_cursorIndexOfTruckNo);
            }
            final String _tmpPlateNumber;
            if (_cursor.isNull(_cursorIndexOfPlateNumber)) {
              _tmpPlateNumber = null;
            } else {
              _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
            }
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpStateCode;
            if (_cursor.isNull(_cursorIndexOfStateCode)) {
              _tmpStateCode = null;
            } else {
              _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            final long _tmpModifiedAt;
            _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
            final String _tmpExternalEquipmentId;
            if (_cursor.isNull(_cursorIndexOfExternalEquipmentId)) {
              _tmpExternalEquipmentId = null;
            } else {
              _tmpExternalEquipmentId = _cursor.getString(_cursorIndexOfExternalEquipmentId);
            }
            final String _tmpEldId;
            if (_cursor.isNull(_cursorIndexOfEldId)) {
              _tmpEldId = null;
            } else {
              _tmpEldId = _cursor.getString(_cursorIndexOfEldId);
            }
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpId_;
            _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            final long _tmpLastRetry;
            _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
            final int _tmpRetries;
            _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
            final String _tmpValidationStatus;
            if (_cursor.isNull(_cursorIndexOfValidationStatus)) {
              _tmpValidationStatus = null;
            } else {
              _tmpValidationStatus = _cursor.getString(_cursorIndexOfValidationStatus);
            }
            _result = new TractorTrailerEntity(_tmpVin,_tmpTruckNo,_tmpPlateNumber,_tmpVehicleType,_tmpCountry,_tmpStateCode,_tmpCreatedBy,_tmpCreatedAt,_tmpModifiedBy,_tmpModifiedAt,_tmpExternalEquipmentId,_tmpEldId,_tmpCompanyId,_tmpUserId,_tmpId,_tmpId_,_tmpLastSynced,_tmpIsSelected,_tmpIsSync,_tmpLastRetry,_tmpRetries,_tmpValidationStatus);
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

  // Blocking form of getTractorTrailerByVIN. Like the other blocking reads, it runs on the
  // caller's thread and opens no transaction.
  @Override
  public TractorTrailerEntity getTractorTrailerByVINJAVA(final String vin) {
    final String _sql = "SELECT * FROM TractorTrailer WHERE vin = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // The thread check precedes the query, so a call made from a suspending transaction fails
    // before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfTruckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNo");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCode");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfExternalEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalEquipmentId");
      final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_ = CursorUtil.getColumnIndexOrThrow(_cursor, "id_");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validationStatus");
      final TractorTrailerEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final String _tmpTruckNo;
        if (_cursor.isNull(_cursorIndexOfTruckNo)) {
          _tmpTruckNo = null;
        } else {
          _tmpTruckNo = _cursor.getString(_cursorIndexOfTruckNo);
        }
        final String _tmpPlateNumber;
        if (_cursor.isNull(_cursorIndexOfPlateNumber)) {
          _tmpPlateNumber = null;
        } else {
          _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpStateCode;
        if (_cursor.isNull(_cursorIndexOfStateCode)) {
          _tmpStateCode = null;
        } else {
          _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode);
        }
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        final String _tmpExternalEquipmentId;
        if (_cursor.isNull(_cursorIndexOfExternalEquipmentId)) {
          _tmpExternalEquipmentId = null;
        } else {
          _tmpExternalEquipmentId = _cursor.getString(_cursorIndexOfExternalEquipmentId);
        }
        final String _tmpEldId;
        if (_cursor.isNull(_cursorIndexOfEldId)) {
          _tmpEldId = null;
        } else {
          _tmpEldId = _cursor.getString(_cursorIndexOfEldId);
        }
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpId_;
        _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        final int _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
        final long _tmpLastRetry;
        _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final String _tmpValidationStatus;
        if (_cursor.isNull(_cursorIndexOfValidationStatus)) {
          _tmpValidationStatus = null;
        } else {
          _tmpValidationStatus = _cursor.getString(_cursorIndexOfValidationStatus);
        }
        _result = new TractorTrailerEntity(_tmpVin,_tmpTruckNo,_tmpPlateNumber,_tmpVehicleType,_tmpCountry,_tmpStateCode,_tmpCreatedBy,_tmpCreatedAt,_tmpModifiedBy,_tmpModifiedAt,_tmpExternalEquipmentId,_tmpEldId,_tmpCompanyId,_tmpUserId,_tmpId,_tmpId_,_tmpLastSynced,_tmpIsSelected,_tmpIsSync,_tmpLastRetry,_tmpRetries,_tmpValidationStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend list of every row of one vehicle type, newest modifiedAt first. Example: modifiedAt
  // values 100, 300 and 200 come back as 300, 200, 100. Rows with equal modifiedAt have no defined
  // order between them.
  @Override
  public Object getAllTractorTrailer(final String vehicleType,
      final Continuation<? super List<TractorTrailerEntity>> continuation) {
    // DESC sorts on the raw number bound from getModifiedAt, so the ordering is only meaningful if
    // all rows use the same time unit.
    final String _sql = "SELECT * FROM TractorTrailer WHERE  vehicleType = ? ORDER BY modifiedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The read is cancellable and runs outside a transaction, like the single-row suspend lookups.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TractorTrailerEntity>>() {
      @Override
      public List<TractorTrailerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfTruckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNo");
          final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCode");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
          final int _cursorIndexOfExternalEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalEquipmentId");
          final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfId_ = CursorUtil.getColumnIndexOrThrow(_cursor, "id_");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
          final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
          final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validationStatus");
          // The list is presized from the cursor's row count. An empty result gives an empty list,
          // never null.
          final List<TractorTrailerEntity> _result = new ArrayList<TractorTrailerEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once,
          // in the sorted order.
          while(_cursor.moveToNext()) {
            final TractorTrailerEntity _item;
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpTruckNo;
            if (_cursor.isNull(_cursorIndexOfTruckNo)) {
              _tmpTruckNo = null;
            } else {
              _tmpTruckNo = _cursor.getString(_cursorIndexOfTruckNo);
            }
            final String _tmpPlateNumber;
            if (_cursor.isNull(_cursorIndexOfPlateNumber)) {
              _tmpPlateNumber = null;
            } else {
              _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
            }
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpStateCode;
            if (_cursor.isNull(_cursorIndexOfStateCode)) {
              _tmpStateCode = null;
            } else {
              _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            final long _tmpModifiedAt;
            _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
            final String _tmpExternalEquipmentId;
            if (_cursor.isNull(_cursorIndexOfExternalEquipmentId)) {
              _tmpExternalEquipmentId = null;
            } else {
              _tmpExternalEquipmentId = _cursor.getString(_cursorIndexOfExternalEquipmentId);
            }
            final String _tmpEldId;
            if (_cursor.isNull(_cursorIndexOfEldId)) {
              _tmpEldId = null;
            } else {
              _tmpEldId = _cursor.getString(_cursorIndexOfEldId);
            }
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpId_;
            _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            final long _tmpLastRetry;
            _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
            final int _tmpRetries;
            _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
            final String _tmpValidationStatus;
            if (_cursor.isNull(_cursorIndexOfValidationStatus)) {
              _tmpValidationStatus = null;
            } else {
              _tmpValidationStatus = _cursor.getString(_cursorIndexOfValidationStatus);
            }
            _item = new TractorTrailerEntity(_tmpVin,_tmpTruckNo,_tmpPlateNumber,_tmpVehicleType,_tmpCountry,_tmpStateCode,_tmpCreatedBy,_tmpCreatedAt,_tmpModifiedBy,_tmpModifiedAt,_tmpExternalEquipmentId,_tmpEldId,_tmpCompanyId,_tmpUserId,_tmpId,_tmpId_,_tmpLastSynced,_tmpIsSelected,_tmpIsSync,_tmpLastRetry,_tmpRetries,_tmpValidationStatus);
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

  // Blocking read of truck numbers only. There is no DISTINCT, so duplicates are kept, and a NULL
  // truckNo becomes a null entry in the list.
  @Override
  public List<String> getAllTruckNosByVehicleType(final String vehicleType) {
    final String _sql = "SELECT truckNo FROM TractorTrailer WHERE vehicleType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty result gives an empty list; the method never returns null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is used directly because the query selects a single column, so no lookup by name
        // is needed.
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

  // Blocking lookup by truck number within one vehicle type. Returns the first match or null. A
  // null in either argument binds NULL and matches nothing.
  @Override
  public TractorTrailerEntity getTractorTrailerByTruckNo(final String truckNo,
      final String vehicleType) {
    final String _sql = "SELECT * FROM TractorTrailer WHERE truckNo = ? AND vehicleType = ?";
    // The query has two placeholders, so the pooled query object is acquired with room for two
    // arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (truckNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, truckNo);
    }
    _argIndex = 2;
    if (vehicleType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Even though the lookup filters on only two columns, all 22 are required here, because the
      // full entity is rebuilt.
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfTruckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNo");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCode");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfExternalEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalEquipmentId");
      final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_ = CursorUtil.getColumnIndexOrThrow(_cursor, "id_");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validationStatus");
      final TractorTrailerEntity _result;
      // Truck numbers are not forced to be unique by this code, so only the first of several equal
      // matches is returned.
      if (_cursor.moveToFirst()) {
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final String _tmpTruckNo;
        if (_cursor.isNull(_cursorIndexOfTruckNo)) {
          _tmpTruckNo = null;
        } else {
          _tmpTruckNo = _cursor.getString(_cursorIndexOfTruckNo);
        }
        final String _tmpPlateNumber;
        if (_cursor.isNull(_cursorIndexOfPlateNumber)) {
          _tmpPlateNumber = null;
        } else {
          _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpStateCode;
        if (_cursor.isNull(_cursorIndexOfStateCode)) {
          _tmpStateCode = null;
        } else {
          _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode);
        }
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        final String _tmpExternalEquipmentId;
        if (_cursor.isNull(_cursorIndexOfExternalEquipmentId)) {
          _tmpExternalEquipmentId = null;
        } else {
          _tmpExternalEquipmentId = _cursor.getString(_cursorIndexOfExternalEquipmentId);
        }
        final String _tmpEldId;
        if (_cursor.isNull(_cursorIndexOfEldId)) {
          _tmpEldId = null;
        } else {
          _tmpEldId = _cursor.getString(_cursorIndexOfEldId);
        }
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpId_;
        _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        final int _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
        final long _tmpLastRetry;
        _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final String _tmpValidationStatus;
        if (_cursor.isNull(_cursorIndexOfValidationStatus)) {
          _tmpValidationStatus = null;
        } else {
          _tmpValidationStatus = _cursor.getString(_cursorIndexOfValidationStatus);
        }
        _result = new TractorTrailerEntity(_tmpVin,_tmpTruckNo,_tmpPlateNumber,_tmpVehicleType,_tmpCountry,_tmpStateCode,_tmpCreatedBy,_tmpCreatedAt,_tmpModifiedBy,_tmpModifiedAt,_tmpExternalEquipmentId,_tmpEldId,_tmpCompanyId,_tmpUserId,_tmpId,_tmpId_,_tmpLastSynced,_tmpIsSelected,_tmpIsSync,_tmpLastRetry,_tmpRetries,_tmpValidationStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking lookup by the long id column. In contrast, getTractorTrailer searches the int id_
  // column.
  @Override
  public TractorTrailerEntity getTractorTrailerById(final long id) {
    final String _sql = "SELECT * FROM TractorTrailer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long is bound without narrowing, so the full 64-bit id range can be searched.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfTruckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNo");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCode");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfExternalEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalEquipmentId");
      final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_ = CursorUtil.getColumnIndexOrThrow(_cursor, "id_");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validationStatus");
      final TractorTrailerEntity _result;
      // An id with no row takes the else branch and yields null rather than throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final String _tmpTruckNo;
        if (_cursor.isNull(_cursorIndexOfTruckNo)) {
          _tmpTruckNo = null;
        } else {
          _tmpTruckNo = _cursor.getString(_cursorIndexOfTruckNo);
        }
        final String _tmpPlateNumber;
        if (_cursor.isNull(_cursorIndexOfPlateNumber)) {
          _tmpPlateNumber = null;
        } else {
          _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpStateCode;
        if (_cursor.isNull(_cursorIndexOfStateCode)) {
          _tmpStateCode = null;
        } else {
          _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode);
        }
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        final String _tmpExternalEquipmentId;
        if (_cursor.isNull(_cursorIndexOfExternalEquipmentId)) {
          _tmpExternalEquipmentId = null;
        } else {
          _tmpExternalEquipmentId = _cursor.getString(_cursorIndexOfExternalEquipmentId);
        }
        final String _tmpEldId;
        if (_cursor.isNull(_cursorIndexOfEldId)) {
          _tmpEldId = null;
        } else {
          _tmpEldId = _cursor.getString(_cursorIndexOfEldId);
        }
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpId;
        // id keeps its full long width here, unlike id_, which is read as an int just below.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpId_;
        _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        final int _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
        final long _tmpLastRetry;
        _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final String _tmpValidationStatus;
        if (_cursor.isNull(_cursorIndexOfValidationStatus)) {
          _tmpValidationStatus = null;
        } else {
          _tmpValidationStatus = _cursor.getString(_cursorIndexOfValidationStatus);
        }
        _result = new TractorTrailerEntity(_tmpVin,_tmpTruckNo,_tmpPlateNumber,_tmpVehicleType,_tmpCountry,_tmpStateCode,_tmpCreatedBy,_tmpCreatedAt,_tmpModifiedBy,_tmpModifiedAt,_tmpExternalEquipmentId,_tmpEldId,_tmpCompanyId,_tmpUserId,_tmpId,_tmpId_,_tmpLastSynced,_tmpIsSelected,_tmpIsSync,_tmpLastRetry,_tmpRetries,_tmpValidationStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of all rows whose vehicleType is any of the given values. The SQL is built at
  // call time as an IN list with one placeholder per element.
  @Override
  public List<TractorTrailerEntity> getTractorTrailersByVehicleTypes(
      final List<String> vehicleTypes) {
    // The SQL text is assembled in a builder because the number of placeholders is known only once
    // the list is seen.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TractorTrailer WHERE vehicleType IN (");
    // Example: for [Semi, Trailer] the size is 2, appendPlaceholders writes ?,? and the SQL ends
    // IN (?,?). An empty list yields IN (), which SQLite accepts and which matches no rows. A null
    // list throws here.
    final int _inputSize = vehicleTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size because the IN list is the only source of
    // parameters. A list longer than SQLite's host-parameter limit makes the statement fail to
    // compile.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound in list order starting at index 1. A null element binds NULL, which never
    // matches inside IN. Duplicate values do not duplicate rows.
    for (String _item : vehicleTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfTruckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNo");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCode");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfExternalEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalEquipmentId");
      final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_ = CursorUtil.getColumnIndexOrThrow(_cursor, "id_");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validationStatus");
      // With no ORDER BY, rows come back in the order SQLite scans them, not grouped by the order
      // of the input list.
      final List<TractorTrailerEntity> _result = new ArrayList<TractorTrailerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TractorTrailerEntity _item_1;
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final String _tmpTruckNo;
        if (_cursor.isNull(_cursorIndexOfTruckNo)) {
          _tmpTruckNo = null;
        } else {
          _tmpTruckNo = _cursor.getString(_cursorIndexOfTruckNo);
        }
        final String _tmpPlateNumber;
        if (_cursor.isNull(_cursorIndexOfPlateNumber)) {
          _tmpPlateNumber = null;
        } else {
          _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpStateCode;
        if (_cursor.isNull(_cursorIndexOfStateCode)) {
          _tmpStateCode = null;
        } else {
          _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode);
        }
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        final String _tmpExternalEquipmentId;
        if (_cursor.isNull(_cursorIndexOfExternalEquipmentId)) {
          _tmpExternalEquipmentId = null;
        } else {
          _tmpExternalEquipmentId = _cursor.getString(_cursorIndexOfExternalEquipmentId);
        }
        final String _tmpEldId;
        if (_cursor.isNull(_cursorIndexOfEldId)) {
          _tmpEldId = null;
        } else {
          _tmpEldId = _cursor.getString(_cursorIndexOfEldId);
        }
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpId_;
        _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        final int _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
        final long _tmpLastRetry;
        _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final String _tmpValidationStatus;
        if (_cursor.isNull(_cursorIndexOfValidationStatus)) {
          _tmpValidationStatus = null;
        } else {
          _tmpValidationStatus = _cursor.getString(_cursorIndexOfValidationStatus);
        }
        _item_1 = new TractorTrailerEntity(_tmpVin,_tmpTruckNo,_tmpPlateNumber,_tmpVehicleType,_tmpCountry,_tmpStateCode,_tmpCreatedBy,_tmpCreatedAt,_tmpModifiedBy,_tmpModifiedAt,_tmpExternalEquipmentId,_tmpEldId,_tmpCompanyId,_tmpUserId,_tmpId,_tmpId_,_tmpLastSynced,_tmpIsSelected,_tmpIsSync,_tmpLastRetry,_tmpRetries,_tmpValidationStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking substring search limited to rows whose vehicleType is the literal Semi. A row matches
  // if its truckNo, plateNumber or vin contains the input.
  @Override
  public List<TractorTrailerEntity> searchSemiTractorTrailerByInput(final String searchInput) {
    // Each ? is wrapped as '%' || ? || '%', so input 12 becomes the pattern %12% and matches
    // truckNo A123. SQLite's LIKE ignores ASCII letter case by default. A % or _ in the input acts
    // as a wildcard, because nothing escapes it.
    final String _sql = "SELECT * FROM TractorTrailer WHERE vehicleType = 'Semi' AND (truckNo LIKE '%' || ? || '%' OR plateNumber LIKE '%' || ? || '%' OR vin LIKE '%' || ? || '%')";
    // There are three placeholders, one per searched column, so the same input is bound three
    // times below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // With null input, every pattern becomes NULL and no row matches. With an empty string, each
    // pattern is %%, so any Semi row with at least one non-null searched column matches.
    if (searchInput == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchInput);
    }
    _argIndex = 2;
    if (searchInput == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchInput);
    }
    _argIndex = 3;
    if (searchInput == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchInput);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfTruckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNo");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCode");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfExternalEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalEquipmentId");
      final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_ = CursorUtil.getColumnIndexOrThrow(_cursor, "id_");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
      final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
      final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validationStatus");
      // Returns an empty list when nothing matches. Results are unsorted because the query has no
      // ORDER BY.
      final List<TractorTrailerEntity> _result = new ArrayList<TractorTrailerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TractorTrailerEntity _item;
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final String _tmpTruckNo;
        if (_cursor.isNull(_cursorIndexOfTruckNo)) {
          _tmpTruckNo = null;
        } else {
          _tmpTruckNo = _cursor.getString(_cursorIndexOfTruckNo);
        }
        final String _tmpPlateNumber;
        if (_cursor.isNull(_cursorIndexOfPlateNumber)) {
          _tmpPlateNumber = null;
        } else {
          _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpStateCode;
        if (_cursor.isNull(_cursorIndexOfStateCode)) {
          _tmpStateCode = null;
        } else {
          _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode);
        }
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        final String _tmpExternalEquipmentId;
        if (_cursor.isNull(_cursorIndexOfExternalEquipmentId)) {
          _tmpExternalEquipmentId = null;
        } else {
          _tmpExternalEquipmentId = _cursor.getString(_cursorIndexOfExternalEquipmentId);
        }
        final String _tmpEldId;
        if (_cursor.isNull(_cursorIndexOfEldId)) {
          _tmpEldId = null;
        } else {
          _tmpEldId = _cursor.getString(_cursorIndexOfEldId);
        }
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpId_;
        _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        final int _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
        final long _tmpLastRetry;
        _tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
        final int _tmpRetries;
        _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
        final String _tmpValidationStatus;
        if (_cursor.isNull(_cursorIndexOfValidationStatus)) {
          _tmpValidationStatus = null;
        } else {
          _tmpValidationStatus = _cursor.getString(_cursorIndexOfValidationStatus);
        }
        _item = new TractorTrailerEntity(_tmpVin,_tmpTruckNo,_tmpPlateNumber,_tmpVehicleType,_tmpCountry,_tmpStateCode,_tmpCreatedBy,_tmpCreatedAt,_tmpModifiedBy,_tmpModifiedAt,_tmpExternalEquipmentId,_tmpEldId,_tmpCompanyId,_tmpUserId,_tmpId,_tmpId_,_tmpLastSynced,_tmpIsSelected,_tmpIsSync,_tmpLastRetry,_tmpRetries,_tmpValidationStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no TypeConverters are needed. Every column maps to a String, int, long or
  // boolean, which the code above reads and writes directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
