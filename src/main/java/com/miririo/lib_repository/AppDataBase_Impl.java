/*
 * Builds, checks and serves the Room-backed SQLite schema behind AppDataBase, and hands out one
 * lazily created DAO for each group of tables. Room calls createOpenHelper first. The
 * RoomOpenHelper delegate inside it creates the twelve zz_ tables on a fresh file, drops them on a
 * destructive migration, and compares each live table against an expected TableInfo when Room asks
 * for validation. createInvalidationTracker lists the same twelve names so observers learn of
 * writes. The DAO getters use this instance as their shared lock and keep each implementation in a
 * volatile field, and clearAllTables empties every table in one transaction before compacting the
 * file.
 */
package com.miririo.lib_repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.bill.dao.BillDao;
import app.bill.dao.BillDaoImpl;
import app.bill.dao.BookDao;
import app.bill.dao.BookDaoImpl;
import app.bill.dao.BudgetDao;
import app.bill.dao.BudgetDao2;
import app.bill.dao.CapitalDao;
import app.bill.dao.CapitalDaoImpl;
import app.bill.dao.CategoryDao;
import app.bill.dao.CategoryDaoImpl;
import app.bill.dao.CategoryMatchDao;
import app.bill.dao.CategoryMatchDaoImpl;
import app.bill.dao.InputRecordDao;
import app.bill.dao.InputRecordDaoImpl;
import app.bill.dao.PlanDao;
import app.bill.dao.PlanDaoImpl;
import app.bill.dao.PlanSaveMoneyRecordDao;
import app.bill.dao.PlanSaveRecordDaoImpl;
import app.bill.dao.SyncDao;
import app.bill.dao.SyncDaoImpl;
import app.bill.dao.TargetDao;
import app.bill.dao.TargetDaoImpl;
import app.bill.dao.TargetSaveMoneyRecordDao;
import app.bill.dao.TargetSaveRecordDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that Room instantiates for AppDataBase. Every DAO it hands out is constructed
 * with this instance as its only argument.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Cache for billDao(), null until its first call, then a BillDaoImpl. Volatile so that a thread
  // taking the unlocked fast path in the getter sees an object that another thread fully built and
  // published inside the lock.
  public volatile BillDao _billDao;

  // Holds the BookDaoImpl built by bookDao(), and stays null until that getter first runs.
  public volatile BookDao _bookDao;

  // Holds the CategoryDaoImpl built on the first categoryDao() call.
  public volatile CategoryDao _categoryDao;

  // Holds the TargetDaoImpl built on the first targetDao() call.
  public volatile TargetDao _targetDao;

  // Typed as BudgetDao but filled with a BudgetDao2 instance by budgetDao().
  public volatile BudgetDao _budgetDao;

  // Holds the PlanDaoImpl built on the first planDao() call.
  public volatile PlanDao _planDao;

  // Holds the SyncDaoImpl built on the first syncDao() call.
  public volatile SyncDao _syncDao;

  // Filled with a PlanSaveRecordDaoImpl by planSaveMoneyRecordDao().
  public volatile PlanSaveMoneyRecordDao _planSaveMoneyRecordDao;

  // Filled with a TargetSaveRecordDao instance by targetSaveMoneyRecordDao().
  public volatile TargetSaveMoneyRecordDao _targetSaveMoneyRecordDao;

  // Holds the CategoryMatchDaoImpl built on the first categoryMatchDao() call.
  public volatile CategoryMatchDao _categoryMatchDao;

  // Holds the CapitalDaoImpl built on the first capitalDao() call.
  public volatile CapitalDao _capitalDao;

  // Holds the InputRecordDaoImpl built on the first inputRecordDao() call.
  public volatile InputRecordDao _inputRecordDao;

  // Room calls this once while building the database. The helper it returns is what every later
  // read, write and transaction goes through.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper routes create, upgrade and open events to the delegate below. The 4 is the
    // schema version it compares with the file's stored version to decide whether upgrade logic
    // runs. The two strings after the delegate are the identity hash that createAllTables writes
    // and a second hash that RoomOpenHelper also accepts. A stored hash matching neither makes
    // opening fail, so any schema change here must keep both in step with room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs on a brand-new file and again after dropAllTables during a destructive migration. IF
      // NOT EXISTS lets it skip tables that are already present. Every table has a TEXT id as
      // primary key and ends with the same seven NOT NULL columns, id through defaultValue.
      // Anything changed in these statements must be mirrored column for column in
      // onValidateSchema, or validation will reject the file.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // money and fee are stored as INTEGER. time is the one column defaulting to -1 rather than
        // 0, which the validator expects as the default text "-1".
        db.execSQL("CREATE TABLE IF NOT EXISTS `zz_bill` (`type` INTEGER NOT NULL DEFAULT 0, `money` INTEGER NOT NULL DEFAULT 0, `bookId` TEXT NOT NULL DEFAULT '', `categoryId` TEXT NOT NULL DEFAULT '', `categoryName` TEXT NOT NULL DEFAULT '', `toCapitalId` TEXT NOT NULL DEFAULT '', `toCapitalName` TEXT NOT NULL DEFAULT '', `fromCapitalId` TEXT NOT NULL DEFAULT '', `fromCapitalName` TEXT NOT NULL DEFAULT '', `fee` INTEGER NOT NULL DEFAULT 0, `time` INTEGER NOT NULL DEFAULT -1, `remark` TEXT NOT NULL DEFAULT '', `userId` INTEGER NOT NULL DEFAULT 0, `id` TEXT NOT NULL, `createTime` INTEGER NOT NULL DEFAULT 0, `updateTime` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0, `sortOrder` INTEGER NOT NULL DEFAULT 0, `syncStatus` INTEGER NOT NULL DEFAULT 0, `defaultValue` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // name, enable and selected have no DEFAULT, so every insert must supply them. `using` is
        // an SQL keyword, and the backticks are what let it serve as a column name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `zz_book` (`name` TEXT NOT NULL, `enable` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `parentId` TEXT NOT NULL DEFAULT '', `userId` INTEGER NOT NULL DEFAULT 0, `nickname` TEXT NOT NULL DEFAULT '', `image_id` INTEGER NOT NULL DEFAULT 0, `image_url` TEXT NOT NULL DEFAULT '', `border_id` INTEGER NOT NULL DEFAULT 0, `border_url` TEXT NOT NULL DEFAULT '', `level` INTEGER NOT NULL DEFAULT 0, `using` INTEGER NOT NULL DEFAULT 0, `id` TEXT NOT NULL, `createTime` INTEGER NOT NULL DEFAULT 0, `updateTime` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0, `sortOrder` INTEGER NOT NULL DEFAULT 0, `syncStatus` INTEGER NOT NULL DEFAULT 0, `defaultValue` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // type and lastSyncTime carry no DEFAULT and must be given on every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `zz_sync` (`type` INTEGER NOT NULL, `lastSyncTime` INTEGER NOT NULL, `id` TEXT NOT NULL, `createTime` INTEGER NOT NULL DEFAULT 0, `updateTime` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0, `sortOrder` INTEGER NOT NULL DEFAULT 0, `syncStatus` INTEGER NOT NULL DEFAULT 0, `defaultValue` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // All five leading columns are NOT NULL without defaults, so a row cannot be inserted
        // without name, parentId, icon, type and localRes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `zz_category` (`name` TEXT NOT NULL, `parentId` TEXT NOT NULL, `icon` TEXT NOT NULL, `type` INTEGER NOT NULL, `localRes` TEXT NOT NULL, `id` TEXT NOT NULL, `createTime` INTEGER NOT NULL DEFAULT 0, `updateTime` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0, `sortOrder` INTEGER NOT NULL DEFAULT 0, `syncStatus` INTEGER NOT NULL DEFAULT 0, `defaultValue` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // Every non-key column has a default here, so an insert that names only id still succeeds.
        db.execSQL("CREATE TABLE IF NOT EXISTS `zz_target` (`targetDay` INTEGER NOT NULL DEFAULT 0, `targetMoney` INTEGER NOT NULL DEFAULT 0, `currentMoney` INTEGER NOT NULL DEFAULT 0, `status` INTEGER NOT NULL DEFAULT 0, `doneTime` INTEGER NOT NULL DEFAULT 0, `id` TEXT NOT NULL, `createTime` INTEGER NOT NULL DEFAULT 0, `updateTime` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0, `sortOrder` INTEGER NOT NULL DEFAULT 0, `syncStatus` INTEGER NOT NULL DEFAULT 0, `defaultValue` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // month is kept as TEXT, and both money and month must be supplied on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `zz_budget` (`money` INTEGER NOT NULL, `month` TEXT NOT NULL, `id` TEXT NOT NULL, `createTime` INTEGER NOT NULL DEFAULT 0, `updateTime` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0, `sortOrder` INTEGER NOT NULL DEFAULT 0, `syncStatus` INTEGER NOT NULL DEFAULT 0, `defaultValue` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // None of the five leading columns has a default. planCapital is TEXT while the money
        // columns are INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `zz_plan` (`planMoney` INTEGER NOT NULL, `planName` TEXT NOT NULL, `currentMoney` INTEGER NOT NULL, `planCapital` TEXT NOT NULL, `doneTime` INTEGER NOT NULL, `id` TEXT NOT NULL, `createTime` INTEGER NOT NULL DEFAULT 0, `updateTime` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0, `sortOrder` INTEGER NOT NULL DEFAULT 0, `syncStatus` INTEGER NOT NULL DEFAULT 0, `defaultValue` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // planId is a plain TEXT column with no foreign key, so deleting a plan leaves its save
        // records in place. The validator likewise expects an empty foreign-key set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `zz_plan_save_record` (`planId` TEXT NOT NULL, `money` INTEGER NOT NULL, `saveTime` INTEGER NOT NULL, `id` TEXT NOT NULL, `createTime` INTEGER NOT NULL DEFAULT 0, `updateTime` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0, `sortOrder` INTEGER NOT NULL DEFAULT 0, `syncStatus` INTEGER NOT NULL DEFAULT 0, `defaultValue` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // targetId links to a target only by value, as planId does above. No index or foreign key
        // is declared on it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `zz_target_save_record` (`targetId` TEXT NOT NULL, `money` INTEGER NOT NULL, `saveTime` INTEGER NOT NULL, `id` TEXT NOT NULL, `createTime` INTEGER NOT NULL DEFAULT 0, `updateTime` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0, `sortOrder` INTEGER NOT NULL DEFAULT 0, `syncStatus` INTEGER NOT NULL DEFAULT 0, `defaultValue` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // remark, categoryId and categoryType have no defaults and must be provided with each row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `zz_category_match` (`remark` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryType` INTEGER NOT NULL, `id` TEXT NOT NULL, `createTime` INTEGER NOT NULL DEFAULT 0, `updateTime` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0, `sortOrder` INTEGER NOT NULL DEFAULT 0, `syncStatus` INTEGER NOT NULL DEFAULT 0, `defaultValue` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // Sixteen columns, and every one except id has a default of 0 or the empty string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `zz_capital` (`name` TEXT NOT NULL DEFAULT '', `type` INTEGER NOT NULL DEFAULT 0, `remark` TEXT NOT NULL DEFAULT '', `creditLimit` INTEGER NOT NULL DEFAULT 0, `remainLimit` INTEGER NOT NULL DEFAULT 0, `billDay` INTEGER NOT NULL DEFAULT 0, `repayDay` INTEGER NOT NULL DEFAULT 0, `imageUrl` TEXT NOT NULL DEFAULT '', `balance` INTEGER NOT NULL DEFAULT 0, `id` TEXT NOT NULL, `createTime` INTEGER NOT NULL DEFAULT 0, `updateTime` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0, `sortOrder` INTEGER NOT NULL DEFAULT 0, `syncStatus` INTEGER NOT NULL DEFAULT 0, `defaultValue` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // type, path and name default to 0 and the empty string, so only id is required on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `zz_input_record` (`type` INTEGER NOT NULL DEFAULT 0, `path` TEXT NOT NULL DEFAULT '', `name` TEXT NOT NULL DEFAULT '', `id` TEXT NOT NULL, `createTime` INTEGER NOT NULL DEFAULT 0, `updateTime` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0, `sortOrder` INTEGER NOT NULL DEFAULT 0, `syncStatus` INTEGER NOT NULL DEFAULT 0, `defaultValue` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // Room reads identity_hash from this table on open to confirm the file was built for this
        // schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row under the fixed key 42, so running createAllTables again
        // overwrites the hash instead of adding a second row. The value must equal the first hash
        // string passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b24388e6ab8557186ef13b4246bae36')");
      }

      // RoomOpenHelper calls this when no migration path exists and destructive fallback is
      // allowed, and then calls createAllTables to rebuild. No table declares a foreign key, so
      // the drop order does not matter. Builder callbacks hear onDestructiveMigration only after
      // every table is gone, with all old rows lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `zz_bill`");
        db.execSQL("DROP TABLE IF EXISTS `zz_book`");
        db.execSQL("DROP TABLE IF EXISTS `zz_sync`");
        db.execSQL("DROP TABLE IF EXISTS `zz_category`");
        db.execSQL("DROP TABLE IF EXISTS `zz_target`");
        db.execSQL("DROP TABLE IF EXISTS `zz_budget`");
        db.execSQL("DROP TABLE IF EXISTS `zz_plan`");
        db.execSQL("DROP TABLE IF EXISTS `zz_plan_save_record`");
        db.execSQL("DROP TABLE IF EXISTS `zz_target_save_record`");
        db.execSQL("DROP TABLE IF EXISTS `zz_category_match`");
        db.execSQL("DROP TABLE IF EXISTS `zz_capital`");
        db.execSQL("DROP TABLE IF EXISTS `zz_input_record`");
        // mCallbacks holds the callbacks added on the Room builder and is null when none were
        // added. The index loop walks them in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks can seed rows into the empty
      // tables. It does not set mDatabase; that happens in onOpen.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or upgrade work, and is where this database starts
      // tracking changes.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stored before the tracker is set up and before callbacks run, so the database has its
        // handle before anything else during open uses it.
        mDatabase = db;
        // Sets up the invalidation tracker on this connection. Without it, writes to the tables
        // listed in createInvalidationTracker would not reach observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations are applied. It removes Room's full-text sync triggers so that
      // migration statements do not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after a migration, since no full-text tables or views are
      // declared; the tracker maps below are empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // RoomOpenHelper calls this after migrations and at other points where it must confirm the
      // file's shape. For each table in turn it builds the expected TableInfo and compares it with
      // the one read from the live file. The first mismatch returns an invalid result, so later
      // tables are not checked. For example, a zz_bill created with time DEFAULT 0 fails here, and
      // the message shows the Expected and Found descriptions side by side.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 20 equals the number of zz_bill columns, so the map fills without resizing.
        final HashMap<String, TableInfo.Column> _columnsZzBill = new HashMap<String, TableInfo.Column>(20);
        // The Column arguments are name, declared type, NOT NULL flag, primary-key position (0 for
        // none), default as SQL text, and where the description came from. Here "0" matches
        // DEFAULT 0 in the CREATE statement.
        _columnsZzBill.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBill.put("money", new TableInfo.Column("money", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBill.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBill.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBill.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBill.put("toCapitalId", new TableInfo.Column("toCapitalId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBill.put("toCapitalName", new TableInfo.Column("toCapitalName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBill.put("fromCapitalId", new TableInfo.Column("fromCapitalId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBill.put("fromCapitalName", new TableInfo.Column("fromCapitalName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBill.put("fee", new TableInfo.Column("fee", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBill.put("time", new TableInfo.Column("time", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBill.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBill.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks id as the only primary-key column. Its null default matches the absent
        // DEFAULT clause.
        _columnsZzBill.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBill.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBill.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBill.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBill.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBill.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBill.put("defaultValue", new TableInfo.Column("defaultValue", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // Empty sets assert that zz_bill has neither foreign keys nor indices. Adding either to
        // createAllTables without adding it here would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysZzBill = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZzBill = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZzBill = new TableInfo("zz_bill", _columnsZzBill, _foreignKeysZzBill, _indicesZzBill);
        // Reads the live table's columns, foreign keys and indices from the open database for
        // comparison.
        final TableInfo _existingZzBill = TableInfo.read(db, "zz_bill");
        // Compares the table name, columns, foreign keys and indices, so any difference in one of
        // them makes the file invalid.
        if (!_infoZzBill.equals(_existingZzBill)) {
          // The message names the table and the entity class it maps to, followed by both
          // descriptions, so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "zz_bill(com.miririo.lib_repository.po.BillPO).\n"
                  + " Expected:\n" + _infoZzBill + "\n"
                  + " Found:\n" + _existingZzBill);
        }
        // Capacity 19 matches the zz_book column count.
        final HashMap<String, TableInfo.Column> _columnsZzBook = new HashMap<String, TableInfo.Column>(19);
        // The null defaults for name, enable and selected mirror the missing DEFAULT clauses for
        // those three columns.
        _columnsZzBook.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBook.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBook.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBook.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBook.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBook.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBook.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBook.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBook.put("border_id", new TableInfo.Column("border_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBook.put("border_url", new TableInfo.Column("border_url", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBook.put("level", new TableInfo.Column("level", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // Listed without backticks here, because this is a map key rather than SQL text.
        _columnsZzBook.put("using", new TableInfo.Column("using", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBook.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBook.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBook.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBook.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBook.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBook.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBook.put("defaultValue", new TableInfo.Column("defaultValue", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZzBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZzBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZzBook = new TableInfo("zz_book", _columnsZzBook, _foreignKeysZzBook, _indicesZzBook);
        final TableInfo _existingZzBook = TableInfo.read(db, "zz_book");
        if (!_infoZzBook.equals(_existingZzBook)) {
          return new RoomOpenHelper.ValidationResult(false, "zz_book(com.miririo.lib_repository.po.BookPO).\n"
                  + " Expected:\n" + _infoZzBook + "\n"
                  + " Found:\n" + _existingZzBook);
        }
        // Capacity 9: type, lastSyncTime and the seven shared columns.
        final HashMap<String, TableInfo.Column> _columnsZzSync = new HashMap<String, TableInfo.Column>(9);
        _columnsZzSync.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzSync.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzSync.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzSync.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzSync.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzSync.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzSync.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzSync.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzSync.put("defaultValue", new TableInfo.Column("defaultValue", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZzSync = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZzSync = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZzSync = new TableInfo("zz_sync", _columnsZzSync, _foreignKeysZzSync, _indicesZzSync);
        final TableInfo _existingZzSync = TableInfo.read(db, "zz_sync");
        if (!_infoZzSync.equals(_existingZzSync)) {
          return new RoomOpenHelper.ValidationResult(false, "zz_sync(com.miririo.lib_repository.po.SyncPO).\n"
                  + " Expected:\n" + _infoZzSync + "\n"
                  + " Found:\n" + _existingZzSync);
        }
        // Capacity 12: five category columns plus the seven shared ones.
        final HashMap<String, TableInfo.Column> _columnsZzCategory = new HashMap<String, TableInfo.Column>(12);
        _columnsZzCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategory.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategory.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategory.put("localRes", new TableInfo.Column("localRes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategory.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategory.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategory.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategory.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategory.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategory.put("defaultValue", new TableInfo.Column("defaultValue", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZzCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZzCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZzCategory = new TableInfo("zz_category", _columnsZzCategory, _foreignKeysZzCategory, _indicesZzCategory);
        final TableInfo _existingZzCategory = TableInfo.read(db, "zz_category");
        if (!_infoZzCategory.equals(_existingZzCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "zz_category(com.miririo.lib_repository.po.CategoryPO).\n"
                  + " Expected:\n" + _infoZzCategory + "\n"
                  + " Found:\n" + _existingZzCategory);
        }
        // All five target-specific columns expect default "0", matching their CREATE clauses.
        final HashMap<String, TableInfo.Column> _columnsZzTarget = new HashMap<String, TableInfo.Column>(12);
        _columnsZzTarget.put("targetDay", new TableInfo.Column("targetDay", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTarget.put("targetMoney", new TableInfo.Column("targetMoney", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTarget.put("currentMoney", new TableInfo.Column("currentMoney", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTarget.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTarget.put("doneTime", new TableInfo.Column("doneTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTarget.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTarget.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTarget.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTarget.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTarget.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTarget.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTarget.put("defaultValue", new TableInfo.Column("defaultValue", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZzTarget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZzTarget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZzTarget = new TableInfo("zz_target", _columnsZzTarget, _foreignKeysZzTarget, _indicesZzTarget);
        final TableInfo _existingZzTarget = TableInfo.read(db, "zz_target");
        if (!_infoZzTarget.equals(_existingZzTarget)) {
          return new RoomOpenHelper.ValidationResult(false, "zz_target(com.miririo.lib_repository.po.TargetPO).\n"
                  + " Expected:\n" + _infoZzTarget + "\n"
                  + " Found:\n" + _existingZzTarget);
        }
        // Capacity 9: money and month plus the shared columns, with neither of the first two
        // carrying a default.
        final HashMap<String, TableInfo.Column> _columnsZzBudget = new HashMap<String, TableInfo.Column>(9);
        _columnsZzBudget.put("money", new TableInfo.Column("money", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBudget.put("month", new TableInfo.Column("month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBudget.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBudget.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBudget.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBudget.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBudget.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBudget.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzBudget.put("defaultValue", new TableInfo.Column("defaultValue", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZzBudget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZzBudget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZzBudget = new TableInfo("zz_budget", _columnsZzBudget, _foreignKeysZzBudget, _indicesZzBudget);
        final TableInfo _existingZzBudget = TableInfo.read(db, "zz_budget");
        if (!_infoZzBudget.equals(_existingZzBudget)) {
          return new RoomOpenHelper.ValidationResult(false, "zz_budget(com.miririo.lib_repository.po.BudgetPO).\n"
                  + " Expected:\n" + _infoZzBudget + "\n"
                  + " Found:\n" + _existingZzBudget);
        }
        // The five plan-specific columns are expected with no default, matching zz_plan's CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsZzPlan = new HashMap<String, TableInfo.Column>(12);
        _columnsZzPlan.put("planMoney", new TableInfo.Column("planMoney", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlan.put("planName", new TableInfo.Column("planName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlan.put("currentMoney", new TableInfo.Column("currentMoney", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlan.put("planCapital", new TableInfo.Column("planCapital", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlan.put("doneTime", new TableInfo.Column("doneTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlan.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlan.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlan.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlan.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlan.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlan.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlan.put("defaultValue", new TableInfo.Column("defaultValue", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZzPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZzPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZzPlan = new TableInfo("zz_plan", _columnsZzPlan, _foreignKeysZzPlan, _indicesZzPlan);
        final TableInfo _existingZzPlan = TableInfo.read(db, "zz_plan");
        if (!_infoZzPlan.equals(_existingZzPlan)) {
          return new RoomOpenHelper.ValidationResult(false, "zz_plan(com.miririo.lib_repository.po.PlanPO).\n"
                  + " Expected:\n" + _infoZzPlan + "\n"
                  + " Found:\n" + _existingZzPlan);
        }
        // Capacity 10: planId, money, saveTime and the seven shared columns.
        final HashMap<String, TableInfo.Column> _columnsZzPlanSaveRecord = new HashMap<String, TableInfo.Column>(10);
        _columnsZzPlanSaveRecord.put("planId", new TableInfo.Column("planId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlanSaveRecord.put("money", new TableInfo.Column("money", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlanSaveRecord.put("saveTime", new TableInfo.Column("saveTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlanSaveRecord.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlanSaveRecord.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlanSaveRecord.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlanSaveRecord.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlanSaveRecord.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlanSaveRecord.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzPlanSaveRecord.put("defaultValue", new TableInfo.Column("defaultValue", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZzPlanSaveRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZzPlanSaveRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZzPlanSaveRecord = new TableInfo("zz_plan_save_record", _columnsZzPlanSaveRecord, _foreignKeysZzPlanSaveRecord, _indicesZzPlanSaveRecord);
        final TableInfo _existingZzPlanSaveRecord = TableInfo.read(db, "zz_plan_save_record");
        if (!_infoZzPlanSaveRecord.equals(_existingZzPlanSaveRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "zz_plan_save_record(com.miririo.lib_repository.po.PlanSaveMoneyRecordPO).\n"
                  + " Expected:\n" + _infoZzPlanSaveRecord + "\n"
                  + " Found:\n" + _existingZzPlanSaveRecord);
        }
        // Same shape as the plan save record check, with targetId in place of planId.
        final HashMap<String, TableInfo.Column> _columnsZzTargetSaveRecord = new HashMap<String, TableInfo.Column>(10);
        _columnsZzTargetSaveRecord.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTargetSaveRecord.put("money", new TableInfo.Column("money", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTargetSaveRecord.put("saveTime", new TableInfo.Column("saveTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTargetSaveRecord.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTargetSaveRecord.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTargetSaveRecord.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTargetSaveRecord.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTargetSaveRecord.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTargetSaveRecord.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzTargetSaveRecord.put("defaultValue", new TableInfo.Column("defaultValue", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZzTargetSaveRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZzTargetSaveRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZzTargetSaveRecord = new TableInfo("zz_target_save_record", _columnsZzTargetSaveRecord, _foreignKeysZzTargetSaveRecord, _indicesZzTargetSaveRecord);
        final TableInfo _existingZzTargetSaveRecord = TableInfo.read(db, "zz_target_save_record");
        if (!_infoZzTargetSaveRecord.equals(_existingZzTargetSaveRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "zz_target_save_record(com.miririo.lib_repository.po.TargetSaveMoneyRecordPO).\n"
                  + " Expected:\n" + _infoZzTargetSaveRecord + "\n"
                  + " Found:\n" + _existingZzTargetSaveRecord);
        }
        // Capacity 10: remark, categoryId and categoryType have no defaults, followed by the
        // shared columns.
        final HashMap<String, TableInfo.Column> _columnsZzCategoryMatch = new HashMap<String, TableInfo.Column>(10);
        _columnsZzCategoryMatch.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategoryMatch.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategoryMatch.put("categoryType", new TableInfo.Column("categoryType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategoryMatch.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategoryMatch.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategoryMatch.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategoryMatch.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategoryMatch.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategoryMatch.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCategoryMatch.put("defaultValue", new TableInfo.Column("defaultValue", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZzCategoryMatch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZzCategoryMatch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZzCategoryMatch = new TableInfo("zz_category_match", _columnsZzCategoryMatch, _foreignKeysZzCategoryMatch, _indicesZzCategoryMatch);
        final TableInfo _existingZzCategoryMatch = TableInfo.read(db, "zz_category_match");
        if (!_infoZzCategoryMatch.equals(_existingZzCategoryMatch)) {
          return new RoomOpenHelper.ValidationResult(false, "zz_category_match(com.miririo.lib_repository.po.CategoryMatchPO).\n"
                  + " Expected:\n" + _infoZzCategoryMatch + "\n"
                  + " Found:\n" + _existingZzCategoryMatch);
        }
        // Capacity 16, the widest table after zz_bill and zz_book.
        final HashMap<String, TableInfo.Column> _columnsZzCapital = new HashMap<String, TableInfo.Column>(16);
        _columnsZzCapital.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCapital.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCapital.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCapital.put("creditLimit", new TableInfo.Column("creditLimit", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCapital.put("remainLimit", new TableInfo.Column("remainLimit", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCapital.put("billDay", new TableInfo.Column("billDay", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCapital.put("repayDay", new TableInfo.Column("repayDay", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCapital.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCapital.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCapital.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCapital.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCapital.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCapital.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCapital.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCapital.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzCapital.put("defaultValue", new TableInfo.Column("defaultValue", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZzCapital = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZzCapital = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZzCapital = new TableInfo("zz_capital", _columnsZzCapital, _foreignKeysZzCapital, _indicesZzCapital);
        final TableInfo _existingZzCapital = TableInfo.read(db, "zz_capital");
        if (!_infoZzCapital.equals(_existingZzCapital)) {
          return new RoomOpenHelper.ValidationResult(false, "zz_capital(com.miririo.lib_repository.po.CapitalPO).\n"
                  + " Expected:\n" + _infoZzCapital + "\n"
                  + " Found:\n" + _existingZzCapital);
        }
        // Last table checked. Its three leading columns expect defaults "0", "''" and "''".
        final HashMap<String, TableInfo.Column> _columnsZzInputRecord = new HashMap<String, TableInfo.Column>(10);
        _columnsZzInputRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzInputRecord.put("path", new TableInfo.Column("path", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzInputRecord.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzInputRecord.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZzInputRecord.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzInputRecord.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzInputRecord.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzInputRecord.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzInputRecord.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsZzInputRecord.put("defaultValue", new TableInfo.Column("defaultValue", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZzInputRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZzInputRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZzInputRecord = new TableInfo("zz_input_record", _columnsZzInputRecord, _foreignKeysZzInputRecord, _indicesZzInputRecord);
        final TableInfo _existingZzInputRecord = TableInfo.read(db, "zz_input_record");
        if (!_infoZzInputRecord.equals(_existingZzInputRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "zz_input_record(com.miririo.lib_repository.po.InputRecordPO).\n"
                  + " Expected:\n" + _infoZzInputRecord + "\n"
                  + " Found:\n" + _existingZzInputRecord);
        }
        // Reached only when all twelve tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9b24388e6ab8557186ef13b4246bae36", "d95813ce7ebc32e22e7bd062f60ede7c");
    // Attaches the RoomOpenHelper callback, together with the context and database name from the
    // Room configuration, so the helper routes its lifecycle events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Uses the factory carried in the Room configuration, so a custom factory set on the builder
    // decides which SQLite helper is built.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers are notified by table name, so these names must match the ones in createAllTables
  // exactly; a table left out here would never report changes.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no full-text shadow tables are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no views are declared, so no view names need expanding to underlying tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "zz_bill","zz_book","zz_sync","zz_category","zz_target","zz_budget","zz_plan","zz_plan_save_record","zz_target_save_record","zz_category_match","zz_capital","zz_input_record");
  }

  // Removes every row but keeps the tables and room_master_table, so the identity check still
  // passes on the next open.
  @Override
  public void clearAllTables() {
    // Room rejects a call from the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All twelve deletes commit together or not at all. If one throws, setTransactionSuccessful
      // is skipped and endTransaction rolls the deletes back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `zz_bill`");
      _db.execSQL("DELETE FROM `zz_book`");
      _db.execSQL("DELETE FROM `zz_sync`");
      _db.execSQL("DELETE FROM `zz_category`");
      _db.execSQL("DELETE FROM `zz_target`");
      _db.execSQL("DELETE FROM `zz_budget`");
      _db.execSQL("DELETE FROM `zz_plan`");
      _db.execSQL("DELETE FROM `zz_plan_save_record`");
      _db.execSQL("DELETE FROM `zz_target_save_record`");
      _db.execSQL("DELETE FROM `zz_category_match`");
      _db.execSQL("DELETE FROM `zz_capital`");
      _db.execSQL("DELETE FROM `zz_input_record`");
      // Marks success only after the last delete has run.
      super.setTransactionSuccessful();
    } finally {
      // Runs after a failure too, so the transaction opened above is always closed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped this method in its own
      // transaction, the endTransaction above closed only the inner level, so compaction is
      // skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // No auto migrations are declared, so the spec map is not read and an empty list is returned.
  // Upgrades from older versions rely on migrations added on the builder or on destructive
  // fallback.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Empty because no auto migration needs a spec class.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Room checks this map against the converters supplied on the builder. Each entry maps a DAO
  // interface to the converter classes its implementation class reports, and a listed converter
  // that was not supplied stops the database from starting.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The static method names differ between implementation classes. Whatever list each returns is
    // stored unchanged under its interface.
    _typeConvertersMap.put(BillDao.class, BillDaoImpl.getNoClasses());
    _typeConvertersMap.put(BookDao.class, BookDaoImpl.emptyClassList());
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.emptyClassList());
    _typeConvertersMap.put(TargetDao.class, TargetDaoImpl.getEmptyClassList());
    // Registered under BudgetDao but read from BudgetDao2, the class budgetDao() instantiates.
    _typeConvertersMap.put(BudgetDao.class, BudgetDao2.getRequiredConverters());
    _typeConvertersMap.put(PlanDao.class, PlanDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SyncDao.class, SyncDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PlanSaveMoneyRecordDao.class, PlanSaveRecordDaoImpl.getRequiredConverters());
    // Taken from TargetSaveRecordDao, the class targetSaveMoneyRecordDao() builds.
    _typeConvertersMap.put(TargetSaveMoneyRecordDao.class, TargetSaveRecordDao.emptyClassList());
    _typeConvertersMap.put(CategoryMatchDao.class, CategoryMatchDaoImpl.converterTypes());
    _typeConvertersMap.put(CapitalDao.class, CapitalDaoImpl.emptyClassList());
    _typeConvertersMap.put(InputRecordDao.class, InputRecordDaoImpl.converterTypes());
    return _typeConvertersMap;
  }

  // Lazy creation with double-checked locking. The volatile read skips the lock once the DAO
  // exists, and the second null test inside the lock stops two threads that both saw null from
  // building two instances. The lock is this database object, shared by every getter below.
  @Override
  public BillDao billDao() {
    if (_billDao != null) {
      return _billDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock because another thread may have created the DAO while this one
        // waited.
        if(_billDao == null) {
          _billDao = new BillDaoImpl(this);
        }
        // Returned inside the lock, so the caller gets whichever instance was stored first.
        return _billDao;
      }
    }
  }

  // Same pattern as billDao(). Every call returns the same BookDaoImpl bound to this database.
  @Override
  public BookDao bookDao() {
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDaoImpl(this);
        }
        return _bookDao;
      }
    }
  }

  // Builds one CategoryDaoImpl on first use. A first call made while another getter holds the lock
  // waits for it, since all share the same monitor.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDaoImpl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Returns the single TargetDaoImpl, creating it under the shared lock on the first call.
  @Override
  public TargetDao targetDao() {
    if (_targetDao != null) {
      return _targetDao;
    } else {
      synchronized(this) {
        if(_targetDao == null) {
          _targetDao = new TargetDaoImpl(this);
        }
        return _targetDao;
      }
    }
  }

  // The implementation here is BudgetDao2. It must stay the class whose converter list is
  // registered for BudgetDao in getRequiredTypeConverters.
  @Override
  public BudgetDao budgetDao() {
    if (_budgetDao != null) {
      return _budgetDao;
    } else {
      synchronized(this) {
        if(_budgetDao == null) {
          _budgetDao = new BudgetDao2(this);
        }
        return _budgetDao;
      }
    }
  }

  // Returns the single PlanDaoImpl, built on first use and cached in _planDao.
  @Override
  public PlanDao planDao() {
    if (_planDao != null) {
      return _planDao;
    } else {
      synchronized(this) {
        if(_planDao == null) {
          _planDao = new PlanDaoImpl(this);
        }
        return _planDao;
      }
    }
  }

  // Returns the single SyncDaoImpl, built on first use and cached in _syncDao.
  @Override
  public SyncDao syncDao() {
    if (_syncDao != null) {
      return _syncDao;
    } else {
      synchronized(this) {
        if(_syncDao == null) {
          _syncDao = new SyncDaoImpl(this);
        }
        return _syncDao;
      }
    }
  }

  // Creates a PlanSaveRecordDaoImpl for the PlanSaveMoneyRecordDao interface on first use, then
  // keeps returning that instance.
  @Override
  public PlanSaveMoneyRecordDao planSaveMoneyRecordDao() {
    if (_planSaveMoneyRecordDao != null) {
      return _planSaveMoneyRecordDao;
    } else {
      synchronized(this) {
        if(_planSaveMoneyRecordDao == null) {
          _planSaveMoneyRecordDao = new PlanSaveRecordDaoImpl(this);
        }
        return _planSaveMoneyRecordDao;
      }
    }
  }

  // Creates a TargetSaveRecordDao for the TargetSaveMoneyRecordDao interface on first use,
  // matching the converter entry registered for that interface.
  @Override
  public TargetSaveMoneyRecordDao targetSaveMoneyRecordDao() {
    if (_targetSaveMoneyRecordDao != null) {
      return _targetSaveMoneyRecordDao;
    } else {
      synchronized(this) {
        if(_targetSaveMoneyRecordDao == null) {
          _targetSaveMoneyRecordDao = new TargetSaveRecordDao(this);
        }
        return _targetSaveMoneyRecordDao;
      }
    }
  }

  // Returns the single CategoryMatchDaoImpl, created under the shared lock on the first call.
  @Override
  public CategoryMatchDao categoryMatchDao() {
    if (_categoryMatchDao != null) {
      return _categoryMatchDao;
    } else {
      synchronized(this) {
        if(_categoryMatchDao == null) {
          _categoryMatchDao = new CategoryMatchDaoImpl(this);
        }
        return _categoryMatchDao;
      }
    }
  }

  // Returns the single CapitalDaoImpl, created under the shared lock on the first call.
  @Override
  public CapitalDao capitalDao() {
    if (_capitalDao != null) {
      return _capitalDao;
    } else {
      synchronized(this) {
        if(_capitalDao == null) {
          _capitalDao = new CapitalDaoImpl(this);
        }
        return _capitalDao;
      }
    }
  }

  // Last of the getters. Returns the single InputRecordDaoImpl, constructed with this database the
  // first time it is requested.
  @Override
  public InputRecordDao inputRecordDao() {
    if (_inputRecordDao != null) {
      return _inputRecordDao;
    } else {
      synchronized(this) {
        if(_inputRecordDao == null) {
          _inputRecordDao = new InputRecordDaoImpl(this);
        }
        return _inputRecordDao;
      }
    }
  }
}
