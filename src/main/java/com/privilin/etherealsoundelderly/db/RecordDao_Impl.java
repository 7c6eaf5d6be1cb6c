/*
 * Stores, removes and reads RecordBean rows in a Room database through the RecordDao interface.
 * Two insert paths share one column list and binder layout but differ in what happens when a row
 * conflicts. Every write runs in a transaction opened and closed on the shared RoomDatabase, and
 * the two reusable statements are acquired before each use and released after it. Both reads turn
 * each cursor row into a new RecordBean. getRecordList wraps that mapping in LiveData that re-runs
 * when the table changes, while findAll runs it once on the calling thread.
 */
package com.privilin.etherealsoundelderly.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  // Database shared by every adapter and statement below; all transactions and invalidation
  // tracking go through it.
  private final RoomDatabase __db;

  // Insert used by addRecord: a row that conflicts is replaced by the new one instead of failing.
  private final EntityInsertionAdapter<RecordBean> __insertionAdapterOfRecordBean;

  // Insert used by save: a conflicting row makes the statement fail, so the existing row is kept.
  private final EntityInsertionAdapter<RecordBean> __insertionAdapterOfRecordBean_1;

  // Deletes by primary key only; the other fields of the bean passed in are ignored.
  private final EntityDeletionOrUpdateAdapter<RecordBean> __deletionAdapterOfRecordBean;

  // Reusable statement that empties the table; it is handed out by acquire and must be returned
  // with release.
  private final SharedSQLiteStatement __preparedStmtOfClearRecord;

  // Reusable statement that deletes by recordId; its single placeholder is rebound on every call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordBean = new EntityInsertionAdapter<RecordBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes a bean whose id is still 0 with a NULL id, so a fresh bean is not
        // stored under key 0. A non-zero id that already exists triggers OR REPLACE: the old row
        // is removed and the new one written.
        return "INSERT OR REPLACE INTO `RecordBean` (`id`,`name`,`describe`,`date`,`picUrl`,`type`,`recordId`,`columnId`,`columnName`,`playUrl`,`providerCode`,`duration`,`needPay`,`isVip`,`expireEnd`,`isExpired`,`isAudition`,`listenType`,`songNeedPay`,`tibetanName`,`dataType`,`publicOver`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordBean value) {
        // Placeholder indexes follow the column list in the SQL text. Adding, removing or
        // reordering a column means changing both the SQL and every index here.
        stmt.bindLong(1, value.getId());
        // Strings that may be null are bound with bindNull, because Android's bindString rejects a
        // null value with IllegalArgumentException.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescribe() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescribe());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getPicUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPicUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getRecordId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRecordId());
        }
        if (value.getColumnId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColumnId());
        }
        if (value.getColumnName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getColumnName());
        }
        if (value.getPlayUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlayUrl());
        }
        if (value.getProviderCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProviderCode());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDuration());
        }
        // Primitive int fields are bound as longs with no null branch, so these columns always get
        // a number.
        stmt.bindLong(13, value.getNeedPay());
        stmt.bindLong(14, value.getIsVip());
        stmt.bindLong(15, value.getExpireEnd());
        stmt.bindLong(16, value.getIsExpired());
        stmt.bindLong(17, value.getIsAudition());
        stmt.bindLong(18, value.getListenType());
        stmt.bindLong(19, value.getSongNeedPay());
        if (value.getTibetanName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTibetanName());
        }
        stmt.bindLong(21, value.getDataType());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0.
        _tmp = value.isPublicOver() ? 1 : 0;
        stmt.bindLong(22, _tmp);
      }
    };
    this.__insertionAdapterOfRecordBean_1 = new EntityInsertionAdapter<RecordBean>(__db) {
      @Override
      public String createQuery() {
        // Same columns and nullif handling as the replacing insert, but OR ABORT makes a conflict
        // throw. Example: if id 7 already exists, save with id 7 fails, while addRecord with id 7
        // overwrites the row.
        return "INSERT OR ABORT INTO `RecordBean` (`id`,`name`,`describe`,`date`,`picUrl`,`type`,`recordId`,`columnId`,`columnName`,`playUrl`,`providerCode`,`duration`,`needPay`,`isVip`,`expireEnd`,`isExpired`,`isAudition`,`listenType`,`songNeedPay`,`tibetanName`,`dataType`,`publicOver`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordBean value) {
        // Must mirror the binder of the replacing insert exactly; the two are kept as separate
        // copies.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescribe() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescribe());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getPicUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPicUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getRecordId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRecordId());
        }
        if (value.getColumnId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColumnId());
        }
        if (value.getColumnName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getColumnName());
        }
        if (value.getPlayUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlayUrl());
        }
        if (value.getProviderCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProviderCode());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDuration());
        }
        stmt.bindLong(13, value.getNeedPay());
        stmt.bindLong(14, value.getIsVip());
        stmt.bindLong(15, value.getExpireEnd());
        stmt.bindLong(16, value.getIsExpired());
        stmt.bindLong(17, value.getIsAudition());
        stmt.bindLong(18, value.getListenType());
        stmt.bindLong(19, value.getSongNeedPay());
        if (value.getTibetanName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTibetanName());
        }
        stmt.bindLong(21, value.getDataType());
        final int _tmp;
        _tmp = value.isPublicOver() ? 1 : 0;
        stmt.bindLong(22, _tmp);
      }
    };
    this.__deletionAdapterOfRecordBean = new EntityDeletionOrUpdateAdapter<RecordBean>(__db) {
      @Override
      public String createQuery() {
        // Removes at most the row whose id equals the bean's id. A bean still holding id 0 matches
        // a row only if one was stored with id 0.
        return "DELETE FROM `RecordBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordBean value) {
        // Only the key is bound, so a bean built with just its id set is enough to delete a row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClearRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are not case sensitive, so this upper-case name targets the same
        // RecordBean table.
        final String _query = "DELETE FROM RECORDBEAN";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on recordId, not the primary key, so every row sharing that recordId is removed.
        final String _query = "DELETE FROM RecordBean WHERE recordId=?";
        return _query;
      }
    };
  }

  @Override
  public void addRecord(RecordBean record) {
    // Rejects the call when it is made from inside a suspending transaction, where this blocking
    // write is not allowed.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordBean.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(RecordBean record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict throws out of insert here, so the transaction ends without being marked
      // successful and nothing is written.
      __insertionAdapterOfRecordBean_1.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delRecord(RecordBean record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped here. A missing row is not an
      // error.
      __deletionAdapterOfRecordBean.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearRecord() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block, so the
    // shared instance becomes free again even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRecord.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row. Observers of getRecordList are notified through the invalidation
      // tracker once the transaction commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearRecord.release(_stmt);
    }
  }

  @Override
  public void delete(String recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // The placeholder must be bound before running. A null recordId binds NULL, and recordId =
    // NULL is never true in SQL, so no rows are deleted.
    if (recordId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, recordId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RecordBean>> getRecordList() {
    // Newest first, based on id. Example: rows with ids 3, 9 and 5 come back as 9, 5, 3.
    final String _sql = "SELECT * FROM recordbean ORDER BY id desc";
    // The 0 is the number of bind arguments; this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable re-runs each time the tracker reports a change to recordbean while the LiveData
    // is observed, so writes made by this DAO's methods refresh the list. The false means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recordbean"}, false, new Callable<List<RecordBean>>() {
      @Override
      public List<RecordBean> call() throws Exception {
        // Each run opens a new cursor over the same query; there is no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of SELECT * does not matter. A missing
          // column throws IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnId");
          final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
          final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
          final int _cursorIndexOfProviderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "providerCode");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfNeedPay = CursorUtil.getColumnIndexOrThrow(_cursor, "needPay");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
          final int _cursorIndexOfExpireEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "expireEnd");
          final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
          final int _cursorIndexOfIsAudition = CursorUtil.getColumnIndexOrThrow(_cursor, "isAudition");
          final int _cursorIndexOfListenType = CursorUtil.getColumnIndexOrThrow(_cursor, "listenType");
          final int _cursorIndexOfSongNeedPay = CursorUtil.getColumnIndexOrThrow(_cursor, "songNeedPay");
          final int _cursorIndexOfTibetanName = CursorUtil.getColumnIndexOrThrow(_cursor, "tibetanName");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
          final int _cursorIndexOfPublicOver = CursorUtil.getColumnIndexOrThrow(_cursor, "publicOver");
          // Pre-sized to the row count; an empty table gives an empty list, not null.
          final List<RecordBean> _result = new ArrayList<RecordBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordBean _item;
            _item = new RecordBean();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            // getString returns null for a NULL column, which matches the nullable bindings used
            // on insert.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescribe;
            _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
            _item.setDescribe(_tmpDescribe);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final String _tmpPicUrl;
            _tmpPicUrl = _cursor.getString(_cursorIndexOfPicUrl);
            _item.setPicUrl(_tmpPicUrl);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpRecordId;
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            _item.setRecordId(_tmpRecordId);
            final String _tmpColumnId;
            _tmpColumnId = _cursor.getString(_cursorIndexOfColumnId);
            _item.setColumnId(_tmpColumnId);
            final String _tmpColumnName;
            _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
            _item.setColumnName(_tmpColumnName);
            final String _tmpPlayUrl;
            _tmpPlayUrl = _cursor.getString(_cursorIndexOfPlayUrl);
            _item.setPlayUrl(_tmpPlayUrl);
            final String _tmpProviderCode;
            _tmpProviderCode = _cursor.getString(_cursorIndexOfProviderCode);
            _item.setProviderCode(_tmpProviderCode);
            final String _tmpDuration;
            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final int _tmpNeedPay;
            _tmpNeedPay = _cursor.getInt(_cursorIndexOfNeedPay);
            _item.setNeedPay(_tmpNeedPay);
            final int _tmpIsVip;
            _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip);
            _item.setIsVip(_tmpIsVip);
            final long _tmpExpireEnd;
            // expireEnd is the one numeric column read as a long, which matches the long it is
            // written from.
            _tmpExpireEnd = _cursor.getLong(_cursorIndexOfExpireEnd);
            _item.setExpireEnd(_tmpExpireEnd);
            final int _tmpIsExpired;
            _tmpIsExpired = _cursor.getInt(_cursorIndexOfIsExpired);
            _item.setIsExpired(_tmpIsExpired);
            final int _tmpIsAudition;
            _tmpIsAudition = _cursor.getInt(_cursorIndexOfIsAudition);
            _item.setIsAudition(_tmpIsAudition);
            final int _tmpListenType;
            _tmpListenType = _cursor.getInt(_cursorIndexOfListenType);
            _item.setListenType(_tmpListenType);
            final int _tmpSongNeedPay;
            _tmpSongNeedPay = _cursor.getInt(_cursorIndexOfSongNeedPay);
            _item.setSongNeedPay(_tmpSongNeedPay);
            final String _tmpTibetanName;
            _tmpTibetanName = _cursor.getString(_cursorIndexOfTibetanName);
            _item.setTibetanName(_tmpTibetanName);
            final int _tmpDataType;
            _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
            _item.setDataType(_tmpDataType);
            final boolean _tmpPublicOver;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPublicOver);
            // Any non-zero value reads as true, which reverses the 1/0 encoding used on insert.
            _tmpPublicOver = _tmp != 0;
            _item.setPublicOver(_tmpPublicOver);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run. The statement stays open because the Callable
          // may run again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query statement is kept for the Callable's whole lifetime and returned only when the
        // Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<RecordBean> findAll() {
    // There is no ORDER BY, so SQL does not fix the order of the rows, unlike getRecordList.
    final String _sql = "SELECT * FROM recordbean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the calling thread and blocks it until every row has been read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnId");
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, "columnName");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfProviderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "providerCode");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfNeedPay = CursorUtil.getColumnIndexOrThrow(_cursor, "needPay");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfExpireEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "expireEnd");
      final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
      final int _cursorIndexOfIsAudition = CursorUtil.getColumnIndexOrThrow(_cursor, "isAudition");
      final int _cursorIndexOfListenType = CursorUtil.getColumnIndexOrThrow(_cursor, "listenType");
      final int _cursorIndexOfSongNeedPay = CursorUtil.getColumnIndexOrThrow(_cursor, "songNeedPay");
      final int _cursorIndexOfTibetanName = CursorUtil.getColumnIndexOrThrow(_cursor, "tibetanName");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfPublicOver = CursorUtil.getColumnIndexOrThrow(_cursor, "publicOver");
      // The list is built fresh on each call; an empty table gives an empty list.
      final List<RecordBean> _result = new ArrayList<RecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBean _item;
        _item = new RecordBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescribe;
        _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
        _item.setDescribe(_tmpDescribe);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpPicUrl;
        _tmpPicUrl = _cursor.getString(_cursorIndexOfPicUrl);
        _item.setPicUrl(_tmpPicUrl);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpRecordId;
        _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        _item.setRecordId(_tmpRecordId);
        final String _tmpColumnId;
        _tmpColumnId = _cursor.getString(_cursorIndexOfColumnId);
        _item.setColumnId(_tmpColumnId);
        final String _tmpColumnName;
        _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        _item.setColumnName(_tmpColumnName);
        final String _tmpPlayUrl;
        _tmpPlayUrl = _cursor.getString(_cursorIndexOfPlayUrl);
        _item.setPlayUrl(_tmpPlayUrl);
        final String _tmpProviderCode;
        _tmpProviderCode = _cursor.getString(_cursorIndexOfProviderCode);
        _item.setProviderCode(_tmpProviderCode);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpNeedPay;
        _tmpNeedPay = _cursor.getInt(_cursorIndexOfNeedPay);
        _item.setNeedPay(_tmpNeedPay);
        final int _tmpIsVip;
        _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip);
        _item.setIsVip(_tmpIsVip);
        final long _tmpExpireEnd;
        _tmpExpireEnd = _cursor.getLong(_cursorIndexOfExpireEnd);
        _item.setExpireEnd(_tmpExpireEnd);
        final int _tmpIsExpired;
        _tmpIsExpired = _cursor.getInt(_cursorIndexOfIsExpired);
        _item.setIsExpired(_tmpIsExpired);
        final int _tmpIsAudition;
        _tmpIsAudition = _cursor.getInt(_cursorIndexOfIsAudition);
        _item.setIsAudition(_tmpIsAudition);
        final int _tmpListenType;
        _tmpListenType = _cursor.getInt(_cursorIndexOfListenType);
        _item.setListenType(_tmpListenType);
        final int _tmpSongNeedPay;
        _tmpSongNeedPay = _cursor.getInt(_cursorIndexOfSongNeedPay);
        _item.setSongNeedPay(_tmpSongNeedPay);
        final String _tmpTibetanName;
        _tmpTibetanName = _cursor.getString(_cursorIndexOfTibetanName);
        _item.setTibetanName(_tmpTibetanName);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
        _item.setDataType(_tmpDataType);
        final boolean _tmpPublicOver;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPublicOver);
        // Same non-zero-means-true rule as the LiveData reader, so both reads agree on publicOver.
        _tmpPublicOver = _tmp != 0;
        _item.setPublicOver(_tmpPublicOver);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Because the query runs only once, the cursor and the statement are both released here,
      // even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
