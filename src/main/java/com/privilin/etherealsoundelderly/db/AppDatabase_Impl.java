/*
 * Builds the SQLite open helper for a three-table Room schema (RecordBean, DownloadTask,
 * DownloadColumn) and hands out one lazily created DAO per kind that all share this database
 * object. createOpenHelper wraps a RoomOpenHelper delegate in a SupportSQLiteOpenHelper.
 * RoomOpenHelper then calls back into the delegate: createAllTables for a new file, dropAllTables
 * on a destructive migration, onValidateSchema to compare the file with the expected tables, and
 * onOpen to keep the connection and start change tracking. createInvalidationTracker names the
 * same three tables, so change notifications cover exactly the tables this schema creates, drops
 * and clears.
 */
package com.privilin.etherealsoundelderly.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database whose table definitions appear in three places (create, validate,
 * track/clear); a table or column changed in one place must be changed in all of them, or opening
 * the file fails validation.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO, read without a lock on the fast path of recordDao; volatile makes a fully
   * constructed instance visible to other threads once assigned.
   */
  private volatile RecordDao _recordDao;

  /**
   * Cached DAO with the same lazy, lock-guarded creation as the record DAO, done in downloadDao.
   */
  private volatile DownloadDao _downloadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version; when the file holds another version, RoomOpenHelper runs
    // migrations or, if the builder allows it, drops and recreates the tables. The first hash
    // literal passed after this delegate must equal the one written into room_master_table in
    // createAllTables, because RoomOpenHelper compares the stored identity with it on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every INTEGER column except id is NOT NULL and every TEXT column may be null; these
        // flags must match the notNull arguments in onValidateSchema exactly, or a freshly created
        // file would already fail validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `describe` TEXT, `date` TEXT, `picUrl` TEXT, `type` TEXT, `recordId` TEXT, `columnId` TEXT, `columnName` TEXT, `playUrl` TEXT, `providerCode` TEXT, `duration` TEXT, `needPay` INTEGER NOT NULL, `isVip` INTEGER NOT NULL, `expireEnd` INTEGER NOT NULL, `isExpired` INTEGER NOT NULL, `isAudition` INTEGER NOT NULL, `listenType` INTEGER NOT NULL, `songNeedPay` INTEGER NOT NULL, `tibetanName` TEXT, `dataType` INTEGER NOT NULL, `publicOver` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadTask` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `classification` TEXT, `columnId` TEXT, `columnName` TEXT, `columntibetanName` TEXT, `columnImg` TEXT, `picUrl` TEXT, `categoryType` INTEGER NOT NULL, `listCount` INTEGER NOT NULL, `userID` TEXT, `isExpired` INTEGER NOT NULL, `expireEnd` INTEGER NOT NULL, `dataType` INTEGER NOT NULL, `songId` TEXT, `name` TEXT, `tibetanName` TEXT, `fileIndex` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `fileDuration` TEXT, `saveTime` INTEGER NOT NULL, `describe` TEXT, `date` TEXT, `type` TEXT, `playUrl` TEXT, `providerCode` TEXT, `totalSize` INTEGER NOT NULL, `progressSize` INTEGER NOT NULL, `breakSize` INTEGER NOT NULL, `state` INTEGER NOT NULL, `isAudition` INTEGER NOT NULL, `listenType` INTEGER NOT NULL, `songNeedPay` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `publicOver` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadColumn` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `columnId` TEXT, `columnName` TEXT, `columntibetanName` TEXT, `picUrl` TEXT, `categoryType` INTEGER NOT NULL, `listCount` INTEGER NOT NULL, `userID` TEXT, `isExpired` INTEGER NOT NULL, `expireEnd` INTEGER NOT NULL, `downedCount` INTEGER NOT NULL, `downedSize` INTEGER NOT NULL, `dataType` INTEGER NOT NULL, `songNeedPay` INTEGER NOT NULL, `tibetanName` TEXT, `publicOver` INTEGER NOT NULL)");
        // Room's own bookkeeping table, holding a single row that records which schema identity
        // created this file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with id 42, so recreating the tables overwrites
        // the stored identity instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62ce9bdd2007b3968104f93c077cb7c3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drop order does not matter because none of the three tables declares a foreign key (the
        // validation sets for foreign keys are empty).
        _db.execSQL("DROP TABLE IF EXISTS `RecordBean`");
        _db.execSQL("DROP TABLE IF EXISTS `DownloadTask`");
        _db.execSQL("DROP TABLE IF EXISTS `DownloadColumn`");
        // mCallbacks may be null when no callbacks were registered, so each notification loop
        // checks it first. Callbacks hear about the destructive migration only after all three
        // tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a brand-new file, so registered callbacks can rely on the
        // tables already existing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeping the open connection here makes it the database that the rest of this class and
        // its DAOs work on.
        mDatabase = _db;
        // The tracker is initialised on this connection before the user onOpen callbacks run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Triggers that keep FTS tables in sync are removed before migration steps run; this
        // schema declares no FTS tables, so onPostMigrate has none to restore.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected description of each table and compares it with TableInfo.read from
        // the actual file. The map capacity equals the column count: 22 here, 34 for DownloadTask
        // and 16 for DownloadColumn.
        final HashMap<String, TableInfo.Column> _columnsRecordBean = new HashMap<String, TableInfo.Column>(22);
        // Column arguments are name, SQL type, notNull, position in the primary key (1 for id, 0
        // for every other column), and default value (none).
        _columnsRecordBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("describe", new TableInfo.Column("describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("picUrl", new TableInfo.Column("picUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("recordId", new TableInfo.Column("recordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("columnId", new TableInfo.Column("columnId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("columnName", new TableInfo.Column("columnName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("playUrl", new TableInfo.Column("playUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("providerCode", new TableInfo.Column("providerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("needPay", new TableInfo.Column("needPay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("isVip", new TableInfo.Column("isVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("expireEnd", new TableInfo.Column("expireEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("isExpired", new TableInfo.Column("isExpired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("isAudition", new TableInfo.Column("isAudition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("listenType", new TableInfo.Column("listenType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("songNeedPay", new TableInfo.Column("songNeedPay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("tibetanName", new TableInfo.Column("tibetanName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("dataType", new TableInfo.Column("dataType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("publicOver", new TableInfo.Column("publicOver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean that an index or foreign key added to the file
        // outside this schema makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordBean = new TableInfo("RecordBean", _columnsRecordBean, _foreignKeysRecordBean, _indicesRecordBean);
        final TableInfo _existingRecordBean = TableInfo.read(_db, "RecordBean");
        // Tables are checked in order and the first mismatch returns at once, so later tables are
        // not compared. A false result with this expected/found text makes RoomOpenHelper refuse
        // to open the database.
        if (! _infoRecordBean.equals(_existingRecordBean)) {
          return new RoomOpenHelper.ValidationResult(false, "RecordBean(com.privilin.etherealsoundelderly.db.RecordBean).\n"
                  + " Expected:\n" + _infoRecordBean + "\n"
                  + " Found:\n" + _existingRecordBean);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadTask = new HashMap<String, TableInfo.Column>(34);
        _columnsDownloadTask.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("classification", new TableInfo.Column("classification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("columnId", new TableInfo.Column("columnId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("columnName", new TableInfo.Column("columnName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("columntibetanName", new TableInfo.Column("columntibetanName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("columnImg", new TableInfo.Column("columnImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("picUrl", new TableInfo.Column("picUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("categoryType", new TableInfo.Column("categoryType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("listCount", new TableInfo.Column("listCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("userID", new TableInfo.Column("userID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("isExpired", new TableInfo.Column("isExpired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("expireEnd", new TableInfo.Column("expireEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("dataType", new TableInfo.Column("dataType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("songId", new TableInfo.Column("songId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("tibetanName", new TableInfo.Column("tibetanName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("fileIndex", new TableInfo.Column("fileIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("fileDuration", new TableInfo.Column("fileDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("saveTime", new TableInfo.Column("saveTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("describe", new TableInfo.Column("describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("playUrl", new TableInfo.Column("playUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("providerCode", new TableInfo.Column("providerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("progressSize", new TableInfo.Column("progressSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("breakSize", new TableInfo.Column("breakSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("isAudition", new TableInfo.Column("isAudition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("listenType", new TableInfo.Column("listenType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("songNeedPay", new TableInfo.Column("songNeedPay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("publicOver", new TableInfo.Column("publicOver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadTask = new TableInfo("DownloadTask", _columnsDownloadTask, _foreignKeysDownloadTask, _indicesDownloadTask);
        final TableInfo _existingDownloadTask = TableInfo.read(_db, "DownloadTask");
        // Same comparison as for RecordBean, against the 34-column definition above.
        if (! _infoDownloadTask.equals(_existingDownloadTask)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadTask(com.privilin.etherealsoundelderly.db.DownloadTask).\n"
                  + " Expected:\n" + _infoDownloadTask + "\n"
                  + " Found:\n" + _existingDownloadTask);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadColumn = new HashMap<String, TableInfo.Column>(16);
        _columnsDownloadColumn.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadColumn.put("columnId", new TableInfo.Column("columnId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadColumn.put("columnName", new TableInfo.Column("columnName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadColumn.put("columntibetanName", new TableInfo.Column("columntibetanName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadColumn.put("picUrl", new TableInfo.Column("picUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadColumn.put("categoryType", new TableInfo.Column("categoryType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadColumn.put("listCount", new TableInfo.Column("listCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadColumn.put("userID", new TableInfo.Column("userID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadColumn.put("isExpired", new TableInfo.Column("isExpired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadColumn.put("expireEnd", new TableInfo.Column("expireEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadColumn.put("downedCount", new TableInfo.Column("downedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadColumn.put("downedSize", new TableInfo.Column("downedSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadColumn.put("dataType", new TableInfo.Column("dataType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadColumn.put("songNeedPay", new TableInfo.Column("songNeedPay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadColumn.put("tibetanName", new TableInfo.Column("tibetanName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadColumn.put("publicOver", new TableInfo.Column("publicOver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadColumn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadColumn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadColumn = new TableInfo("DownloadColumn", _columnsDownloadColumn, _foreignKeysDownloadColumn, _indicesDownloadColumn);
        final TableInfo _existingDownloadColumn = TableInfo.read(_db, "DownloadColumn");
        // Same comparison as for RecordBean, against the 16-column definition above.
        if (! _infoDownloadColumn.equals(_existingDownloadColumn)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadColumn(com.privilin.etherealsoundelderly.db.DownloadColumn).\n"
                  + " Expected:\n" + _infoDownloadColumn + "\n"
                  + " Found:\n" + _existingDownloadColumn);
        }
        // Reached only when all three tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: no FTS sync triggers were removed for this schema, so there is nothing to
      // recreate after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "62ce9bdd2007b3968104f93c077cb7c3", "2b1e8a654a9ae28a0dd836dee995dcff");
    // The file name comes from the Room configuration; the RoomOpenHelper callback built above
    // receives all create, upgrade and open events for that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried by the configuration decides which SQLite implementation actually opens
    // the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist in this schema, so both maps are empty and only the
    // three table names below are tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecordBean","DownloadTask","DownloadColumn");
  }

  @Override
  public void clearAllTables() {
    // Clearing can be slow (delete, checkpoint, vacuum), so the base class check rejects calls
    // from the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All three DELETEs run in one transaction, so either every table is emptied or, if one
    // statement throws, none is.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RecordBean`");
      _db.execSQL("DELETE FROM `DownloadTask`");
      _db.execSQL("DELETE FROM `DownloadColumn`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws; without setTransactionSuccessful the transaction is rolled
      // back.
      super.endTransaction();
      // A FULL checkpoint moves pages from the write-ahead log into the main file before VACUUM
      // rebuilds it to reclaim the space freed by the deletes.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if this call was nested in an outer transaction,
      // endTransaction leaves that one open and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RecordDao recordDao() {
    // Double-checked lazy creation: the unlocked read serves the common case, and the second null
    // check under the lock stops two racing threads from each building a DAO. Both DAO getters
    // lock on this same object.
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDao_Impl(this);
        }
        return _recordDao;
      }
    }
  }

  @Override
  public DownloadDao downloadDao() {
    // Same double-checked lazy creation as recordDao, sharing the same lock.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }
}
