/*
 * Runs the SQL for the ace_report table for a RoomDatabase: one insert, four writes that delete or
 * update rows by upload status or id, and three reads that rebuild AceReportEntity objects from
 * cursor rows. The write statements are compiled once in the constructor and shared. Each write
 * acquires its statement, binds arguments, runs it inside a database transaction and releases it
 * in finally. Each read binds a pooled RoomSQLiteQuery per call, maps columns by name, and then
 * closes the cursor and releases the query.
 */
package com.qualador.opt.ace.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.qualador.opt.ace.db.entity.AceReportEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AceReportDao_Impl implements AceReportDao {
  // Database that every statement and transaction here runs against; it is supplied by the caller
  // and shared with other users of it.
  private final RoomDatabase __db;

  // Builds the INSERT once and binds one entity per call in the column order of the statement.
  private final EntityInsertionAdapter<AceReportEntity> __insertionAdapterOfAceReportEntity;

  // Shared statements are reused across calls; acquire and release must always be paired so a
  // statement is never held after its call ends.
  private final SharedSQLiteStatement __deleteByStatusStmt;

  private final SharedSQLiteStatement __updateStatusByIdStmt;

  private final SharedSQLiteStatement __deleteStmt;

  private final SharedSQLiteStatement __deleteAllStmt;

  // The constructor only sets up statement factories, so the SQL is compiled later, when a
  // statement is first acquired.
  public AceReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAceReportEntity = new EntityInsertionAdapter<AceReportEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert with an id that already exists fail with an exception instead
        // of replacing the row, and the surrounding transaction then rolls back.
        return "INSERT OR ABORT INTO `ace_report` (`id`,`time`,`upload_status`,`type`,`properties`,`lib`,`event`,`summary`,`logan`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, AceReportEntity value) {
        // The nine placeholders are bound by position 1 to 9, matching the column list in
        // createQuery. A null in one of the NOT NULL columns (id, properties, lib, event) is bound
        // as NULL, and SQLite then rejects the row.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // time, upload_status and type are primitives, so they are always bound as integers and
        // never as NULL.
        statement.bindLong(2, value.getTime());
        statement.bindLong(3, value.getUploadStatus());
        statement.bindLong(4, value.getType());
        if (value.getProperties() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getProperties());
        }
        if (value.getLib() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLib());
        }
        if (value.getEvent() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getEvent());
        }
        if (value.getSummary() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getSummary());
        }
        if (value.getLogan() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getLogan());
        }
      }
    };
    // Matches upload_status by equality, so all rows with that status are removed in one
    // statement.
    this.__deleteByStatusStmt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ace_report WHERE upload_status == ?";
        return _query;
      }
    };
    // Placeholder 1 is the new status and placeholder 2 the id, which is the order
    // updateStatusById binds them in.
    this.__updateStatusByIdStmt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ace_report SET upload_status = ? WHERE id == ?";
        return _query;
      }
    };
    // Deletes at most one row, because id is the primary key.
    this.__deleteStmt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ace_report WHERE id == ?";
        return _query;
      }
    };
    // No WHERE clause: every row is removed, but the table itself is kept.
    this.__deleteAllStmt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ace_report";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AceReportEntity reportEntity) {
    // Rejects calls made inside a suspending transaction, where this blocking path is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs inside its own transaction, so a failed insert leaves no partial row
      // behind and endTransaction rolls it back.
      __insertionAdapterOfAceReportEntity.insert(reportEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByStatus(final int uploadStatus) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts; binding only fills placeholders and does
    // not touch the table.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __deleteByStatusStmt.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uploadStatus);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in finally, so the shared statement is returned even when
      // the delete throws.
      __deleteByStatusStmt.release(_stmt);
    }
  }

  @Override
  public void updateStatusById(final String id, final int uploadStatus) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __updateStatusByIdStmt.acquire();
    int _argIndex = 1;
    // For example, updateStatusById("a1", 2) binds 2 to placeholder 1 and "a1" to placeholder 2.
    // If no row has id "a1", nothing changes and no error is raised.
    _stmt.bindLong(_argIndex, uploadStatus);
    _argIndex = 2;
    // A null id binds SQL NULL, and "id == NULL" is never true in SQLite, so the update then
    // changes no rows.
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
      __updateStatusByIdStmt.release(_stmt);
    }
  }

  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    // As with the update, a null id matches no row, so the delete removes nothing.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __deleteStmt.acquire();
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
      __deleteStmt.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound, because this statement has no placeholders.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __deleteAllStmt.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllStmt.release(_stmt);
    }
  }

  @Override
  public List<AceReportEntity> getAll() {
    final String _sql = "SELECT * FROM ace_report";
    // Queries come from a shared pool; the second argument is the placeholder count, 0 here, and
    // release in finally returns the query to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without a cancellation signal and without copying the cursor, so the cursor stays tied
    // to the database until it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A column missing from the
      // result throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      final int _cursorIndexOfLib = CursorUtil.getColumnIndexOrThrow(_cursor, "lib");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfLogan = CursorUtil.getColumnIndexOrThrow(_cursor, "logan");
      // The list is sized to the row count, so an empty table gives an empty list rather than
      // null.
      final List<AceReportEntity> _result = new ArrayList<AceReportEntity>(_cursor.getCount());
      // Rows come back in whatever order SQLite returns them, because the query has no ORDER BY.
      while (_cursor.moveToNext()) {
        final AceReportEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpTime;
        // time, upload_status and type are read without a null check, because the schema declares
        // them NOT NULL.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpProperties;
        if (_cursor.isNull(_cursorIndexOfProperties)) {
          _tmpProperties = null;
        } else {
          _tmpProperties = _cursor.getString(_cursorIndexOfProperties);
        }
        final String _tmpLib;
        if (_cursor.isNull(_cursorIndexOfLib)) {
          _tmpLib = null;
        } else {
          _tmpLib = _cursor.getString(_cursorIndexOfLib);
        }
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpLogan;
        if (_cursor.isNull(_cursorIndexOfLogan)) {
          _tmpLogan = null;
        } else {
          _tmpLogan = _cursor.getString(_cursorIndexOfLogan);
        }
        _item = new AceReportEntity(_tmpId,_tmpTime,_tmpUploadStatus,_tmpType,_tmpProperties,_tmpLib,_tmpEvent,_tmpSummary,_tmpLogan);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AceReportEntity> getAllByStatus(final int uploadStatus) {
    // Same mapping as getAll, filtered to one upload status; the order of the rows is again
    // unspecified.
    final String _sql = "SELECT * FROM ace_report WHERE upload_status == ?";
    // The query has one placeholder, which is filled with the status before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uploadStatus);
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally after the cursor closes, even if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      final int _cursorIndexOfLib = CursorUtil.getColumnIndexOrThrow(_cursor, "lib");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfLogan = CursorUtil.getColumnIndexOrThrow(_cursor, "logan");
      // When no row has the requested status, the result is an empty list.
      final List<AceReportEntity> _result = new ArrayList<AceReportEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AceReportEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpProperties;
        if (_cursor.isNull(_cursorIndexOfProperties)) {
          _tmpProperties = null;
        } else {
          _tmpProperties = _cursor.getString(_cursorIndexOfProperties);
        }
        final String _tmpLib;
        if (_cursor.isNull(_cursorIndexOfLib)) {
          _tmpLib = null;
        } else {
          _tmpLib = _cursor.getString(_cursorIndexOfLib);
        }
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpLogan;
        if (_cursor.isNull(_cursorIndexOfLogan)) {
          _tmpLogan = null;
        } else {
          _tmpLogan = _cursor.getString(_cursorIndexOfLogan);
        }
        _item = new AceReportEntity(_tmpId,_tmpTime,_tmpUploadStatus,_tmpType,_tmpProperties,_tmpLib,_tmpEvent,_tmpSummary,_tmpLogan);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AceReportEntity getFirstByStatus(final int uploadStatus) {
    // Picks the oldest row with the status. For example, rows with times 100 and 50 under status 0
    // give the row with time 50. Which row wins a tie on time is not fixed.
    final String _sql = "SELECT * FROM ace_report WHERE upload_status == ? ORDER BY time ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uploadStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      final int _cursorIndexOfLib = CursorUtil.getColumnIndexOrThrow(_cursor, "lib");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfLogan = CursorUtil.getColumnIndexOrThrow(_cursor, "logan");
      final AceReportEntity _result;
      // moveToFirst is false when no row matches, and that case falls through to a null result.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpProperties;
        if (_cursor.isNull(_cursorIndexOfProperties)) {
          _tmpProperties = null;
        } else {
          _tmpProperties = _cursor.getString(_cursorIndexOfProperties);
        }
        final String _tmpLib;
        if (_cursor.isNull(_cursorIndexOfLib)) {
          _tmpLib = null;
        } else {
          _tmpLib = _cursor.getString(_cursorIndexOfLib);
        }
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpLogan;
        if (_cursor.isNull(_cursorIndexOfLogan)) {
          _tmpLogan = null;
        } else {
          _tmpLogan = _cursor.getString(_cursorIndexOfLogan);
        }
        _result = new AceReportEntity(_tmpId,_tmpTime,_tmpUploadStatus,_tmpType,_tmpProperties,_tmpLib,_tmpEvent,_tmpSummary,_tmpLogan);
      } else {
        // Callers must handle null, which means no row has this upload status.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tells the database this DAO needs no type converters; AceDatabase_Impl uses this for its
  // converter map.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
