/*
 * Maps TargetPO objects to and from rows of the zz_target table through Room statement adapters
 * and raw cursors. The constructor builds the insert, replace and update adapters and three shared
 * statements: delete all, delete by id and soft delete. Each write method begins and ends its own
 * transaction around its statement. Each read acquires a pooled query, binds its arguments, copies
 * cursor rows into new TargetPO objects, and then closes the cursor and releases the query in a
 * finally block. markDeleted only sets deleted to 1, and the active-target reads filter on
 * deleted=0, so marked rows leave those reads but stay in the table.
 */
package app.bill.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.miririo.lib_repository.po.TargetPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete TargetDao over one RoomDatabase. All helpers are final and built once in the
 * constructor, and every call on the instance reuses them.
 */
@SuppressWarnings({"all", "unchecked", "cast"})
public final class TargetDaoImpl extends TargetDao {
  // The database that every adapter and shared statement is bound to. The methods also use it
  // directly to open and close transactions and to run cursor queries.
  public final RoomDatabase __db;

  // INSERT OR ABORT
  public final EntityInsertionAdapter<TargetPO> __insertionAdapterOfTargetPO;

  // INSERT OR REPLACE
  public final EntityInsertionAdapter<TargetPO> __insertionAdapterOfTargetPO_1;

  // Matches a row by the object's id in the 13th placeholder and rewrites all twelve columns.
  // Because the same id is bound to both the SET and WHERE parts, the id of a row cannot be
  // changed through this adapter.
  public final EntityDeletionOrUpdateAdapter<TargetPO> __updateAdapterOfTargetPO;

  // A shared statement compiles its SQL once and hands it out through acquire. Each acquire must
  // be paired with a release, or the next caller gets a fresh statement instead of the cached one.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Hard delete of a single row. Its only placeholder is filled with the id in deleteById.
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Soft delete. Its only placeholder is filled with the id in markDeleted.
  public final SharedSQLiteStatement __preparedStmtOfMarkDeleted;

