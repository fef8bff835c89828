package com.qualador.opt.http_server.db.dao;

import android.database.Cursor;

import androidx.room.k_2;
import androidx.room.l0_2;
import androidx.room.o0_2;

import com.qualador.opt.http_server.db.model.ProductRemarkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import l2.a_2;
import l2.b_2;

/**
 * Data access for the ProductRemarkInfo table: single-row inserts, and reads by videoId in
 * createStamp order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductRemarkInfoDao_Impl implements ProductRemarkInfoDao {
  private final l0_2 __db;

  private final k_2<ProductRemarkInfo> __insertionAdapterOfProductRemarkInfo;

  public ProductRemarkInfoDao_Impl(l0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductRemarkInfo = new k_2<ProductRemarkInfo>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders follow this column list in order, and bind must fill the same
        // positions. A row that breaks a table constraint aborts the statement and throws.
        return "INSERT OR ABORT INTO `ProductRemarkInfo` (`id`,`videoId`,`productNo`,`productName`,`levelName`,`skuName`,`qualityName`,`scanStamp`,`createStamp`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(m2.k_2 statement, ProductRemarkInfo value) {
        if (value.getId() == null) {
          statement.V0(1);
        } else {
          statement.l0(1, value.getId());
        }
        if (value.getVideoId() == null) {
          statement.V0(2);
        } else {
          statement.l0(2, value.getVideoId());
        }
        if (value.getProductNo() == null) {
          statement.V0(3);
        } else {
          statement.l0(3, value.getProductNo());
        }
        if (value.getProductName() == null) {
          statement.V0(4);
        } else {
          statement.l0(4, value.getProductName());
        }
        if (value.getLevelName() == null) {
          statement.V0(5);
        } else {
          statement.l0(5, value.getLevelName());
        }
        if (value.getSkuName() == null) {
          statement.V0(6);
        } else {
          statement.l0(6, value.getSkuName());
        }
        if (value.getQualityName() == null) {
          statement.V0(7);
        } else {
          statement.l0(7, value.getQualityName());
        }
        if (value.getScanStamp() == null) {
          statement.V0(8);
        } else {
          statement.l0(8, value.getScanStamp());
        }
        if (value.getCreateStamp() == null) {
          statement.V0(9);
        } else {
          statement.F0(9, value.getCreateStamp());
        }
      }
    };
  }

  @Override
  public long insert(final ProductRemarkInfo productRemarkInfo) {
    __db.assertNotSuspendingTransaction();
    // The transaction is marked successful only after the insert returns. If the insert throws,
    // endTransaction in finally runs without that mark, so the work is rolled back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProductRemarkInfo.insertAndReturnId(productRemarkInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProductRemarkInfo> queryByVideoId(final String videoId) {
    // SQLite table names ignore case, so lowercase productremarkinfo is the table the insert
    // writes. Ascending order puts rows with a NULL createStamp first.
    final String _sql = "SELECT * FROM productremarkinfo WHERE videoId = (?) order by createStamp asc";
    final o0_2 _statement = o0_2.e(_sql, 1);
    int _argIndex = 1;
    // In SQL, `=` never matches NULL. A null videoId therefore yields an empty list, and rows
    // stored with a null videoId are never returned.
    if (videoId == null) {
      _statement.V0(_argIndex);
    } else {
      _statement.l0(_argIndex, videoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      // Positions are looked up by column name once, before the loop, so the mapping does not
      // depend on the column order SELECT * yields.
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfVideoId = a_2.e(_cursor, "videoId");
      final int _cursorIndexOfProductNo = a_2.e(_cursor, "productNo");
      final int _cursorIndexOfProductName = a_2.e(_cursor, "productName");
      final int _cursorIndexOfLevelName = a_2.e(_cursor, "levelName");
      final int _cursorIndexOfSkuName = a_2.e(_cursor, "skuName");
      final int _cursorIndexOfQualityName = a_2.e(_cursor, "qualityName");
      final int _cursorIndexOfScanStamp = a_2.e(_cursor, "scanStamp");
      final int _cursorIndexOfCreateStamp = a_2.e(_cursor, "createStamp");
      // With no matching rows the loop never runs, and an empty list is returned rather than null.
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
        // The isNull check keeps a NULL createStamp as null; getLong alone would turn it into 0.
        final Long _tmpCreateStamp;
        if (_cursor.isNull(_cursorIndexOfCreateStamp)) {
          _tmpCreateStamp = null;
        } else {
          _tmpCreateStamp = _cursor.getLong(_cursorIndexOfCreateStamp);
        }
        _item = new ProductRemarkInfo(_tmpId,_tmpVideoId,_tmpProductNo,_tmpProductName,_tmpLevelName,_tmpSkuName,_tmpQualityName,_tmpScanStamp,_tmpCreateStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, including a throw while mapping rows, so the cursor never outlives
      // this call.
      _cursor.close();
      _statement.q();
    }
  }

  // Empty because every column maps to String or Long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
