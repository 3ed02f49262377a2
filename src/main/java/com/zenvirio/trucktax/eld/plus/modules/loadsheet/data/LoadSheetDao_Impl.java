/*
 * Maps rows of the loadsheet table to LoadSheetEntity objects and back, implementing LoadSheetDao
 * on top of a Room database. Writes go through one insert adapter and two shared statements that
 * the constructor builds once and later calls reuse. Each write runs in its own transaction, which
 * is committed only after the SQL returns. Reads bind their arguments into a pooled query and find
 * every column index by name. They then convert each row field by field, with NULL staying null
 * and activeFlag turning from an integer into a Boolean, and release the query when done. Two
 * methods suspend through coroutines, one returns LiveData that requeries when the table changes,
 * and the other data methods block the calling thread.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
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

import kotlin.coroutines.Continuation;

/**
 * Holds no mutable state beyond the database handle and the statement helpers, all final and set
 * in the constructor. Every data method reads or writes only the loadsheet table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoadSheetDao_Impl implements LoadSheetDao {
	// Database that every query and transaction runs against; it also supplies the invalidation
	// tracker that drives the LiveData query.
	private final RoomDatabase __db;
	
	// Builds and binds the INSERT OR REPLACE statement shared by both insert methods, which return
	// the written row's id through it.
	private final EntityInsertionAdapter<LoadSheetEntity> __insertionAdapterOfLoadSheetEntity;
	
	// Reusable UPDATE statement; each acquire must be matched by a release so a later caller can
	// get the compiled statement again.
	private final SharedSQLiteStatement __preparedStmtOfUpdateLoadList;
	
	// Reusable DELETE statement that empties the whole table.
	private final SharedSQLiteStatement __preparedStmtOfCleanJava;
	
	// Only prepares the query holders; no SQL runs against the database during construction.
	public LoadSheetDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		__insertionAdapterOfLoadSheetEntity = new EntityInsertionAdapter<LoadSheetEntity>(__db) {
			@Override
			public String createQuery() {
				// The column list fixes parameter positions 1 to 18, and bind below must fill them
				// in the same order. The last parameter is wrapped in nullif, so an id of 0 is
				// written as NULL and the database can assign the key, while any other id is
				// stored as given. For example, id 0 becomes NULL and id 7 stays 7. With OR
				// REPLACE, a row that clashes on a unique or primary key is deleted and replaced
				// by this one instead of the insert failing.
				return "INSERT OR REPLACE INTO `loadsheet` (`companyId`,`loadSheetId`,`loadNumber`,`activeFlag`,`fromDate`,`toDate`,`createdAt`,`modifiedAt`,`sourceAddress`,`destinationAddress`,`consigmentBl`,`shipperCommodity`,`userId`,`isSync`,`lastRetry`,`retries`,`tripStatus`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
			}
			
			@Override
			public void bind(SupportSQLiteStatement stmt, LoadSheetEntity value) {
				if (value.getCompanyId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindLong(1, value.getCompanyId());
				}
				if (value.getLoadSheetId() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindLong(2, value.getLoadSheetId());
				}
				if (value.getLoadNumber() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getLoadNumber());
				}
				// activeFlag is stored as an integer: true becomes 1 and false becomes 0. A null
				// Boolean stays NULL rather than being folded into false.
				final Integer _tmp;
				if (value.getActiveFlag() == null) {
					_tmp = null;
				} else {
					_tmp = value.getActiveFlag() ? 1 : 0;
				}
				if (_tmp == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindLong(4, _tmp);
				}
				if (value.getFromDate() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindLong(5, value.getFromDate());
				}
				if (value.getToDate() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindLong(6, value.getToDate());
				}
				if (value.getCreatedAt() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindLong(7, value.getCreatedAt());
				}
				if (value.getModifiedAt() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindLong(8, value.getModifiedAt());
				}
				if (value.getSourceAddress() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getSourceAddress());
				}
				if (value.getDestinationAddress() == null) {
					stmt.bindNull(10);
				} else {
					stmt.bindString(10, value.getDestinationAddress());
				}
				if (value.getConsigmentBl() == null) {
					stmt.bindNull(11);
				} else {
					stmt.bindString(11, value.getConsigmentBl());
				}
				if (value.getShipperCommodity() == null) {
					stmt.bindNull(12);
				} else {
					stmt.bindString(12, value.getShipperCommodity());
				}
				if (value.getUserId() == null) {
					stmt.bindNull(13);
				} else {
					stmt.bindLong(13, value.getUserId());
				}
				// isSync, lastRetry and retries have no null branch and are always bound as
				// numbers; the readers below also fetch them with primitive getters.
				stmt.bindLong(14, value.isSync());
				stmt.bindLong(15, value.getLastRetry());
				stmt.bindLong(16, value.getRetries());
				if (value.getTripStatus() == null) {
					stmt.bindNull(17);
				} else {
					stmt.bindString(17, value.getTripStatus());
				}
				// id is bound as is; the nullif in the query text is what turns 0 into NULL.
				stmt.bindLong(18, value.getId());
			}
		};
		__preparedStmtOfUpdateLoadList = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// Positions are 1 toDate, 2 tripStatus, 3 userId, 4 companyId and 5 loadSheetId,
				// and upDateLoadList binds in exactly this order. All three WHERE conditions must
				// hold, so a row with NULL in userId, companyId or loadSheetId is never matched.
				final String _query = "UPDATE loadsheet SET toDate = ? , tripStatus=? WHERE userId = ? AND companyId = ? AND loadSheetId = ?";
				return _query;
			}
		};
		__preparedStmtOfCleanJava = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// Has no WHERE clause, so it removes the rows of every user and company.
				final String _query = "DELETE FROM loadsheet";
				return _query;
			}
		};
	}
	
	// Suspending insert. It hands the callable to CoroutinesRoom.execute with inTransaction set to
	// true and resumes $completion with the row id that insertAndReturnId yields.
	@Override
	public Object addLoadSheetEntity(final LoadSheetEntity loadSheetEntity,
	                                 Continuation<? super Long> $completion) {
		return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
			@Override
			public Long call() throws Exception {
				// setTransactionSuccessful is reached only if the insert returns. If it throws,
				// endTransaction in the finally block rolls back and the exception reaches the
				// awaiting coroutine.
				__db.beginTransaction();
				try {
					// Yields the SQLite rowid of the written row; when OR REPLACE removed a
					// clashing row, this is the id of the row that replaced it.
					long _result = __insertionAdapterOfLoadSheetEntity.insertAndReturnId(loadSheetEntity);
					__db.setTransactionSuccessful();
					return _result;
				} finally {
					__db.endTransaction();
				}
			}
		}, $completion);
	}
	
	// Blocking counterpart of addLoadSheetEntity with the same transaction shape and the same
	// binding. It runs entirely on the calling thread and returns the row id directly.
	@Override
	public long addLoadSheetEntityJava(final LoadSheetEntity loadSheetEntity) {
		// Throws if the current thread is inside a suspending (coroutine) transaction, so that
		// blocking SQL is not mixed into it.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			long _result = __insertionAdapterOfLoadSheetEntity.insertAndReturnId(loadSheetEntity);
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
		}
	}
	
	// Returns the number of rows changed. This is 0 when no row has the given userId, companyId
	// and loadSheetId, and more than 1 if several rows share that triple. toDate is always
	// written. A null tripStaus writes NULL, and getAllLoadSheets then leaves that row out because
	// NULL never equals the empty string.
	@Override
	public int upDateLoadList(final int userId, final int companyId, final long loadSheetId,
	                          final long toDate, final String tripStaus) {
		__db.assertNotSuspendingTransaction();
		// acquire hands out the shared statement, or a new one while it is in use elsewhere. The
		// release in finally returns it and must run even when the update throws.
		final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoadList.acquire();
		int _argIndex = 1;
		// Values are bound before the transaction begins, by placeholder position in the query
		// text rather than by the order of this method's parameters.
		_stmt.bindLong(_argIndex, toDate);
		_argIndex = 2;
		if (tripStaus == null) {
			// A null status is written as SQL NULL, not as an empty string.
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, tripStaus);
		}
		_argIndex = 3;
		_stmt.bindLong(_argIndex, userId);
		_argIndex = 4;
		_stmt.bindLong(_argIndex, companyId);
		_argIndex = 5;
		_stmt.bindLong(_argIndex, loadSheetId);
		// The single UPDATE is wrapped in a transaction so that it commits only on success. When
		// the transaction ends, Room's invalidation tracker learns that loadsheet changed, which
		// refreshes the getAllLoadSheets LiveData.
		__db.beginTransaction();
		try {
			// executeUpdateDelete counts only the rows changed by this one statement.
			final int _result = _stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
			// The statement goes back to the shared holder only after the transaction has ended.
			__preparedStmtOfUpdateLoadList.release(_stmt);
		}
	}
	
	// Deletes every loadsheet row in one transaction. The row count is discarded, so callers
	// cannot tell how many rows were removed.
	@Override
	public void cleanJava() {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfCleanJava.acquire();
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfCleanJava.release(_stmt);
		}
	}
	
	// Suspending lookup of one row by id that must also belong to userId; it resumes with null
	// when nothing matches. The pooled query is acquired and bound before execution, then released
	// in the callable's finally block after the cursor closes.
	@Override
	public Object getLoadSheetEntity(final long id, final long userId,
	                                 Continuation<? super LoadSheetEntity> $completion) {
		// Both conditions must hold, so an id that belongs to a different user gives null.
		final String _sql = "Select * FROM loadsheet WHERE id = ? AND userId = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, id);
		_argIndex = 2;
		_statement.bindLong(_argIndex, userId);
		final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		// inTransaction is false, since a single read needs no transaction.
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoadSheetEntity>() {
			@Override
			public LoadSheetEntity call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// Indexes are looked up by column name once, before any row is read, so
					// mapping does not depend on the column order that SELECT * returns. A missing
					// column throws instead of reading the wrong field.
					final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
					final int _cursorIndexOfLoadSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadSheetId");
					final int _cursorIndexOfLoadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loadNumber");
					final int _cursorIndexOfActiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFlag");
					final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
					final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
					final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
					final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
					final int _cursorIndexOfSourceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAddress");
					final int _cursorIndexOfDestinationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationAddress");
					final int _cursorIndexOfConsigmentBl = CursorUtil.getColumnIndexOrThrow(_cursor, "consigmentBl");
					final int _cursorIndexOfShipperCommodity = CursorUtil.getColumnIndexOrThrow(_cursor, "shipperCommodity");
					final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
					final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
					final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
					final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
					final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final LoadSheetEntity _result;
					// moveToFirst is false on an empty result, which gives null. If more than one
					// row matched, only the first is used.
					if (_cursor.moveToFirst()) {
						final Integer _tmpCompanyId;
						if (_cursor.isNull(_cursorIndexOfCompanyId)) {
							_tmpCompanyId = null;
						} else {
							// companyId and loadSheetId come back as Integer while userId further
							// down comes back as Long, matching the entity constructor's parameter
							// types.
							_tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
						}
						final Integer _tmpLoadSheetId;
						if (_cursor.isNull(_cursorIndexOfLoadSheetId)) {
							_tmpLoadSheetId = null;
						} else {
							_tmpLoadSheetId = _cursor.getInt(_cursorIndexOfLoadSheetId);
						}
						final String _tmpLoadNumber;
						if (_cursor.isNull(_cursorIndexOfLoadNumber)) {
							_tmpLoadNumber = null;
						} else {
							_tmpLoadNumber = _cursor.getString(_cursorIndexOfLoadNumber);
						}
						final Integer _tmpActiveFlag;
						if (_cursor.isNull(_cursorIndexOfActiveFlag)) {
							_tmpActiveFlag = null;
						} else {
							_tmpActiveFlag = _cursor.getInt(_cursorIndexOfActiveFlag);
						}
						final Boolean _tmpActiveFlag_1;
						if (_tmpActiveFlag == null) {
							_tmpActiveFlag_1 = null;
						} else {
							// Any nonzero stored value reads as true: 1 gives true, 0 gives false
							// and 2 also gives true. NULL was already kept as null above.
							_tmpActiveFlag_1 = _tmpActiveFlag != 0;
						}
						final Long _tmpFromDate;
						if (_cursor.isNull(_cursorIndexOfFromDate)) {
							_tmpFromDate = null;
						} else {
							_tmpFromDate = _cursor.getLong(_cursorIndexOfFromDate);
						}
						final Long _tmpToDate;
						if (_cursor.isNull(_cursorIndexOfToDate)) {
							_tmpToDate = null;
						} else {
							_tmpToDate = _cursor.getLong(_cursorIndexOfToDate);
						}
						final Long _tmpCreatedAt;
						if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
							_tmpCreatedAt = null;
						} else {
							_tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
						}
						final Long _tmpModifiedAt;
						if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
							_tmpModifiedAt = null;
						} else {
							_tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
						}
						final String _tmpSourceAddress;
						if (_cursor.isNull(_cursorIndexOfSourceAddress)) {
							_tmpSourceAddress = null;
						} else {
							_tmpSourceAddress = _cursor.getString(_cursorIndexOfSourceAddress);
						}
						final String _tmpDestinationAddress;
						if (_cursor.isNull(_cursorIndexOfDestinationAddress)) {
							_tmpDestinationAddress = null;
						} else {
							_tmpDestinationAddress = _cursor.getString(_cursorIndexOfDestinationAddress);
						}
						final String _tmpConsigmentBl;
						if (_cursor.isNull(_cursorIndexOfConsigmentBl)) {
							_tmpConsigmentBl = null;
						} else {
							_tmpConsigmentBl = _cursor.getString(_cursorIndexOfConsigmentBl);
						}
						final String _tmpShipperCommodity;
						if (_cursor.isNull(_cursorIndexOfShipperCommodity)) {
							_tmpShipperCommodity = null;
						} else {
							_tmpShipperCommodity = _cursor.getString(_cursorIndexOfShipperCommodity);
						}
						final Long _tmpUserId;
						if (_cursor.isNull(_cursorIndexOfUserId)) {
							_tmpUserId = null;
						} else {
							_tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
						}
						final int _tmpIsSync;
						// isSync, lastRetry, retries and id have no NULL branch and go straight
						// into primitive constructor arguments.
						_tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
						final long _tmpLastRetry;
						_tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
						final int _tmpRetries;
						_tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
						final String _tmpTripStatus;
						if (_cursor.isNull(_cursorIndexOfTripStatus)) {
							_tmpTripStatus = null;
						} else {
							_tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
						}
						final int _tmpId;
						_tmpId = _cursor.getInt(_cursorIndexOfId);
						// Arguments follow the constructor's parameter order, which is the same
						// order as the insert's column list.
						_result = new LoadSheetEntity(_tmpCompanyId,_tmpLoadSheetId,_tmpLoadNumber,_tmpActiveFlag_1,_tmpFromDate,_tmpToDate,_tmpCreatedAt,_tmpModifiedAt,_tmpSourceAddress,_tmpDestinationAddress,_tmpConsigmentBl,_tmpShipperCommodity,_tmpUserId,_tmpIsSync,_tmpLastRetry,_tmpRetries,_tmpTripStatus,_tmpId);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					// Closing the cursor and releasing the pooled query happen whether mapping
					// succeeds or throws. The query object must not be used after release.
					_cursor.close();
					_statement.release();
				}
			}
		}, $completion);
	}
	
	// Observable list of a user's rows whose tripStatus is exactly the empty string, newest
	// createdAt first. Rows with NULL tripStatus are left out, since NULL = '' is not true in SQL.
	// The query runs again after writes to loadsheet made through this database, while the
	// LiveData has active observers.
	@Override
	public LiveData<List<LoadSheetEntity>> getAllLoadSheets(final long userId) {
		final String _sql = "Select * FROM loadsheet WHERE userId = ? AND tripStatus='' ORDER BY createdAt DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, userId);
		// The table-name array tells the tracker which table's changes trigger a requery. The
		// false flag runs each computation outside a transaction.
		return __db.getInvalidationTracker().createLiveData(new String[]{"loadsheet"}, false, new Callable<List<LoadSheetEntity>>() {
					@Override
					public List<LoadSheetEntity> call() throws Exception {
						// Each recomputation opens and closes a fresh cursor while reusing the
						// same bound statement.
						final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
						try {
							final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
							final int _cursorIndexOfLoadSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadSheetId");
							final int _cursorIndexOfLoadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loadNumber");
							final int _cursorIndexOfActiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFlag");
							final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
							final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
							final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
							final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
							final int _cursorIndexOfSourceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAddress");
							final int _cursorIndexOfDestinationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationAddress");
							final int _cursorIndexOfConsigmentBl = CursorUtil.getColumnIndexOrThrow(_cursor, "consigmentBl");
							final int _cursorIndexOfShipperCommodity = CursorUtil.getColumnIndexOrThrow(_cursor, "shipperCommodity");
							final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
							final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
							final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
							final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
							final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
							final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
							// Capacity comes from the row count, so the list does not grow while
							// filling. An empty result yields an empty list, never null.
							final List<LoadSheetEntity> _result = new ArrayList<LoadSheetEntity>(_cursor.getCount());
							while (_cursor.moveToNext()) {
								final LoadSheetEntity _item;
								final Integer _tmpCompanyId;
								if (_cursor.isNull(_cursorIndexOfCompanyId)) {
									_tmpCompanyId = null;
								} else {
									_tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
								}
								final Integer _tmpLoadSheetId;
								if (_cursor.isNull(_cursorIndexOfLoadSheetId)) {
									_tmpLoadSheetId = null;
								} else {
									_tmpLoadSheetId = _cursor.getInt(_cursorIndexOfLoadSheetId);
								}
								final String _tmpLoadNumber;
								if (_cursor.isNull(_cursorIndexOfLoadNumber)) {
									_tmpLoadNumber = null;
								} else {
									_tmpLoadNumber = _cursor.getString(_cursorIndexOfLoadNumber);
								}
								final Integer _tmpActiveFlag;
								if (_cursor.isNull(_cursorIndexOfActiveFlag)) {
									_tmpActiveFlag = null;
								} else {
									_tmpActiveFlag = _cursor.getInt(_cursorIndexOfActiveFlag);
								}
								final Boolean _tmpActiveFlag_1;
								if (_tmpActiveFlag == null) {
									_tmpActiveFlag_1 = null;
								} else {
									_tmpActiveFlag_1 = _tmpActiveFlag != 0;
								}
								final Long _tmpFromDate;
								if (_cursor.isNull(_cursorIndexOfFromDate)) {
									_tmpFromDate = null;
								} else {
									_tmpFromDate = _cursor.getLong(_cursorIndexOfFromDate);
								}
								final Long _tmpToDate;
								if (_cursor.isNull(_cursorIndexOfToDate)) {
									_tmpToDate = null;
								} else {
									_tmpToDate = _cursor.getLong(_cursorIndexOfToDate);
								}
								final Long _tmpCreatedAt;
								if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
									_tmpCreatedAt = null;
								} else {
									_tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
								}
								final Long _tmpModifiedAt;
								if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
									_tmpModifiedAt = null;
								} else {
									_tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
								}
								final String _tmpSourceAddress;
								if (_cursor.isNull(_cursorIndexOfSourceAddress)) {
									_tmpSourceAddress = null;
								} else {
									_tmpSourceAddress = _cursor.getString(_cursorIndexOfSourceAddress);
								}
								final String _tmpDestinationAddress;
								if (_cursor.isNull(_cursorIndexOfDestinationAddress)) {
									_tmpDestinationAddress = null;
								} else {
									_tmpDestinationAddress = _cursor.getString(_cursorIndexOfDestinationAddress);
								}
								final String _tmpConsigmentBl;
								if (_cursor.isNull(_cursorIndexOfConsigmentBl)) {
									_tmpConsigmentBl = null;
								} else {
									_tmpConsigmentBl = _cursor.getString(_cursorIndexOfConsigmentBl);
								}
								final String _tmpShipperCommodity;
								if (_cursor.isNull(_cursorIndexOfShipperCommodity)) {
									_tmpShipperCommodity = null;
								} else {
									_tmpShipperCommodity = _cursor.getString(_cursorIndexOfShipperCommodity);
								}
								final Long _tmpUserId;
								if (_cursor.isNull(_cursorIndexOfUserId)) {
									_tmpUserId = null;
								} else {
									_tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
								}
								final int _tmpIsSync;
								_tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
								final long _tmpLastRetry;
								_tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
								final int _tmpRetries;
								_tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
								final String _tmpTripStatus;
								if (_cursor.isNull(_cursorIndexOfTripStatus)) {
									_tmpTripStatus = null;
								} else {
									_tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
								}
								final int _tmpId;
								_tmpId = _cursor.getInt(_cursorIndexOfId);
								_item = new LoadSheetEntity(_tmpCompanyId,_tmpLoadSheetId,_tmpLoadNumber,_tmpActiveFlag_1,_tmpFromDate,_tmpToDate,_tmpCreatedAt,_tmpModifiedAt,_tmpSourceAddress,_tmpDestinationAddress,_tmpConsigmentBl,_tmpShipperCommodity,_tmpUserId,_tmpIsSync,_tmpLastRetry,_tmpRetries,_tmpTripStatus,_tmpId);
								_result.add(_item);
							}
							return _result;
						} finally {
							_cursor.close();
						}
					}
					
					// The statement is released only when this callable is garbage collected, not
					// after each run, because every requery needs the same bound statement.
					@Override
					protected void finalize() {
						_statement.release();
					}
				});
	}
	
	// Blocking snapshot of all of a user's rows with any tripStatus, including NULL, ordered by id
	// with the highest first. It returns an empty list when the user has no rows.
	@Override
	public List<LoadSheetEntity> getAllLoadSheetsJava(final long userId) {
		final String _sql = "Select * FROM loadsheet WHERE userId = ? ORDER BY id desc";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, userId);
		__db.assertNotSuspendingTransaction();
		// The cursor is opened on the calling thread, and the finally block below closes it and
		// returns the statement to the pool even if mapping throws.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
			final int _cursorIndexOfLoadSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadSheetId");
			final int _cursorIndexOfLoadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loadNumber");
			final int _cursorIndexOfActiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFlag");
			final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
			final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
			final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
			final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
			final int _cursorIndexOfSourceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAddress");
			final int _cursorIndexOfDestinationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationAddress");
			final int _cursorIndexOfConsigmentBl = CursorUtil.getColumnIndexOrThrow(_cursor, "consigmentBl");
			final int _cursorIndexOfShipperCommodity = CursorUtil.getColumnIndexOrThrow(_cursor, "shipperCommodity");
			final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
			final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
			final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
			final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
			final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final List<LoadSheetEntity> _result = new ArrayList<LoadSheetEntity>(_cursor.getCount());
			// moveToNext starts before the first row, so the loop visits each row once and stops
			// after the last one.
			while (_cursor.moveToNext()) {
				final LoadSheetEntity _item;
				final Integer _tmpCompanyId;
				if (_cursor.isNull(_cursorIndexOfCompanyId)) {
					_tmpCompanyId = null;
				} else {
					_tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
				}
				final Integer _tmpLoadSheetId;
				if (_cursor.isNull(_cursorIndexOfLoadSheetId)) {
					_tmpLoadSheetId = null;
				} else {
					_tmpLoadSheetId = _cursor.getInt(_cursorIndexOfLoadSheetId);
				}
				final String _tmpLoadNumber;
				if (_cursor.isNull(_cursorIndexOfLoadNumber)) {
					_tmpLoadNumber = null;
				} else {
					_tmpLoadNumber = _cursor.getString(_cursorIndexOfLoadNumber);
				}
				final Integer _tmpActiveFlag;
				if (_cursor.isNull(_cursorIndexOfActiveFlag)) {
					_tmpActiveFlag = null;
				} else {
					_tmpActiveFlag = _cursor.getInt(_cursorIndexOfActiveFlag);
				}
				final Boolean _tmpActiveFlag_1;
				if (_tmpActiveFlag == null) {
					_tmpActiveFlag_1 = null;
				} else {
					_tmpActiveFlag_1 = _tmpActiveFlag != 0;
				}
				final Long _tmpFromDate;
				if (_cursor.isNull(_cursorIndexOfFromDate)) {
					_tmpFromDate = null;
				} else {
					_tmpFromDate = _cursor.getLong(_cursorIndexOfFromDate);
				}
				final Long _tmpToDate;
				if (_cursor.isNull(_cursorIndexOfToDate)) {
					_tmpToDate = null;
				} else {
					_tmpToDate = _cursor.getLong(_cursorIndexOfToDate);
				}
				final Long _tmpCreatedAt;
				if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
					_tmpCreatedAt = null;
				} else {
					_tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
				}
				final Long _tmpModifiedAt;
				if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
					_tmpModifiedAt = null;
				} else {
					_tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
				}
				final String _tmpSourceAddress;
				if (_cursor.isNull(_cursorIndexOfSourceAddress)) {
					_tmpSourceAddress = null;
				} else {
					_tmpSourceAddress = _cursor.getString(_cursorIndexOfSourceAddress);
				}
				final String _tmpDestinationAddress;
				if (_cursor.isNull(_cursorIndexOfDestinationAddress)) {
					_tmpDestinationAddress = null;
				} else {
					_tmpDestinationAddress = _cursor.getString(_cursorIndexOfDestinationAddress);
				}
				final String _tmpConsigmentBl;
				if (_cursor.isNull(_cursorIndexOfConsigmentBl)) {
					_tmpConsigmentBl = null;
				} else {
					_tmpConsigmentBl = _cursor.getString(_cursorIndexOfConsigmentBl);
				}
				final String _tmpShipperCommodity;
				if (_cursor.isNull(_cursorIndexOfShipperCommodity)) {
					_tmpShipperCommodity = null;
				} else {
					_tmpShipperCommodity = _cursor.getString(_cursorIndexOfShipperCommodity);
				}
				final Long _tmpUserId;
				if (_cursor.isNull(_cursorIndexOfUserId)) {
					_tmpUserId = null;
				} else {
					_tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
				}
				final int _tmpIsSync;
				_tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
				final long _tmpLastRetry;
				_tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
				final int _tmpRetries;
				_tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
				final String _tmpTripStatus;
				if (_cursor.isNull(_cursorIndexOfTripStatus)) {
					_tmpTripStatus = null;
				} else {
					_tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
				}
				final int _tmpId;
				_tmpId = _cursor.getInt(_cursorIndexOfId);
				// Rows are appended in cursor order, so the list keeps the id-descending order of
				// the query.
				_item = new LoadSheetEntity(_tmpCompanyId,_tmpLoadSheetId,_tmpLoadNumber,_tmpActiveFlag_1,_tmpFromDate,_tmpToDate,_tmpCreatedAt,_tmpModifiedAt,_tmpSourceAddress,_tmpDestinationAddress,_tmpConsigmentBl,_tmpShipperCommodity,_tmpUserId,_tmpIsSync,_tmpLastRetry,_tmpRetries,_tmpTripStatus,_tmpId);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}
	
	// Finds a user's rows whose date range covers the calendar day of timeStamp. All three values
	// are treated as milliseconds since the epoch: integer division by 1000 gives seconds for
	// 'unixepoch', and DATE keeps only the UTC day, so the time of day is ignored. For example,
	// timeStamp 90,000,000 is 90,000 s, which falls on 1970-01-02. A row with fromDate 0
	// (1970-01-01) and toDate 86,400,000 (1970-01-02) matches, because BETWEEN includes both ends.
	@Override
	public List<LoadSheetEntity> getLoadSheetByTimestamp(final long timeStamp, final long userId) {
		// A row with NULL fromDate or toDate never matches, because DATE of NULL is NULL and
		// BETWEEN with NULL is not true. The 'YYYY-MM-DD' strings compare in date order.
		final String _sql = "Select * FROM loadsheet WHERE userId = ? AND DATE(? / 1000, 'unixepoch') BETWEEN DATE(fromDate / 1000, 'unixepoch') AND DATE(toDate / 1000, 'unixepoch')";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		// userId goes to position 1 and timeStamp to position 2, following the placeholder order
		// in the SQL even though the method takes them the other way round.
		_statement.bindLong(_argIndex, userId);
		_argIndex = 2;
		_statement.bindLong(_argIndex, timeStamp);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
			final int _cursorIndexOfLoadSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadSheetId");
			final int _cursorIndexOfLoadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loadNumber");
			final int _cursorIndexOfActiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFlag");
			final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
			final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
			final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
			final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
			final int _cursorIndexOfSourceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAddress");
			final int _cursorIndexOfDestinationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationAddress");
			final int _cursorIndexOfConsigmentBl = CursorUtil.getColumnIndexOrThrow(_cursor, "consigmentBl");
			final int _cursorIndexOfShipperCommodity = CursorUtil.getColumnIndexOrThrow(_cursor, "shipperCommodity");
			final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
			final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
			final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
			final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
			final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			// An empty list, never null, is returned when no range covers the day, and rows
			// overlapping the day all appear in storage order since there is no ORDER BY.
			final List<LoadSheetEntity> _result = new ArrayList<LoadSheetEntity>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final LoadSheetEntity _item;
				final Integer _tmpCompanyId;
				if (_cursor.isNull(_cursorIndexOfCompanyId)) {
					_tmpCompanyId = null;
				} else {
					_tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
				}
				final Integer _tmpLoadSheetId;
				if (_cursor.isNull(_cursorIndexOfLoadSheetId)) {
					_tmpLoadSheetId = null;
				} else {
					_tmpLoadSheetId = _cursor.getInt(_cursorIndexOfLoadSheetId);
				}
				final String _tmpLoadNumber;
				if (_cursor.isNull(_cursorIndexOfLoadNumber)) {
					_tmpLoadNumber = null;
				} else {
					_tmpLoadNumber = _cursor.getString(_cursorIndexOfLoadNumber);
				}
				final Integer _tmpActiveFlag;
				if (_cursor.isNull(_cursorIndexOfActiveFlag)) {
					_tmpActiveFlag = null;
				} else {
					_tmpActiveFlag = _cursor.getInt(_cursorIndexOfActiveFlag);
				}
				final Boolean _tmpActiveFlag_1;
				if (_tmpActiveFlag == null) {
					_tmpActiveFlag_1 = null;
				} else {
					_tmpActiveFlag_1 = _tmpActiveFlag != 0;
				}
				final Long _tmpFromDate;
				if (_cursor.isNull(_cursorIndexOfFromDate)) {
					_tmpFromDate = null;
				} else {
					_tmpFromDate = _cursor.getLong(_cursorIndexOfFromDate);
				}
				final Long _tmpToDate;
				if (_cursor.isNull(_cursorIndexOfToDate)) {
					_tmpToDate = null;
				} else {
					_tmpToDate = _cursor.getLong(_cursorIndexOfToDate);
				}
				final Long _tmpCreatedAt;
				if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
					_tmpCreatedAt = null;
				} else {
					_tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
				}
				final Long _tmpModifiedAt;
				if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
					_tmpModifiedAt = null;
				} else {
					_tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
				}
				final String _tmpSourceAddress;
				if (_cursor.isNull(_cursorIndexOfSourceAddress)) {
					_tmpSourceAddress = null;
				} else {
					_tmpSourceAddress = _cursor.getString(_cursorIndexOfSourceAddress);
				}
				final String _tmpDestinationAddress;
				if (_cursor.isNull(_cursorIndexOfDestinationAddress)) {
					_tmpDestinationAddress = null;
				} else {
					_tmpDestinationAddress = _cursor.getString(_cursorIndexOfDestinationAddress);
				}
				final String _tmpConsigmentBl;
				if (_cursor.isNull(_cursorIndexOfConsigmentBl)) {
					_tmpConsigmentBl = null;
				} else {
					_tmpConsigmentBl = _cursor.getString(_cursorIndexOfConsigmentBl);
				}
				final String _tmpShipperCommodity;
				if (_cursor.isNull(_cursorIndexOfShipperCommodity)) {
					_tmpShipperCommodity = null;
				} else {
					_tmpShipperCommodity = _cursor.getString(_cursorIndexOfShipperCommodity);
				}
				final Long _tmpUserId;
				if (_cursor.isNull(_cursorIndexOfUserId)) {
					_tmpUserId = null;
				} else {
					_tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
				}
				final int _tmpIsSync;
				_tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
				final long _tmpLastRetry;
				_tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
				final int _tmpRetries;
				_tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
				final String _tmpTripStatus;
				if (_cursor.isNull(_cursorIndexOfTripStatus)) {
					_tmpTripStatus = null;
				} else {
					_tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
				}
				final int _tmpId;
				_tmpId = _cursor.getInt(_cursorIndexOfId);
				_item = new LoadSheetEntity(_tmpCompanyId,_tmpLoadSheetId,_tmpLoadNumber,_tmpActiveFlag_1,_tmpFromDate,_tmpToDate,_tmpCreatedAt,_tmpModifiedAt,_tmpSourceAddress,_tmpDestinationAddress,_tmpConsigmentBl,_tmpShipperCommodity,_tmpUserId,_tmpIsSync,_tmpLastRetry,_tmpRetries,_tmpTripStatus,_tmpId);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}
	
	// Looks up by loadSheetId alone, across all users and companies, and returns the first
	// matching row or null when there is none. The query has no ORDER BY, so which row comes first
	// among duplicates is not fixed.
	@Override
	public LoadSheetEntity isDataExist(final long loadSheetKey) {
		final String _sql = "SELECT * FROM loadsheet WHERE loadSheetId = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// loadSheetKey is bound as a long, while the stored loadSheetId is read back as an Integer
		// below.
		_statement.bindLong(_argIndex, loadSheetKey);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
			final int _cursorIndexOfLoadSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadSheetId");
			final int _cursorIndexOfLoadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loadNumber");
			final int _cursorIndexOfActiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFlag");
			final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
			final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
			final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
			final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
			final int _cursorIndexOfSourceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAddress");
			final int _cursorIndexOfDestinationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationAddress");
			final int _cursorIndexOfConsigmentBl = CursorUtil.getColumnIndexOrThrow(_cursor, "consigmentBl");
			final int _cursorIndexOfShipperCommodity = CursorUtil.getColumnIndexOrThrow(_cursor, "shipperCommodity");
			final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
			final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
			final int _cursorIndexOfLastRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRetry");
			final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
			final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final LoadSheetEntity _result;
			// An empty result gives null; only the first row is mapped even if several share the
			// loadSheetId.
			if (_cursor.moveToFirst()) {
				final Integer _tmpCompanyId;
				if (_cursor.isNull(_cursorIndexOfCompanyId)) {
					_tmpCompanyId = null;
				} else {
					_tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
				}
				final Integer _tmpLoadSheetId;
				if (_cursor.isNull(_cursorIndexOfLoadSheetId)) {
					_tmpLoadSheetId = null;
				} else {
					_tmpLoadSheetId = _cursor.getInt(_cursorIndexOfLoadSheetId);
				}
				final String _tmpLoadNumber;
				if (_cursor.isNull(_cursorIndexOfLoadNumber)) {
					_tmpLoadNumber = null;
				} else {
					_tmpLoadNumber = _cursor.getString(_cursorIndexOfLoadNumber);
				}
				final Integer _tmpActiveFlag;
				if (_cursor.isNull(_cursorIndexOfActiveFlag)) {
					_tmpActiveFlag = null;
				} else {
					_tmpActiveFlag = _cursor.getInt(_cursorIndexOfActiveFlag);
				}
				final Boolean _tmpActiveFlag_1;
				if (_tmpActiveFlag == null) {
					_tmpActiveFlag_1 = null;
				} else {
					_tmpActiveFlag_1 = _tmpActiveFlag != 0;
				}
				final Long _tmpFromDate;
				if (_cursor.isNull(_cursorIndexOfFromDate)) {
					_tmpFromDate = null;
				} else {
					_tmpFromDate = _cursor.getLong(_cursorIndexOfFromDate);
				}
				final Long _tmpToDate;
				if (_cursor.isNull(_cursorIndexOfToDate)) {
					_tmpToDate = null;
				} else {
					_tmpToDate = _cursor.getLong(_cursorIndexOfToDate);
				}
				final Long _tmpCreatedAt;
				if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
					_tmpCreatedAt = null;
				} else {
					_tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
				}
				final Long _tmpModifiedAt;
				if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
					_tmpModifiedAt = null;
				} else {
					_tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
				}
				final String _tmpSourceAddress;
				if (_cursor.isNull(_cursorIndexOfSourceAddress)) {
					_tmpSourceAddress = null;
				} else {
					_tmpSourceAddress = _cursor.getString(_cursorIndexOfSourceAddress);
				}
				final String _tmpDestinationAddress;
				if (_cursor.isNull(_cursorIndexOfDestinationAddress)) {
					_tmpDestinationAddress = null;
				} else {
					_tmpDestinationAddress = _cursor.getString(_cursorIndexOfDestinationAddress);
				}
				final String _tmpConsigmentBl;
				if (_cursor.isNull(_cursorIndexOfConsigmentBl)) {
					_tmpConsigmentBl = null;
				} else {
					_tmpConsigmentBl = _cursor.getString(_cursorIndexOfConsigmentBl);
				}
				final String _tmpShipperCommodity;
				if (_cursor.isNull(_cursorIndexOfShipperCommodity)) {
					_tmpShipperCommodity = null;
				} else {
					_tmpShipperCommodity = _cursor.getString(_cursorIndexOfShipperCommodity);
				}
				final Long _tmpUserId;
				if (_cursor.isNull(_cursorIndexOfUserId)) {
					_tmpUserId = null;
				} else {
					_tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
				}
				final int _tmpIsSync;
				_tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
				final long _tmpLastRetry;
				_tmpLastRetry = _cursor.getLong(_cursorIndexOfLastRetry);
				final int _tmpRetries;
				_tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
				final String _tmpTripStatus;
				if (_cursor.isNull(_cursorIndexOfTripStatus)) {
					_tmpTripStatus = null;
				} else {
					_tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
				}
				final int _tmpId;
				_tmpId = _cursor.getInt(_cursorIndexOfId);
				_result = new LoadSheetEntity(_tmpCompanyId,_tmpLoadSheetId,_tmpLoadNumber,_tmpActiveFlag_1,_tmpFromDate,_tmpToDate,_tmpCreatedAt,_tmpModifiedAt,_tmpSourceAddress,_tmpDestinationAddress,_tmpConsigmentBl,_tmpShipperCommodity,_tmpUserId,_tmpIsSync,_tmpLastRetry,_tmpRetries,_tmpTripStatus,_tmpId);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			// Runs after the cursor closes on every exit path, including when a column lookup
			// throws.
			_statement.release();
		}
	}
	
	// Returns an empty list because every column maps directly to a number, a Boolean or a String,
	// so no type converter class is needed.
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
