/*
 * Stores and loads download records in two SQLite tables, DownloadTask and DownloadColumn, through
 * a Room database. The constructor prepares reusable statement adapters: inserts that write every
 * column with OR REPLACE, a delete keyed on id, updates that rewrite every column of the row
 * matched by id, and a shared delete-by-songId statement. Every write method runs its single
 * adapter call or statement inside a Room transaction that commits only if that call returns
 * normally. Read methods bind their argument into a pooled query, resolve result columns by name,
 * copy each row into a new entity through its setters, and close the cursor and release the query
 * in a finally block. Boolean entity fields are stored as the integers 0 and 1.
 */
package com.privilin.etherealsoundelderly.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DownloadDao against the RoomDatabase passed to the constructor; every field is final
 * and assigned once there, so the adapters and the shared statement exist for the whole life of
 * the instance.
 */
public final class DownloadDao_Impl implements DownloadDao {
  /**
   * Database whose transactions and connections are used by every adapter and method in this
   * class.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full DownloadTask row with INSERT OR REPLACE; both insert and saveTasks go through
   * it.
   */
  private final EntityInsertionAdapter<DownloadTask> __insertionAdapterOfDownloadTask;

  /**
   * Writes a full DownloadColumn row with INSERT OR REPLACE; only save uses it.
   */
  private final EntityInsertionAdapter<DownloadColumn> __insertionAdapterOfDownloadColumn;

  /**
   * Removes a DownloadColumn row matched by its id; only delete(DownloadColumn) uses it.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadColumn> __deletionAdapterOfDownloadColumn;

  /**
   * Rewrites every column of the DownloadTask row whose id matches; used by update(DownloadTask).
   */
  private final EntityDeletionOrUpdateAdapter<DownloadTask> __updateAdapterOfDownloadTask;

  /**
   * Rewrites every column of the DownloadColumn row whose id matches; used by
   * update(DownloadColumn).
   */
  private final EntityDeletionOrUpdateAdapter<DownloadColumn> __updateAdapterOfDownloadColumn;

