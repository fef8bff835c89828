/*
 * Maps VideoInfo objects to and from rows of the videoinfo table through Room. It offers an
 * upsert, updates by id, a delete by id, a bulk status reset and several lookups. Each write runs
 * inside its own database transaction and binds the fourteen fields in one fixed column order,
 * which the insert, update and read paths all share. Reads come in two forms: blocking methods
 * that run the query once and release their statement at the end, and Flow methods whose query
 * Room re-runs whenever the videoinfo table changes. Every read builds a VideoInfo from a cursor
 * row by finding column indices by name and turning SQL NULL into a Java null for each nullable
 * field.
 */
package com.qualador.opt.http_server.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.qualador.opt.http_server.db.model.VideoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements VideoInfoDao on top of one RoomDatabase. The statements and adapters are built once
 * in the constructor and reused for every call. Any method that changes the column list must
 * change the insert SQL, the update SQL, both bind methods and every cursor-reading block
 * together, because they all rely on the same column order.
 */
public final class VideoInfoDao_Impl implements VideoInfoDao {
  /**
   * The database that every method runs against. It also provides the transaction calls and the
   * invalidation tracking that the Flow queries need.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole VideoInfo with INSERT OR REPLACE. It is used only by insert, so a row whose key
   * matches an existing row replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<VideoInfo> __insertionAdapterOfVideoInfo;

  /**
   * Writes a whole VideoInfo over the row whose id matches. It is shared by update and
   * updateReturnId, which differ only in whether they return the count of changed rows.
   */
  private final EntityDeletionOrUpdateAdapter<VideoInfo> __updateAdapterOfVideoInfo;

