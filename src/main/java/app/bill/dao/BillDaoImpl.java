package app.bill.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.bill4.AnnualSummaryVO;
import app.bill4.BillTypeMoneyVO;
import app.bill4.BillVO;
import app.bill4.DailyIncomeExpense;
import app.bill4.MonthlySummary;
import app.bill4.YearSummary;
import com.miririo.lib_repository.po.BillPO;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Room implementation of BillDao (written by Room's compiler 2.4.2 from BillDao.kt, under the
 * name AppDataBase_Impl uses).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BillDaoImpl extends BillDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BillPO> __insertionAdapterOfBillPO;

  private final EntityInsertionAdapter<BillPO> __insertionAdapterOfBillPO_1;

  private final EntityDeletionOrUpdateAdapter<BillPO> __updateAdapterOfBillPO;

  private final SharedSQLiteStatement __preparedStmtOfMarkBillDeleted;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBills;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBillById;

  public BillDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillPO = new EntityInsertionAdapter<BillPO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `zz_bill` (`type`,`money`,`bookId`,`categoryId`,`categoryName`,`toCapitalId`,`toCapitalName`,`fromCapitalId`,`fromCapitalName`,`fee`,`time`,`remark`,`userId`,`id`,`createTime`,`updateTime`,`deleted`,`sortOrder`,`syncStatus`,`defaultValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillPO value) {
        stmt.bindLong(1, value.getType());
        stmt.bindLong(2, value.getMoney());
        if (value.getBookId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryName());
        }
        if (value.getToCapitalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToCapitalId());
        }
        if (value.getToCapitalName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToCapitalName());
        }
        if (value.getFromCapitalId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFromCapitalId());
        }
        if (value.getFromCapitalName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFromCapitalName());
        }
        stmt.bindLong(10, value.getFee());
        stmt.bindLong(11, value.getTime());
        if (value.getRemark() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemark());
        }
        stmt.bindLong(13, value.getUserId());
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
        stmt.bindLong(15, value.getCreateTime());
        stmt.bindLong(16, value.getUpdateTime());
        stmt.bindLong(17, value.getDeleted());
        stmt.bindLong(18, value.getSortOrder());
        stmt.bindLong(19, value.getSyncStatus());
        stmt.bindLong(20, value.getDefaultValue());
      }
    };
    this.__insertionAdapterOfBillPO_1 = new EntityInsertionAdapter<BillPO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `zz_bill` (`type`,`money`,`bookId`,`categoryId`,`categoryName`,`toCapitalId`,`toCapitalName`,`fromCapitalId`,`fromCapitalName`,`fee`,`time`,`remark`,`userId`,`id`,`createTime`,`updateTime`,`deleted`,`sortOrder`,`syncStatus`,`defaultValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillPO value) {
        stmt.bindLong(1, value.getType());
        stmt.bindLong(2, value.getMoney());
        if (value.getBookId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryName());
        }
        if (value.getToCapitalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToCapitalId());
        }
        if (value.getToCapitalName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToCapitalName());
        }
        if (value.getFromCapitalId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFromCapitalId());
        }
        if (value.getFromCapitalName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFromCapitalName());
        }
        stmt.bindLong(10, value.getFee());
        stmt.bindLong(11, value.getTime());
        if (value.getRemark() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemark());
        }
        stmt.bindLong(13, value.getUserId());
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
        stmt.bindLong(15, value.getCreateTime());
        stmt.bindLong(16, value.getUpdateTime());
        stmt.bindLong(17, value.getDeleted());
        stmt.bindLong(18, value.getSortOrder());
        stmt.bindLong(19, value.getSyncStatus());
        stmt.bindLong(20, value.getDefaultValue());
      }
    };
    this.__updateAdapterOfBillPO = new EntityDeletionOrUpdateAdapter<BillPO>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `zz_bill` SET `type` = ?,`money` = ?,`bookId` = ?,`categoryId` = ?,`categoryName` = ?,`toCapitalId` = ?,`toCapitalName` = ?,`fromCapitalId` = ?,`fromCapitalName` = ?,`fee` = ?,`time` = ?,`remark` = ?,`userId` = ?,`id` = ?,`createTime` = ?,`updateTime` = ?,`deleted` = ?,`sortOrder` = ?,`syncStatus` = ?,`defaultValue` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillPO value) {
        stmt.bindLong(1, value.getType());
        stmt.bindLong(2, value.getMoney());
        if (value.getBookId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryName());
        }
        if (value.getToCapitalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToCapitalId());
        }
        if (value.getToCapitalName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToCapitalName());
        }
        if (value.getFromCapitalId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFromCapitalId());
        }
        if (value.getFromCapitalName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFromCapitalName());
        }
        stmt.bindLong(10, value.getFee());
        stmt.bindLong(11, value.getTime());
        if (value.getRemark() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemark());
        }
        stmt.bindLong(13, value.getUserId());
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
        stmt.bindLong(15, value.getCreateTime());
        stmt.bindLong(16, value.getUpdateTime());
        stmt.bindLong(17, value.getDeleted());
        stmt.bindLong(18, value.getSortOrder());
        stmt.bindLong(19, value.getSyncStatus());
        stmt.bindLong(20, value.getDefaultValue());
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
      }
    };
    this.__preparedStmtOfMarkBillDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE zz_bill SET deleted = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBills = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM zz_bill";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBillById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM zz_bill WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertBill(final BillPO bill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBillPO.insert(bill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplaceBill(final BillPO bill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBillPO_1.insert(bill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBill(final BillPO bill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBillPO.handle(bill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markBillDeleted(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkBillDeleted.acquire();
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
      __preparedStmtOfMarkBillDeleted.release(_stmt);
    }
  }

  @Override
  public void deleteAllBills() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBills.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBills.release(_stmt);
    }
  }

  @Override
  public void deleteBillById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBillById.acquire();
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
      __preparedStmtOfDeleteBillById.release(_stmt);
    }
  }

  @Override
  public List<MonthlySummary> getMonthlyTotalsByYear(final String year) {
    final String _sql = "\n"
            + "        SELECT \n"
            + "            strftime('%Y-%m', time / 1000, 'unixepoch', 'localtime') AS month,\n"
            + "            SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,\n"
            + "            SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay\n"
            + "        FROM zz_bill\n"
            + "        WHERE strftime('%Y', time / 1000, 'unixepoch', 'localtime') = ? AND deleted = 0\n"
            + "        GROUP BY month\n"
            + "        ORDER BY month DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMonth = 0;
      final int _cursorIndexOfTotalIncome = 1;
      final int _cursorIndexOfTotalPay = 2;
      final List<MonthlySummary> _result = new ArrayList<MonthlySummary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MonthlySummary _item;
        final String _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        }
        final int _tmpTotalIncome;
        _tmpTotalIncome = _cursor.getInt(_cursorIndexOfTotalIncome);
        final int _tmpTotalPay;
        _tmpTotalPay = _cursor.getInt(_cursorIndexOfTotalPay);
        _item = new MonthlySummary(_tmpMonth,_tmpTotalIncome,_tmpTotalPay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AnnualSummaryVO getIncomeAndExpenseForYear(final String year) {
    final String _sql = "\n"
            + "        SELECT \n"
            + "           SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,\n"
            + "           SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay\n"
            + "        FROM zz_bill \n"
            + "        WHERE strftime('%Y', time / 1000, 'unixepoch', 'localtime') = ? AND deleted = 0\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTotalIncome = 0;
      final int _cursorIndexOfTotalPay = 1;
      final AnnualSummaryVO _result;
      if(_cursor.moveToFirst()) {
        final int _tmpTotalIncome;
        _tmpTotalIncome = _cursor.getInt(_cursorIndexOfTotalIncome);
        final int _tmpTotalPay;
        _tmpTotalPay = _cursor.getInt(_cursorIndexOfTotalPay);
        _result = new AnnualSummaryVO(_tmpTotalIncome,_tmpTotalPay);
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
  public AnnualSummaryVO getOverallTotals() {
    final String _sql = "\n"
            + "        SELECT \n"
            + "           SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,\n"
            + "           SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay\n"
            + "        FROM zz_bill \n"
            + "        WHERE deleted = 0\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTotalIncome = 0;
      final int _cursorIndexOfTotalPay = 1;
      final AnnualSummaryVO _result;
      if(_cursor.moveToFirst()) {
        final int _tmpTotalIncome;
        _tmpTotalIncome = _cursor.getInt(_cursorIndexOfTotalIncome);
        final int _tmpTotalPay;
        _tmpTotalPay = _cursor.getInt(_cursorIndexOfTotalPay);
        _result = new AnnualSummaryVO(_tmpTotalIncome,_tmpTotalPay);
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
  public AnnualSummaryVO getThisWeekTotals() {
    final String _sql = "\n"
            + "    SELECT\n"
            + "        SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,\n"
            + "        SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay\n"
            + "    FROM zz_bill\n"
            + "    WHERE strftime('%W', time / 1000, 'unixepoch', 'localtime') = strftime('%W', 'now', 'localtime')\n"
            + "      AND strftime('%Y', time / 1000, 'unixepoch', 'localtime') = strftime('%Y', 'now', 'localtime')\n"
            + "      AND deleted = 0\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTotalIncome = 0;
      final int _cursorIndexOfTotalPay = 1;
      final AnnualSummaryVO _result;
      if(_cursor.moveToFirst()) {
        final int _tmpTotalIncome;
        _tmpTotalIncome = _cursor.getInt(_cursorIndexOfTotalIncome);
        final int _tmpTotalPay;
        _tmpTotalPay = _cursor.getInt(_cursorIndexOfTotalPay);
        _result = new AnnualSummaryVO(_tmpTotalIncome,_tmpTotalPay);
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
  public AnnualSummaryVO getThisYearTotals() {
    final String _sql = "\n"
            + "    SELECT\n"
            + "        SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,\n"
            + "        SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay\n"
            + "    FROM zz_bill\n"
            + "    WHERE strftime('%Y', time / 1000, 'unixepoch', 'localtime') = strftime('%Y', 'now', 'localtime')\n"
            + "      AND deleted = 0\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTotalIncome = 0;
      final int _cursorIndexOfTotalPay = 1;
      final AnnualSummaryVO _result;
      if(_cursor.moveToFirst()) {
        final int _tmpTotalIncome;
        _tmpTotalIncome = _cursor.getInt(_cursorIndexOfTotalIncome);
        final int _tmpTotalPay;
        _tmpTotalPay = _cursor.getInt(_cursorIndexOfTotalPay);
        _result = new AnnualSummaryVO(_tmpTotalIncome,_tmpTotalPay);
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
  public AnnualSummaryVO getCurrentMonthTotals() {
    final String _sql = "\n"
            + "    SELECT\n"
            + "        SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,\n"
            + "        SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay\n"
            + "    FROM zz_bill\n"
            + "    WHERE strftime('%Y-%m', time / 1000, 'unixepoch', 'localtime') = strftime('%Y-%m', 'now', 'localtime')\n"
            + "      AND deleted = 0\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTotalIncome = 0;
      final int _cursorIndexOfTotalPay = 1;
      final AnnualSummaryVO _result;
      if(_cursor.moveToFirst()) {
        final int _tmpTotalIncome;
        _tmpTotalIncome = _cursor.getInt(_cursorIndexOfTotalIncome);
        final int _tmpTotalPay;
        _tmpTotalPay = _cursor.getInt(_cursorIndexOfTotalPay);
        _result = new AnnualSummaryVO(_tmpTotalIncome,_tmpTotalPay);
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
  public List<BillVO> searchBillsByKeyword(final String keyword) {
    final String _sql = "SELECT bill.id as billId, bill.userId as userId,bill.type as billType, bill.money as money,bill.bookId as bookId,bill.remark as remark, bill.time as time,bill.categoryId as categoryId,bill.fee as fee,bill.createTime as createTime,bill.updateTime as updateTime, category.name as categoryName, category.icon as categoryIcon, category.localRes as categoryLocalResString, category.defaultValue as categoryLocalRes, COALESCE(book.name, '') AS bookName, COALESCE(capital.name, '') AS capitalName FROM zz_bill bill LEFT JOIN zz_category category ON category.id = bill.categoryId LEFT JOIN zz_book book ON book.id = bill.bookId LEFT JOIN zz_capital capital ON capital.id = bill.fromCapitalId WHERE bill.deleted = 0 AND (?='' OR category.name LIKE '%'||?||'%' OR bill.remark LIKE '%'||?||'%') ORDER BY bill.time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBillId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfBillType = 2;
      final int _cursorIndexOfMoney = 3;
      final int _cursorIndexOfBookId = 4;
      final int _cursorIndexOfRemark = 5;
      final int _cursorIndexOfTime = 6;
      final int _cursorIndexOfCategoryId = 7;
      final int _cursorIndexOfFee = 8;
      final int _cursorIndexOfCreateTime = 9;
      final int _cursorIndexOfUpdateTime = 10;
      final int _cursorIndexOfCategoryName = 11;
      final int _cursorIndexOfCategoryIcon = 12;
      final int _cursorIndexOfCategoryLocalResString = 13;
      final int _cursorIndexOfCategoryLocalRes = 14;
      final int _cursorIndexOfBookName = 15;
      final int _cursorIndexOfCapitalName = 16;
      final List<BillVO> _result = new ArrayList<BillVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillVO _item;
        _item = new BillVO();
        final String _tmpBillId;
        if (_cursor.isNull(_cursorIndexOfBillId)) {
          _tmpBillId = null;
        } else {
          _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
        }
        _item.setBillId(_tmpBillId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _item.setBillType(_tmpBillType);
        final long _tmpMoney;
        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
        _item.setMoney(_tmpMoney);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final int _tmpFee;
        _tmpFee = _cursor.getInt(_cursorIndexOfFee);
        _item.setFee(_tmpFee);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpCategoryIcon;
        if (_cursor.isNull(_cursorIndexOfCategoryIcon)) {
          _tmpCategoryIcon = null;
        } else {
          _tmpCategoryIcon = _cursor.getString(_cursorIndexOfCategoryIcon);
        }
        _item.setCategoryIcon(_tmpCategoryIcon);
        final String _tmpCategoryLocalResString;
        if (_cursor.isNull(_cursorIndexOfCategoryLocalResString)) {
          _tmpCategoryLocalResString = null;
        } else {
          _tmpCategoryLocalResString = _cursor.getString(_cursorIndexOfCategoryLocalResString);
        }
        _item.setCategoryLocalResString(_tmpCategoryLocalResString);
        final int _tmpCategoryLocalRes;
        _tmpCategoryLocalRes = _cursor.getInt(_cursorIndexOfCategoryLocalRes);
        _item.setCategoryLocalRes(_tmpCategoryLocalRes);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBookName(_tmpBookName);
        final String _tmpCapitalName;
        if (_cursor.isNull(_cursorIndexOfCapitalName)) {
          _tmpCapitalName = null;
        } else {
          _tmpCapitalName = _cursor.getString(_cursorIndexOfCapitalName);
        }
        _item.setCapitalName(_tmpCapitalName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillVO> searchBillsByKeywordWithBooks(final String keyword,
      final List<String> bookIds, final int bookIdsSize) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT bill.id as billId, bill.userId as userId,bill.type as billType, bill.money as money,bill.bookId as bookId,bill.remark as remark, bill.time as time,bill.categoryId as categoryId,bill.fee as fee,bill.createTime as createTime,bill.updateTime as updateTime,category.name as categoryName, category.icon as categoryIcon, category.localRes as categoryLocalResString, category.defaultValue as categoryLocalRes, COALESCE(book.name, '') AS bookName, COALESCE(capital.name, '') AS capitalName FROM zz_bill bill LEFT JOIN zz_category category ON category.id = bill.categoryId LEFT JOIN zz_book book ON book.id = bill.bookId LEFT JOIN zz_capital capital ON capital.id = bill.fromCapitalId WHERE bill.deleted = 0 AND (");
    _stringBuilder.append("?");
    _stringBuilder.append("='' OR category.name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%' OR bill.remark LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%') AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 OR bill.bookId IN (");
    final int _inputSize = bookIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) ORDER BY bill.time DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, bookIdsSize);
    _argIndex = 5;
    for (String _item : bookIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBillId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfBillType = 2;
      final int _cursorIndexOfMoney = 3;
      final int _cursorIndexOfBookId = 4;
      final int _cursorIndexOfRemark = 5;
      final int _cursorIndexOfTime = 6;
      final int _cursorIndexOfCategoryId = 7;
      final int _cursorIndexOfFee = 8;
      final int _cursorIndexOfCreateTime = 9;
      final int _cursorIndexOfUpdateTime = 10;
      final int _cursorIndexOfCategoryName = 11;
      final int _cursorIndexOfCategoryIcon = 12;
      final int _cursorIndexOfCategoryLocalResString = 13;
      final int _cursorIndexOfCategoryLocalRes = 14;
      final int _cursorIndexOfBookName = 15;
      final int _cursorIndexOfCapitalName = 16;
      final List<BillVO> _result = new ArrayList<BillVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillVO _item_1;
        _item_1 = new BillVO();
        final String _tmpBillId;
        if (_cursor.isNull(_cursorIndexOfBillId)) {
          _tmpBillId = null;
        } else {
          _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
        }
        _item_1.setBillId(_tmpBillId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item_1.setUserId(_tmpUserId);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _item_1.setBillType(_tmpBillType);
        final long _tmpMoney;
        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
        _item_1.setMoney(_tmpMoney);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item_1.setBookId(_tmpBookId);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item_1.setRemark(_tmpRemark);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item_1.setTime(_tmpTime);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item_1.setCategoryId(_tmpCategoryId);
        final int _tmpFee;
        _tmpFee = _cursor.getInt(_cursorIndexOfFee);
        _item_1.setFee(_tmpFee);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item_1.setUpdateTime(_tmpUpdateTime);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item_1.setCategoryName(_tmpCategoryName);
        final String _tmpCategoryIcon;
        if (_cursor.isNull(_cursorIndexOfCategoryIcon)) {
          _tmpCategoryIcon = null;
        } else {
          _tmpCategoryIcon = _cursor.getString(_cursorIndexOfCategoryIcon);
        }
        _item_1.setCategoryIcon(_tmpCategoryIcon);
        final String _tmpCategoryLocalResString;
        if (_cursor.isNull(_cursorIndexOfCategoryLocalResString)) {
          _tmpCategoryLocalResString = null;
        } else {
          _tmpCategoryLocalResString = _cursor.getString(_cursorIndexOfCategoryLocalResString);
        }
        _item_1.setCategoryLocalResString(_tmpCategoryLocalResString);
        final int _tmpCategoryLocalRes;
        _tmpCategoryLocalRes = _cursor.getInt(_cursorIndexOfCategoryLocalRes);
        _item_1.setCategoryLocalRes(_tmpCategoryLocalRes);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item_1.setBookName(_tmpBookName);
        final String _tmpCapitalName;
        if (_cursor.isNull(_cursorIndexOfCapitalName)) {
          _tmpCapitalName = null;
        } else {
          _tmpCapitalName = _cursor.getString(_cursorIndexOfCapitalName);
        }
        _item_1.setCapitalName(_tmpCapitalName);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BillPO findBillByMoneyAndTime(final long money, final long time) {
    final String _sql = "SELECT * FROM zz_bill WHERE money = ? AND time BETWEEN ? - 2000 AND ? + 2000 AND deleted = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, money);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfToCapitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "toCapitalId");
      final int _cursorIndexOfToCapitalName = CursorUtil.getColumnIndexOrThrow(_cursor, "toCapitalName");
      final int _cursorIndexOfFromCapitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCapitalId");
      final int _cursorIndexOfFromCapitalName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCapitalName");
      final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final BillPO _result;
      if(_cursor.moveToFirst()) {
        _result = new BillPO();
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final long _tmpMoney;
        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
        _result.setMoney(_tmpMoney);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _result.setBookId(_tmpBookId);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _result.setCategoryName(_tmpCategoryName);
        final String _tmpToCapitalId;
        if (_cursor.isNull(_cursorIndexOfToCapitalId)) {
          _tmpToCapitalId = null;
        } else {
          _tmpToCapitalId = _cursor.getString(_cursorIndexOfToCapitalId);
        }
        _result.setToCapitalId(_tmpToCapitalId);
        final String _tmpToCapitalName;
        if (_cursor.isNull(_cursorIndexOfToCapitalName)) {
          _tmpToCapitalName = null;
        } else {
          _tmpToCapitalName = _cursor.getString(_cursorIndexOfToCapitalName);
        }
        _result.setToCapitalName(_tmpToCapitalName);
        final String _tmpFromCapitalId;
        if (_cursor.isNull(_cursorIndexOfFromCapitalId)) {
          _tmpFromCapitalId = null;
        } else {
          _tmpFromCapitalId = _cursor.getString(_cursorIndexOfFromCapitalId);
        }
        _result.setFromCapitalId(_tmpFromCapitalId);
        final String _tmpFromCapitalName;
        if (_cursor.isNull(_cursorIndexOfFromCapitalName)) {
          _tmpFromCapitalName = null;
        } else {
          _tmpFromCapitalName = _cursor.getString(_cursorIndexOfFromCapitalName);
        }
        _result.setFromCapitalName(_tmpFromCapitalName);
        final int _tmpFee;
        _tmpFee = _cursor.getInt(_cursorIndexOfFee);
        _result.setFee(_tmpFee);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.setRemark(_tmpRemark);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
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

  @Override
  public List<BillPO> getAllBills() {
    final String _sql = "SELECT * FROM zz_bill WHERE deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfToCapitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "toCapitalId");
      final int _cursorIndexOfToCapitalName = CursorUtil.getColumnIndexOrThrow(_cursor, "toCapitalName");
      final int _cursorIndexOfFromCapitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCapitalId");
      final int _cursorIndexOfFromCapitalName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCapitalName");
      final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final List<BillPO> _result = new ArrayList<BillPO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillPO _item;
        _item = new BillPO();
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final long _tmpMoney;
        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
        _item.setMoney(_tmpMoney);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpToCapitalId;
        if (_cursor.isNull(_cursorIndexOfToCapitalId)) {
          _tmpToCapitalId = null;
        } else {
          _tmpToCapitalId = _cursor.getString(_cursorIndexOfToCapitalId);
        }
        _item.setToCapitalId(_tmpToCapitalId);
        final String _tmpToCapitalName;
        if (_cursor.isNull(_cursorIndexOfToCapitalName)) {
          _tmpToCapitalName = null;
        } else {
          _tmpToCapitalName = _cursor.getString(_cursorIndexOfToCapitalName);
        }
        _item.setToCapitalName(_tmpToCapitalName);
        final String _tmpFromCapitalId;
        if (_cursor.isNull(_cursorIndexOfFromCapitalId)) {
          _tmpFromCapitalId = null;
        } else {
          _tmpFromCapitalId = _cursor.getString(_cursorIndexOfFromCapitalId);
        }
        _item.setFromCapitalId(_tmpFromCapitalId);
        final String _tmpFromCapitalName;
        if (_cursor.isNull(_cursorIndexOfFromCapitalName)) {
          _tmpFromCapitalName = null;
        } else {
          _tmpFromCapitalName = _cursor.getString(_cursorIndexOfFromCapitalName);
        }
        _item.setFromCapitalName(_tmpFromCapitalName);
        final int _tmpFee;
        _tmpFee = _cursor.getInt(_cursorIndexOfFee);
        _item.setFee(_tmpFee);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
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
  public List<BillVO> getBillDetailsByMonth(final String yearMonth) {
    final String _sql = "SELECT bill.id as billId,bill.userId as userId, bill.type as billType, bill.money as money,bill.bookId as bookId,bill.remark as remark, bill.time as time,bill.categoryId as categoryId,bill.fee as fee,bill.createTime as createTime,bill.updateTime as updateTime,COALESCE(category.name, '') as categoryName, COALESCE(category.icon, '') as categoryIcon, COALESCE(category.localRes, '') as categoryLocalResString, COALESCE(category.defaultValue, 0) as categoryLocalRes, COALESCE(book.name, '') AS bookName, COALESCE(capital.name, '') AS capitalName FROM zz_bill bill LEFT JOIN zz_category category ON category.id = bill.categoryId LEFT JOIN zz_book book ON book.id = bill.bookId LEFT JOIN zz_capital capital ON capital.id = bill.fromCapitalId  WHERE strftime('%Y-%m', time / 1000, 'unixepoch', 'localtime') = ? AND bill.deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (yearMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, yearMonth);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBillId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfBillType = 2;
      final int _cursorIndexOfMoney = 3;
      final int _cursorIndexOfBookId = 4;
      final int _cursorIndexOfRemark = 5;
      final int _cursorIndexOfTime = 6;
      final int _cursorIndexOfCategoryId = 7;
      final int _cursorIndexOfFee = 8;
      final int _cursorIndexOfCreateTime = 9;
      final int _cursorIndexOfUpdateTime = 10;
      final int _cursorIndexOfCategoryName = 11;
      final int _cursorIndexOfCategoryIcon = 12;
      final int _cursorIndexOfCategoryLocalResString = 13;
      final int _cursorIndexOfCategoryLocalRes = 14;
      final int _cursorIndexOfBookName = 15;
      final int _cursorIndexOfCapitalName = 16;
      final List<BillVO> _result = new ArrayList<BillVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillVO _item;
        _item = new BillVO();
        final String _tmpBillId;
        if (_cursor.isNull(_cursorIndexOfBillId)) {
          _tmpBillId = null;
        } else {
          _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
        }
        _item.setBillId(_tmpBillId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _item.setBillType(_tmpBillType);
        final long _tmpMoney;
        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
        _item.setMoney(_tmpMoney);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final int _tmpFee;
        _tmpFee = _cursor.getInt(_cursorIndexOfFee);
        _item.setFee(_tmpFee);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpCategoryIcon;
        if (_cursor.isNull(_cursorIndexOfCategoryIcon)) {
          _tmpCategoryIcon = null;
        } else {
          _tmpCategoryIcon = _cursor.getString(_cursorIndexOfCategoryIcon);
        }
        _item.setCategoryIcon(_tmpCategoryIcon);
        final String _tmpCategoryLocalResString;
        if (_cursor.isNull(_cursorIndexOfCategoryLocalResString)) {
          _tmpCategoryLocalResString = null;
        } else {
          _tmpCategoryLocalResString = _cursor.getString(_cursorIndexOfCategoryLocalResString);
        }
        _item.setCategoryLocalResString(_tmpCategoryLocalResString);
        final int _tmpCategoryLocalRes;
        _tmpCategoryLocalRes = _cursor.getInt(_cursorIndexOfCategoryLocalRes);
        _item.setCategoryLocalRes(_tmpCategoryLocalRes);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBookName(_tmpBookName);
        final String _tmpCapitalName;
        if (_cursor.isNull(_cursorIndexOfCapitalName)) {
          _tmpCapitalName = null;
        } else {
          _tmpCapitalName = _cursor.getString(_cursorIndexOfCapitalName);
        }
        _item.setCapitalName(_tmpCapitalName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillVO> getBillDetailsByYear(final String year) {
    final String _sql = "SELECT bill.id as billId, bill.userId as userId,bill.type as billType, bill.money as money,bill.bookId as bookId,bill.remark as remark, bill.time as time,bill.categoryId as categoryId,bill.fee as fee,bill.createTime as createTime,bill.updateTime as updateTime,COALESCE(category.name, '') AS categoryName,COALESCE(category.icon, '') AS categoryIcon,COALESCE(category.localRes, '') AS categoryLocalResString,COALESCE(category.defaultValue, 0) AS categoryLocalRes,COALESCE(book.name, '') AS bookName,COALESCE(capital.name, '') AS capitalName FROM zz_bill bill LEFT JOIN zz_category category ON category.id = bill.categoryId LEFT JOIN zz_book book ON book.id = bill.bookId LEFT JOIN zz_capital capital ON capital.id = bill.fromCapitalId WHERE strftime('%Y', time / 1000, 'unixepoch', 'localtime') = ? AND bill.deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBillId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfBillType = 2;
      final int _cursorIndexOfMoney = 3;
      final int _cursorIndexOfBookId = 4;
      final int _cursorIndexOfRemark = 5;
      final int _cursorIndexOfTime = 6;
      final int _cursorIndexOfCategoryId = 7;
      final int _cursorIndexOfFee = 8;
      final int _cursorIndexOfCreateTime = 9;
      final int _cursorIndexOfUpdateTime = 10;
      final int _cursorIndexOfCategoryName = 11;
      final int _cursorIndexOfCategoryIcon = 12;
      final int _cursorIndexOfCategoryLocalResString = 13;
      final int _cursorIndexOfCategoryLocalRes = 14;
      final int _cursorIndexOfBookName = 15;
      final int _cursorIndexOfCapitalName = 16;
      final List<BillVO> _result = new ArrayList<BillVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillVO _item;
        _item = new BillVO();
        final String _tmpBillId;
        if (_cursor.isNull(_cursorIndexOfBillId)) {
          _tmpBillId = null;
        } else {
          _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
        }
        _item.setBillId(_tmpBillId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _item.setBillType(_tmpBillType);
        final long _tmpMoney;
        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
        _item.setMoney(_tmpMoney);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final int _tmpFee;
        _tmpFee = _cursor.getInt(_cursorIndexOfFee);
        _item.setFee(_tmpFee);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpCategoryIcon;
        if (_cursor.isNull(_cursorIndexOfCategoryIcon)) {
          _tmpCategoryIcon = null;
        } else {
          _tmpCategoryIcon = _cursor.getString(_cursorIndexOfCategoryIcon);
        }
        _item.setCategoryIcon(_tmpCategoryIcon);
        final String _tmpCategoryLocalResString;
        if (_cursor.isNull(_cursorIndexOfCategoryLocalResString)) {
          _tmpCategoryLocalResString = null;
        } else {
          _tmpCategoryLocalResString = _cursor.getString(_cursorIndexOfCategoryLocalResString);
        }
        _item.setCategoryLocalResString(_tmpCategoryLocalResString);
        final int _tmpCategoryLocalRes;
        _tmpCategoryLocalRes = _cursor.getInt(_cursorIndexOfCategoryLocalRes);
        _item.setCategoryLocalRes(_tmpCategoryLocalRes);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBookName(_tmpBookName);
        final String _tmpCapitalName;
        if (_cursor.isNull(_cursorIndexOfCapitalName)) {
          _tmpCapitalName = null;
        } else {
          _tmpCapitalName = _cursor.getString(_cursorIndexOfCapitalName);
        }
        _item.setCapitalName(_tmpCapitalName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BillPO getBillById(final String id) {
    final String _sql = "SELECT * FROM zz_bill WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfToCapitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "toCapitalId");
      final int _cursorIndexOfToCapitalName = CursorUtil.getColumnIndexOrThrow(_cursor, "toCapitalName");
      final int _cursorIndexOfFromCapitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCapitalId");
      final int _cursorIndexOfFromCapitalName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCapitalName");
      final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final BillPO _result;
      if(_cursor.moveToFirst()) {
        _result = new BillPO();
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final long _tmpMoney;
        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
        _result.setMoney(_tmpMoney);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _result.setBookId(_tmpBookId);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _result.setCategoryName(_tmpCategoryName);
        final String _tmpToCapitalId;
        if (_cursor.isNull(_cursorIndexOfToCapitalId)) {
          _tmpToCapitalId = null;
        } else {
          _tmpToCapitalId = _cursor.getString(_cursorIndexOfToCapitalId);
        }
        _result.setToCapitalId(_tmpToCapitalId);
        final String _tmpToCapitalName;
        if (_cursor.isNull(_cursorIndexOfToCapitalName)) {
          _tmpToCapitalName = null;
        } else {
          _tmpToCapitalName = _cursor.getString(_cursorIndexOfToCapitalName);
        }
        _result.setToCapitalName(_tmpToCapitalName);
        final String _tmpFromCapitalId;
        if (_cursor.isNull(_cursorIndexOfFromCapitalId)) {
          _tmpFromCapitalId = null;
        } else {
          _tmpFromCapitalId = _cursor.getString(_cursorIndexOfFromCapitalId);
        }
        _result.setFromCapitalId(_tmpFromCapitalId);
        final String _tmpFromCapitalName;
        if (_cursor.isNull(_cursorIndexOfFromCapitalName)) {
          _tmpFromCapitalName = null;
        } else {
          _tmpFromCapitalName = _cursor.getString(_cursorIndexOfFromCapitalName);
        }
        _result.setFromCapitalName(_tmpFromCapitalName);
        final int _tmpFee;
        _tmpFee = _cursor.getInt(_cursorIndexOfFee);
        _result.setFee(_tmpFee);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.setRemark(_tmpRemark);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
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

  @Override
  public BillVO getBillDetailById(final String id) {
    final String _sql = "SELECT bill.id as billId, bill.userId as userId,bill.type as billType, bill.money as money,bill.bookId as bookId,bill.remark as remark, bill.time as time,bill.categoryId as categoryId,bill.fee as fee,bill.createTime as createTime,bill.updateTime as updateTime,category.name as categoryName, category.icon as categoryIcon, category.localRes as categoryLocalResString, category.defaultValue as categoryLocalRes, COALESCE(book.name, '') AS bookName, COALESCE(capital.name, '') AS capitalName FROM zz_bill bill LEFT JOIN zz_category category ON category.id = bill.categoryId LEFT JOIN zz_book book ON book.id = bill.bookId LEFT JOIN zz_capital capital ON capital.id = bill.fromCapitalId WHERE bill.id = ? AND bill.deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBillId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfBillType = 2;
      final int _cursorIndexOfMoney = 3;
      final int _cursorIndexOfBookId = 4;
      final int _cursorIndexOfRemark = 5;
      final int _cursorIndexOfTime = 6;
      final int _cursorIndexOfCategoryId = 7;
      final int _cursorIndexOfFee = 8;
      final int _cursorIndexOfCreateTime = 9;
      final int _cursorIndexOfUpdateTime = 10;
      final int _cursorIndexOfCategoryName = 11;
      final int _cursorIndexOfCategoryIcon = 12;
      final int _cursorIndexOfCategoryLocalResString = 13;
      final int _cursorIndexOfCategoryLocalRes = 14;
      final int _cursorIndexOfBookName = 15;
      final int _cursorIndexOfCapitalName = 16;
      final BillVO _result;
      if(_cursor.moveToFirst()) {
        _result = new BillVO();
        final String _tmpBillId;
        if (_cursor.isNull(_cursorIndexOfBillId)) {
          _tmpBillId = null;
        } else {
          _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
        }
        _result.setBillId(_tmpBillId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _result.setBillType(_tmpBillType);
        final long _tmpMoney;
        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
        _result.setMoney(_tmpMoney);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _result.setBookId(_tmpBookId);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.setRemark(_tmpRemark);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final int _tmpFee;
        _tmpFee = _cursor.getInt(_cursorIndexOfFee);
        _result.setFee(_tmpFee);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _result.setCategoryName(_tmpCategoryName);
        final String _tmpCategoryIcon;
        if (_cursor.isNull(_cursorIndexOfCategoryIcon)) {
          _tmpCategoryIcon = null;
        } else {
          _tmpCategoryIcon = _cursor.getString(_cursorIndexOfCategoryIcon);
        }
        _result.setCategoryIcon(_tmpCategoryIcon);
        final String _tmpCategoryLocalResString;
        if (_cursor.isNull(_cursorIndexOfCategoryLocalResString)) {
          _tmpCategoryLocalResString = null;
        } else {
          _tmpCategoryLocalResString = _cursor.getString(_cursorIndexOfCategoryLocalResString);
        }
        _result.setCategoryLocalResString(_tmpCategoryLocalResString);
        final int _tmpCategoryLocalRes;
        _tmpCategoryLocalRes = _cursor.getInt(_cursorIndexOfCategoryLocalRes);
        _result.setCategoryLocalRes(_tmpCategoryLocalRes);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _result.setBookName(_tmpBookName);
        final String _tmpCapitalName;
        if (_cursor.isNull(_cursorIndexOfCapitalName)) {
          _tmpCapitalName = null;
        } else {
          _tmpCapitalName = _cursor.getString(_cursorIndexOfCapitalName);
        }
        _result.setCapitalName(_tmpCapitalName);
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
  public List<BillPO> getBillsByDate(final String yearMonthDay) {
    final String _sql = "SELECT * FROM zz_bill WHERE date(time / 1000, 'unixepoch', 'localtime') = ? AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (yearMonthDay == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, yearMonthDay);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfToCapitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "toCapitalId");
      final int _cursorIndexOfToCapitalName = CursorUtil.getColumnIndexOrThrow(_cursor, "toCapitalName");
      final int _cursorIndexOfFromCapitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCapitalId");
      final int _cursorIndexOfFromCapitalName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCapitalName");
      final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final List<BillPO> _result = new ArrayList<BillPO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillPO _item;
        _item = new BillPO();
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final long _tmpMoney;
        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
        _item.setMoney(_tmpMoney);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpToCapitalId;
        if (_cursor.isNull(_cursorIndexOfToCapitalId)) {
          _tmpToCapitalId = null;
        } else {
          _tmpToCapitalId = _cursor.getString(_cursorIndexOfToCapitalId);
        }
        _item.setToCapitalId(_tmpToCapitalId);
        final String _tmpToCapitalName;
        if (_cursor.isNull(_cursorIndexOfToCapitalName)) {
          _tmpToCapitalName = null;
        } else {
          _tmpToCapitalName = _cursor.getString(_cursorIndexOfToCapitalName);
        }
        _item.setToCapitalName(_tmpToCapitalName);
        final String _tmpFromCapitalId;
        if (_cursor.isNull(_cursorIndexOfFromCapitalId)) {
          _tmpFromCapitalId = null;
        } else {
          _tmpFromCapitalId = _cursor.getString(_cursorIndexOfFromCapitalId);
        }
        _item.setFromCapitalId(_tmpFromCapitalId);
        final String _tmpFromCapitalName;
        if (_cursor.isNull(_cursorIndexOfFromCapitalName)) {
          _tmpFromCapitalName = null;
        } else {
          _tmpFromCapitalName = _cursor.getString(_cursorIndexOfFromCapitalName);
        }
        _item.setFromCapitalName(_tmpFromCapitalName);
        final int _tmpFee;
        _tmpFee = _cursor.getInt(_cursorIndexOfFee);
        _item.setFee(_tmpFee);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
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
  public List<BillVO> getBillDetailsByDate(final String date) {
    final String _sql = "SELECT bill.id as billId, bill.userId as userId,bill.type as billType, bill.money as money,bill.bookId as bookId,bill.remark as remark, bill.time as time,bill.categoryId as categoryId,bill.fee as fee,bill.createTime as createTime,bill.updateTime as updateTime,category.name as categoryName, category.icon as categoryIcon, category.localRes as categoryLocalResString, category.defaultValue as categoryLocalRes, COALESCE(book.name, '') AS bookName, COALESCE(capital.name, '') AS capitalName FROM zz_bill bill LEFT JOIN zz_category category ON category.id = bill.categoryId LEFT JOIN zz_book book ON book.id = bill.bookId LEFT JOIN zz_capital capital ON capital.id = bill.fromCapitalId WHERE date(time / 1000, 'unixepoch', 'localtime') = ? AND bill.deleted = 0 ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBillId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfBillType = 2;
      final int _cursorIndexOfMoney = 3;
      final int _cursorIndexOfBookId = 4;
      final int _cursorIndexOfRemark = 5;
      final int _cursorIndexOfTime = 6;
      final int _cursorIndexOfCategoryId = 7;
      final int _cursorIndexOfFee = 8;
      final int _cursorIndexOfCreateTime = 9;
      final int _cursorIndexOfUpdateTime = 10;
      final int _cursorIndexOfCategoryName = 11;
      final int _cursorIndexOfCategoryIcon = 12;
      final int _cursorIndexOfCategoryLocalResString = 13;
      final int _cursorIndexOfCategoryLocalRes = 14;
      final int _cursorIndexOfBookName = 15;
      final int _cursorIndexOfCapitalName = 16;
      final List<BillVO> _result = new ArrayList<BillVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillVO _item;
        _item = new BillVO();
        final String _tmpBillId;
        if (_cursor.isNull(_cursorIndexOfBillId)) {
          _tmpBillId = null;
        } else {
          _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
        }
        _item.setBillId(_tmpBillId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _item.setBillType(_tmpBillType);
        final long _tmpMoney;
        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
        _item.setMoney(_tmpMoney);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final int _tmpFee;
        _tmpFee = _cursor.getInt(_cursorIndexOfFee);
        _item.setFee(_tmpFee);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpCategoryIcon;
        if (_cursor.isNull(_cursorIndexOfCategoryIcon)) {
          _tmpCategoryIcon = null;
        } else {
          _tmpCategoryIcon = _cursor.getString(_cursorIndexOfCategoryIcon);
        }
        _item.setCategoryIcon(_tmpCategoryIcon);
        final String _tmpCategoryLocalResString;
        if (_cursor.isNull(_cursorIndexOfCategoryLocalResString)) {
          _tmpCategoryLocalResString = null;
        } else {
          _tmpCategoryLocalResString = _cursor.getString(_cursorIndexOfCategoryLocalResString);
        }
        _item.setCategoryLocalResString(_tmpCategoryLocalResString);
        final int _tmpCategoryLocalRes;
        _tmpCategoryLocalRes = _cursor.getInt(_cursorIndexOfCategoryLocalRes);
        _item.setCategoryLocalRes(_tmpCategoryLocalRes);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBookName(_tmpBookName);
        final String _tmpCapitalName;
        if (_cursor.isNull(_cursorIndexOfCapitalName)) {
          _tmpCapitalName = null;
        } else {
          _tmpCapitalName = _cursor.getString(_cursorIndexOfCapitalName);
        }
        _item.setCapitalName(_tmpCapitalName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillVO> getBillDetailsByDateRange(final String startDate, final String endDate) {
    final String _sql = "SELECT bill.id as billId,bill.userId as userId, bill.type as billType, bill.money as money,bill.bookId as bookId,bill.remark as remark, bill.time as time,bill.categoryId as categoryId,bill.fee as fee,bill.createTime as createTime,bill.updateTime as updateTime,category.name as categoryName, category.icon as categoryIcon, category.localRes as categoryLocalResString, category.defaultValue as categoryLocalRes, COALESCE(book.name, '') AS bookName, COALESCE(capital.name, '') AS capitalName FROM zz_bill bill LEFT JOIN zz_category category ON category.id = bill.categoryId LEFT JOIN zz_book book ON book.id = bill.bookId LEFT JOIN zz_capital capital ON capital.id = bill.fromCapitalId WHERE date(time / 1000, 'unixepoch', 'localtime') BETWEEN ? AND ? AND bill.deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBillId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfBillType = 2;
      final int _cursorIndexOfMoney = 3;
      final int _cursorIndexOfBookId = 4;
      final int _cursorIndexOfRemark = 5;
      final int _cursorIndexOfTime = 6;
      final int _cursorIndexOfCategoryId = 7;
      final int _cursorIndexOfFee = 8;
      final int _cursorIndexOfCreateTime = 9;
      final int _cursorIndexOfUpdateTime = 10;
      final int _cursorIndexOfCategoryName = 11;
      final int _cursorIndexOfCategoryIcon = 12;
      final int _cursorIndexOfCategoryLocalResString = 13;
      final int _cursorIndexOfCategoryLocalRes = 14;
      final int _cursorIndexOfBookName = 15;
      final int _cursorIndexOfCapitalName = 16;
      final List<BillVO> _result = new ArrayList<BillVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillVO _item;
        _item = new BillVO();
        final String _tmpBillId;
        if (_cursor.isNull(_cursorIndexOfBillId)) {
          _tmpBillId = null;
        } else {
          _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
        }
        _item.setBillId(_tmpBillId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _item.setBillType(_tmpBillType);
        final long _tmpMoney;
        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
        _item.setMoney(_tmpMoney);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final int _tmpFee;
        _tmpFee = _cursor.getInt(_cursorIndexOfFee);
        _item.setFee(_tmpFee);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpCategoryIcon;
        if (_cursor.isNull(_cursorIndexOfCategoryIcon)) {
          _tmpCategoryIcon = null;
        } else {
          _tmpCategoryIcon = _cursor.getString(_cursorIndexOfCategoryIcon);
        }
        _item.setCategoryIcon(_tmpCategoryIcon);
        final String _tmpCategoryLocalResString;
        if (_cursor.isNull(_cursorIndexOfCategoryLocalResString)) {
          _tmpCategoryLocalResString = null;
        } else {
          _tmpCategoryLocalResString = _cursor.getString(_cursorIndexOfCategoryLocalResString);
        }
        _item.setCategoryLocalResString(_tmpCategoryLocalResString);
        final int _tmpCategoryLocalRes;
        _tmpCategoryLocalRes = _cursor.getInt(_cursorIndexOfCategoryLocalRes);
        _item.setCategoryLocalRes(_tmpCategoryLocalRes);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBookName(_tmpBookName);
        final String _tmpCapitalName;
        if (_cursor.isNull(_cursorIndexOfCapitalName)) {
          _tmpCapitalName = null;
        } else {
          _tmpCapitalName = _cursor.getString(_cursorIndexOfCapitalName);
        }
        _item.setCapitalName(_tmpCapitalName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillVO> getBillsByDateRangeWithBooks(final String startDate, final String endDate,
      final List<String> bookIds, final int bookIdsSize) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT bill.id as billId,bill.userId as userId, bill.type as billType, bill.money as money,bill.bookId as bookId,bill.remark as remark, bill.time as time,bill.categoryId as categoryId,bill.fee as fee,bill.createTime as createTime,bill.updateTime as updateTime,category.name as categoryName, category.icon as categoryIcon, category.localRes as categoryLocalResString, category.defaultValue as categoryLocalRes, COALESCE(book.name, '') AS bookName, COALESCE(capital.name, '') AS capitalName FROM zz_bill bill LEFT JOIN zz_category category ON category.id = bill.categoryId LEFT JOIN zz_book book ON book.id = bill.bookId LEFT JOIN zz_capital capital ON capital.id = bill.fromCapitalId WHERE date(time / 1000, 'unixepoch', 'localtime') BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND bill.deleted = 0 AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 OR bill.bookId IN (");
    final int _inputSize = bookIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, bookIdsSize);
    _argIndex = 4;
    for (String _item : bookIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBillId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfBillType = 2;
      final int _cursorIndexOfMoney = 3;
      final int _cursorIndexOfBookId = 4;
      final int _cursorIndexOfRemark = 5;
      final int _cursorIndexOfTime = 6;
      final int _cursorIndexOfCategoryId = 7;
      final int _cursorIndexOfFee = 8;
      final int _cursorIndexOfCreateTime = 9;
      final int _cursorIndexOfUpdateTime = 10;
      final int _cursorIndexOfCategoryName = 11;
      final int _cursorIndexOfCategoryIcon = 12;
      final int _cursorIndexOfCategoryLocalResString = 13;
      final int _cursorIndexOfCategoryLocalRes = 14;
      final int _cursorIndexOfBookName = 15;
      final int _cursorIndexOfCapitalName = 16;
      final List<BillVO> _result = new ArrayList<BillVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillVO _item_1;
        _item_1 = new BillVO();
        final String _tmpBillId;
        if (_cursor.isNull(_cursorIndexOfBillId)) {
          _tmpBillId = null;
        } else {
          _tmpBillId = _cursor.getString(_cursorIndexOfBillId);
        }
        _item_1.setBillId(_tmpBillId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item_1.setUserId(_tmpUserId);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _item_1.setBillType(_tmpBillType);
        final long _tmpMoney;
        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
        _item_1.setMoney(_tmpMoney);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item_1.setBookId(_tmpBookId);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item_1.setRemark(_tmpRemark);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item_1.setTime(_tmpTime);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item_1.setCategoryId(_tmpCategoryId);
        final int _tmpFee;
        _tmpFee = _cursor.getInt(_cursorIndexOfFee);
        _item_1.setFee(_tmpFee);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item_1.setUpdateTime(_tmpUpdateTime);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item_1.setCategoryName(_tmpCategoryName);
        final String _tmpCategoryIcon;
        if (_cursor.isNull(_cursorIndexOfCategoryIcon)) {
          _tmpCategoryIcon = null;
        } else {
          _tmpCategoryIcon = _cursor.getString(_cursorIndexOfCategoryIcon);
        }
        _item_1.setCategoryIcon(_tmpCategoryIcon);
        final String _tmpCategoryLocalResString;
        if (_cursor.isNull(_cursorIndexOfCategoryLocalResString)) {
          _tmpCategoryLocalResString = null;
        } else {
          _tmpCategoryLocalResString = _cursor.getString(_cursorIndexOfCategoryLocalResString);
        }
        _item_1.setCategoryLocalResString(_tmpCategoryLocalResString);
        final int _tmpCategoryLocalRes;
        _tmpCategoryLocalRes = _cursor.getInt(_cursorIndexOfCategoryLocalRes);
        _item_1.setCategoryLocalRes(_tmpCategoryLocalRes);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item_1.setBookName(_tmpBookName);
        final String _tmpCapitalName;
        if (_cursor.isNull(_cursorIndexOfCapitalName)) {
          _tmpCapitalName = null;
        } else {
          _tmpCapitalName = _cursor.getString(_cursorIndexOfCapitalName);
        }
        _item_1.setCapitalName(_tmpCapitalName);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DailyIncomeExpense> getDayOfMonthIncomeAndExpense(final long startTime,
      final long endTime) {
    final String _sql = "\n"
            + "        SELECT strftime('%d', datetime(time / 1000, 'unixepoch', 'localtime')) AS day, \n"
            + "               SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS income, \n"
            + "               SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS pay\n"
            + "        FROM zz_bill\n"
            + "        WHERE time BETWEEN ? AND ? AND deleted = 0\n"
            + "        GROUP BY day\n"
            + "        ORDER BY day\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDay = 0;
      final int _cursorIndexOfIncome = 1;
      final int _cursorIndexOfPay = 2;
      final List<DailyIncomeExpense> _result = new ArrayList<DailyIncomeExpense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyIncomeExpense _item;
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        final int _tmpIncome;
        _tmpIncome = _cursor.getInt(_cursorIndexOfIncome);
        final int _tmpPay;
        _tmpPay = _cursor.getInt(_cursorIndexOfPay);
        _item = new DailyIncomeExpense(_tmpDay,_tmpIncome,_tmpPay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DailyIncomeExpense> getMonthIncomeAndExpense(final long startTime,
      final long endTime) {
    final String _sql = "\n"
            + "        SELECT strftime('%m', datetime(time / 1000, 'unixepoch', 'localtime')) AS day, \n"
            + "               SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS income, \n"
            + "               SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS pay\n"
            + "        FROM zz_bill\n"
            + "        WHERE time BETWEEN ? AND ? AND deleted = 0\n"
            + "        GROUP BY day\n"
            + "        ORDER BY day\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDay = 0;
      final int _cursorIndexOfIncome = 1;
      final int _cursorIndexOfPay = 2;
      final List<DailyIncomeExpense> _result = new ArrayList<DailyIncomeExpense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyIncomeExpense _item;
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        final int _tmpIncome;
        _tmpIncome = _cursor.getInt(_cursorIndexOfIncome);
        final int _tmpPay;
        _tmpPay = _cursor.getInt(_cursorIndexOfPay);
        _item = new DailyIncomeExpense(_tmpDay,_tmpIncome,_tmpPay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DailyIncomeExpense> getDailyIncomeAndExpense(final long startTime,
      final long endTime) {
    final String _sql = "\n"
            + "        SELECT strftime('%Y-%m-%d', time / 1000, 'unixepoch', 'localtime') AS day,\n"
            + "               SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS income,\n"
            + "               SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS pay\n"
            + "        FROM zz_bill\n"
            + "        WHERE time BETWEEN ? AND ? AND deleted = 0\n"
            + "        GROUP BY day\n"
            + "        ORDER BY day\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDay = 0;
      final int _cursorIndexOfIncome = 1;
      final int _cursorIndexOfPay = 2;
      final List<DailyIncomeExpense> _result = new ArrayList<DailyIncomeExpense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyIncomeExpense _item;
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        final int _tmpIncome;
        _tmpIncome = _cursor.getInt(_cursorIndexOfIncome);
        final int _tmpPay;
        _tmpPay = _cursor.getInt(_cursorIndexOfPay);
        _item = new DailyIncomeExpense(_tmpDay,_tmpIncome,_tmpPay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DailyIncomeExpense> getIncomeAndExpenseForRangeWithBooks(final long startTime,
      final long endTime, final List<String> bookIds, final int bookIdsSize) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT strftime('%Y-%m-%d', time / 1000, 'unixepoch', 'localtime') AS day,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS income,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS pay");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM zz_bill");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE time BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND deleted = 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("          AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 OR bookId IN (");
    final int _inputSize = bookIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("        GROUP BY day");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY day");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, bookIdsSize);
    _argIndex = 4;
    for (String _item : bookIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDay = 0;
      final int _cursorIndexOfIncome = 1;
      final int _cursorIndexOfPay = 2;
      final List<DailyIncomeExpense> _result = new ArrayList<DailyIncomeExpense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyIncomeExpense _item_1;
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        final int _tmpIncome;
        _tmpIncome = _cursor.getInt(_cursorIndexOfIncome);
        final int _tmpPay;
        _tmpPay = _cursor.getInt(_cursorIndexOfPay);
        _item_1 = new DailyIncomeExpense(_tmpDay,_tmpIncome,_tmpPay);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillTypeMoneyVO> getMoneyTypesByMonth(final String yearMonth) {
    final String _sql = "SELECT bill.money as money,bill.type as billType FROM zz_bill bill WHERE strftime('%Y-%m', time / 1000, 'unixepoch', 'localtime') = ? AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (yearMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, yearMonth);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMoney = 0;
      final int _cursorIndexOfBillType = 1;
      final List<BillTypeMoneyVO> _result = new ArrayList<BillTypeMoneyVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillTypeMoneyVO _item;
        _item = new BillTypeMoneyVO();
        final int _tmpMoney;
        _tmpMoney = _cursor.getInt(_cursorIndexOfMoney);
        _item.setMoney(_tmpMoney);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _item.setBillType(_tmpBillType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillTypeMoneyVO> getMoneyTypesByDateRange(final String startDate,
      final String endDate) {
    final String _sql = "\n"
            + "        SELECT bill.money as money,bill.type as billType\n"
            + "        FROM zz_bill bill\n"
            + "        WHERE date(time / 1000, 'unixepoch', 'localtime') BETWEEN ? AND ?\n"
            + "          AND bill.deleted = 0\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMoney = 0;
      final int _cursorIndexOfBillType = 1;
      final List<BillTypeMoneyVO> _result = new ArrayList<BillTypeMoneyVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillTypeMoneyVO _item;
        _item = new BillTypeMoneyVO();
        final int _tmpMoney;
        _tmpMoney = _cursor.getInt(_cursorIndexOfMoney);
        _item.setMoney(_tmpMoney);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _item.setBillType(_tmpBillType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillTypeMoneyVO> getIncomePayByRangeWithBooks(final String startDate,
      final String endDate, final List<String> bookIds, final int bookIdsSize) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT bill.money as money,bill.type as billType");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM zz_bill bill");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE date(time / 1000, 'unixepoch', 'localtime') BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("          AND bill.deleted = 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("          AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 OR bill.bookId IN (");
    final int _inputSize = bookIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, bookIdsSize);
    _argIndex = 4;
    for (String _item : bookIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMoney = 0;
      final int _cursorIndexOfBillType = 1;
      final List<BillTypeMoneyVO> _result = new ArrayList<BillTypeMoneyVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillTypeMoneyVO _item_1;
        _item_1 = new BillTypeMoneyVO();
        final int _tmpMoney;
        _tmpMoney = _cursor.getInt(_cursorIndexOfMoney);
        _item_1.setMoney(_tmpMoney);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _item_1.setBillType(_tmpBillType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillTypeMoneyVO> getMoneyTypesByYear(final String year) {
    final String _sql = "SELECT bill.money as money,bill.type as billType FROM zz_bill bill WHERE strftime('%Y', time / 1000, 'unixepoch', 'localtime') = ? AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMoney = 0;
      final int _cursorIndexOfBillType = 1;
      final List<BillTypeMoneyVO> _result = new ArrayList<BillTypeMoneyVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillTypeMoneyVO _item;
        _item = new BillTypeMoneyVO();
        final int _tmpMoney;
        _tmpMoney = _cursor.getInt(_cursorIndexOfMoney);
        _item.setMoney(_tmpMoney);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _item.setBillType(_tmpBillType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<YearSummary> getYearlyIncomeAndExpense() {
    final String _sql = "\n"
            + "        SELECT \n"
            + "            strftime('%Y', time / 1000, 'unixepoch', 'localtime') AS year,\n"
            + "            SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,\n"
            + "            SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay\n"
            + "        FROM zz_bill\n"
            + "        WHERE deleted = 0\n"
            + "        GROUP BY year\n"
            + "        ORDER BY year DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfYear = 0;
      final int _cursorIndexOfTotalIncome = 1;
      final int _cursorIndexOfTotalPay = 2;
      final List<YearSummary> _result = new ArrayList<YearSummary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final YearSummary _item;
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final int _tmpTotalIncome;
        _tmpTotalIncome = _cursor.getInt(_cursorIndexOfTotalIncome);
        final int _tmpTotalPay;
        _tmpTotalPay = _cursor.getInt(_cursorIndexOfTotalPay);
        _item = new YearSummary(_tmpYear,_tmpTotalIncome,_tmpTotalPay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AnnualSummaryVO getTodayIncomeAndExpense() {
    final String _sql = "\n"
            + "    SELECT\n"
            + "        SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,\n"
            + "        SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay\n"
            + "    FROM zz_bill\n"
            + "    WHERE date(time / 1000, 'unixepoch', 'localtime') = date('now', 'localtime') AND deleted = 0\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTotalIncome = 0;
      final int _cursorIndexOfTotalPay = 1;
      final AnnualSummaryVO _result;
      if(_cursor.moveToFirst()) {
        final int _tmpTotalIncome;
        _tmpTotalIncome = _cursor.getInt(_cursorIndexOfTotalIncome);
        final int _tmpTotalPay;
        _tmpTotalPay = _cursor.getInt(_cursorIndexOfTotalPay);
        _result = new AnnualSummaryVO(_tmpTotalIncome,_tmpTotalPay);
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
  public AnnualSummaryVO getTodayIncomeAndExpenseSummary() {
    final String _sql = "\n"
            + "    SELECT\n"
            + "        SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,\n"
            + "        SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay\n"
            + "    FROM zz_bill\n"
            + "    WHERE date(time / 1000, 'unixepoch', 'localtime') = date('now', 'localtime') AND deleted = 0\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTotalIncome = 0;
      final int _cursorIndexOfTotalPay = 1;
      final AnnualSummaryVO _result;
      if(_cursor.moveToFirst()) {
        final int _tmpTotalIncome;
        _tmpTotalIncome = _cursor.getInt(_cursorIndexOfTotalIncome);
        final int _tmpTotalPay;
        _tmpTotalPay = _cursor.getInt(_cursorIndexOfTotalPay);
        _result = new AnnualSummaryVO(_tmpTotalIncome,_tmpTotalPay);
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
  public AnnualSummaryVO getOverallTotalsSummary() {
    final String _sql = "\n"
            + "    SELECT\n"
            + "        SUM(CASE WHEN type = 1 THEN money ELSE 0 END) AS totalIncome,\n"
            + "        SUM(CASE WHEN type = 2 THEN money ELSE 0 END) AS totalPay\n"
            + "    FROM zz_bill\n"
            + "    WHERE deleted = 0\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTotalIncome = 0;
      final int _cursorIndexOfTotalPay = 1;
      final AnnualSummaryVO _result;
      if(_cursor.moveToFirst()) {
        final int _tmpTotalIncome;
        _tmpTotalIncome = _cursor.getInt(_cursorIndexOfTotalIncome);
        final int _tmpTotalPay;
        _tmpTotalPay = _cursor.getInt(_cursorIndexOfTotalPay);
        _result = new AnnualSummaryVO(_tmpTotalIncome,_tmpTotalPay);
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
  public List<BillPO> getUnsyncedBillsPaged(final int limit, final int offset) {
    final String _sql = "SELECT * FROM zz_bill WHERE syncStatus = 0 LIMIT ? OFFSET ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfToCapitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "toCapitalId");
      final int _cursorIndexOfToCapitalName = CursorUtil.getColumnIndexOrThrow(_cursor, "toCapitalName");
      final int _cursorIndexOfFromCapitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCapitalId");
      final int _cursorIndexOfFromCapitalName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCapitalName");
      final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final List<BillPO> _result = new ArrayList<BillPO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillPO _item;
        _item = new BillPO();
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final long _tmpMoney;
        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
        _item.setMoney(_tmpMoney);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpToCapitalId;
        if (_cursor.isNull(_cursorIndexOfToCapitalId)) {
          _tmpToCapitalId = null;
        } else {
          _tmpToCapitalId = _cursor.getString(_cursorIndexOfToCapitalId);
        }
        _item.setToCapitalId(_tmpToCapitalId);
        final String _tmpToCapitalName;
        if (_cursor.isNull(_cursorIndexOfToCapitalName)) {
          _tmpToCapitalName = null;
        } else {
          _tmpToCapitalName = _cursor.getString(_cursorIndexOfToCapitalName);
        }
        _item.setToCapitalName(_tmpToCapitalName);
        final String _tmpFromCapitalId;
        if (_cursor.isNull(_cursorIndexOfFromCapitalId)) {
          _tmpFromCapitalId = null;
        } else {
          _tmpFromCapitalId = _cursor.getString(_cursorIndexOfFromCapitalId);
        }
        _item.setFromCapitalId(_tmpFromCapitalId);
        final String _tmpFromCapitalName;
        if (_cursor.isNull(_cursorIndexOfFromCapitalName)) {
          _tmpFromCapitalName = null;
        } else {
          _tmpFromCapitalName = _cursor.getString(_cursorIndexOfFromCapitalName);
        }
        _item.setFromCapitalName(_tmpFromCapitalName);
        final int _tmpFee;
        _tmpFee = _cursor.getInt(_cursorIndexOfFee);
        _item.setFee(_tmpFee);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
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
  public void deleteBillsByBookIds(final List<String> bookIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM zz_bill WHERE bookId IN (");
    final int _inputSize = bookIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : bookIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getNoClasses() {
    return Collections.emptyList();
  }
}
