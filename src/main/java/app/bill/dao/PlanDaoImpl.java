/*
 * Maps PlanPO objects to and from rows of the SQLite table zz_plan through a Room database handle.
 * It covers plain and replacing inserts, updates by id, hard and soft deletes and several filtered
 * reads. Each write runs in its own transaction on the shared __db, using either an entity adapter
 * that binds all twelve columns or a shared statement that binds only an id. Each read takes a
 * pooled RoomSQLiteQuery, runs it through DBUtil.query, copies every cursor row into a new PlanPO,
 * then closes the cursor and releases the query. Soft deletion sets deleted to 1, and most reads
 * keep only rows with deleted=0, so marked rows stay in the table but drop out of those results.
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

import com.miririo.lib_repository.po.PlanPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the abstract PlanDao methods synchronously: each call runs its SQL on the calling
 * thread and returns only after it has finished.
 */
public final class PlanDaoImpl extends PlanDao {
  /**
   * Database that every statement here is compiled against and whose
   * beginTransaction/endTransaction pairs wrap each write.
   */
  public final RoomDatabase __db;

  /**
   * Used by insert; because the statement is INSERT OR ABORT, a row that breaks a table constraint
   * throws instead of being written, and the surrounding transaction is rolled back.
   */
  public final EntityInsertionAdapter<PlanPO> __insertionAdapterOfPlanPO;

  /**
   * Used by insertReplace; it binds exactly like the plain insert, but OR REPLACE removes a stored
   * row that clashes on a unique constraint and writes the new one in its place.
   */
  public final EntityInsertionAdapter<PlanPO> __replacementAdapterOfPlanPO;

  /**
   * Used by update; it rewrites all twelve columns of the row whose id equals the object's id.
   */
  public final EntityDeletionOrUpdateAdapter<PlanPO> __updateAdapterOfPlanPO;

