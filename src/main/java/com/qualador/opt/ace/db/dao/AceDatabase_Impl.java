/*
 * Builds and opens the SQLite store behind AceDatabase, whose one table, ace_report, holds report
 * rows keyed by a text id. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops,
 * opens and checks the schema at version 3, then hands it to the configured
 * SupportSQLiteOpenHelper factory. The invalidation tracker watches ace_report, clearAllTables
 * empties it, and dao lazily creates one shared AceReportDao_Impl bound to this database. No
 * auto-migrations, auto-migration specs or type converters are declared.
 */
package com.qualador.opt.ace.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AceDatabase_Impl extends AceDatabase {
  // Volatile so the unlocked null check in dao() sees a DAO that another thread has fully built.
  private volatile AceReportDao _aceReportDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // The delegate's version is 3, and the two hash strings passed after it let RoomOpenHelper
    // tell whether the schema stored on disk matches this code before it falls back to
    // onValidateSchema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Only id is the primary key; summary and logan are the only nullable columns, and every
        // other column rejects NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ace_report` (`id` TEXT NOT NULL, `time` INTEGER NOT NULL, `upload_status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `properties` TEXT NOT NULL, `lib` TEXT NOT NULL, `event` TEXT NOT NULL, `summary` TEXT, `logan` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under fixed row id 42 so a later open can compare it with the
        // expected hash without reading the whole schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'def4c60574fc621b7d658ed725fe7ac0')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Called on destructive migration; the listeners are told after the table is gone so they
        // can react to the data loss.
        db.execSQL("DROP TABLE IF EXISTS `ace_report`");
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker is initialised, because the
        // tracker works through this open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before any migration runs, so a migration can
        // change tables without stale triggers firing.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Describes the ace_report table as this code expects it, so it can be compared with what
        // SQLite reports for the file on disk.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAceReport = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
        // The fourth argument is the primary-key position: 1 for id and 0 for columns outside the
        // key.
        _columnsAceReport.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAceReport.put("time", new androidx.room.util.TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsAceReport.put("upload_status", new androidx.room.util.TableInfo.Column("upload_status", "INTEGER", true, 0, null, 1));
        _columnsAceReport.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsAceReport.put("properties", new androidx.room.util.TableInfo.Column("properties", "TEXT", true, 0, null, 1));
        _columnsAceReport.put("lib", new androidx.room.util.TableInfo.Column("lib", "TEXT", true, 0, null, 1));
        _columnsAceReport.put("event", new androidx.room.util.TableInfo.Column("event", "TEXT", true, 0, null, 1));
        _columnsAceReport.put("summary", new androidx.room.util.TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsAceReport.put("logan", new androidx.room.util.TableInfo.Column("logan", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAceReport = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAceReport = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAceReport = new androidx.room.util.TableInfo("ace_report", _columnsAceReport, _foreignKeysAceReport, _indicesAceReport);
        final androidx.room.util.TableInfo _existingAceReport = androidx.room.util.TableInfo.read(db, "ace_report");
        // Any difference in a column's name, type, nullability or key position fails validation,
        // and the message shows both the expected and the found table for diagnosis.
        if (!_infoAceReport.equals(_existingAceReport)) {
          return new RoomOpenHelper.ValidationResult(false, "ace_report(com.qualador.opt.ace.db.entity.AceReportEntity).\n"
                  + " Expected:\n" + _infoAceReport + "\n"
                  + " Found:\n" + _existingAceReport);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "def4c60574fc621b7d658ed725fe7ac0", "f30658db988e8b461c6f79033bfb471e");
    // The helper opens the database file named in the configuration and routes lifecycle events to
    // the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only ace_report is tracked; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ace_report");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, because the delete, checkpoint and VACUUM below can block.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ace_report`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally so the checkpoint and VACUUM happen even if the delete throws. The
      // checkpoint flushes the write-ahead log so freed pages can be reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when this call is nested in
      // an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no converters, so this maps it to an empty list.
    _typeConvertersMap.put(AceReportDao.class, AceReportDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so no version change is handled automatically here.
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  @Override
  public AceReportDao dao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check under the lock stops two threads from each creating one.
    if (_aceReportDao != null) {
      return _aceReportDao;
    } else {
      synchronized(this) {
        if(_aceReportDao == null) {
          _aceReportDao = new AceReportDao_Impl(this);
        }
        return _aceReportDao;
      }
    }
  }
}
