package com.qualador.opt.http_server.db;

import androidx.room.l0_2;
import androidx.room.n0_2;
import androidx.room.q_2;

import com.qualador.opt.http_server.db.dao.ProductRemarkInfoDao;
import com.qualador.opt.http_server.db.dao.ProductRemarkInfoDao_Impl;
import com.qualador.opt.http_server.db.dao.RemarkInfoDao;
import com.qualador.opt.http_server.db.dao.RemarkInfoDao_Impl;
import com.qualador.opt.http_server.db.dao.VideoInfoDao;
import com.qualador.opt.http_server.db.dao.VideoInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l2.d_2;
import m2.h_2;

/**
 * Adding or renaming a table means changing createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker, clearAllTables and getRequiredTypeConverters together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EvidenceDatabase_Impl extends EvidenceDatabase {
  // The DAO fields are volatile so that the unlocked read in each getter sees only a fully built
  // instance.
  private volatile VideoInfoDao _videoInfoDao;

  private volatile RemarkInfoDao _remarkInfoDao;

  private volatile ProductRemarkInfoDao _productRemarkInfoDao;

  @Override
  protected m2.h_2 createOpenHelper(androidx.room.h_2 configuration) {
    // The same hash string is passed as the first string argument below and written into
    // room_master_table in createAllTables. The two must stay identical.
    final n0_2 _openCallback = new n0_2(configuration, new n0_2.b_2(4) {
      @Override
      public void createAllTables(m2.g_2 _db) {
        // IF NOT EXISTS lets this run against a file that already holds the table without failing.
        _db.d("CREATE TABLE IF NOT EXISTS `VideoInfo` (`id` TEXT NOT NULL, `path` TEXT, `status` INTEGER NOT NULL, `url` TEXT, `sceneType` INTEGER, `biz_type` INTEGER, `biz_info` TEXT, `thumbnail` TEXT, `createStamp` TEXT NOT NULL, `duration` TEXT NOT NULL, `operatorId` TEXT, `operatorName` TEXT, `videoSize` TEXT, `recordType` INTEGER, PRIMARY KEY(`id`))");
        _db.d("CREATE TABLE IF NOT EXISTS `RemarkInfo` (`id` TEXT NOT NULL, `videoId` TEXT NOT NULL, `remark` TEXT, `stamp` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.d("CREATE TABLE IF NOT EXISTS `ProductRemarkInfo` (`id` TEXT NOT NULL, `videoId` TEXT NOT NULL, `productNo` TEXT, `productName` TEXT, `levelName` TEXT, `skuName` TEXT, `qualityName` TEXT, `scanStamp` TEXT, `createStamp` INTEGER, PRIMARY KEY(`id`))");
        _db.d("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps room_master_table at one row with id 42, however often this runs.
        _db.d("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d49de21ef1789cc345085f24f2e6b14')");
      }

      @Override
      public void dropAllTables(m2.g_2 _db) {
        _db.d("DROP TABLE IF EXISTS `VideoInfo`");
        _db.d("DROP TABLE IF EXISTS `RemarkInfo`");
        _db.d("DROP TABLE IF EXISTS `ProductRemarkInfo`");
        // mCallbacks may be null. In that case the tables are dropped and no callback runs.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((l0_2.b_2) mCallbacks.get(_i)).b(_db);
          }
        }
      }

      @Override
      public void onCreate(m2.g_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((l0_2.b_2) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onOpen(m2.g_2 _db) {
        // Assigned first, so the tracker setup and the callbacks after it see the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((l0_2.b_2) mCallbacks.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(m2.g_2 _db) {
        l2.b_2.a(_db);
      }

      @Override
      public void onPostMigrate(m2.g_2 _db) {
      }

      // Tables are checked in order, and the first mismatch is returned with its expected and
      // found descriptions. Later tables are not checked.
      @Override
      public n0_2.c_2 onValidateSchema(m2.g_2 _db) {
        final HashMap<String, d_2.a_2> _columnsVideoInfo = new HashMap<String, d_2.a_2>(14);
        // Each entry must agree with the DDL in createAllTables. For example, id, status,
        // createStamp and duration are NOT NULL there and marked true here.
        _columnsVideoInfo.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsVideoInfo.put("path", new d_2.a_2("path", "TEXT", false, 0, null, 1));
        _columnsVideoInfo.put("status", new d_2.a_2("status", "INTEGER", true, 0, null, 1));
        _columnsVideoInfo.put("url", new d_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsVideoInfo.put("sceneType", new d_2.a_2("sceneType", "INTEGER", false, 0, null, 1));
        _columnsVideoInfo.put("biz_type", new d_2.a_2("biz_type", "INTEGER", false, 0, null, 1));
        _columnsVideoInfo.put("biz_info", new d_2.a_2("biz_info", "TEXT", false, 0, null, 1));
        _columnsVideoInfo.put("thumbnail", new d_2.a_2("thumbnail", "TEXT", false, 0, null, 1));
        // createStamp is TEXT in VideoInfo but INTEGER in ProductRemarkInfo. Each map is per
        // table, so the names do not clash.
        _columnsVideoInfo.put("createStamp", new d_2.a_2("createStamp", "TEXT", true, 0, null, 1));
        _columnsVideoInfo.put("duration", new d_2.a_2("duration", "TEXT", true, 0, null, 1));
        _columnsVideoInfo.put("operatorId", new d_2.a_2("operatorId", "TEXT", false, 0, null, 1));
        _columnsVideoInfo.put("operatorName", new d_2.a_2("operatorName", "TEXT", false, 0, null, 1));
        _columnsVideoInfo.put("videoSize", new d_2.a_2("videoSize", "TEXT", false, 0, null, 1));
        _columnsVideoInfo.put("recordType", new d_2.a_2("recordType", "INTEGER", false, 0, null, 1));
        final HashSet<d_2.c_2> _foreignKeysVideoInfo = new HashSet<d_2.c_2>(0);
        final HashSet<d_2.e_2> _indicesVideoInfo = new HashSet<d_2.e_2>(0);
        final d_2 _infoVideoInfo = new d_2("VideoInfo", _columnsVideoInfo, _foreignKeysVideoInfo, _indicesVideoInfo);
        final d_2 _existingVideoInfo = d_2.a(_db, "VideoInfo");
        if (!_infoVideoInfo.equals(_existingVideoInfo)) {
          return new n0_2.c_2(false, "VideoInfo(com.qualador.opt.http_server.db.model.VideoInfo).\n"
                  + " Expected:\n" + _infoVideoInfo + "\n"
                  + " Found:\n" + _existingVideoInfo);
        }
        final HashMap<String, d_2.a_2> _columnsRemarkInfo = new HashMap<String, d_2.a_2>(4);
        _columnsRemarkInfo.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsRemarkInfo.put("videoId", new d_2.a_2("videoId", "TEXT", true, 0, null, 1));
        _columnsRemarkInfo.put("remark", new d_2.a_2("remark", "TEXT", false, 0, null, 1));
        _columnsRemarkInfo.put("stamp", new d_2.a_2("stamp", "TEXT", true, 0, null, 1));
        final HashSet<d_2.c_2> _foreignKeysRemarkInfo = new HashSet<d_2.c_2>(0);
        final HashSet<d_2.e_2> _indicesRemarkInfo = new HashSet<d_2.e_2>(0);
        final d_2 _infoRemarkInfo = new d_2("RemarkInfo", _columnsRemarkInfo, _foreignKeysRemarkInfo, _indicesRemarkInfo);
        final d_2 _existingRemarkInfo = d_2.a(_db, "RemarkInfo");
        if (!_infoRemarkInfo.equals(_existingRemarkInfo)) {
          return new n0_2.c_2(false, "RemarkInfo(com.qualador.opt.http_server.db.model.RemarkInfo).\n"
                  + " Expected:\n" + _infoRemarkInfo + "\n"
                  + " Found:\n" + _existingRemarkInfo);
        }
        // The map capacity equals the column count: 14, 4 and 9 for the three tables.
        final HashMap<String, d_2.a_2> _columnsProductRemarkInfo = new HashMap<String, d_2.a_2>(9);
        _columnsProductRemarkInfo.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsProductRemarkInfo.put("videoId", new d_2.a_2("videoId", "TEXT", true, 0, null, 1));
        _columnsProductRemarkInfo.put("productNo", new d_2.a_2("productNo", "TEXT", false, 0, null, 1));
        _columnsProductRemarkInfo.put("productName", new d_2.a_2("productName", "TEXT", false, 0, null, 1));
        _columnsProductRemarkInfo.put("levelName", new d_2.a_2("levelName", "TEXT", false, 0, null, 1));
        _columnsProductRemarkInfo.put("skuName", new d_2.a_2("skuName", "TEXT", false, 0, null, 1));
        _columnsProductRemarkInfo.put("qualityName", new d_2.a_2("qualityName", "TEXT", false, 0, null, 1));
        _columnsProductRemarkInfo.put("scanStamp", new d_2.a_2("scanStamp", "TEXT", false, 0, null, 1));
        _columnsProductRemarkInfo.put("createStamp", new d_2.a_2("createStamp", "INTEGER", false, 0, null, 1));
        final HashSet<d_2.c_2> _foreignKeysProductRemarkInfo = new HashSet<d_2.c_2>(0);
        final HashSet<d_2.e_2> _indicesProductRemarkInfo = new HashSet<d_2.e_2>(0);
        final d_2 _infoProductRemarkInfo = new d_2("ProductRemarkInfo", _columnsProductRemarkInfo, _foreignKeysProductRemarkInfo, _indicesProductRemarkInfo);
        final d_2 _existingProductRemarkInfo = d_2.a(_db, "ProductRemarkInfo");
        if (!_infoProductRemarkInfo.equals(_existingProductRemarkInfo)) {
          return new n0_2.c_2(false, "ProductRemarkInfo(com.qualador.opt.http_server.db.model.ProductRemarkInfo).\n"
                  + " Expected:\n" + _infoProductRemarkInfo + "\n"
                  + " Found:\n" + _existingProductRemarkInfo);
        }
        return new n0_2.c_2(true, null);
      }
    }, "4d49de21ef1789cc345085f24f2e6b14", "d90bb061d18809f51f59a1cd7d4902d0");
    // The open callback built above is what this helper uses to create, open and validate the
    // database.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a).c(configuration.b).b(_openCallback).a();
    final m2.h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected q_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These three names must match the tables created above. There are no shadow tables or views,
    // so both maps are empty.
    return new q_2(this, _shadowTablesMap, _viewTables, "VideoInfo","RemarkInfo","ProductRemarkInfo");
  }

  @Override
  public void clearAllTables() {
    // This must not run on the main thread, because it deletes every row and may run VACUUM.
    super.assertNotMainThread();
    final m2.g_2 _db = super.getOpenHelper().J0();
    // The three deletes commit together, so a failure partway leaves all tables unchanged.
    try {
      super.beginTransaction();
      _db.d("DELETE FROM `VideoInfo`");
      _db.d("DELETE FROM `RemarkInfo`");
      _db.d("DELETE FROM `ProductRemarkInfo`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended before VACUUM, which SQLite refuses inside an open transaction.
      // Both steps are in finally, so they also run after a failed delete.
      super.endTransaction();
      // The result is closed at once because nothing is read from it.
      _db.L0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.Y0()) {
        _db.d("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // There is one entry per DAO. Each list comes from that DAO's implementation.
    _typeConvertersMap.put(VideoInfoDao.class, VideoInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemarkInfoDao.class, RemarkInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductRemarkInfoDao.class, ProductRemarkInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<k2.a_2> getAutoMigrations(
      final Map<Class<Object>, Object> autoMigrationSpecs) {
    // Arrays.asList over an empty array gives a fixed-size empty list, and adding to it throws.
    final List<k2.a_2> _autoMigrations = Arrays.asList(new k2.a_2[0]);
    return _autoMigrations;
  }

  @Override
  public VideoInfoDao videoInfoDao() {
    // This is double-checked locking: each DAO is built at most once per database instance, even
    // when several threads race.
    if (_videoInfoDao != null) {
      return _videoInfoDao;
    } else {
      synchronized(this) {
        if(_videoInfoDao == null) {
          _videoInfoDao = new VideoInfoDao_Impl(this);
        }
        return _videoInfoDao;
      }
    }
  }

  @Override
  public RemarkInfoDao remarkInfoDao() {
    if (_remarkInfoDao != null) {
      return _remarkInfoDao;
    } else {
      synchronized(this) {
        if(_remarkInfoDao == null) {
          _remarkInfoDao = new RemarkInfoDao_Impl(this);
        }
        return _remarkInfoDao;
      }
    }
  }

  @Override
  public ProductRemarkInfoDao productRemarkInfoDao() {
    if (_productRemarkInfoDao != null) {
      return _productRemarkInfoDao;
    } else {
      synchronized(this) {
        if(_productRemarkInfoDao == null) {
          _productRemarkInfoDao = new ProductRemarkInfoDao_Impl(this);
        }
        return _productRemarkInfoDao;
      }
    }
  }
}