  /**
   * Shared, reusable statement; every acquire must be matched by a release, or the compiled
   * statement can't be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public final SharedSQLiteStatement __preparedStmtOfSoftDelete;

  /**
   * Builds the adapters and shared statements once, so later calls reuse them instead of preparing
   * SQL text on every call.
   */
  public PlanDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlanPO = new EntityInsertionAdapter<PlanPO>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, PlanPO value) {
        // Parameter positions 1 to 12 follow the column list in createQuery exactly; adding or
        // moving a column means changing both places together. Strings that may be null go through
        // bindNull, so they are stored as SQL NULL.
        stmt.bindLong(1, value.getPlanMoney());
        if (value.getPlanName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlanName());
        }
        stmt.bindLong(3, value.getCurrentMoney());
        if (value.getPlanCapital() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlanCapital());
        }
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

      @Override
      public String createQuery() {
        // An insert whose id is null binds NULL into the id column, and whether that succeeds
        // depends on how zz_plan declares id.
        return "INSERT OR ABORT INTO `zz_plan` (`planMoney`,`planName`,`currentMoney`,`planCapital`,`doneTime`,`id`,`createTime`,`updateTime`,`deleted`,`sortOrder`,`syncStatus`,`defaultValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // The bind body must stay identical to the plain insert adapter, since only the conflict
    // clause of the SQL differs.
    this.__replacementAdapterOfPlanPO = new EntityInsertionAdapter<PlanPO>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, PlanPO value) {
        stmt.bindLong(1, value.getPlanMoney());
        if (value.getPlanName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlanName());
        }
        stmt.bindLong(3, value.getCurrentMoney());
        if (value.getPlanCapital() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlanCapital());
        }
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

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `zz_plan` (`planMoney`,`planName`,`currentMoney`,`planCapital`,`doneTime`,`id`,`createTime`,`updateTime`,`deleted`,`sortOrder`,`syncStatus`,`defaultValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds the same twelve SET values as the inserts, plus the id a second time for the WHERE
    // clause.
    this.__updateAdapterOfPlanPO = new EntityDeletionOrUpdateAdapter<PlanPO>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, PlanPO value) {
        stmt.bindLong(1, value.getPlanMoney());
        if (value.getPlanName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlanName());
        }
        stmt.bindLong(3, value.getCurrentMoney());
        if (value.getPlanCapital() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlanCapital());
        }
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
        // Parameter 13 feeds WHERE id = ?; a null id yields id = NULL, which is never true in SQL,
        // so no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }

      @Override
      public String createQuery() {
        // id is also rewritten to the bound value, but since it equals the WHERE value, the row
        // keeps its key.
        return "UPDATE OR ABORT `zz_plan` SET `planMoney` = ?,`planName` = ?,`currentMoney` = ?,`planCapital` = ?,`doneTime` = ?,`id` = ?,`createTime` = ?,`updateTime` = ?,`deleted` = ?,`sortOrder` = ?,`syncStatus` = ?,`defaultValue` = ? WHERE `id` = ?";
      }
    };
    // Removes every row, including soft-deleted ones, with no filter.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM zz_plan";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM zz_plan WHERE id=?";
        return _query;
      }
    };
    // Only the deleted flag changes; updateTime and syncStatus keep their stored values.
    this.__preparedStmtOfSoftDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE zz_plan SET deleted = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PlanPO plan) {
    // Room throws here if the call is made inside a suspending transaction, where a blocking call
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlanPO.insert(plan);
      // Marks the transaction as committed; if the adapter throws, this line is skipped and
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is always closed, whether it commits or rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Differs from insert only in using the OR REPLACE adapter, so an existing clashing row is
   * overwritten instead of raising an error.
   */
  @Override
  public void insertReplace(final PlanPO plan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __replacementAdapterOfPlanPO.insert(plan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PlanPO plan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here; an id with no stored row
      // passes silently as zero rows.
      __updateAdapterOfPlanPO.handle(plan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends,
    // inside finally, so it returns to the shared slot even when the delete throws.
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

  /**
   * Removes the row for good, unlike markDeleted, which only flags it.
   */
  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and WHERE id=NULL matches nothing, so a null argument deletes no rows.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Binding happens before the transaction opens; only the execution is transactional.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Soft delete: the row stays in zz_plan with deleted = 1, so getActivePlans, getUnfinishedPlans,
   * getCompletedPlans and getPlanById stop returning it, while getUnsyncedPlans still can.
   */
  @Override
  public void markDeleted(final String id) {
    __db.assertNotSuspendingTransaction();
    // Like deleteById, a null id binds NULL and flags no row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDelete.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfSoftDelete.release(_stmt);
    }
  }

  /**
   * Returns all rows with deleted=0, in no fixed order, since the query has no ORDER BY.
   */
  @Override
  public List<PlanPO> getActivePlans() {
    // Columns are listed explicitly, so their cursor positions are fixed at 0 to 11 and are read
    // by number below; reordering this list requires renumbering every getter.
    final String _sql = "SELECT `zz_plan`.`planMoney` AS `planMoney`, `zz_plan`.`planName` AS `planName`, `zz_plan`.`currentMoney` AS `currentMoney`, `zz_plan`.`planCapital` AS `planCapital`, `zz_plan`.`doneTime` AS `doneTime`, `zz_plan`.`id` AS `id`, `zz_plan`.`createTime` AS `createTime`, `zz_plan`.`updateTime` AS `updateTime`, `zz_plan`.`deleted` AS `deleted`, `zz_plan`.`sortOrder` AS `sortOrder`, `zz_plan`.`syncStatus` AS `syncStatus`, `zz_plan`.`defaultValue` AS `defaultValue` FROM zz_plan WHERE deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor row count presizes the list; an empty table gives an empty list, never null.
      final List<PlanPO> _result = new ArrayList<PlanPO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlanPO _item;
        _item = new PlanPO();
        _item.setPlanMoney(_cursor.getLong(0));
        _item.setPlanName(_cursor.isNull(1) ? null : _cursor.getString(1));
        _item.setCurrentMoney(_cursor.getLong(2));
        _item.setPlanCapital(_cursor.isNull(3) ? null : _cursor.getString(3));
        _item.setDoneTime(_cursor.getLong(4));
        _item.setId(_cursor.isNull(5) ? null : _cursor.getString(5));
        _item.setCreateTime(_cursor.getLong(6));
        _item.setUpdateTime(_cursor.getLong(7));
        // deleted, syncStatus and defaultValue are read with getInt, while the other numeric
        // columns use getLong, matching the setter types.
        _item.setDeleted(_cursor.getInt(8));
        _item.setSortOrder(_cursor.getLong(9));
        _item.setSyncStatus(_cursor.getInt(10));
        _item.setDefaultValue(_cursor.getInt(11));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns the pooled query only once
      // nothing reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists plans whose target is still above the saved amount, with the most recently updated
   * first.
   */
  @Override
  public List<PlanPO> getUnfinishedPlans() {
    // For example, planMoney 500 with currentMoney 200 passes planMoney>currentMoney and is listed
    // here, while currentMoney 500 fails it.
    final String _sql = "SELECT `zz_plan`.`planMoney` AS `planMoney`, `zz_plan`.`planName` AS `planName`, `zz_plan`.`currentMoney` AS `currentMoney`, `zz_plan`.`planCapital` AS `planCapital`, `zz_plan`.`doneTime` AS `doneTime`, `zz_plan`.`id` AS `id`, `zz_plan`.`createTime` AS `createTime`, `zz_plan`.`updateTime` AS `updateTime`, `zz_plan`.`deleted` AS `deleted`, `zz_plan`.`sortOrder` AS `sortOrder`, `zz_plan`.`syncStatus` AS `syncStatus`, `zz_plan`.`defaultValue` AS `defaultValue` FROM zz_plan WHERE planMoney>currentMoney AND deleted=0 ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PlanPO> _result = new ArrayList<PlanPO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlanPO _item;
        _item = new PlanPO();
        _item.setPlanMoney(_cursor.getLong(0));
        _item.setPlanName(_cursor.isNull(1) ? null : _cursor.getString(1));
        _item.setCurrentMoney(_cursor.getLong(2));
        _item.setPlanCapital(_cursor.isNull(3) ? null : _cursor.getString(3));
        _item.setDoneTime(_cursor.getLong(4));
        _item.setId(_cursor.isNull(5) ? null : _cursor.getString(5));
        _item.setCreateTime(_cursor.getLong(6));
        _item.setUpdateTime(_cursor.getLong(7));
        _item.setDeleted(_cursor.getInt(8));
        _item.setSortOrder(_cursor.getLong(9));
        _item.setSyncStatus(_cursor.getInt(10));
        _item.setDefaultValue(_cursor.getInt(11));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counterpart of getUnfinishedPlans: a non-deleted row whose amounts are both non-null lands in
   * exactly one of the two lists.
   */
  @Override
  public List<PlanPO> getCompletedPlans() {
    // The >= makes a plan that exactly reaches its target count as completed; for example, 500 and
    // 500 appear here.
    final String _sql = "SELECT `zz_plan`.`planMoney` AS `planMoney`, `zz_plan`.`planName` AS `planName`, `zz_plan`.`currentMoney` AS `currentMoney`, `zz_plan`.`planCapital` AS `planCapital`, `zz_plan`.`doneTime` AS `doneTime`, `zz_plan`.`id` AS `id`, `zz_plan`.`createTime` AS `createTime`, `zz_plan`.`updateTime` AS `updateTime`, `zz_plan`.`deleted` AS `deleted`, `zz_plan`.`sortOrder` AS `sortOrder`, `zz_plan`.`syncStatus` AS `syncStatus`, `zz_plan`.`defaultValue` AS `defaultValue` FROM zz_plan WHERE currentMoney>=planMoney AND deleted=0 ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PlanPO> _result = new ArrayList<PlanPO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlanPO _item;
        _item = new PlanPO();
        _item.setPlanMoney(_cursor.getLong(0));
        _item.setPlanName(_cursor.isNull(1) ? null : _cursor.getString(1));
        _item.setCurrentMoney(_cursor.getLong(2));
        _item.setPlanCapital(_cursor.isNull(3) ? null : _cursor.getString(3));
        _item.setDoneTime(_cursor.getLong(4));
        _item.setId(_cursor.isNull(5) ? null : _cursor.getString(5));
        _item.setCreateTime(_cursor.getLong(6));
        _item.setUpdateTime(_cursor.getLong(7));
        _item.setDeleted(_cursor.getInt(8));
        _item.setSortOrder(_cursor.getLong(9));
        _item.setSyncStatus(_cursor.getInt(10));
        _item.setDefaultValue(_cursor.getInt(11));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of rows with syncStatus = 0, whatever their deleted flag.
   */
  @Override
  public List<PlanPO> getUnsyncedPlans(final int limit, final int offset) {
    // With limit 20 and offset 40, SQLite skips 40 matching rows and returns up to the next 20; no
    // ORDER BY is given.
    final String _sql = "SELECT * FROM zz_plan WHERE syncStatus = 0 LIMIT ? OFFSET ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Limit and offset are bound as parameters 1 and 2, in the order of the placeholders.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * gives no fixed column order, so each index is looked up by name once before the
      // loop; getColumnIndexOrThrow throws if a column is missing from the table.
      final int _cursorIndexOfPlanMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "planMoney");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfCurrentMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMoney");
      final int _cursorIndexOfPlanCapital = CursorUtil.getColumnIndexOrThrow(_cursor, "planCapital");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      // Same row-to-object copy as the fixed-index reads, but through the indexes found above.
      final List<PlanPO> _result = new ArrayList<PlanPO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlanPO _item;
        _item = new PlanPO();
        _item.setPlanMoney(_cursor.getLong(_cursorIndexOfPlanMoney));
        _item.setPlanName(_cursor.isNull(_cursorIndexOfPlanName) ? null : _cursor.getString(_cursorIndexOfPlanName));
        _item.setCurrentMoney(_cursor.getLong(_cursorIndexOfCurrentMoney));
        _item.setPlanCapital(_cursor.isNull(_cursorIndexOfPlanCapital) ? null : _cursor.getString(_cursorIndexOfPlanCapital));
        _item.setDoneTime(_cursor.getLong(_cursorIndexOfDoneTime));
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
        _item.setSortOrder(_cursor.getLong(_cursorIndexOfSortOrder));
        _item.setSyncStatus(_cursor.getInt(_cursorIndexOfSyncStatus));
        _item.setDefaultValue(_cursor.getInt(_cursorIndexOfDefaultValue));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the single non-deleted row with this id, or null when none matches.
   */
  @Override
  public PlanPO getPlanById(final String id) {
    // A soft-deleted row is treated as absent, so a marked plan yields null even though its row
    // still exists.
    final String _sql = "SELECT * FROM zz_plan WHERE id=? AND deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which never equals any id, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlanMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "planMoney");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfCurrentMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMoney");
      final int _cursorIndexOfPlanCapital = CursorUtil.getColumnIndexOrThrow(_cursor, "planCapital");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final PlanPO _result;
      // Only the first row is read; if several rows shared an id, the rest would be ignored.
      if (_cursor.moveToFirst()) {
        _result = new PlanPO();
        _result.setPlanMoney(_cursor.getLong(_cursorIndexOfPlanMoney));
        _result.setPlanName(_cursor.isNull(_cursorIndexOfPlanName) ? null : _cursor.getString(_cursorIndexOfPlanName));
        _result.setCurrentMoney(_cursor.getLong(_cursorIndexOfCurrentMoney));
        _result.setPlanCapital(_cursor.isNull(_cursorIndexOfPlanCapital) ? null : _cursor.getString(_cursorIndexOfPlanCapital));
        _result.setDoneTime(_cursor.getLong(_cursorIndexOfDoneTime));
        _result.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
        _result.setSortOrder(_cursor.getLong(_cursorIndexOfSortOrder));
        _result.setSyncStatus(_cursor.getInt(_cursorIndexOfSyncStatus));
        _result.setDefaultValue(_cursor.getInt(_cursorIndexOfDefaultValue));
      } else {
        // No matching row gives a null result, not an exception, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every PlanPO field maps directly to an SQLite long, int or
   * string, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