  /**
   * One compiled DELETE-by-songId statement that each call borrows with acquire and hands back
   * with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDownloadTaskbYSongId;

  /**
   * Builds all adapters up front against the same database. Each adapter only supplies its SQL
   * text and the way an entity's fields are bound to that SQL's parameters; Room compiles and
   * executes the statement.
   */
  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter for DownloadTask: createQuery lists 34 columns and bind fills the 34
    // matching parameters.
    this.__insertionAdapterOfDownloadTask = new EntityInsertionAdapter<DownloadTask>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and keeps any other id, so a new entity whose id
        // is still 0 is written without an explicit id, while an entity with id 7 is written as 7.
        // OR REPLACE makes a row that clashes with an existing one on a unique or key constraint
        // replace it instead of failing.
        return "INSERT OR REPLACE INTO `DownloadTask` (`id`,`classification`,`columnId`,`columnName`,`columntibetanName`,`columnImg`,`picUrl`,`categoryType`,`listCount`,`userID`,`isExpired`,`expireEnd`,`dataType`,`songId`,`name`,`tibetanName`,`fileIndex`,`fileSize`,`fileDuration`,`saveTime`,`describe`,`date`,`type`,`playUrl`,`providerCode`,`totalSize`,`progressSize`,`breakSize`,`state`,`isAudition`,`listenType`,`songNeedPay`,`selected`,`publicOver`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Room calls bind once per entity, after acquiring the compiled statement and before
      // executing it.
      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadTask value) {
        // Parameter numbers follow the column list in createQuery one for one; adding or moving a
        // column means renumbering every later bind here and in the update adapter.
        stmt.bindLong(1, value.getId());
        // Nullable text fields are checked first so that a null reference is stored as SQL NULL
        // rather than passed to bindString.
        if (value.getClassification() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClassification());
        }
        // columnId is the value getTaskByColumnID filters on, and the same column name that
        // getColumTaskByColumId queries in the column table.
        if (value.getColumnId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColumnId());
        }
        if (value.getColumnName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColumnName());
        }
        if (value.getColumntibetanName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColumntibetanName());
        }
        if (value.getColumnImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColumnImg());
        }
        if (value.getPicUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPicUrl());
        }
        // Numeric fields have no null branch; they are always written as integers through
        // bindLong.
        stmt.bindLong(8, value.getCategoryType());
        stmt.bindLong(9, value.getListCount());
        if (value.getUserID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserID());
        }
        stmt.bindLong(11, value.getIsExpired());
        stmt.bindLong(12, value.getExpireEnd());
        stmt.bindLong(13, value.getDataType());
        // songId is the key matched by getTaskBySongId and deleteDownloadTaskbYSongId; a row
        // stored with a NULL songId can't be reached by either, because songId=? is never true for
        // NULL.
        if (value.getSongId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSongId());
        }
        if (value.getName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName());
        }
        if (value.getTibetanName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTibetanName());
        }
        // fileIndex is the sort key that getTaskByColumnID orders its results by.
        stmt.bindLong(17, value.getFileIndex());
        stmt.bindLong(18, value.getFileSize());
        if (value.getFileDuration() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFileDuration());
        }
        stmt.bindLong(20, value.getSaveTime());
        if (value.getDescribe() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDescribe());
        }
        if (value.getDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDate());
        }
        if (value.getType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getType());
        }
        if (value.getPlayUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPlayUrl());
        }
        if (value.getProviderCode() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getProviderCode());
        }
        // The size counters and state are bound unconditionally. The state written here decides
        // whether the task appears in getTaskByColumnID, which keeps only rows with state 4.
        stmt.bindLong(26, value.getTotalSize());
        stmt.bindLong(27, value.getProgressSize());
        stmt.bindLong(28, value.getBreakSize());
        stmt.bindLong(29, value.getState());
        stmt.bindLong(30, value.getIsAudition());
        stmt.bindLong(31, value.getListenType());
        stmt.bindLong(32, value.getSongNeedPay());
        // Booleans become 1 for true and 0 for false; the read methods turn them back with != 0.
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(33, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPublicOver() ? 1 : 0;
        stmt.bindLong(34, _tmp_1);
      }
    };
    // Insertion adapter for DownloadColumn with 16 parameters, using the same nullif id handling
    // as the task adapter.
    this.__insertionAdapterOfDownloadColumn = new EntityInsertionAdapter<DownloadColumn>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DownloadColumn` (`id`,`columnId`,`columnName`,`columntibetanName`,`picUrl`,`categoryType`,`listCount`,`userID`,`isExpired`,`expireEnd`,`downedCount`,`downedSize`,`dataType`,`songNeedPay`,`tibetanName`,`publicOver`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadColumn value) {
        // Position 1 passes through nullif in the SQL, so an id of 0 is stored as NULL here as
        // well.
        stmt.bindLong(1, value.getId());
        // columnId is the lookup key for getColumTaskByColumId; a null value stores a row that
        // lookup can never find.
        if (value.getColumnId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColumnId());
        }
        if (value.getColumnName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColumnName());
        }
        if (value.getColumntibetanName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColumntibetanName());
        }
        if (value.getPicUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPicUrl());
        }
        stmt.bindLong(6, value.getCategoryType());
        stmt.bindLong(7, value.getListCount());
        if (value.getUserID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserID());
        }
        stmt.bindLong(9, value.getIsExpired());
        stmt.bindLong(10, value.getExpireEnd());
        // downedCount and downedSize are copied exactly as the entity holds them; nothing in this
        // class recomputes them from the task table.
        stmt.bindLong(11, value.getDownedCount());
        stmt.bindLong(12, value.getDownedSize());
        stmt.bindLong(13, value.getDataType());
        stmt.bindLong(14, value.getSongNeedPay());
        if (value.getTibetanName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTibetanName());
        }
        // publicOver is this entity's only boolean and fills the last parameter as 0 or 1.
        final int _tmp;
        _tmp = value.isPublicOver() ? 1 : 0;
        stmt.bindLong(16, _tmp);
      }
    };
    // Deletion adapter keyed only on id; every other field of the passed DownloadColumn is
    // ignored, so the row is removed even if its other stored values differ from the entity's.
    this.__deletionAdapterOfDownloadColumn = new EntityDeletionOrUpdateAdapter<DownloadColumn>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DownloadColumn` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadColumn value) {
        // The single parameter is the id compared in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter for DownloadTask; its SQL has 35 parameters, the 34 SET values followed by
    // the WHERE id.
    this.__updateAdapterOfDownloadTask = new EntityDeletionOrUpdateAdapter<DownloadTask>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR REPLACE, if the new values break a unique constraint held by a different
        // row, that other row is deleted and this update proceeds instead of failing. A task whose
        // id matches no row changes nothing.
        return "UPDATE OR REPLACE `DownloadTask` SET `id` = ?,`classification` = ?,`columnId` = ?,`columnName` = ?,`columntibetanName` = ?,`columnImg` = ?,`picUrl` = ?,`categoryType` = ?,`listCount` = ?,`userID` = ?,`isExpired` = ?,`expireEnd` = ?,`dataType` = ?,`songId` = ?,`name` = ?,`tibetanName` = ?,`fileIndex` = ?,`fileSize` = ?,`fileDuration` = ?,`saveTime` = ?,`describe` = ?,`date` = ?,`type` = ?,`playUrl` = ?,`providerCode` = ?,`totalSize` = ?,`progressSize` = ?,`breakSize` = ?,`state` = ?,`isAudition` = ?,`listenType` = ?,`songNeedPay` = ?,`selected` = ?,`publicOver` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadTask value) {
        // Positions 1 to 34 repeat the insertion adapter's order exactly, so the SET list here and
        // the insert column list must be kept in the same order.
        stmt.bindLong(1, value.getId());
        if (value.getClassification() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClassification());
        }
        if (value.getColumnId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColumnId());
        }
        if (value.getColumnName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColumnName());
        }
        if (value.getColumntibetanName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColumntibetanName());
        }
        if (value.getColumnImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColumnImg());
        }
        if (value.getPicUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPicUrl());
        }
        stmt.bindLong(8, value.getCategoryType());
        stmt.bindLong(9, value.getListCount());
        if (value.getUserID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserID());
        }
        stmt.bindLong(11, value.getIsExpired());
        stmt.bindLong(12, value.getExpireEnd());
        stmt.bindLong(13, value.getDataType());
        // Changing songId through an update moves the task to a different key for getTaskBySongId
        // and deleteDownloadTaskbYSongId.
        if (value.getSongId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSongId());
        }
        if (value.getName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName());
        }
        if (value.getTibetanName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTibetanName());
        }
        stmt.bindLong(17, value.getFileIndex());
        stmt.bindLong(18, value.getFileSize());
        if (value.getFileDuration() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFileDuration());
        }
        stmt.bindLong(20, value.getSaveTime());
        if (value.getDescribe() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDescribe());
        }
        if (value.getDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDate());
        }
        if (value.getType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getType());
        }
        if (value.getPlayUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPlayUrl());
        }
        if (value.getProviderCode() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getProviderCode());
        }
        stmt.bindLong(26, value.getTotalSize());
        stmt.bindLong(27, value.getProgressSize());
        stmt.bindLong(28, value.getBreakSize());
        // Changing state through this update moves the task into or out of getTaskByColumnID's
        // results, which keep only state 4.
        stmt.bindLong(29, value.getState());
        stmt.bindLong(30, value.getIsAudition());
        stmt.bindLong(31, value.getListenType());
        stmt.bindLong(32, value.getSongNeedPay());
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(33, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPublicOver() ? 1 : 0;
        stmt.bindLong(34, _tmp_1);
        // Position 35 is the WHERE id. Because position 1 binds the same getId() value, the row
        // keeps its id and only its other columns change; for example a task with id 12 rewrites
        // row 12 in place.
        stmt.bindLong(35, value.getId());
      }
    };
    // Update adapter for DownloadColumn with 17 parameters: 16 SET values, then the WHERE id.
    this.__updateAdapterOfDownloadColumn = new EntityDeletionOrUpdateAdapter<DownloadColumn>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `DownloadColumn` SET `id` = ?,`columnId` = ?,`columnName` = ?,`columntibetanName` = ?,`picUrl` = ?,`categoryType` = ?,`listCount` = ?,`userID` = ?,`isExpired` = ?,`expireEnd` = ?,`downedCount` = ?,`downedSize` = ?,`dataType` = ?,`songNeedPay` = ?,`tibetanName` = ?,`publicOver` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadColumn value) {
        // Same order as the DownloadColumn insertion adapter, starting with id in position 1.
        stmt.bindLong(1, value.getId());
        if (value.getColumnId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColumnId());
        }
        if (value.getColumnName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColumnName());
        }
        if (value.getColumntibetanName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColumntibetanName());
        }
        if (value.getPicUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPicUrl());
        }
        stmt.bindLong(6, value.getCategoryType());
        stmt.bindLong(7, value.getListCount());
        if (value.getUserID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserID());
        }
        stmt.bindLong(9, value.getIsExpired());
        stmt.bindLong(10, value.getExpireEnd());
        stmt.bindLong(11, value.getDownedCount());
        stmt.bindLong(12, value.getDownedSize());
        stmt.bindLong(13, value.getDataType());
        stmt.bindLong(14, value.getSongNeedPay());
        if (value.getTibetanName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTibetanName());
        }
        final int _tmp;
        _tmp = value.isPublicOver() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        // The WHERE id gets the same value as position 1, so the matched row keeps its current id.
        stmt.bindLong(17, value.getId());
      }
    };
    // Shared statement for deleteDownloadTaskbYSongId. DOWNLOADTASK names the same table as
    // `DownloadTask` because SQLite matches table names without regard to ASCII case.
    this.__preparedStmtOfDeleteDownloadTaskbYSongId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single ? takes the songId that the caller binds on each use before executing.
        final String _query = "DELETE FROM DOWNLOADTASK WHERE songId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one DownloadTask in its own transaction. If the insert throws,
   * endTransaction runs without the success flag and the write is rolled back.
   */
  @Override
  public void insert(final DownloadTask task) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadTask.insert(task);
      // Marks the transaction for commit. It must come after the insert and before endTransaction;
      // without it the insert would be rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the transaction, committing only if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one DownloadColumn, using the same transaction steps as insert.
   */
  @Override
  public void save(final DownloadColumn column) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadColumn.insert(column);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so an exception on any element also rolls back the
   * elements already written. An empty list commits without changing the table.
   */
  @Override
  public void saveTasks(final List<DownloadTask> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The Iterable form binds and executes the compiled statement once for each element.
      __insertionAdapterOfDownloadTask.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the DownloadColumn row whose id equals column.getId(). If no row has that id, nothing
   * is deleted and no error is raised.
   */
  @Override
  public void delete(final DownloadColumn column) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; the row count it returns is discarded here.
      __deletionAdapterOfDownloadColumn.handle(column);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the stored DownloadTask with the same id; an id with no stored row
   * updates nothing and raises no error.
   */
  @Override
  public void update(final DownloadTask task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 35 parameters and runs the UPDATE once.
      __updateAdapterOfDownloadTask.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the stored DownloadColumn with the same id, inside the same kind of
   * transaction as the other writes.
   */
  @Override
  public void update(final DownloadColumn column) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the 17 parameters of the column update and runs it once.
      __updateAdapterOfDownloadColumn.handle(column);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every DownloadTask row whose songId equals the argument, all inside one transaction. A
   * null songId is bound as NULL, and songId=NULL is never true in SQL, so nothing is deleted in
   * that case.
   */
  @Override
  public void deleteDownloadTaskbYSongId(final String songId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it has to be released in the finally block so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownloadTaskbYSongId.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens; only the execution runs inside it.
    if (songId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, songId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method does not use;
      // zero matches is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and runs even when the delete throws.
      __preparedStmtOfDeleteDownloadTaskbYSongId.release(_stmt);
    }
  }

  /**
   * Looks up one DownloadTask by id and returns it, or null when no row matches. The id argument
   * arrives as a String and is bound as text.
   */
  @Override
  public DownloadTask getTask(final String id) {
    // SELECT * relies on the table's column names matching the lookups below, not on the order of
    // the columns.
    final String _sql = "SELECT * FROM DOWNLOADTASK WHERE id =?";
    // Takes a query object from Room's pool sized for one argument; release in the finally block
    // returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Same suspending-transaction check as the write methods, made after binding and before the
    // query runs.
    __db.assertNotSuspendingTransaction();
    // Runs the query without an explicit transaction. The false flag tells DBUtil not to copy the
    // cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read. getColumnIndexOrThrow
      // throws if the result lacks one of these names, so a renamed column makes this method fail
      // instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
      final int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnId");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfColumntibetanName = CursorUtil.getColumnIndexOrThrow(_cursor, "columntibetanName");
      final int _cursorIndexOfColumnImg = CursorUtil.getColumnIndexOrThrow(_cursor, "columnImg");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "listCount");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
      final int _cursorIndexOfExpireEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "expireEnd");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTibetanName = CursorUtil.getColumnIndexOrThrow(_cursor, "tibetanName");
      final int _cursorIndexOfFileIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "fileIndex");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfProviderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "providerCode");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfProgressSize = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSize");
      final int _cursorIndexOfBreakSize = CursorUtil.getColumnIndexOrThrow(_cursor, "breakSize");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfIsAudition = CursorUtil.getColumnIndexOrThrow(_cursor, "isAudition");
      final int _cursorIndexOfListenType = CursorUtil.getColumnIndexOrThrow(_cursor, "listenType");
      final int _cursorIndexOfSongNeedPay = CursorUtil.getColumnIndexOrThrow(_cursor, "songNeedPay");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfPublicOver = CursorUtil.getColumnIndexOrThrow(_cursor, "publicOver");
      final DownloadTask _result;
      // Only the first row is used: an empty cursor gives null, and any further matching rows are
      // ignored.
      if (_cursor.moveToFirst()) {
        _result = new DownloadTask();
        // Each setter gets the column with the matching name; integer columns are read with getInt
        // or getLong to suit the field, and text columns with getString.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setClassification(_cursor.getString(_cursorIndexOfClassification));
        _result.setColumnId(_cursor.getString(_cursorIndexOfColumnId));
        _result.setColumnName(_cursor.getString(_cursorIndexOfColumnName));
        _result.setColumntibetanName(_cursor.getString(_cursorIndexOfColumntibetanName));
        _result.setColumnImg(_cursor.getString(_cursorIndexOfColumnImg));
        _result.setPicUrl(_cursor.getString(_cursorIndexOfPicUrl));
        _result.setCategoryType(_cursor.getInt(_cursorIndexOfCategoryType));
        _result.setListCount(_cursor.getInt(_cursorIndexOfListCount));
        _result.setUserID(_cursor.getString(_cursorIndexOfUserID));
        _result.setIsExpired(_cursor.getInt(_cursorIndexOfIsExpired));
        // expireEnd is read with getLong, like fileSize, saveTime and the three size counters
        // further down.
        _result.setExpireEnd(_cursor.getLong(_cursorIndexOfExpireEnd));
        _result.setDataType(_cursor.getInt(_cursorIndexOfDataType));
        _result.setSongId(_cursor.getString(_cursorIndexOfSongId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setTibetanName(_cursor.getString(_cursorIndexOfTibetanName));
        _result.setFileIndex(_cursor.getInt(_cursorIndexOfFileIndex));
        _result.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _result.setFileDuration(_cursor.getString(_cursorIndexOfFileDuration));
        _result.setSaveTime(_cursor.getLong(_cursorIndexOfSaveTime));
        _result.setDescribe(_cursor.getString(_cursorIndexOfDescribe));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setPlayUrl(_cursor.getString(_cursorIndexOfPlayUrl));
        _result.setProviderCode(_cursor.getString(_cursorIndexOfProviderCode));
        _result.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
        _result.setProgressSize(_cursor.getLong(_cursorIndexOfProgressSize));
        _result.setBreakSize(_cursor.getLong(_cursorIndexOfBreakSize));
        _result.setState(_cursor.getInt(_cursorIndexOfState));
        _result.setIsAudition(_cursor.getInt(_cursorIndexOfIsAudition));
        _result.setListenType(_cursor.getInt(_cursorIndexOfListenType));
        _result.setSongNeedPay(_cursor.getInt(_cursorIndexOfSongNeedPay));
        final boolean _tmpSelected;
        // Any nonzero stored value reads as true; for example 1 or 5 give true and 0 gives false.
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
        _result.setSelected(_tmpSelected);
        final boolean _tmpPublicOver;
        _tmpPublicOver = _cursor.getInt(_cursorIndexOfPublicOver) != 0;
        _result.setPublicOver(_tmpPublicOver);
      } else {
        // Callers get null rather than an exception when no task has this id.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool whether the mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getTask, keyed on songId. There is no ORDER BY, so when several tasks share a
   * songId the one returned is whichever row SQLite yields first; a null songId matches nothing
   * and returns null.
   */
  @Override
  public DownloadTask getTaskBySongId(final String songId) {
    final String _sql = "SELECT * FROM DOWNLOADTASK WHERE songId=?";
    // One-argument pooled query, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (songId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, songId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
      final int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnId");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfColumntibetanName = CursorUtil.getColumnIndexOrThrow(_cursor, "columntibetanName");
      final int _cursorIndexOfColumnImg = CursorUtil.getColumnIndexOrThrow(_cursor, "columnImg");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "listCount");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
      final int _cursorIndexOfExpireEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "expireEnd");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTibetanName = CursorUtil.getColumnIndexOrThrow(_cursor, "tibetanName");
      final int _cursorIndexOfFileIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "fileIndex");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfProviderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "providerCode");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfProgressSize = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSize");
      final int _cursorIndexOfBreakSize = CursorUtil.getColumnIndexOrThrow(_cursor, "breakSize");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfIsAudition = CursorUtil.getColumnIndexOrThrow(_cursor, "isAudition");
      final int _cursorIndexOfListenType = CursorUtil.getColumnIndexOrThrow(_cursor, "listenType");
      final int _cursorIndexOfSongNeedPay = CursorUtil.getColumnIndexOrThrow(_cursor, "songNeedPay");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfPublicOver = CursorUtil.getColumnIndexOrThrow(_cursor, "publicOver");
      final DownloadTask _result;
      // First matching row only, or null when the cursor is empty.
      if (_cursor.moveToFirst()) {
        _result = new DownloadTask();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setClassification(_cursor.getString(_cursorIndexOfClassification));
        _result.setColumnId(_cursor.getString(_cursorIndexOfColumnId));
        _result.setColumnName(_cursor.getString(_cursorIndexOfColumnName));
        _result.setColumntibetanName(_cursor.getString(_cursorIndexOfColumntibetanName));
        _result.setColumnImg(_cursor.getString(_cursorIndexOfColumnImg));
        _result.setPicUrl(_cursor.getString(_cursorIndexOfPicUrl));
        _result.setCategoryType(_cursor.getInt(_cursorIndexOfCategoryType));
        _result.setListCount(_cursor.getInt(_cursorIndexOfListCount));
        _result.setUserID(_cursor.getString(_cursorIndexOfUserID));
        _result.setIsExpired(_cursor.getInt(_cursorIndexOfIsExpired));
        _result.setExpireEnd(_cursor.getLong(_cursorIndexOfExpireEnd));
        _result.setDataType(_cursor.getInt(_cursorIndexOfDataType));
        _result.setSongId(_cursor.getString(_cursorIndexOfSongId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setTibetanName(_cursor.getString(_cursorIndexOfTibetanName));
        _result.setFileIndex(_cursor.getInt(_cursorIndexOfFileIndex));
        _result.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _result.setFileDuration(_cursor.getString(_cursorIndexOfFileDuration));
        _result.setSaveTime(_cursor.getLong(_cursorIndexOfSaveTime));
        _result.setDescribe(_cursor.getString(_cursorIndexOfDescribe));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setPlayUrl(_cursor.getString(_cursorIndexOfPlayUrl));
        _result.setProviderCode(_cursor.getString(_cursorIndexOfProviderCode));
        _result.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
        _result.setProgressSize(_cursor.getLong(_cursorIndexOfProgressSize));
        _result.setBreakSize(_cursor.getLong(_cursorIndexOfBreakSize));
        _result.setState(_cursor.getInt(_cursorIndexOfState));
        _result.setIsAudition(_cursor.getInt(_cursorIndexOfIsAudition));
        _result.setListenType(_cursor.getInt(_cursorIndexOfListenType));
        _result.setSongNeedPay(_cursor.getInt(_cursorIndexOfSongNeedPay));
        final boolean _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
        _result.setSelected(_tmpSelected);
        final boolean _tmpPublicOver;
        _tmpPublicOver = _cursor.getInt(_cursorIndexOfPublicOver) != 0;
        _result.setPublicOver(_tmpPublicOver);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to the pool; it must not be used after this.
      _statement.release();
    }
  }

  /**
   * Returns every DownloadTask row in the order SQLite yields them, since the query has no ORDER
   * BY. An empty table gives an empty list, never null.
   */
  @Override
  public List<DownloadTask> getAllTasks() {
    final String _sql = "SELECT * FROM DOWNLOADTASK";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookups happen once per call rather than once per row, since every row has the same
      // column layout.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
      final int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnId");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfColumntibetanName = CursorUtil.getColumnIndexOrThrow(_cursor, "columntibetanName");
      final int _cursorIndexOfColumnImg = CursorUtil.getColumnIndexOrThrow(_cursor, "columnImg");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "listCount");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
      final int _cursorIndexOfExpireEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "expireEnd");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTibetanName = CursorUtil.getColumnIndexOrThrow(_cursor, "tibetanName");
      final int _cursorIndexOfFileIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "fileIndex");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfProviderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "providerCode");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfProgressSize = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSize");
      final int _cursorIndexOfBreakSize = CursorUtil.getColumnIndexOrThrow(_cursor, "breakSize");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfIsAudition = CursorUtil.getColumnIndexOrThrow(_cursor, "isAudition");
      final int _cursorIndexOfListenType = CursorUtil.getColumnIndexOrThrow(_cursor, "listenType");
      final int _cursorIndexOfSongNeedPay = CursorUtil.getColumnIndexOrThrow(_cursor, "songNeedPay");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfPublicOver = CursorUtil.getColumnIndexOrThrow(_cursor, "publicOver");
      // Sized from getCount so the list doesn't need to grow while rows are added.
      final List<DownloadTask> _result = new ArrayList<DownloadTask>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances to each row and ends
      // the loop after the last one.
      while (_cursor.moveToNext()) {
        final DownloadTask _item;
        _item = new DownloadTask();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setClassification(_cursor.getString(_cursorIndexOfClassification));
        _item.setColumnId(_cursor.getString(_cursorIndexOfColumnId));
        _item.setColumnName(_cursor.getString(_cursorIndexOfColumnName));
        _item.setColumntibetanName(_cursor.getString(_cursorIndexOfColumntibetanName));
        _item.setColumnImg(_cursor.getString(_cursorIndexOfColumnImg));
        _item.setPicUrl(_cursor.getString(_cursorIndexOfPicUrl));
        _item.setCategoryType(_cursor.getInt(_cursorIndexOfCategoryType));
        _item.setListCount(_cursor.getInt(_cursorIndexOfListCount));
        _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
        _item.setIsExpired(_cursor.getInt(_cursorIndexOfIsExpired));
        _item.setExpireEnd(_cursor.getLong(_cursorIndexOfExpireEnd));
        _item.setDataType(_cursor.getInt(_cursorIndexOfDataType));
        _item.setSongId(_cursor.getString(_cursorIndexOfSongId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setTibetanName(_cursor.getString(_cursorIndexOfTibetanName));
        _item.setFileIndex(_cursor.getInt(_cursorIndexOfFileIndex));
        _item.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setFileDuration(_cursor.getString(_cursorIndexOfFileDuration));
        _item.setSaveTime(_cursor.getLong(_cursorIndexOfSaveTime));
        _item.setDescribe(_cursor.getString(_cursorIndexOfDescribe));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setPlayUrl(_cursor.getString(_cursorIndexOfPlayUrl));
        _item.setProviderCode(_cursor.getString(_cursorIndexOfProviderCode));
        _item.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
        _item.setProgressSize(_cursor.getLong(_cursorIndexOfProgressSize));
        _item.setBreakSize(_cursor.getLong(_cursorIndexOfBreakSize));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setIsAudition(_cursor.getInt(_cursorIndexOfIsAudition));
        _item.setListenType(_cursor.getInt(_cursorIndexOfListenType));
        _item.setSongNeedPay(_cursor.getInt(_cursorIndexOfSongNeedPay));
        final boolean _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
        _item.setSelected(_tmpSelected);
        final boolean _tmpPublicOver;
        _tmpPublicOver = _cursor.getInt(_cursorIndexOfPublicOver) != 0;
        _item.setPublicOver(_tmpPublicOver);
        // Each row becomes its own new DownloadTask; no instance is shared between rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the tasks of one columnId whose state is exactly 4, ordered by fileIndex from low to
   * high. For example, rows with fileIndex 3, 1 and 2 in state 4 come back as 1, 2, 3, while a row
   * of the same column in any other state is left out.
   */
  @Override
  public List<DownloadTask> getTaskByColumnID(final String columnId) {
    // The state value is fixed in the SQL; callers can't ask for another state through this
    // method.
    final String _sql = "SELECT * FROM DOWNLOADTASK WHERE columnId =? AND state=4 ORDER BY fileIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null columnId binds NULL, which makes columnId =? false for every row and yields an empty
    // list.
    if (columnId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, columnId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
      final int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnId");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfColumntibetanName = CursorUtil.getColumnIndexOrThrow(_cursor, "columntibetanName");
      final int _cursorIndexOfColumnImg = CursorUtil.getColumnIndexOrThrow(_cursor, "columnImg");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "listCount");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
      final int _cursorIndexOfExpireEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "expireEnd");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTibetanName = CursorUtil.getColumnIndexOrThrow(_cursor, "tibetanName");
      final int _cursorIndexOfFileIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "fileIndex");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfProviderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "providerCode");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfProgressSize = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSize");
      final int _cursorIndexOfBreakSize = CursorUtil.getColumnIndexOrThrow(_cursor, "breakSize");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfIsAudition = CursorUtil.getColumnIndexOrThrow(_cursor, "isAudition");
      final int _cursorIndexOfListenType = CursorUtil.getColumnIndexOrThrow(_cursor, "listenType");
      final int _cursorIndexOfSongNeedPay = CursorUtil.getColumnIndexOrThrow(_cursor, "songNeedPay");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfPublicOver = CursorUtil.getColumnIndexOrThrow(_cursor, "publicOver");
      // An empty result gives an empty list rather than null.
      final List<DownloadTask> _result = new ArrayList<DownloadTask>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadTask _item;
        _item = new DownloadTask();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setClassification(_cursor.getString(_cursorIndexOfClassification));
        _item.setColumnId(_cursor.getString(_cursorIndexOfColumnId));
        _item.setColumnName(_cursor.getString(_cursorIndexOfColumnName));
        _item.setColumntibetanName(_cursor.getString(_cursorIndexOfColumntibetanName));
        _item.setColumnImg(_cursor.getString(_cursorIndexOfColumnImg));
        _item.setPicUrl(_cursor.getString(_cursorIndexOfPicUrl));
        _item.setCategoryType(_cursor.getInt(_cursorIndexOfCategoryType));
        _item.setListCount(_cursor.getInt(_cursorIndexOfListCount));
        _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
        _item.setIsExpired(_cursor.getInt(_cursorIndexOfIsExpired));
        _item.setExpireEnd(_cursor.getLong(_cursorIndexOfExpireEnd));
        _item.setDataType(_cursor.getInt(_cursorIndexOfDataType));
        _item.setSongId(_cursor.getString(_cursorIndexOfSongId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setTibetanName(_cursor.getString(_cursorIndexOfTibetanName));
        _item.setFileIndex(_cursor.getInt(_cursorIndexOfFileIndex));
        _item.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setFileDuration(_cursor.getString(_cursorIndexOfFileDuration));
        _item.setSaveTime(_cursor.getLong(_cursorIndexOfSaveTime));
        _item.setDescribe(_cursor.getString(_cursorIndexOfDescribe));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setPlayUrl(_cursor.getString(_cursorIndexOfPlayUrl));
        _item.setProviderCode(_cursor.getString(_cursorIndexOfProviderCode));
        _item.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
        _item.setProgressSize(_cursor.getLong(_cursorIndexOfProgressSize));
        _item.setBreakSize(_cursor.getLong(_cursorIndexOfBreakSize));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setIsAudition(_cursor.getInt(_cursorIndexOfIsAudition));
        _item.setListenType(_cursor.getInt(_cursorIndexOfListenType));
        _item.setSongNeedPay(_cursor.getInt(_cursorIndexOfSongNeedPay));
        final boolean _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
        _item.setSelected(_tmpSelected);
        final boolean _tmpPublicOver;
        _tmpPublicOver = _cursor.getInt(_cursorIndexOfPublicOver) != 0;
        _item.setPublicOver(_tmpPublicOver);
        _result.add(_item);
      }
      // The list keeps the query's ascending fileIndex order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first DownloadColumn whose columnId equals the argument, or null if none matches.
   * There is no ORDER BY, so if several rows share the columnId, which one comes back depends on
   * SQLite's row order.
   */
  @Override
  public DownloadColumn getColumTaskByColumId(final String columnId) {
    final String _sql = "SELECT * FROM DOWNLOADCOLUMN WHERE columnId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null columnId binds NULL, which matches no row, so the method then returns null.
    if (columnId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, columnId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the 16 DownloadColumn columns are resolved; the per-file columns of the task table
      // don't exist here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnId");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfColumntibetanName = CursorUtil.getColumnIndexOrThrow(_cursor, "columntibetanName");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "listCount");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
      final int _cursorIndexOfExpireEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "expireEnd");
      final int _cursorIndexOfDownedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downedCount");
      final int _cursorIndexOfDownedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downedSize");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfSongNeedPay = CursorUtil.getColumnIndexOrThrow(_cursor, "songNeedPay");
      final int _cursorIndexOfTibetanName = CursorUtil.getColumnIndexOrThrow(_cursor, "tibetanName");
      final int _cursorIndexOfPublicOver = CursorUtil.getColumnIndexOrThrow(_cursor, "publicOver");
      final DownloadColumn _result;
      // Only the first row is mapped; later matches are ignored.
      if (_cursor.moveToFirst()) {
        _result = new DownloadColumn();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setColumnId(_cursor.getString(_cursorIndexOfColumnId));
        _result.setColumnName(_cursor.getString(_cursorIndexOfColumnName));
        _result.setColumntibetanName(_cursor.getString(_cursorIndexOfColumntibetanName));
        _result.setPicUrl(_cursor.getString(_cursorIndexOfPicUrl));
        _result.setCategoryType(_cursor.getInt(_cursorIndexOfCategoryType));
        _result.setListCount(_cursor.getInt(_cursorIndexOfListCount));
        _result.setUserID(_cursor.getString(_cursorIndexOfUserID));
        _result.setIsExpired(_cursor.getInt(_cursorIndexOfIsExpired));
        _result.setExpireEnd(_cursor.getLong(_cursorIndexOfExpireEnd));
        // downedCount is read with getInt and downedSize with getLong, matching how the adapters
        // bind them.
        _result.setDownedCount(_cursor.getInt(_cursorIndexOfDownedCount));
        _result.setDownedSize(_cursor.getLong(_cursorIndexOfDownedSize));
        _result.setDataType(_cursor.getInt(_cursorIndexOfDataType));
        _result.setSongNeedPay(_cursor.getInt(_cursorIndexOfSongNeedPay));
        _result.setTibetanName(_cursor.getString(_cursorIndexOfTibetanName));
        final boolean _tmpPublicOver;
        // publicOver != 0 rebuilds the boolean that the adapters wrote as 0 or 1.
        _tmpPublicOver = _cursor.getInt(_cursorIndexOfPublicOver) != 0;
        _result.setPublicOver(_tmpPublicOver);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing in finally keeps the pooled query reusable even if a getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every DownloadColumn row as a new list in the order SQLite yields them; an empty table
   * gives an empty list.
   */
  @Override
  public List<DownloadColumn> getAllColumn() {
    final String _sql = "SELECT * FROM DOWNLOADCOLUMN";
    // Zero-argument pooled query; no binding is needed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnId");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfColumntibetanName = CursorUtil.getColumnIndexOrThrow(_cursor, "columntibetanName");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "listCount");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
      final int _cursorIndexOfExpireEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "expireEnd");
      final int _cursorIndexOfDownedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downedCount");
      final int _cursorIndexOfDownedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downedSize");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfSongNeedPay = CursorUtil.getColumnIndexOrThrow(_cursor, "songNeedPay");
      final int _cursorIndexOfTibetanName = CursorUtil.getColumnIndexOrThrow(_cursor, "tibetanName");
      final int _cursorIndexOfPublicOver = CursorUtil.getColumnIndexOrThrow(_cursor, "publicOver");
      // Presized from the row count, like the list in getAllTasks.
      final List<DownloadColumn> _result = new ArrayList<DownloadColumn>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadColumn _item;
        _item = new DownloadColumn();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setColumnId(_cursor.getString(_cursorIndexOfColumnId));
        _item.setColumnName(_cursor.getString(_cursorIndexOfColumnName));
        _item.setColumntibetanName(_cursor.getString(_cursorIndexOfColumntibetanName));
        _item.setPicUrl(_cursor.getString(_cursorIndexOfPicUrl));
        _item.setCategoryType(_cursor.getInt(_cursorIndexOfCategoryType));
        _item.setListCount(_cursor.getInt(_cursorIndexOfListCount));
        _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
        _item.setIsExpired(_cursor.getInt(_cursorIndexOfIsExpired));
        _item.setExpireEnd(_cursor.getLong(_cursorIndexOfExpireEnd));
        _item.setDownedCount(_cursor.getInt(_cursorIndexOfDownedCount));
        _item.setDownedSize(_cursor.getLong(_cursorIndexOfDownedSize));
        _item.setDataType(_cursor.getInt(_cursorIndexOfDataType));
        _item.setSongNeedPay(_cursor.getInt(_cursorIndexOfSongNeedPay));
        _item.setTibetanName(_cursor.getString(_cursorIndexOfTibetanName));
        final boolean _tmpPublicOver;
        _tmpPublicOver = _cursor.getInt(_cursorIndexOfPublicOver) != 0;
        _item.setPublicOver(_tmpPublicOver);
        // Each row becomes a new DownloadColumn added in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes and the query goes back to the pool on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }
}
