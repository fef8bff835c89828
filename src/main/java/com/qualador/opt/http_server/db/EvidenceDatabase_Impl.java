/*
 * Implements a Room database with three tables: VideoInfo, RemarkInfo and ProductRemarkInfo.
 * createOpenHelper wires a RoomOpenHelper delegate into the configured SQLite helper factory. The
 * delegate creates or drops the tables, runs the registered callbacks and, on open, checks each
 * table's actual columns against the expected schema. createInvalidationTracker watches the same
 * three tables. The three DAO getters build their implementations lazily, once per database
 * instance, under a shared lock.
 */
package com.qualador.opt.http_server.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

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

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EvidenceDatabase_Impl extends EvidenceDatabase {
  // Volatile so the unlocked null check in videoInfoDao() sees a fully constructed object
  // published by another thread; the two fields below follow the same rule.
  private volatile VideoInfoDao _videoInfoDao;

  private volatile RemarkInfoDao _remarkInfoDao;

  private volatile ProductRemarkInfoDao _productRemarkInfoDao;

  // Builds the helper in two layers. The RoomOpenHelper callback holds the schema logic, and
  // configuration.sqliteOpenHelperFactory supplies the actual SQLite helper, named after
  // configuration.name.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // Schema version 4 is passed to the delegate. The first hash string passed after the delegate
    // must stay identical to the identity hash written into room_master_table in createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Nullability and primary keys here must match the TableInfo.Column entries in
        // onValidateSchema; otherwise a freshly created database fails its own validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoInfo` (`id` TEXT NOT NULL, `path` TEXT, `status` INTEGER NOT NULL, `url` TEXT, `sceneType` INTEGER, `biz_type` INTEGER, `biz_info` TEXT, `thumbnail` TEXT, `createStamp` TEXT NOT NULL, `duration` TEXT NOT NULL, `operatorId` TEXT, `operatorName` TEXT, `videoSize` TEXT, `recordType` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RemarkInfo` (`id` TEXT NOT NULL, `videoId` TEXT NOT NULL, `remark` TEXT, `stamp` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductRemarkInfo` (`id` TEXT NOT NULL, `videoId` TEXT NOT NULL, `productNo` TEXT, `productName` TEXT, `levelName` TEXT, `skuName` TEXT, `qualityName` TEXT, `scanStamp` TEXT, `createStamp` INTEGER, PRIMARY KEY(`id`))");
        // Holds the identity hash in one row with fixed id 42. INSERT OR REPLACE keeps it a single
        // row on repeated runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d49de21ef1789cc345085f24f2e6b14')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Tables are dropped before the callbacks' onDestructiveMigration runs, so callbacks see
        // an empty schema.
        _db.execSQL("DROP TABLE IF EXISTS `VideoInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `RemarkInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductRemarkInfo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database is stored before the invalidation tracker is initialised and before user
        // callbacks run, so both can already use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs before any migration step so that the FTS sync triggers are removed first.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Column arguments are name, type, notNull, primary-key position, default value and
        // created-from. For example, id is TEXT, not null and key position 1, while path is
        // nullable with position 0 (not part of the key). The map capacity of 14 equals the column
        // count.
        final HashMap<String, TableInfo.Column> _columnsVideoInfo = new HashMap<String, TableInfo.Column>(14);
        _columnsVideoInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsVideoInfo.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        _columnsVideoInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsVideoInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsVideoInfo.put("sceneType", new TableInfo.Column("sceneType", "INTEGER", false, 0, null, 1));
        _columnsVideoInfo.put("biz_type", new TableInfo.Column("biz_type", "INTEGER", false, 0, null, 1));
        _columnsVideoInfo.put("biz_info", new TableInfo.Column("biz_info", "TEXT", false, 0, null, 1));
        _columnsVideoInfo.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        _columnsVideoInfo.put("createStamp", new TableInfo.Column("createStamp", "TEXT", true, 0, null, 1));
        _columnsVideoInfo.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
        _columnsVideoInfo.put("operatorId", new TableInfo.Column("operatorId", "TEXT", false, 0, null, 1));
        _columnsVideoInfo.put("operatorName", new TableInfo.Column("operatorName", "TEXT", false, 0, null, 1));
        _columnsVideoInfo.put("videoSize", new TableInfo.Column("videoSize", "TEXT", false, 0, null, 1));
        _columnsVideoInfo.put("recordType", new TableInfo.Column("recordType", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoInfo = new TableInfo("VideoInfo", _columnsVideoInfo, _foreignKeysVideoInfo, _indicesVideoInfo);
        // TableInfo.read loads the table as it exists on disk, and equals compares columns,
        // foreign keys and indices. On the first mismatch the method returns a failure listing
        // both versions, and later tables go unchecked.
        final TableInfo _existingVideoInfo = TableInfo.read(_db, "VideoInfo");
        if (!_infoVideoInfo.equals(_existingVideoInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoInfo(com.qualador.opt.http_server.db.model.VideoInfo).\n"
                  + " Expected:\n" + _infoVideoInfo + "\n"
                  + " Found:\n" + _existingVideoInfo);
        }
        // Same check for RemarkInfo: id is the only key column, and videoId and stamp are
        // required.
        final HashMap<String, TableInfo.Column> _columnsRemarkInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsRemarkInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsRemarkInfo.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 0, null, 1));
        _columnsRemarkInfo.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        _columnsRemarkInfo.put("stamp", new TableInfo.Column("stamp", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemarkInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemarkInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemarkInfo = new TableInfo("RemarkInfo", _columnsRemarkInfo, _foreignKeysRemarkInfo, _indicesRemarkInfo);
        final TableInfo _existingRemarkInfo = TableInfo.read(_db, "RemarkInfo");
        if (!_infoRemarkInfo.equals(_existingRemarkInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "RemarkInfo(com.qualador.opt.http_server.db.model.RemarkInfo).\n"
                  + " Expected:\n" + _infoRemarkInfo + "\n"
                  + " Found:\n" + _existingRemarkInfo);
        }
        // ProductRemarkInfo likewise has only id as its key, with videoId required and every other
        // column nullable.
        final HashMap<String, TableInfo.Column> _columnsProductRemarkInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsProductRemarkInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProductRemarkInfo.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 0, null, 1));
        _columnsProductRemarkInfo.put("productNo", new TableInfo.Column("productNo", "TEXT", false, 0, null, 1));
        _columnsProductRemarkInfo.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, 1));
        _columnsProductRemarkInfo.put("levelName", new TableInfo.Column("levelName", "TEXT", false, 0, null, 1));
        _columnsProductRemarkInfo.put("skuName", new TableInfo.Column("skuName", "TEXT", false, 0, null, 1));
        _columnsProductRemarkInfo.put("qualityName", new TableInfo.Column("qualityName", "TEXT", false, 0, null, 1));
        _columnsProductRemarkInfo.put("scanStamp", new TableInfo.Column("scanStamp", "TEXT", false, 0, null, 1));
        // Here createStamp is INTEGER while VideoInfo's createStamp is TEXT. Each table is
        // compared on its own, so the shared name causes no conflict.
        _columnsProductRemarkInfo.put("createStamp", new TableInfo.Column("createStamp", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductRemarkInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductRemarkInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductRemarkInfo = new TableInfo("ProductRemarkInfo", _columnsProductRemarkInfo, _foreignKeysProductRemarkInfo, _indicesProductRemarkInfo);
        final TableInfo _existingProductRemarkInfo = TableInfo.read(_db, "ProductRemarkInfo");
        if (!_infoProductRemarkInfo.equals(_existingProductRemarkInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductRemarkInfo(com.qualador.opt.http_server.db.model.ProductRemarkInfo).\n"
                  + " Expected:\n" + _infoProductRemarkInfo + "\n"
                  + " Found:\n" + _existingProductRemarkInfo);
        }
        // Success is reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4d49de21ef1789cc345085f24f2e6b14", "d90bb061d18809f51f59a1cd7d4902d0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so the tracker records no shadow tables and no views, only the three
    // named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VideoInfo","RemarkInfo","ProductRemarkInfo");
  }

  @Override
  public void clearAllTables() {
    // Per Room's rules, this refuses to run on the main thread, because the deletes and the VACUUM
    // block.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together or not at all; if one throws, endTransaction in the
      // finally block rolls the others back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `VideoInfo`");
      _db.execSQL("DELETE FROM `RemarkInfo`");
      _db.execSQL("DELETE FROM `ProductRemarkInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint writes logged pages back into the main database file before space is
      // reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares it needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VideoInfoDao.class, VideoInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemarkInfoDao.class, RemarkInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductRemarkInfoDao.class, ProductRemarkInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no auto-migration specs are required.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so any version change relies on migrations supplied through the
    // configuration.
    final List<androidx.room.migration.Migration> _autoMigrations = Arrays.asList(new androidx.room.migration.Migration[0]);
    return _autoMigrations;
  }

  // Double-checked lazy creation: the fast path returns without locking once the field is set. The
  // second null check inside the lock stops two racing threads from each building a DAO.
  @Override
  public VideoInfoDao videoInfoDao() {
    if (_videoInfoDao != null) {
      return _videoInfoDao;
    } else {
      // All three getters lock on this, so creating one DAO briefly blocks first-time creation of
      // the others.
      synchronized(this) {
        if(_videoInfoDao == null) {
          _videoInfoDao = new VideoInfoDao_Impl(this);
        }
        return _videoInfoDao;
      }
    }
  }

  // Same lazy pattern as videoInfoDao(), for RemarkInfoDao_Impl.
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

  // Same lazy pattern, for ProductRemarkInfoDao_Impl.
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