  /**
   * Reusable compiled DELETE by id. It must be acquired before binding and released after use, so
   * that later calls can reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable compiled UPDATE that sets status on every row of the table. It has no WHERE clause,
   * so it always touches the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetAllStatus;

  /**
   * Builds the four write statements against the given database. The SQL text itself is compiled
   * only when the adapters and shared statements are first used.
   */
  public VideoInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the INSERT SQL below with a bind method. Placeholder i in the
    // VALUES list takes the value bound at index i.
    this.__insertionAdapterOfVideoInfo = new EntityInsertionAdapter<VideoInfo>(__db) {
      @Override
      public String createQuery() {
        // There are fourteen columns and fourteen placeholders. Their order is the contract with
        // bind below: id is parameter 1, status is 3, recordType is 14, and so on. Adding a column
        // means adding a placeholder and a bind call at the matching index.
        return "INSERT OR REPLACE INTO `VideoInfo` (`id`,`path`,`status`,`url`,`sceneType`,`biz_type`,`biz_info`,`thumbnail`,`createStamp`,`duration`,`operatorId`,`operatorName`,`videoSize`,`recordType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each field of the entity to its 1-based parameter index. For each nullable field, a
      // Java null is bound as SQL NULL, because the bind calls take String or long values only.
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, VideoInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        // status is a primitive int, so it has no null branch and is widened straight to long. An
        // entity with status 2 binds the long value 2 at index 3.
        stmt.bindLong(3, value.getStatus());
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getSceneType() == null) {
          stmt.bindNull(5);
        } else {
          // sceneType, bizType and recordType are Integer objects. After the null check, each is
          // unboxed and widened to long, because SQLite binds integers only through bindLong.
          stmt.bindLong(5, (long) value.getSceneType());
        }
        if (value.getBizType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, (long) value.getBizType());
        }
        if (value.getBizInfo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBizInfo());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnail());
        }
        if (value.getCreateStamp() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateStamp());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDuration());
        }
        if (value.getOperatorId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOperatorId());
        }
        if (value.getOperatorName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOperatorName());
        }
        if (value.getVideoSize() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVideoSize());
        }
        if (value.getRecordType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, (long) value.getRecordType());
        }
      }
    };
    // The update adapter writes all fourteen columns, then matches the target row by id. If no row
    // has that id, nothing changes and the adapter reports 0 rows.
    this.__updateAdapterOfVideoInfo = new EntityDeletionOrUpdateAdapter<VideoInfo>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation, which surfaces as an
        // exception. The caller's transaction is then never marked successful and is rolled back.
        // SET id = ? rewrites the id with the same value that the WHERE clause matches.
        return "UPDATE OR ABORT `VideoInfo` SET `id` = ?,`path` = ?,`status` = ?,`url` = ?,`sceneType` = ?,`biz_type` = ?,`biz_info` = ?,`thumbnail` = ?,`createStamp` = ?,`duration` = ?,`operatorId` = ?,`operatorName` = ?,`videoSize` = ?,`recordType` = ? WHERE `id` = ?";
      }

      // Binds the same fourteen values as the insert adapter at indices 1 to 14, then binds the id
      // a second time at index 15 for the WHERE clause.
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, VideoInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        stmt.bindLong(3, value.getStatus());
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getSceneType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, (long) value.getSceneType());
        }
        if (value.getBizType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, (long) value.getBizType());
        }
        if (value.getBizInfo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBizInfo());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnail());
        }
        if (value.getCreateStamp() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateStamp());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDuration());
        }
        if (value.getOperatorId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOperatorId());
        }
        if (value.getOperatorName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOperatorName());
        }
        if (value.getVideoSize() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVideoSize());
        }
        if (value.getRecordType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, (long) value.getRecordType());
        }
        // Parameter 15 is the WHERE id = ? value. A null id binds NULL here, and because id = NULL
        // is never true in SQL, such an update changes no row.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    // The parentheses around the placeholder only group a single value. One parameter is bound per
    // call.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM videoinfo WHERE id = (?)";
      }
    };
    // The single parameter is the new status value, which is written to every row regardless of
    // its current status.
    this.__preparedStmtOfResetAllStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE videoinfo SET status = (?)";
      }
    };
  }

  /**
   * Upserts one entity and returns the row id that SQLite assigned to the written row. This is the
   * numeric rowid, not the String id field.
   */
  @Override
  public long insert(VideoInfo video) {
    // Room's guard against running this blocking call from inside a suspending transaction. It
    // throws before any work is done.
    this.__db.assertNotSuspendingTransaction();
    // The write and the success mark happen between begin and end. If the insert throws,
    // setTransactionSuccessful is skipped, and endTransaction in finally rolls the change back.
    this.__db.beginTransaction();
    try {
      // With OR REPLACE, an existing row with the same key is removed and a new row is written.
      // The returned rowid is therefore that of the new row.
      long _result = this.__insertionAdapterOfVideoInfo.insertAndReturnId(video);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction must run on every path, or the database would stay inside an open
      // transaction. It commits only if the success mark was set.
      this.__db.endTransaction();
    }
  }

  /**
   * Overwrites the row whose id equals video's id with all of video's fields. The number of
   * changed rows is not returned.
   */
  @Override
  public void update(VideoInfo video) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle binds the entity and executes the update. A failure thrown here leaves the
      // transaction unmarked, so the change is rolled back.
      this.__updateAdapterOfVideoInfo.handle(video);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Same as update, but returns the number of rows that the UPDATE changed. A result of 0 means no
   * row had that id.
   */
  @Override
  public int updateReturnId(VideoInfo video) {
    this.__db.assertNotSuspendingTransaction();
    int _total = 0;
    this.__db.beginTransaction();
    try {
      // handle returns the count of rows affected by this single entity's update. Since the total
      // starts at 0, the returned value equals that count.
      _total +=this.__updateAdapterOfVideoInfo.handle(video);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Deletes rows whose id equals the argument and returns how many were removed, typically 0 or 1.
   */
  @Override
  public int delete(String id) {
    this.__db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It must be released in finally so the next
    // caller can reuse it.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
    // A null id binds SQL NULL. Since id = NULL never matches, a null argument deletes nothing and
    // returns 0.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    this.__db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. That count becomes the method's
      // result once the transaction has been marked successful.
      final int _result = _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
      // The shared statement is released only after the transaction ends. The release runs even if
      // the delete threw.
      this.__preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Sets every row's status to the given value in one UPDATE inside a transaction. The number of
   * affected rows is ignored.
   */
  @Override
  public void resetAllStatus(int status) {
    this.__db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfResetAllStatus.acquire();
    // status is an int and cannot be null, so it is bound directly. For example, resetAllStatus(0)
    // writes 0 into every row.
    _stmt.bindLong(1, status);
    this.__db.beginTransaction();
    try {
      // The row count returned here is not used. The method's only effect is the write, committed
      // by the success mark below.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfResetAllStatus.release(_stmt);
    }
  }

  /**
   * Returns a Flow that emits the row with the given id, or null when there is none. Room runs the
   * query again each time the videoinfo table changes.
   */
  @Override
  public Flow<VideoInfo> queryByID(String id) {
    final String _sql = "SELECT * FROM videoinfo WHERE id = (?)";
    // The parameter is bound once, here, when the Flow is built. Every later emission re-runs the
    // same query with this same bound id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds SQL NULL. That never matches, so the Flow then emits only null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // createFlow watches the tables listed in the array. After each change to videoinfo, it calls
    // the Callable on a background dispatcher and emits the new result. false means the read is
    // not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"videoinfo"}, new Callable<VideoInfo>() {
      @Override
      public VideoInfo call() throws Exception {
        // Runs the bound query against the database on each emission. The resulting cursor is
        // closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are found by name once per query, rather than assumed from SELECT *. A
          // missing column throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
          final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_type");
          final int _cursorIndexOfBizInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_info");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfCreateStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createStamp");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
          final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final VideoInfo _result;
          // moveToFirst is false for an empty result, and the Flow then emits null. If several
          // rows share the id, only the first row the cursor returns is used.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpStatus;
            // status is a primitive int in VideoInfo, so it is read without an isNull check.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            // Nullable integer columns are read into Integer. A SQL NULL stays null instead of
            // becoming 0, because isNull is checked before getInt.
            final Integer _tmpSceneType;
            if (_cursor.isNull(_cursorIndexOfSceneType)) {
              _tmpSceneType = null;
            } else {
              _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
            }
            final Integer _tmpBizType;
            if (_cursor.isNull(_cursorIndexOfBizType)) {
              _tmpBizType = null;
            } else {
              _tmpBizType = _cursor.getInt(_cursorIndexOfBizType);
            }
            final String _tmpBizInfo;
            if (_cursor.isNull(_cursorIndexOfBizInfo)) {
              _tmpBizInfo = null;
            } else {
              _tmpBizInfo = _cursor.getString(_cursorIndexOfBizInfo);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpCreateStamp;
            if (_cursor.isNull(_cursorIndexOfCreateStamp)) {
              _tmpCreateStamp = null;
            } else {
              _tmpCreateStamp = _cursor.getString(_cursorIndexOfCreateStamp);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpOperatorId;
            if (_cursor.isNull(_cursorIndexOfOperatorId)) {
              _tmpOperatorId = null;
            } else {
              _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
            }
            final String _tmpOperatorName;
            if (_cursor.isNull(_cursorIndexOfOperatorName)) {
              _tmpOperatorName = null;
            } else {
              _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
            }
            final String _tmpVideoSize;
            if (_cursor.isNull(_cursorIndexOfVideoSize)) {
              _tmpVideoSize = null;
            } else {
              _tmpVideoSize = _cursor.getString(_cursorIndexOfVideoSize);
            }
            final Integer _tmpRecordType;
            if (_cursor.isNull(_cursorIndexOfRecordType)) {
              _tmpRecordType = null;
            } else {
              _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            }
            // Constructor arguments follow the same column order as the insert, from id through
            // recordType. Swapping two String arguments here would not be caught by the types.
            _result = new VideoInfo(_tmpId,_tmpPath,_tmpStatus,_tmpUrl,_tmpSceneType,_tmpBizType,_tmpBizInfo,_tmpThumbnail,_tmpCreateStamp,_tmpDuration,_tmpOperatorId,_tmpOperatorName,_tmpVideoSize,_tmpRecordType);
          } else {
            // No matching row yields null, which is emitted as the Flow's value.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every emission, including when building the entity throws. The
          // query itself stays alive for later emissions.
          _cursor.close();
        }
      }

      // The query is shared by every emission, so it can only be returned to the pool when the
      // Callable itself is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup by id. It returns the first matching row as a VideoInfo, or null when none
   * matches.
   */
  @Override
  public VideoInfo queryByIDSync(String id) {
    final String _sql = "SELECT * FROM videoinfo WHERE id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // The guard runs after the statement is acquired. If it throws, the statement is not released,
    // because the try block has not yet started.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
      final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_type");
      final int _cursorIndexOfBizInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_info");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfCreateStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createStamp");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final VideoInfo _result;
      // An empty result gives null. A null id binds NULL and therefore also gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Integer _tmpSceneType;
        if (_cursor.isNull(_cursorIndexOfSceneType)) {
          _tmpSceneType = null;
        } else {
          _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
        }
        final Integer _tmpBizType;
        if (_cursor.isNull(_cursorIndexOfBizType)) {
          _tmpBizType = null;
        } else {
          _tmpBizType = _cursor.getInt(_cursorIndexOfBizType);
        }
        final String _tmpBizInfo;
        if (_cursor.isNull(_cursorIndexOfBizInfo)) {
          _tmpBizInfo = null;
        } else {
          _tmpBizInfo = _cursor.getString(_cursorIndexOfBizInfo);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpCreateStamp;
        if (_cursor.isNull(_cursorIndexOfCreateStamp)) {
          _tmpCreateStamp = null;
        } else {
          _tmpCreateStamp = _cursor.getString(_cursorIndexOfCreateStamp);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpOperatorId;
        if (_cursor.isNull(_cursorIndexOfOperatorId)) {
          _tmpOperatorId = null;
        } else {
          _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final String _tmpVideoSize;
        if (_cursor.isNull(_cursorIndexOfVideoSize)) {
          _tmpVideoSize = null;
        } else {
          _tmpVideoSize = _cursor.getString(_cursorIndexOfVideoSize);
        }
        final Integer _tmpRecordType;
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        }
        _result = new VideoInfo(_tmpId,_tmpPath,_tmpStatus,_tmpUrl,_tmpSceneType,_tmpBizType,_tmpBizInfo,_tmpThumbnail,_tmpCreateStamp,_tmpDuration,_tmpOperatorId,_tmpOperatorName,_tmpVideoSize,_tmpRecordType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released right after the cursor is closed. Unlike the Flow version, it is
      // used only once.
      _statement.release();
    }
  }

  /**
   * Blocking lookup by url. It returns the first row whose url equals the argument, or null.
   */
  @Override
  public VideoInfo queryByUrlSync(String url) {
    final String _sql = "SELECT * FROM videoinfo WHERE url = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null url binds NULL, and url = NULL never matches, so rows with a null url cannot be found
    // this way.
    if (url == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, url);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
      final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_type");
      final int _cursorIndexOfBizInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_info");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfCreateStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createStamp");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final VideoInfo _result;
      // Without ORDER BY, which row comes first among several rows with the same url is up to
      // SQLite. Only that first row is mapped.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Integer _tmpSceneType;
        if (_cursor.isNull(_cursorIndexOfSceneType)) {
          _tmpSceneType = null;
        } else {
          _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
        }
        final Integer _tmpBizType;
        if (_cursor.isNull(_cursorIndexOfBizType)) {
          _tmpBizType = null;
        } else {
          _tmpBizType = _cursor.getInt(_cursorIndexOfBizType);
        }
        final String _tmpBizInfo;
        if (_cursor.isNull(_cursorIndexOfBizInfo)) {
          _tmpBizInfo = null;
        } else {
          _tmpBizInfo = _cursor.getString(_cursorIndexOfBizInfo);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpCreateStamp;
        if (_cursor.isNull(_cursorIndexOfCreateStamp)) {
          _tmpCreateStamp = null;
        } else {
          _tmpCreateStamp = _cursor.getString(_cursorIndexOfCreateStamp);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpOperatorId;
        if (_cursor.isNull(_cursorIndexOfOperatorId)) {
          _tmpOperatorId = null;
        } else {
          _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final String _tmpVideoSize;
        if (_cursor.isNull(_cursorIndexOfVideoSize)) {
          _tmpVideoSize = null;
        } else {
          _tmpVideoSize = _cursor.getString(_cursorIndexOfVideoSize);
        }
        final Integer _tmpRecordType;
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        }
        _result = new VideoInfo(_tmpId,_tmpPath,_tmpStatus,_tmpUrl,_tmpSceneType,_tmpBizType,_tmpBizInfo,_tmpThumbnail,_tmpCreateStamp,_tmpDuration,_tmpOperatorId,_tmpOperatorName,_tmpVideoSize,_tmpRecordType);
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
   * Returns a Flow of the first row whose path equals the argument, or null. It is re-queried on
   * each change to videoinfo.
   */
  @Override
  public Flow<VideoInfo> queryByPath(String path) {
    final String _sql = "SELECT * FROM videoinfo WHERE path = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The path is bound once at creation. A null path binds NULL, which matches no row, so the
    // Flow emits null.
    if (path == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, path);
    }
    // As in queryByID, the Callable runs once for the first emission and again after every
    // invalidation of the videoinfo table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"videoinfo"}, new Callable<VideoInfo>() {
      @Override
      public VideoInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
          final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_type");
          final int _cursorIndexOfBizInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_info");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfCreateStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createStamp");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
          final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final VideoInfo _result;
          // Only the first cursor row is mapped. An empty result emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Integer _tmpSceneType;
            if (_cursor.isNull(_cursorIndexOfSceneType)) {
              _tmpSceneType = null;
            } else {
              _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
            }
            final Integer _tmpBizType;
            if (_cursor.isNull(_cursorIndexOfBizType)) {
              _tmpBizType = null;
            } else {
              _tmpBizType = _cursor.getInt(_cursorIndexOfBizType);
            }
            final String _tmpBizInfo;
            if (_cursor.isNull(_cursorIndexOfBizInfo)) {
              _tmpBizInfo = null;
            } else {
              _tmpBizInfo = _cursor.getString(_cursorIndexOfBizInfo);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpCreateStamp;
            if (_cursor.isNull(_cursorIndexOfCreateStamp)) {
              _tmpCreateStamp = null;
            } else {
              _tmpCreateStamp = _cursor.getString(_cursorIndexOfCreateStamp);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpOperatorId;
            if (_cursor.isNull(_cursorIndexOfOperatorId)) {
              _tmpOperatorId = null;
            } else {
              _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
            }
            final String _tmpOperatorName;
            if (_cursor.isNull(_cursorIndexOfOperatorName)) {
              _tmpOperatorName = null;
            } else {
              _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
            }
            final String _tmpVideoSize;
            if (_cursor.isNull(_cursorIndexOfVideoSize)) {
              _tmpVideoSize = null;
            } else {
              _tmpVideoSize = _cursor.getString(_cursorIndexOfVideoSize);
            }
            final Integer _tmpRecordType;
            if (_cursor.isNull(_cursorIndexOfRecordType)) {
              _tmpRecordType = null;
            } else {
              _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            }
            _result = new VideoInfo(_tmpId,_tmpPath,_tmpStatus,_tmpUrl,_tmpSceneType,_tmpBizType,_tmpBizInfo,_tmpThumbnail,_tmpCreateStamp,_tmpDuration,_tmpOperatorId,_tmpOperatorName,_tmpVideoSize,_tmpRecordType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes this emission's cursor only. The query stays bound for the next run and is
          // released in finalize below.
          _cursor.close();
        }
      }

      // Returns the shared query to the pool once the Callable is collected. Releasing it earlier
      // would break later emissions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every row, newest createStamp first, as a list. An empty table gives an empty list,
   * never null.
   */
  @Override
  public List<VideoInfo> queryAllFile() {
    final String _sql = "SELECT * FROM videoinfo order by createStamp desc";
    // Zero parameters: the SQL has no placeholders, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
      final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_type");
      final int _cursorIndexOfBizInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_info");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfCreateStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createStamp");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      // The list is sized to the cursor's row count up front. With 5 rows, the ArrayList starts
      // with capacity 5 and does not grow while filling.
      final List<VideoInfo> _result = new ArrayList<VideoInfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances to each row and ends
      // the loop after the last one.
      while (_cursor.moveToNext()) {
        final VideoInfo _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Integer _tmpSceneType;
        if (_cursor.isNull(_cursorIndexOfSceneType)) {
          _tmpSceneType = null;
        } else {
          _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
        }
        final Integer _tmpBizType;
        if (_cursor.isNull(_cursorIndexOfBizType)) {
          _tmpBizType = null;
        } else {
          _tmpBizType = _cursor.getInt(_cursorIndexOfBizType);
        }
        final String _tmpBizInfo;
        if (_cursor.isNull(_cursorIndexOfBizInfo)) {
          _tmpBizInfo = null;
        } else {
          _tmpBizInfo = _cursor.getString(_cursorIndexOfBizInfo);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpCreateStamp;
        if (_cursor.isNull(_cursorIndexOfCreateStamp)) {
          _tmpCreateStamp = null;
        } else {
          _tmpCreateStamp = _cursor.getString(_cursorIndexOfCreateStamp);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpOperatorId;
        if (_cursor.isNull(_cursorIndexOfOperatorId)) {
          _tmpOperatorId = null;
        } else {
          _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final String _tmpVideoSize;
        if (_cursor.isNull(_cursorIndexOfVideoSize)) {
          _tmpVideoSize = null;
        } else {
          _tmpVideoSize = _cursor.getString(_cursorIndexOfVideoSize);
        }
        final Integer _tmpRecordType;
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        }
        _item = new VideoInfo(_tmpId,_tmpPath,_tmpStatus,_tmpUrl,_tmpSceneType,_tmpBizType,_tmpBizInfo,_tmpThumbnail,_tmpCreateStamp,_tmpDuration,_tmpOperatorId,_tmpOperatorName,_tmpVideoSize,_tmpRecordType);
        // Rows are appended in cursor order, so the list keeps the createStamp descending order
        // from the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are both released on every path, including when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as queryAllFile(), but limited to rows whose operatorId equals the argument, still newest
   * createStamp first.
   */
  @Override
  public List<VideoInfo> queryAllFile(String operatorId) {
    final String _sql = "SELECT * FROM videoinfo WHERE operatorId = (?) order by createStamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null operatorId binds NULL, which never matches. The result is then an empty list, not the
    // rows with a null operatorId.
    if (operatorId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, operatorId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
      final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_type");
      final int _cursorIndexOfBizInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_info");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfCreateStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createStamp");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      // Sized to the matching row count, which is 0 when the operator has no rows.
      final List<VideoInfo> _result = new ArrayList<VideoInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VideoInfo _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Integer _tmpSceneType;
        if (_cursor.isNull(_cursorIndexOfSceneType)) {
          _tmpSceneType = null;
        } else {
          _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
        }
        final Integer _tmpBizType;
        if (_cursor.isNull(_cursorIndexOfBizType)) {
          _tmpBizType = null;
        } else {
          _tmpBizType = _cursor.getInt(_cursorIndexOfBizType);
        }
        final String _tmpBizInfo;
        if (_cursor.isNull(_cursorIndexOfBizInfo)) {
          _tmpBizInfo = null;
        } else {
          _tmpBizInfo = _cursor.getString(_cursorIndexOfBizInfo);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpCreateStamp;
        if (_cursor.isNull(_cursorIndexOfCreateStamp)) {
          _tmpCreateStamp = null;
        } else {
          _tmpCreateStamp = _cursor.getString(_cursorIndexOfCreateStamp);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpOperatorId;
        if (_cursor.isNull(_cursorIndexOfOperatorId)) {
          _tmpOperatorId = null;
        } else {
          _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final String _tmpVideoSize;
        if (_cursor.isNull(_cursorIndexOfVideoSize)) {
          _tmpVideoSize = null;
        } else {
          _tmpVideoSize = _cursor.getString(_cursorIndexOfVideoSize);
        }
        final Integer _tmpRecordType;
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        }
        _item = new VideoInfo(_tmpId,_tmpPath,_tmpStatus,_tmpUrl,_tmpSceneType,_tmpBizType,_tmpBizInfo,_tmpThumbnail,_tmpCreateStamp,_tmpDuration,_tmpOperatorId,_tmpOperatorName,_tmpVideoSize,_tmpRecordType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the single row with the largest createStamp among rows whose status is not 0, or null
   * when no such row exists.
   */
  @Override
  public VideoInfo queryLatestRecord() {
    // limit 1 keeps only the top row after sorting. Rows with status 0 are skipped, so if every
    // row has status 0 the result is null.
    final String _sql = "SELECT * FROM videoinfo WHERE status != 0 order by createStamp desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
      final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_type");
      final int _cursorIndexOfBizInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_info");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfCreateStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createStamp");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final VideoInfo _result;
      // At most one row can come back because of limit 1. moveToFirst being false means no
      // non-zero status row exists.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Integer _tmpSceneType;
        if (_cursor.isNull(_cursorIndexOfSceneType)) {
          _tmpSceneType = null;
        } else {
          _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
        }
        final Integer _tmpBizType;
        if (_cursor.isNull(_cursorIndexOfBizType)) {
          _tmpBizType = null;
        } else {
          _tmpBizType = _cursor.getInt(_cursorIndexOfBizType);
        }
        final String _tmpBizInfo;
        if (_cursor.isNull(_cursorIndexOfBizInfo)) {
          _tmpBizInfo = null;
        } else {
          _tmpBizInfo = _cursor.getString(_cursorIndexOfBizInfo);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpCreateStamp;
        if (_cursor.isNull(_cursorIndexOfCreateStamp)) {
          _tmpCreateStamp = null;
        } else {
          _tmpCreateStamp = _cursor.getString(_cursorIndexOfCreateStamp);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpOperatorId;
        if (_cursor.isNull(_cursorIndexOfOperatorId)) {
          _tmpOperatorId = null;
        } else {
          _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final String _tmpVideoSize;
        if (_cursor.isNull(_cursorIndexOfVideoSize)) {
          _tmpVideoSize = null;
        } else {
          _tmpVideoSize = _cursor.getString(_cursorIndexOfVideoSize);
        }
        final Integer _tmpRecordType;
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        }
        _result = new VideoInfo(_tmpId,_tmpPath,_tmpStatus,_tmpUrl,_tmpSceneType,_tmpBizType,_tmpBizInfo,_tmpThumbnail,_tmpCreateStamp,_tmpDuration,_tmpOperatorId,_tmpOperatorName,_tmpVideoSize,_tmpRecordType);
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
   * Returns all rows whose status equals the argument, newest createStamp first. The list is empty
   * when none match.
   */
  @Override
  public List<VideoInfo> queryFilesByStatus(int status) {
    final String _sql = "SELECT * FROM videoinfo WHERE status = (?) order by createStamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // status is bound as a long at parameter 1. A call with status 3 runs the query with WHERE
    // status = 3.
    _statement.bindLong(1, status);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
      final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_type");
      final int _cursorIndexOfBizInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_info");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfCreateStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createStamp");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      // Capacity comes from the count of matching rows. The loop below fills exactly that many
      // items.
      final List<VideoInfo> _result = new ArrayList<VideoInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VideoInfo _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Integer _tmpSceneType;
        if (_cursor.isNull(_cursorIndexOfSceneType)) {
          _tmpSceneType = null;
        } else {
          _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
        }
        final Integer _tmpBizType;
        if (_cursor.isNull(_cursorIndexOfBizType)) {
          _tmpBizType = null;
        } else {
          _tmpBizType = _cursor.getInt(_cursorIndexOfBizType);
        }
        final String _tmpBizInfo;
        if (_cursor.isNull(_cursorIndexOfBizInfo)) {
          _tmpBizInfo = null;
        } else {
          _tmpBizInfo = _cursor.getString(_cursorIndexOfBizInfo);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpCreateStamp;
        if (_cursor.isNull(_cursorIndexOfCreateStamp)) {
          _tmpCreateStamp = null;
        } else {
          _tmpCreateStamp = _cursor.getString(_cursorIndexOfCreateStamp);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpOperatorId;
        if (_cursor.isNull(_cursorIndexOfOperatorId)) {
          _tmpOperatorId = null;
        } else {
          _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final String _tmpVideoSize;
        if (_cursor.isNull(_cursorIndexOfVideoSize)) {
          _tmpVideoSize = null;
        } else {
          _tmpVideoSize = _cursor.getString(_cursorIndexOfVideoSize);
        }
        final Integer _tmpRecordType;
        if (_cursor.isNull(_cursorIndexOfRecordType)) {
          _tmpRecordType = null;
        } else {
          _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        }
        _item = new VideoInfo(_tmpId,_tmpPath,_tmpStatus,_tmpUrl,_tmpSceneType,_tmpBizType,_tmpBizInfo,_tmpThumbnail,_tmpCreateStamp,_tmpDuration,_tmpOperatorId,_tmpOperatorName,_tmpVideoSize,_tmpRecordType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flow of the newest row with the given status, or null. It is re-queried whenever
   * videoinfo changes, so a status change on any row can alter what is emitted.
   */
  @Override
  public Flow<VideoInfo> queryByStatus(int status) {
    // Unlike queryFilesByStatus, this one keeps only the top row through limit 1, after sorting by
    // createStamp descending.
    final String _sql = "SELECT * FROM videoinfo WHERE status = (?) order by createStamp desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, status);
    // The bound status is fixed for the life of the Flow. To watch another status, a caller needs
    // a new Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"videoinfo"}, new Callable<VideoInfo>() {
      @Override
      public VideoInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
          final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_type");
          final int _cursorIndexOfBizInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "biz_info");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfCreateStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createStamp");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
          final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final VideoInfo _result;
          // With limit 1, there is at most one row. An empty result emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Integer _tmpSceneType;
            if (_cursor.isNull(_cursorIndexOfSceneType)) {
              _tmpSceneType = null;
            } else {
              _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
            }
            final Integer _tmpBizType;
            if (_cursor.isNull(_cursorIndexOfBizType)) {
              _tmpBizType = null;
            } else {
              _tmpBizType = _cursor.getInt(_cursorIndexOfBizType);
            }
            final String _tmpBizInfo;
            if (_cursor.isNull(_cursorIndexOfBizInfo)) {
              _tmpBizInfo = null;
            } else {
              _tmpBizInfo = _cursor.getString(_cursorIndexOfBizInfo);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpCreateStamp;
            if (_cursor.isNull(_cursorIndexOfCreateStamp)) {
              _tmpCreateStamp = null;
            } else {
              _tmpCreateStamp = _cursor.getString(_cursorIndexOfCreateStamp);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpOperatorId;
            if (_cursor.isNull(_cursorIndexOfOperatorId)) {
              _tmpOperatorId = null;
            } else {
              _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
            }
            final String _tmpOperatorName;
            if (_cursor.isNull(_cursorIndexOfOperatorName)) {
              _tmpOperatorName = null;
            } else {
              _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
            }
            final String _tmpVideoSize;
            if (_cursor.isNull(_cursorIndexOfVideoSize)) {
              _tmpVideoSize = null;
            } else {
              _tmpVideoSize = _cursor.getString(_cursorIndexOfVideoSize);
            }
            final Integer _tmpRecordType;
            if (_cursor.isNull(_cursorIndexOfRecordType)) {
              _tmpRecordType = null;
            } else {
              _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            }
            _result = new VideoInfo(_tmpId,_tmpPath,_tmpStatus,_tmpUrl,_tmpSceneType,_tmpBizType,_tmpBizInfo,_tmpThumbnail,_tmpCreateStamp,_tmpDuration,_tmpOperatorId,_tmpOperatorName,_tmpVideoSize,_tmpRecordType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the shared query when the Callable is collected, because every emission reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because the read and write paths above store every field as String, int
   * or Integer, none of which need a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
