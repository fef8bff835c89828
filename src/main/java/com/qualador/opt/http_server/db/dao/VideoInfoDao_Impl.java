package com.qualador.opt.http_server.db.dao;

import android.database.Cursor;

import androidx.room.f_2;
import androidx.room.j_2;
import androidx.room.k_2;
import androidx.room.l0_2;
import androidx.room.o0_2;
import androidx.room.r0_2;

import com.qualador.opt.http_server.db.model.VideoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.c_2;

import l2.a_2;
import l2.b_2;

/**
 * Reads and writes rows of the VideoInfo table. The writes name it `VideoInfo` and the reads name
 * it `videoinfo`; SQLite ignores case in table names, so both refer to one table. Each blocking
 * method calls assertNotSuspendingTransaction before it touches the database.
 */
public final class VideoInfoDao_Impl implements VideoInfoDao {
  private final l0_2 __db;

  private final k_2<VideoInfo> __insertionAdapterOfVideoInfo;

  private final j_2<VideoInfo> __updateAdapterOfVideoInfo;

  private final r0_2 __preparedStmtOfDelete;

  private final r0_2 __preparedStmtOfResetAllStatus;

  /**
   * All four write statements are created once here and kept for the life of this object. The
   * delete and reset statements are taken with acquire() for each use and must be handed back with
   * release() afterwards.
   */
  public VideoInfoDao_Impl(l0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoInfo = new k_2<VideoInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique constraint is deleted and this one is
        // written in its place. Every column is overwritten, including ones left null in the
        // object, so this is a full replacement and not a merge.
        return "INSERT OR REPLACE INTO `VideoInfo` (`id`,`path`,`status`,`url`,`sceneType`,`biz_type`,`biz_info`,`thumbnail`,`createStamp`,`duration`,`operatorId`,`operatorName`,`videoSize`,`recordType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(m2.k_2 stmt, VideoInfo value) {
        if (value.getId() == null) {
          stmt.V0(1);
        } else {
          stmt.l0(1, value.getId());
        }
        if (value.getPath() == null) {
          stmt.V0(2);
        } else {
          stmt.l0(2, value.getPath());
        }
        // status is a primitive int, so it has no null branch and is always bound. The other
        // thirteen fields may each be null.
        stmt.F0(3, value.getStatus());
        if (value.getUrl() == null) {
          stmt.V0(4);
        } else {
          stmt.l0(4, value.getUrl());
        }
        if (value.getSceneType() == null) {
          stmt.V0(5);
        } else {
          // Integer fields are widened to long for binding, and a long holds every Integer value
          // exactly.
          stmt.F0(5, (long) value.getSceneType());
        }
        if (value.getBizType() == null) {
          stmt.V0(6);
        } else {
          stmt.F0(6, (long) value.getBizType());
        }
        if (value.getBizInfo() == null) {
          stmt.V0(7);
        } else {
          stmt.l0(7, value.getBizInfo());
        }
        if (value.getThumbnail() == null) {
          stmt.V0(8);
        } else {
          stmt.l0(8, value.getThumbnail());
        }
        if (value.getCreateStamp() == null) {
          stmt.V0(9);
        } else {
          stmt.l0(9, value.getCreateStamp());
        }
        if (value.getDuration() == null) {
          stmt.V0(10);
        } else {
          stmt.l0(10, value.getDuration());
        }
        if (value.getOperatorId() == null) {
          stmt.V0(11);
        } else {
          stmt.l0(11, value.getOperatorId());
        }
        if (value.getOperatorName() == null) {
          stmt.V0(12);
        } else {
          stmt.l0(12, value.getOperatorName());
        }
        if (value.getVideoSize() == null) {
          stmt.V0(13);
        } else {
          stmt.l0(13, value.getVideoSize());
        }
        if (value.getRecordType() == null) {
          stmt.V0(14);
        } else {
          stmt.F0(14, (long) value.getRecordType());
        }
      }
    };
    this.__updateAdapterOfVideoInfo = new j_2<VideoInfo>(__db) {
      @Override
      public String createQuery() {
        // The 15th placeholder repeats id for the WHERE clause. This statement therefore rewrites
        // every column of the row whose id matches, and it can never move a row to a new id. When
        // no row matches, nothing changes and no error is raised. OR ABORT makes a constraint
        // violation undo this one statement.
        return "UPDATE OR ABORT `VideoInfo` SET `id` = ?,`path` = ?,`status` = ?,`url` = ?,`sceneType` = ?,`biz_type` = ?,`biz_info` = ?,`thumbnail` = ?,`createStamp` = ?,`duration` = ?,`operatorId` = ?,`operatorName` = ?,`videoSize` = ?,`recordType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(m2.k_2 stmt, VideoInfo value) {
        if (value.getId() == null) {
          stmt.V0(1);
        } else {
          stmt.l0(1, value.getId());
        }
        if (value.getPath() == null) {
          stmt.V0(2);
        } else {
          stmt.l0(2, value.getPath());
        }
        stmt.F0(3, value.getStatus());
        if (value.getUrl() == null) {
          stmt.V0(4);
        } else {
          stmt.l0(4, value.getUrl());
        }
        if (value.getSceneType() == null) {
          stmt.V0(5);
        } else {
          stmt.F0(5, (long) value.getSceneType());
        }
        if (value.getBizType() == null) {
          stmt.V0(6);
        } else {
          stmt.F0(6, (long) value.getBizType());
        }
        if (value.getBizInfo() == null) {
          stmt.V0(7);
        } else {
          stmt.l0(7, value.getBizInfo());
        }
        if (value.getThumbnail() == null) {
          stmt.V0(8);
        } else {
          stmt.l0(8, value.getThumbnail());
        }
        if (value.getCreateStamp() == null) {
          stmt.V0(9);
        } else {
          stmt.l0(9, value.getCreateStamp());
        }
        if (value.getDuration() == null) {
          stmt.V0(10);
        } else {
          stmt.l0(10, value.getDuration());
        }
        if (value.getOperatorId() == null) {
          stmt.V0(11);
        } else {
          stmt.l0(11, value.getOperatorId());
        }
        if (value.getOperatorName() == null) {
          stmt.V0(12);
        } else {
          stmt.l0(12, value.getOperatorName());
        }
        if (value.getVideoSize() == null) {
          stmt.V0(13);
        } else {
          stmt.l0(13, value.getVideoSize());
        }
        if (value.getRecordType() == null) {
          stmt.V0(14);
        } else {
          stmt.F0(14, (long) value.getRecordType());
        }
        // Position 15 feeds WHERE `id` = ?. With a null id that comparison is never true in SQL,
        // so no row is updated.
        if (value.getId() == null) {
          stmt.V0(15);
        } else {
          stmt.l0(15, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new r0_2(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM videoinfo WHERE id = (?)";
      }
    };
    this.__preparedStmtOfResetAllStatus = new r0_2(__db) {
      @Override
      public String createQuery() {
        return "UPDATE videoinfo SET status = (?)";
      }
    };
  }

  @Override
  public long insert(VideoInfo video) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      long _result = this.__insertionAdapterOfVideoInfo.insertAndReturnId(video);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void update(VideoInfo video) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfVideoInfo.handle(video);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int updateReturnId(VideoInfo video) {
    this.__db.assertNotSuspendingTransaction();
    int _total = 0;
    this.__db.beginTransaction();
    try {
      _total +=this.__updateAdapterOfVideoInfo.handle(video);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int delete(String id) {
    this.__db.assertNotSuspendingTransaction();
    final m2.k_2 _stmt = this.__preparedStmtOfDelete.acquire();
    if (id == null) {
      _stmt.V0(1);
    } else {
      _stmt.l0(1, id);
    }
    this.__db.beginTransaction();
    try {
      final int _result = _stmt.u();
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction is ended first and the statement is released second. Both run even when
      // the delete throws, so the statement always goes back.
      this.__db.endTransaction();
      this.__preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void resetAllStatus(int status) {
    this.__db.assertNotSuspendingTransaction();
    final m2.k_2 _stmt = this.__preparedStmtOfResetAllStatus.acquire();
    _stmt.F0(1, status);
    this.__db.beginTransaction();
    try {
      _stmt.u();
      this.__db.setTransactionSuccessful();
    } finally {
      // The statement is released after the transaction ends, on success and on failure alike.
      this.__db.endTransaction();
      this.__preparedStmtOfResetAllStatus.release(_stmt);
    }
  }

  @Override
  public c_2<VideoInfo> queryByID(String id) {
    // `id = NULL` is never true in SQL. A null id therefore yields no row, and call() returns null
    // instead of failing.
    final String _sql = "SELECT * FROM videoinfo WHERE id = (?)";
    final o0_2 _statement = o0_2.e(_sql, 1);
    if (id == null) {
      _statement.V0(1);
    } else {
      _statement.l0(1, id);
    }
    // The statement is bound once above and every run of call() reuses it, so the id is fixed at
    // this point. The listed table name videoinfo matches `VideoInfo`, because SQLite ignores case
    // in table names.
    return f_2.a(__db, false, new String[]{"videoinfo"}, new Callable<VideoInfo>() {
      @Override
      public VideoInfo call() throws Exception {
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.e(_cursor, "id");
          final int _cursorIndexOfPath = a_2.e(_cursor, "path");
          final int _cursorIndexOfStatus = a_2.e(_cursor, "status");
          final int _cursorIndexOfUrl = a_2.e(_cursor, "url");
          final int _cursorIndexOfSceneType = a_2.e(_cursor, "sceneType");
          final int _cursorIndexOfBizType = a_2.e(_cursor, "biz_type");
          final int _cursorIndexOfBizInfo = a_2.e(_cursor, "biz_info");
          final int _cursorIndexOfThumbnail = a_2.e(_cursor, "thumbnail");
          final int _cursorIndexOfCreateStamp = a_2.e(_cursor, "createStamp");
          final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
          final int _cursorIndexOfOperatorId = a_2.e(_cursor, "operatorId");
          final int _cursorIndexOfOperatorName = a_2.e(_cursor, "operatorName");
          final int _cursorIndexOfVideoSize = a_2.e(_cursor, "videoSize");
          final int _cursorIndexOfRecordType = a_2.e(_cursor, "recordType");
          final VideoInfo _result;
          // moveToFirst is false for an empty result, which gives null. If more rows exist, only
          // the first one is read.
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
            // There is no isNull check here, because status maps to a primitive int.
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
            // Arguments are positional and follow the same column order as the INSERT. Swapping
            // two String fields would compile but store values in the wrong places.
            _result = new VideoInfo(_tmpId,_tmpPath,_tmpStatus,_tmpUrl,_tmpSceneType,_tmpBizType,_tmpBizInfo,_tmpThumbnail,_tmpCreateStamp,_tmpDuration,_tmpOperatorId,_tmpOperatorName,_tmpVideoSize,_tmpRecordType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including an exception while reading the row.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // This runs only when the Callable is collected, so the statement lives as long as the
        // Callable, not as long as a single query.
        _statement.q();
      }
    });
  }

  @Override
  public VideoInfo queryByIDSync(String id) {
    // A null id matches no row, so the method returns null.
    final String _sql = "SELECT * FROM videoinfo WHERE id = (?)";
    final o0_2 _statement = o0_2.e(_sql, 1);
    if (id == null) {
      _statement.V0(1);
    } else {
      _statement.l0(1, id);
    }
    // The assertion runs after binding but before the query is run.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfPath = a_2.e(_cursor, "path");
      final int _cursorIndexOfStatus = a_2.e(_cursor, "status");
      final int _cursorIndexOfUrl = a_2.e(_cursor, "url");
      final int _cursorIndexOfSceneType = a_2.e(_cursor, "sceneType");
      final int _cursorIndexOfBizType = a_2.e(_cursor, "biz_type");
      final int _cursorIndexOfBizInfo = a_2.e(_cursor, "biz_info");
      final int _cursorIndexOfThumbnail = a_2.e(_cursor, "thumbnail");
      final int _cursorIndexOfCreateStamp = a_2.e(_cursor, "createStamp");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfOperatorId = a_2.e(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = a_2.e(_cursor, "operatorName");
      final int _cursorIndexOfVideoSize = a_2.e(_cursor, "videoSize");
      final int _cursorIndexOfRecordType = a_2.e(_cursor, "recordType");
      final VideoInfo _result;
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
      // The cursor is closed before the statement. This statement serves a single call, so it is
      // finished here instead of being kept, as the statements behind call() are.
      _cursor.close();
      _statement.q();
    }
  }

  @Override
  public VideoInfo queryByUrlSync(String url) {
    // A null url matches nothing. Several rows may share a url; with no ORDER BY, only the first
    // row SQLite returns is used, and which one that is is not fixed.
    final String _sql = "SELECT * FROM videoinfo WHERE url = (?)";
    final o0_2 _statement = o0_2.e(_sql, 1);
    if (url == null) {
      _statement.V0(1);
    } else {
      _statement.l0(1, url);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfPath = a_2.e(_cursor, "path");
      final int _cursorIndexOfStatus = a_2.e(_cursor, "status");
      final int _cursorIndexOfUrl = a_2.e(_cursor, "url");
      final int _cursorIndexOfSceneType = a_2.e(_cursor, "sceneType");
      final int _cursorIndexOfBizType = a_2.e(_cursor, "biz_type");
      final int _cursorIndexOfBizInfo = a_2.e(_cursor, "biz_info");
      final int _cursorIndexOfThumbnail = a_2.e(_cursor, "thumbnail");
      final int _cursorIndexOfCreateStamp = a_2.e(_cursor, "createStamp");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfOperatorId = a_2.e(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = a_2.e(_cursor, "operatorName");
      final int _cursorIndexOfVideoSize = a_2.e(_cursor, "videoSize");
      final int _cursorIndexOfRecordType = a_2.e(_cursor, "recordType");
      final VideoInfo _result;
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
      _statement.q();
    }
  }

  @Override
  public c_2<VideoInfo> queryByPath(String path) {
    // A null path matches nothing. When paths repeat, there is no ORDER BY, so the row read by
    // moveToFirst is not fixed.
    final String _sql = "SELECT * FROM videoinfo WHERE path = (?)";
    final o0_2 _statement = o0_2.e(_sql, 1);
    if (path == null) {
      _statement.V0(1);
    } else {
      _statement.l0(1, path);
    }
    // The path is bound once above, so every run of call() looks up the same path.
    return f_2.a(__db, false, new String[]{"videoinfo"}, new Callable<VideoInfo>() {
      @Override
      public VideoInfo call() throws Exception {
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.e(_cursor, "id");
          final int _cursorIndexOfPath = a_2.e(_cursor, "path");
          final int _cursorIndexOfStatus = a_2.e(_cursor, "status");
          final int _cursorIndexOfUrl = a_2.e(_cursor, "url");
          final int _cursorIndexOfSceneType = a_2.e(_cursor, "sceneType");
          final int _cursorIndexOfBizType = a_2.e(_cursor, "biz_type");
          final int _cursorIndexOfBizInfo = a_2.e(_cursor, "biz_info");
          final int _cursorIndexOfThumbnail = a_2.e(_cursor, "thumbnail");
          final int _cursorIndexOfCreateStamp = a_2.e(_cursor, "createStamp");
          final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
          final int _cursorIndexOfOperatorId = a_2.e(_cursor, "operatorId");
          final int _cursorIndexOfOperatorName = a_2.e(_cursor, "operatorName");
          final int _cursorIndexOfVideoSize = a_2.e(_cursor, "videoSize");
          final int _cursorIndexOfRecordType = a_2.e(_cursor, "recordType");
          final VideoInfo _result;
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

      @Override
      protected void finalize() {
        _statement.q();
      }
    });
  }

  @Override
  public List<VideoInfo> queryAllFile() {
    // createStamp is read back as a String. ORDER BY compares the stored values, so if stamps are
    // stored as text the order is by character: "9" ranks above "10" unless all stamps have the
    // same width.
    final String _sql = "SELECT * FROM videoinfo order by createStamp desc";
    final o0_2 _statement = o0_2.e(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfPath = a_2.e(_cursor, "path");
      final int _cursorIndexOfStatus = a_2.e(_cursor, "status");
      final int _cursorIndexOfUrl = a_2.e(_cursor, "url");
      final int _cursorIndexOfSceneType = a_2.e(_cursor, "sceneType");
      final int _cursorIndexOfBizType = a_2.e(_cursor, "biz_type");
      final int _cursorIndexOfBizInfo = a_2.e(_cursor, "biz_info");
      final int _cursorIndexOfThumbnail = a_2.e(_cursor, "thumbnail");
      final int _cursorIndexOfCreateStamp = a_2.e(_cursor, "createStamp");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfOperatorId = a_2.e(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = a_2.e(_cursor, "operatorName");
      final int _cursorIndexOfVideoSize = a_2.e(_cursor, "videoSize");
      final int _cursorIndexOfRecordType = a_2.e(_cursor, "recordType");
      // The list is sized from the row count. An empty table gives an empty list, never null.
      final List<VideoInfo> _result = new ArrayList<VideoInfo>(_cursor.getCount());
      // Starting before the first row, moveToNext visits each row once, in ORDER BY order.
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
      _statement.q();
    }
  }

  @Override
  public List<VideoInfo> queryAllFile(String operatorId) {
    // A null operatorId matches no row, because `= NULL` is never true. The result is then an
    // empty list, not the rows that have no operator.
    final String _sql = "SELECT * FROM videoinfo WHERE operatorId = (?) order by createStamp desc";
    final o0_2 _statement = o0_2.e(_sql, 1);
    if (operatorId == null) {
      _statement.V0(1);
    } else {
      _statement.l0(1, operatorId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfPath = a_2.e(_cursor, "path");
      final int _cursorIndexOfStatus = a_2.e(_cursor, "status");
      final int _cursorIndexOfUrl = a_2.e(_cursor, "url");
      final int _cursorIndexOfSceneType = a_2.e(_cursor, "sceneType");
      final int _cursorIndexOfBizType = a_2.e(_cursor, "biz_type");
      final int _cursorIndexOfBizInfo = a_2.e(_cursor, "biz_info");
      final int _cursorIndexOfThumbnail = a_2.e(_cursor, "thumbnail");
      final int _cursorIndexOfCreateStamp = a_2.e(_cursor, "createStamp");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfOperatorId = a_2.e(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = a_2.e(_cursor, "operatorName");
      final int _cursorIndexOfVideoSize = a_2.e(_cursor, "videoSize");
      final int _cursorIndexOfRecordType = a_2.e(_cursor, "recordType");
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
      _statement.q();
    }
  }

  @Override
  public VideoInfo queryLatestRecord() {
    // status != 0 skips rows with status 0. limit 1 keeps only the row with the greatest
    // createStamp. If no other rows exist, or the table is empty, the method returns null.
    final String _sql = "SELECT * FROM videoinfo WHERE status != 0 order by createStamp desc limit 1";
    final o0_2 _statement = o0_2.e(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfPath = a_2.e(_cursor, "path");
      final int _cursorIndexOfStatus = a_2.e(_cursor, "status");
      final int _cursorIndexOfUrl = a_2.e(_cursor, "url");
      final int _cursorIndexOfSceneType = a_2.e(_cursor, "sceneType");
      final int _cursorIndexOfBizType = a_2.e(_cursor, "biz_type");
      final int _cursorIndexOfBizInfo = a_2.e(_cursor, "biz_info");
      final int _cursorIndexOfThumbnail = a_2.e(_cursor, "thumbnail");
      final int _cursorIndexOfCreateStamp = a_2.e(_cursor, "createStamp");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfOperatorId = a_2.e(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = a_2.e(_cursor, "operatorName");
      final int _cursorIndexOfVideoSize = a_2.e(_cursor, "videoSize");
      final int _cursorIndexOfRecordType = a_2.e(_cursor, "recordType");
      final VideoInfo _result;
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
      _statement.q();
    }
  }

  @Override
  public List<VideoInfo> queryFilesByStatus(int status) {
    // Rows come newest first by createStamp. If no row has this status, the result is an empty
    // list.
    final String _sql = "SELECT * FROM videoinfo WHERE status = (?) order by createStamp desc";
    final o0_2 _statement = o0_2.e(_sql, 1);
    _statement.F0(1, status);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfPath = a_2.e(_cursor, "path");
      final int _cursorIndexOfStatus = a_2.e(_cursor, "status");
      final int _cursorIndexOfUrl = a_2.e(_cursor, "url");
      final int _cursorIndexOfSceneType = a_2.e(_cursor, "sceneType");
      final int _cursorIndexOfBizType = a_2.e(_cursor, "biz_type");
      final int _cursorIndexOfBizInfo = a_2.e(_cursor, "biz_info");
      final int _cursorIndexOfThumbnail = a_2.e(_cursor, "thumbnail");
      final int _cursorIndexOfCreateStamp = a_2.e(_cursor, "createStamp");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfOperatorId = a_2.e(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = a_2.e(_cursor, "operatorName");
      final int _cursorIndexOfVideoSize = a_2.e(_cursor, "videoSize");
      final int _cursorIndexOfRecordType = a_2.e(_cursor, "recordType");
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
      _statement.q();
    }
  }

  @Override
  public c_2<VideoInfo> queryByStatus(int status) {
    // limit 1 keeps only the newest row with this status. The status is bound once here, so every
    // run of call() filters on the same value.
    final String _sql = "SELECT * FROM videoinfo WHERE status = (?) order by createStamp desc limit 1";
    final o0_2 _statement = o0_2.e(_sql, 1);
    _statement.F0(1, status);
    return f_2.a(__db, false, new String[]{"videoinfo"}, new Callable<VideoInfo>() {
      @Override
      public VideoInfo call() throws Exception {
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.e(_cursor, "id");
          final int _cursorIndexOfPath = a_2.e(_cursor, "path");
          final int _cursorIndexOfStatus = a_2.e(_cursor, "status");
          final int _cursorIndexOfUrl = a_2.e(_cursor, "url");
          final int _cursorIndexOfSceneType = a_2.e(_cursor, "sceneType");
          final int _cursorIndexOfBizType = a_2.e(_cursor, "biz_type");
          final int _cursorIndexOfBizInfo = a_2.e(_cursor, "biz_info");
          final int _cursorIndexOfThumbnail = a_2.e(_cursor, "thumbnail");
          final int _cursorIndexOfCreateStamp = a_2.e(_cursor, "createStamp");
          final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
          final int _cursorIndexOfOperatorId = a_2.e(_cursor, "operatorId");
          final int _cursorIndexOfOperatorName = a_2.e(_cursor, "operatorName");
          final int _cursorIndexOfVideoSize = a_2.e(_cursor, "videoSize");
          final int _cursorIndexOfRecordType = a_2.e(_cursor, "recordType");
          final VideoInfo _result;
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

      @Override
      protected void finalize() {
        _statement.q();
      }
    });
  }

  /**
   * Every column maps to String, int or Integer, none of which needs a converter, so the list is
   * empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