  public TargetDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTargetPO = new EntityInsertionAdapter<TargetPO>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the bind indices 1 to 12 used below. Adding or
        // reordering a column means changing the query and bind() together. OR ABORT makes a
        // constraint conflict fail the statement instead of silently skipping the row.
        return "INSERT OR ABORT INTO `zz_target` (`targetDay`,`targetMoney`,`currentMoney`,`status`,`doneTime`,`id`,`createTime`,`updateTime`,`deleted`,`sortOrder`,`syncStatus`,`defaultValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TargetPO value) {
        // Indices follow the column list: 1 targetDay through 12 defaultValue. Primitive fields
        // are bound directly as longs.
        stmt.bindLong(1, value.getTargetDay());
        stmt.bindLong(2, value.getTargetMoney());
        stmt.bindLong(3, value.getCurrentMoney());
        stmt.bindLong(4, value.getStatus());
        stmt.bindLong(5, value.getDoneTime());
        // id is the only field checked for null. A null id is stored as SQL NULL through bindNull
        // rather than being passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getUpdateTime());
        stmt.bindLong(9, value.getDeleted());
        stmt.bindLong(10, value.getSortOrder());
        stmt.bindLong(11, value.getSyncStatus());
        stmt.bindLong(12, value.getDefaultValue());
      }
    };
    // Same columns and binding as the ABORT adapter. The difference is that on a unique-key
    // conflict SQLite first deletes the clashing row and then inserts this object, so every column
    // takes the new values.
    this.__insertionAdapterOfTargetPO_1 = new EntityInsertionAdapter<TargetPO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `zz_target` (`targetDay`,`targetMoney`,`currentMoney`,`status`,`doneTime`,`id`,`createTime`,`updateTime`,`deleted`,`sortOrder`,`syncStatus`,`defaultValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TargetPO value) {
        stmt.bindLong(1, value.getTargetDay());
        stmt.bindLong(2, value.getTargetMoney());
        stmt.bindLong(3, value.getCurrentMoney());
        stmt.bindLong(4, value.getStatus());
        stmt.bindLong(5, value.getDoneTime());
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getUpdateTime());
        stmt.bindLong(9, value.getDeleted());
        stmt.bindLong(10, value.getSortOrder());
        stmt.bindLong(11, value.getSyncStatus());
        stmt.bindLong(12, value.getDefaultValue());
      }
    };
    this.__updateAdapterOfTargetPO = new EntityDeletionOrUpdateAdapter<TargetPO>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT: a constraint violation stops the statement and the error reaches the
        // caller. A row whose stored id differs from the object's id is never touched.
        return "UPDATE OR ABORT `zz_target` SET `targetDay` = ?,`targetMoney` = ?,`currentMoney` = ?,`status` = ?,`doneTime` = ?,`id` = ?,`createTime` = ?,`updateTime` = ?,`deleted` = ?,`sortOrder` = ?,`syncStatus` = ?,`defaultValue` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TargetPO value) {
        stmt.bindLong(1, value.getTargetDay());
        stmt.bindLong(2, value.getTargetMoney());
        stmt.bindLong(3, value.getCurrentMoney());
        stmt.bindLong(4, value.getStatus());
        stmt.bindLong(5, value.getDoneTime());
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getUpdateTime());
        stmt.bindLong(9, value.getDeleted());
        stmt.bindLong(10, value.getSortOrder());
        stmt.bindLong(11, value.getSyncStatus());
        stmt.bindLong(12, value.getDefaultValue());
        // The 13th placeholder is the WHERE key. With a null id the condition becomes `id = NULL`,
        // which is never true in SQL, so the update changes no row.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause. It removes soft-deleted and active rows alike, unlike markDeleted,
        // which keeps rows in place.
        final String _query = "DELETE FROM zz_target";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM zz_target WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the deleted column changes. syncStatus, updateTime and the other columns keep their
        // stored values.
        final String _query = "UPDATE zz_target SET deleted = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TargetPO book) {
    // Throws if this blocking call is made while a suspending Room transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, for example on an ABORT conflict, setTransactionSuccessful is
      // skipped. endTransaction then rolls back and the exception propagates to the caller.
      __insertionAdapterOfTargetPO.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReplace(final TargetPO book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the OR REPLACE adapter. An existing row with the same unique key is overwritten
      // rather than causing a failure.
      __insertionAdapterOfTargetPO_1.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TargetPO book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows changed, but that count is discarded here. Updating an id
      // that is not in the table finishes without error and changes nothing.
      __updateAdapterOfTargetPO.handle(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in finally after
    // endTransaction, so it returns to the shared slot even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL. `id=NULL` matches no row, so deleteById(null) deletes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The bound id stays on the cached statement until the next caller rebinds it. That caller
      // always binds index 1 before executing.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void markDeleted(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeleted.acquire();
    int _argIndex = 1;
    // As in deleteById, a null id matches no row and nothing is marked.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkDeleted.release(_stmt);
    }
  }

  @Override
  public List<TargetPO> getActiveTargets() {
    // Columns are selected explicitly in a fixed order, so the loop below reads them by position 0
    // to 11 without name lookups. ORDER BY createTime gives the oldest rows first. Rows with equal
    // createTime have no defined order relative to each other.
    final String _sql = "SELECT `zz_target`.`targetDay` AS `targetDay`, `zz_target`.`targetMoney` AS `targetMoney`, `zz_target`.`currentMoney` AS `currentMoney`, `zz_target`.`status` AS `status`, `zz_target`.`doneTime` AS `doneTime`, `zz_target`.`id` AS `id`, `zz_target`.`createTime` AS `createTime`, `zz_target`.`updateTime` AS `updateTime`, `zz_target`.`deleted` AS `deleted`, `zz_target`.`sortOrder` AS `sortOrder`, `zz_target`.`syncStatus` AS `syncStatus`, `zz_target`.`defaultValue` AS `defaultValue` FROM zz_target WHERE deleted=0 ORDER BY createTime";
    // The second argument is the number of bind arguments, here zero. The pooled query goes back
    // to the pool through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor to be returned as is rather than copied. The null means
    // there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count. A table with no active rows yields an empty list,
      // never null.
      final List<TargetPO> _result = new ArrayList<TargetPO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TargetPO _item;
        _item = new TargetPO();
        final int _tmpTargetDay;
        // Positions follow the SELECT list: 0 targetDay, 1 targetMoney, and so on up to 11
        // defaultValue. Reordering the SELECT requires changing every index in this loop.
        _tmpTargetDay = _cursor.getInt(0);
        _item.setTargetDay(_tmpTargetDay);
        final long _tmpTargetMoney;
        _tmpTargetMoney = _cursor.getLong(1);
        _item.setTargetMoney(_tmpTargetMoney);
        final long _tmpCurrentMoney;
        _tmpCurrentMoney = _cursor.getLong(2);
        _item.setCurrentMoney(_tmpCurrentMoney);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(3);
        _item.setStatus(_tmpStatus);
        final long _tmpDoneTime;
        _tmpDoneTime = _cursor.getLong(4);
        _item.setDoneTime(_tmpDoneTime);
        final String _tmpId;
        // id is the only column checked for NULL before reading. The remaining columns are read
        // straight into primitives.
        if (_cursor.isNull(5)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(5);
        }
        _item.setId(_tmpId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(6);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(7);
        _item.setUpdateTime(_tmpUpdateTime);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(8);
        _item.setDeleted(_tmpDeleted);
        final long _tmpSortOrder;
        _tmpSortOrder = _cursor.getLong(9);
        _item.setSortOrder(_tmpSortOrder);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(10);
        _item.setSyncStatus(_tmpSyncStatus);
        final int _tmpDefaultValue;
        _tmpDefaultValue = _cursor.getInt(11);
        _item.setDefaultValue(_tmpDefaultValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TargetPO getFirstActiveTarget() {
    // Picks, among rows with deleted=0 and status=0, the one with the smallest sortOrder. For
    // example, from candidate rows with sortOrder 3 and 1, the row with 1 is returned; a row with
    // sortOrder 0 but status 1 is skipped.
    final String _sql = "SELECT `zz_target`.`targetDay` AS `targetDay`, `zz_target`.`targetMoney` AS `targetMoney`, `zz_target`.`currentMoney` AS `currentMoney`, `zz_target`.`status` AS `status`, `zz_target`.`doneTime` AS `doneTime`, `zz_target`.`id` AS `id`, `zz_target`.`createTime` AS `createTime`, `zz_target`.`updateTime` AS `updateTime`, `zz_target`.`deleted` AS `deleted`, `zz_target`.`sortOrder` AS `sortOrder`, `zz_target`.`syncStatus` AS `syncStatus`, `zz_target`.`defaultValue` AS `defaultValue` FROM zz_target WHERE deleted=0 AND status=0 ORDER BY sortOrder ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TargetPO _result;
      // When no row qualifies, moveToFirst returns false and the method returns null, so callers
      // must handle null.
      if (_cursor.moveToFirst()) {
        _result = new TargetPO();
        final int _tmpTargetDay;
        _tmpTargetDay = _cursor.getInt(0);
        _result.setTargetDay(_tmpTargetDay);
        final long _tmpTargetMoney;
        _tmpTargetMoney = _cursor.getLong(1);
        _result.setTargetMoney(_tmpTargetMoney);
        final long _tmpCurrentMoney;
        _tmpCurrentMoney = _cursor.getLong(2);
        _result.setCurrentMoney(_tmpCurrentMoney);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(3);
        _result.setStatus(_tmpStatus);
        final long _tmpDoneTime;
        _tmpDoneTime = _cursor.getLong(4);
        _result.setDoneTime(_tmpDoneTime);
        final String _tmpId;
        if (_cursor.isNull(5)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(5);
        }
        _result.setId(_tmpId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(6);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(7);
        _result.setUpdateTime(_tmpUpdateTime);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(8);
        _result.setDeleted(_tmpDeleted);
        final long _tmpSortOrder;
        _tmpSortOrder = _cursor.getLong(9);
        _result.setSortOrder(_tmpSortOrder);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(10);
        _result.setSyncStatus(_tmpSyncStatus);
        final int _tmpDefaultValue;
        _tmpDefaultValue = _cursor.getInt(11);
        _result.setDefaultValue(_tmpDefaultValue);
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
  public List<TargetPO> getUnsyncedTargets(final int limit, final int offset) {
    // Has no deleted filter, so soft-deleted rows with syncStatus 0 are returned as well. With no
    // ORDER BY, the row order between pages is whatever SQLite returns. limit 50 with offset 100
    // yields the 101st to 150th rows of that order.
    final String _sql = "SELECT * FROM zz_target WHERE syncStatus = 0 LIMIT ? OFFSET ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // limit and offset fill placeholders 1 and 2. In SQLite a negative LIMIT means no upper bound,
    // so limit -1 returns every row after the offset.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * fixes no column order, so each index is looked up by name. The lookup throws
      // IllegalArgumentException if a column is absent from the result.
      final int _cursorIndexOfTargetDay = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDay");
      final int _cursorIndexOfTargetMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "targetMoney");
      final int _cursorIndexOfCurrentMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMoney");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      // An empty page, for example an offset past the last unsynced row, yields an empty list.
      final List<TargetPO> _result = new ArrayList<TargetPO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TargetPO _item;
        _item = new TargetPO();
        final int _tmpTargetDay;
        _tmpTargetDay = _cursor.getInt(_cursorIndexOfTargetDay);
        _item.setTargetDay(_tmpTargetDay);
        final long _tmpTargetMoney;
        _tmpTargetMoney = _cursor.getLong(_cursorIndexOfTargetMoney);
        _item.setTargetMoney(_tmpTargetMoney);
        final long _tmpCurrentMoney;
        _tmpCurrentMoney = _cursor.getLong(_cursorIndexOfCurrentMoney);
        _item.setCurrentMoney(_tmpCurrentMoney);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final long _tmpDoneTime;
        _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
        _item.setDoneTime(_tmpDoneTime);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmpDeleted);
        final long _tmpSortOrder;
        _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
        _item.setSortOrder(_tmpSortOrder);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        _item.setSyncStatus(_tmpSyncStatus);
        final int _tmpDefaultValue;
        _tmpDefaultValue = _cursor.getInt(_cursorIndexOfDefaultValue);
        _item.setDefaultValue(_tmpDefaultValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TargetPO getTargetById(final String id) {
    // Skips soft-deleted rows, so after markDeleted(id) this returns null for that id. A null id
    // binds SQL NULL and matches nothing.
    final String _sql = "SELECT * FROM zz_target WHERE id=? AND deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The assertion runs after binding and before the query. An active suspending transaction
    // therefore throws before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTargetDay = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDay");
      final int _cursorIndexOfTargetMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "targetMoney");
      final int _cursorIndexOfCurrentMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMoney");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final TargetPO _result;
      // Only the first matching row is mapped. No match yields null.
      if (_cursor.moveToFirst()) {
        _result = new TargetPO();
        final int _tmpTargetDay;
        _tmpTargetDay = _cursor.getInt(_cursorIndexOfTargetDay);
        _result.setTargetDay(_tmpTargetDay);
        final long _tmpTargetMoney;
        _tmpTargetMoney = _cursor.getLong(_cursorIndexOfTargetMoney);
        _result.setTargetMoney(_tmpTargetMoney);
        final long _tmpCurrentMoney;
        _tmpCurrentMoney = _cursor.getLong(_cursorIndexOfCurrentMoney);
        _result.setCurrentMoney(_tmpCurrentMoney);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final long _tmpDoneTime;
        _tmpDoneTime = _cursor.getLong(_cursorIndexOfDoneTime);
        _result.setDoneTime(_tmpDoneTime);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _result.setDeleted(_tmpDeleted);
        final long _tmpSortOrder;
        _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder);
        _result.setSortOrder(_tmpSortOrder);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        _result.setSyncStatus(_tmpSyncStatus);
        final int _tmpDefaultValue;
        _tmpDefaultValue = _cursor.getInt(_cursorIndexOfDefaultValue);
        _result.setDefaultValue(_tmpDefaultValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the shared immutable empty list, so callers cannot add classes to it.
  public static List<Class<?>> getEmptyClassList() {
    return Collections.emptyList();
  }
}
