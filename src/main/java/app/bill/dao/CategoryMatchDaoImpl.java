package app.bill.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.miririo.lib_repository.po.CategoryMatchPO;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

/**
 * The Room implementation of CategoryMatchDao (written by Room's compiler 2.4.2 from CategoryMatchDao.kt, under the
 * name AppDataBase_Impl uses).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryMatchDaoImpl extends CategoryMatchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CategoryMatchPO> __insertionAdapterOfCategoryMatchPO;

  private final EntityInsertionAdapter<CategoryMatchPO> __insertionAdapterOfCategoryMatchPO_1;

  private final EntityDeletionOrUpdateAdapter<CategoryMatchPO> __updateAdapterOfCategoryMatchPO;

  public CategoryMatchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryMatchPO = new EntityInsertionAdapter<CategoryMatchPO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `zz_category_match` (`remark`,`categoryId`,`categoryType`,`id`,`createTime`,`updateTime`,`deleted`,`sortOrder`,`syncStatus`,`defaultValue`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryMatchPO value) {
        if (value.getRemark() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRemark());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        stmt.bindLong(3, value.getCategoryType());
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        stmt.bindLong(5, value.getCreateTime());
        stmt.bindLong(6, value.getUpdateTime());
        stmt.bindLong(7, value.getDeleted());
        stmt.bindLong(8, value.getSortOrder());
        stmt.bindLong(9, value.getSyncStatus());
        stmt.bindLong(10, value.getDefaultValue());
      }
    };
    this.__insertionAdapterOfCategoryMatchPO_1 = new EntityInsertionAdapter<CategoryMatchPO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `zz_category_match` (`remark`,`categoryId`,`categoryType`,`id`,`createTime`,`updateTime`,`deleted`,`sortOrder`,`syncStatus`,`defaultValue`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryMatchPO value) {
        if (value.getRemark() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRemark());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        stmt.bindLong(3, value.getCategoryType());
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        stmt.bindLong(5, value.getCreateTime());
        stmt.bindLong(6, value.getUpdateTime());
        stmt.bindLong(7, value.getDeleted());
        stmt.bindLong(8, value.getSortOrder());
        stmt.bindLong(9, value.getSyncStatus());
        stmt.bindLong(10, value.getDefaultValue());
      }
    };
    this.__updateAdapterOfCategoryMatchPO = new EntityDeletionOrUpdateAdapter<CategoryMatchPO>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `zz_category_match` SET `remark` = ?,`categoryId` = ?,`categoryType` = ?,`id` = ?,`createTime` = ?,`updateTime` = ?,`deleted` = ?,`sortOrder` = ?,`syncStatus` = ?,`defaultValue` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryMatchPO value) {
        if (value.getRemark() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRemark());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        stmt.bindLong(3, value.getCategoryType());
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        stmt.bindLong(5, value.getCreateTime());
        stmt.bindLong(6, value.getUpdateTime());
        stmt.bindLong(7, value.getDeleted());
        stmt.bindLong(8, value.getSortOrder());
        stmt.bindLong(9, value.getSyncStatus());
        stmt.bindLong(10, value.getDefaultValue());
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final CategoryMatchPO categoryMatch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryMatchPO.insert(categoryMatch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReplace(final CategoryMatchPO categoryMatch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryMatchPO_1.insert(categoryMatch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CategoryMatchPO categoryMatch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCategoryMatchPO.handle(categoryMatch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getCategoryIdByRemark(final String remark, final int categoryType) {
    final String _sql = "SELECT categoryId FROM zz_category_match WHERE remark=? AND categoryType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (remark == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remark);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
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
  public CategoryMatchPO getCategoryMatchByRemark(final String remark, final int categoryType) {
    final String _sql = "SELECT * FROM zz_category_match WHERE remark=? AND categoryType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (remark == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remark);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final CategoryMatchPO _result;
      if(_cursor.moveToFirst()) {
        _result = new CategoryMatchPO();
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.setRemark(_tmpRemark);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final int _tmpCategoryType;
        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        _result.setCategoryType(_tmpCategoryType);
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

  public static List<Class<?>> converterTypes() {
    return Collections.emptyList();
  }
}
