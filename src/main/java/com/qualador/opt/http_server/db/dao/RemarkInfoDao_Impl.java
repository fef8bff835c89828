/*
 * Stores and reads RemarkInfo rows (id, videoId, remark, stamp) through a Room database. insert
 * writes one row through a prebuilt adapter inside a transaction and returns its rowid.
 * queryByVideoId returns a Flow that runs the select again each time the remarkinfo table changes,
 * while queryByVideoIdSync runs the same select once on the calling thread; both order rows by
 * stamp, newest first. The two read paths own their statement differently: the sync path releases
 * it in finally, and the Flow path keeps it for repeated runs and releases it only when its
 * callable is finalized.
 */
package com.qualador.opt.http_server.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.qualador.opt.http_server.db.model.RemarkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemarkInfoDao_Impl implements RemarkInfoDao {
  // Shared by the insert, the observable query and the one-time query.
  private final RoomDatabase __db;

  // Created once in the constructor, and its SQL and bind logic serve every call to insert.
  private final EntityInsertionAdapter<RemarkInfo> __insertionAdapterOfRemarkInfo;

  public RemarkInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemarkInfo = new EntityInsertionAdapter<RemarkInfo>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow this column order, and bind fills positions 1 to 4 to match. A
        // constraint violation replaces the existing row.
        return "INSERT OR REPLACE INTO `RemarkInfo` (`id`,`videoId`,`remark`,`stamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, RemarkInfo value) {
        // A null field is bound with bindNull, so the column stores SQL NULL rather than an empty
        // string.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getVideoId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getVideoId());
        }
        if (value.getRemark() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getRemark());
        }
        // stamp is stored as text, so ordering by it later compares strings, not numbers.
        if (value.getStamp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStamp());
        }
      }
    };
  }

  @Override
  public long insert(final RemarkInfo remarkInfo) {
    // Stops this blocking insert from running while a coroutine transaction is suspended on the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRemarkInfo.insertAndReturnId(remarkInfo);
      // An exception before this line leaves the transaction unmarked, so the endTransaction call
      // in finally rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<RemarkInfo>> queryByVideoId(final String videoId) {
    // stamp is a string, so desc sorts it by text. For example, "9" comes before "10", because the
    // character '9' sorts above '1'.
    final String _sql = "SELECT * FROM remarkinfo WHERE videoId = (?) order by stamp desc";
    // The statement is acquired and bound once, outside the callable, and every run of the Flow
    // reuses it with the same argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL matches no row, so a null videoId yields a Flow of empty lists.
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    // false means the query does not run in its own transaction. The table array names what Room
    // watches, and each change to remarkinfo runs call again and emits a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"remarkinfo"}, new Callable<List<RemarkInfo>>() {
      @Override
      public List<RemarkInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp");
          final List<RemarkInfo> _result = new ArrayList<RemarkInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemarkInfo _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final String _tmpStamp;
            if (_cursor.isNull(_cursorIndexOfStamp)) {
              _tmpStamp = null;
            } else {
              _tmpStamp = _cursor.getString(_cursorIndexOfStamp);
            }
            _item = new RemarkInfo(_tmpId,_tmpVideoId,_tmpRemark,_tmpStamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement must survive, because the Flow
          // may call again after the next table change.
          _cursor.close();
        }
      }

      // The shared statement is returned to the pool only when the callable is garbage-collected,
      // which means it can no longer be run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<RemarkInfo> queryByVideoIdSync(final String videoId) {
    final String _sql = "SELECT * FROM remarkinfo WHERE videoId = (?) order by stamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    // Same query as the Flow version, but run once on the calling thread, so Room checks that it
    // is not running inside a suspended transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp");
      // The list is sized from the row count. With no matching rows, the loop never runs and the
      // empty list is returned.
      final List<RemarkInfo> _result = new ArrayList<RemarkInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RemarkInfo _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final String _tmpStamp;
        if (_cursor.isNull(_cursorIndexOfStamp)) {
          _tmpStamp = null;
        } else {
          _tmpStamp = _cursor.getString(_cursorIndexOfStamp);
        }
        _item = new RemarkInfo(_tmpId,_tmpVideoId,_tmpRemark,_tmpStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Unlike the Flow path, this statement is used only once, so it is released together with
      // the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every RemarkInfo field is read and written as a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
