/*
 * Stores and reads BudgetPO rows in the zz_budget table through a RoomDatabase. Three entity
 * adapters bind the same nine columns for plain insert, insert-or-replace and update-by-id. Three
 * shared statements set deleted to 1, delete one id, or clear the table. Each write runs in its
 * own transaction ended in finally, so a failure rolls back because setTransactionSuccessful is
 * skipped. Both lookups bind one argument to a pooled query, skip rows whose deleted is not 0, and
 * map the first row to a new BudgetPO or return null.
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

import com.miririo.lib_repository.po.BudgetPO;

import java.util.Collections;
import java.util.List;

public final class BudgetDao2 extends BudgetDao {
  /**
   * Database shared by every adapter and statement; every transaction in this class begins and
   * ends on it.
   */
  public final RoomDatabase database;

  /**
   * With INSERT OR ABORT, a constraint conflict makes the insert throw instead of overwriting the
   * existing row.
   */
  public final EntityInsertionAdapter<BudgetPO> insertAdapter;

  /**
   * Same binding as insertAdapter, but a row that conflicts with the new one is deleted and the
   * new values are inserted in its place.
   */
  public final EntityInsertionAdapter<BudgetPO> upsertAdapter;

  /**
   * Binds ten parameters: the nine column values, then the id again for the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<BudgetPO> updateAdapter;

  /**
   * Sets deleted to 1 instead of removing the row, which hides the row from both lookups because
   * they filter on deleted=0.
   */
  public final SharedSQLiteStatement markDeletedStatement;

  public final SharedSQLiteStatement deleteByIdStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * Every adapter and statement is created once here and reused by all later calls on this
   * instance.
   */
  public BudgetDao2(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<BudgetPO>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `zz_budget` (`money`,`month`,`id`,`createTime`,`updateTime`,`deleted`,`sortOrder`,`syncStatus`,`defaultValue`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BudgetPO entity) {
        // Parameter positions follow the column list in createQuery: money 1, month 2, id 3, then
        // createTime through defaultValue at 4 to 9.
        statement.bindLong(1, entity.getMoney());
        // Only the two String columns can bind SQL NULL; the numeric getters are bound directly.
        if (entity.getMonth() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMonth());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
        statement.bindLong(4, entity.getCreateTime());
        statement.bindLong(5, entity.getUpdateTime());
        statement.bindLong(6, entity.getDeleted());
        statement.bindLong(7, entity.getSortOrder());
        statement.bindLong(8, entity.getSyncStatus());
        statement.bindLong(9, entity.getDefaultValue());
      }
    };
    this.upsertAdapter = new EntityInsertionAdapter<BudgetPO>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `zz_budget` (`money`,`month`,`id`,`createTime`,`updateTime`,`deleted`,`sortOrder`,`syncStatus`,`defaultValue`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BudgetPO entity) {
        statement.bindLong(1, entity.getMoney());
        if (entity.getMonth() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMonth());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
        statement.bindLong(4, entity.getCreateTime());
        statement.bindLong(5, entity.getUpdateTime());
        statement.bindLong(6, entity.getDeleted());
        statement.bindLong(7, entity.getSortOrder());
        statement.bindLong(8, entity.getSyncStatus());
        statement.bindLong(9, entity.getDefaultValue());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<BudgetPO>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `zz_budget` SET `money` = ?,`month` = ?,`id` = ?,`createTime` = ?,`updateTime` = ?,`deleted` = ?,`sortOrder` = ?,`syncStatus` = ?,`defaultValue` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BudgetPO entity) {
        statement.bindLong(1, entity.getMoney());
        if (entity.getMonth() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMonth());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
        statement.bindLong(4, entity.getCreateTime());
        statement.bindLong(5, entity.getUpdateTime());
        statement.bindLong(6, entity.getDeleted());
        statement.bindLong(7, entity.getSortOrder());
        statement.bindLong(8, entity.getSyncStatus());
        statement.bindLong(9, entity.getDefaultValue());
        // Parameter 10 repeats the id for WHERE; a null id binds NULL, and since NULL = NULL is
        // not true in SQL, no row is updated.
        if (entity.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getId());
        }
      }
    };
    this.markDeletedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "UPDATE zz_budget SET deleted = 1 WHERE id = ?";
        return query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM zz_budget WHERE id=?";
        return query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM zz_budget";
        return query;
      }
    };
  }

  @Override
  public void insertBudget(final BudgetPO book) {
    // Room's guard against running blocking DAO work inside a coroutine transaction is checked
    // before any database work starts.
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // An ABORT conflict throws here, which skips setTransactionSuccessful so endTransaction
      // rolls the insert back.
      insertAdapter.insert(book);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertOrReplaceBudget(final BudgetPO book) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      upsertAdapter.insert(book);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateBudget(final BudgetPO book) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The count of updated rows is discarded, so an id that matches nothing changes nothing and
      // reports no error.
      updateAdapter.handle(book);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void markBudgetDeleted(final String id) {
    this.database.assertNotSuspendingTransaction();
    // The shared compiled statement must be handed back with release, which happens in finally
    // after the transaction ends.
    final SupportSQLiteStatement stmt = this.markDeletedStatement.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row, so the call then changes nothing.
    if (id == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, id);
    }
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      this.markDeletedStatement.release(stmt);
    }
  }

  @Override
  public void deleteBudgetById(final String id) {
    this.database.assertNotSuspendingTransaction();
    // Unlike markBudgetDeleted, this removes the row itself rather than flagging it.
    final SupportSQLiteStatement stmt = this.deleteByIdStatement.acquire();
    int _argIndex = 1;
    if (id == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, id);
    }
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      this.deleteByIdStatement.release(stmt);
    }
  }

  @Override
  public void deleteAllBudgets() {
    this.database.assertNotSuspendingTransaction();
    // The statement has no parameters, so it is executed exactly as acquired.
    final SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      this.deleteAllStatement.release(stmt);
    }
  }

  /**
   * Returns the non-deleted row for the month with the lowest sortOrder, or null if there is none;
   * a null month matches no row.
   */
  @Override
  public BudgetPO getBudgetByMonth(final String month) {
    final String _sql = "SELECT * FROM zz_budget WHERE month = ? AND deleted=0 ORDER BY sortOrder ASC LIMIT 1";
    // Takes a pooled query sized for one argument; release in finally returns it to the pool only
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    this.database.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column indexes are looked up by name once; a missing column throws before any row is read.
      final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final BudgetPO _result;
      // Only the first row is mapped, and LIMIT 1 means at most one row comes back.
      if (_cursor.moveToFirst()) {
        _result = new BudgetPO();
        final long _tmpMoney;
        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
        _result.setMoney(_tmpMoney);
        final String _tmpMonth;
        // Only month and id are tested for NULL; the numeric columns are read directly.
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        }
        _result.setMonth(_tmpMonth);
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
        // No matching row yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BudgetPO getBudgetById(final String id) {
    // There is no ORDER BY, so if several non-deleted rows share the id, SQLite decides which one
    // comes first.
    final String _sql = "SELECT * FROM zz_budget WHERE id=? AND deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final BudgetPO _result;
      if (_cursor.moveToFirst()) {
        _result = new BudgetPO();
        final long _tmpMoney;
        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
        _result.setMoney(_tmpMoney);
        final String _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        }
        _result.setMonth(_tmpMonth);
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

  /**
   * This DAO declares no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
