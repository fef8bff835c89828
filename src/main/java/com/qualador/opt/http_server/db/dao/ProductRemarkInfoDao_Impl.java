/*
 * Stores and reads ProductRemarkInfo rows through a Room database. The constructor builds one
 * insertion adapter whose SQL column list and bind method share a fixed nine-column order, and
 * insert runs that adapter inside a transaction to return the new rowid. queryByVideoId runs a
 * blocking select filtered by videoId and maps each cursor row back into a ProductRemarkInfo,
 * oldest createStamp first. Both paths use the database handle given to the constructor, and the
 * query closes its cursor and releases its pooled statement in a finally block.
 */
package com.qualador.opt.http_server.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.qualador.opt.http_server.db.model.ProductRemarkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductRemarkInfoDao_Impl implements ProductRemarkInfoDao {
  // Every transaction and query in this class runs against this handle, which is fixed at
  // construction.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call, so the SQL text and bind logic
  // are not rebuilt for each row.
  private final EntityInsertionAdapter<ProductRemarkInfo> __insertionAdapterOfProductRemarkInfo;

  public ProductRemarkInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductRemarkInfo = new EntityInsertionAdapter<ProductRemarkInfo>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders follow this column list in order, and bind must fill the same
        // positions. A row that breaks a uniqueness constraint replaces the existing row.
        return "INSERT OR REPLACE INTO `ProductRemarkInfo` (`id`,`videoId`,`productNo`,`productName`,`levelName`,`skuName`,`qualityName`,`scanStamp`,`createStamp`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ProductRemarkInfo value) {
        // Each nullable getter is checked first, so a missing value is stored as SQL NULL through
        // bindNull and is not passed to a typed bind method.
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
        if (value.getProductNo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getProductNo());
        }
        if (value.getProductName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getProductName());
        }
        if (value.getLevelName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLevelName());
        }
        if (value.getSkuName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSkuName());
        }
        if (value.getQualityName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getQualityName());
        }
        if (value.getScanStamp() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getScanStamp());
        }
        // createStamp is the one numeric column and is bound with bindLong; the null check also
        // keeps the boxed Long from being unboxed while it is null.
        if (value.getCreateStamp() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getCreateStamp());
        }
      }
    };
  }

  @Override
  public long insert(final ProductRemarkInfo productRemarkInfo) {
    // Room's guard against running this blocking call while a coroutine transaction is suspended
    // on the same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the rowid of the inserted row, and with INSERT OR REPLACE that
      // includes a row that replaced a conflicting one.
      long _result = __insertionAdapterOfProductRemarkInfo.insertAndReturnId(productRemarkInfo);
      // If the insert throws, this line is skipped, so the endTransaction call in finally rolls
      // the insert back instead of committing it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProductRemarkInfo> queryByVideoId(final String videoId) {
    // Rows come back in ascending createStamp order. For example, stamps 300, 100 and 200 are
    // returned as 100, 200, 300.
    final String _sql = "SELECT * FROM productremarkinfo WHERE videoId = (?) order by createStamp asc";
    // The statement comes from Room's pool with room for one argument and must be released, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null videoId binds NULL, and because videoId = NULL is never true in SQL, that call
    // returns an empty list.
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A column missing from the
      // result throws here rather than giving -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfProductNo = CursorUtil.getColumnIndexOrThrow(_cursor, "productNo");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "levelName");
      final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
      final int _cursorIndexOfQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityName");
      final int _cursorIndexOfScanStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "scanStamp");
      final int _cursorIndexOfCreateStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createStamp");
      // The list is presized to the cursor's row count, so it does not regrow while rows are
      // added.
      final List<ProductRemarkInfo> _result = new ArrayList<ProductRemarkInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductRemarkInfo _item;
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
        final String _tmpProductNo;
        if (_cursor.isNull(_cursorIndexOfProductNo)) {
          _tmpProductNo = null;
        } else {
          _tmpProductNo = _cursor.getString(_cursorIndexOfProductNo);
        }
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final String _tmpLevelName;
        if (_cursor.isNull(_cursorIndexOfLevelName)) {
          _tmpLevelName = null;
        } else {
          _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
        }
        final String _tmpSkuName;
        if (_cursor.isNull(_cursorIndexOfSkuName)) {
          _tmpSkuName = null;
        } else {
          _tmpSkuName = _cursor.getString(_cursorIndexOfSkuName);
        }
        final String _tmpQualityName;
        if (_cursor.isNull(_cursorIndexOfQualityName)) {
          _tmpQualityName = null;
        } else {
          _tmpQualityName = _cursor.getString(_cursorIndexOfQualityName);
        }
        final String _tmpScanStamp;
        if (_cursor.isNull(_cursorIndexOfScanStamp)) {
          _tmpScanStamp = null;
        } else {
          _tmpScanStamp = _cursor.getString(_cursorIndexOfScanStamp);
        }
        final Long _tmpCreateStamp;
        // A SQL NULL createStamp stays a null Long rather than becoming a number read by getLong.
        if (_cursor.isNull(_cursorIndexOfCreateStamp)) {
          _tmpCreateStamp = null;
        } else {
          _tmpCreateStamp = _cursor.getLong(_cursorIndexOfCreateStamp);
        }
        // The constructor arguments follow the same nine-field order as the insert column list.
        _item = new ProductRemarkInfo(_tmpId,_tmpVideoId,_tmpProductNo,_tmpProductName,_tmpLevelName,_tmpSkuName,_tmpQualityName,_tmpScanStamp,_tmpCreateStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // These run even when mapping a row throws, so the cursor is closed and the pooled statement
      // goes back to the pool on every exit.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every field maps directly to a String or Long column and needs
  // no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
