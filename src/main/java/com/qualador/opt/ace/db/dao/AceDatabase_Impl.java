package com.qualador.opt.ace.db.dao;

import androidx.room.l0_2;
import androidx.room.n0_2;
import androidx.room.q_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m2.h_2;

/**
 * Database holding the single ace_report table. The CREATE TABLE, the validation map and the DAO
 * SQL must describe the same columns. If they drift, validation fails when the database opens.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AceDatabase_Impl extends AceDatabase {
  // Volatile, so other threads that pass the unlocked check in dao() see a fully built DAO.
  private volatile AceReportDao _aceReportDao;

  @Override
  protected h_2 createOpenHelper(androidx.room.h_2 config) {
    final n0_2 _openCallback = new n0_2(config, new n0_2.b_2(1) {
      @Override
      public void createAllTables(m2.g_2 db) {
        // id is the primary key, so a second row with the same id is rejected. Only summary and
        // logan may hold NULL.
        db.d("CREATE TABLE IF NOT EXISTS `ace_report` (`id` TEXT NOT NULL, `time` INTEGER NOT NULL, `upload_status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `properties` TEXT NOT NULL, `lib` TEXT NOT NULL, `event` TEXT NOT NULL, `summary` TEXT, `logan` TEXT, PRIMARY KEY(`id`))");
        db.d("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Keep this hash identical to the first hash passed after the callback below, since both
        // stand for the same schema.
        db.d("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'def4c60574fc621b7d658ed725fe7ac0')");
      }

      @Override
      public void dropAllTables(m2.g_2 db) {
        // Only ace_report is dropped. The registered callbacks then run against the emptied
        // schema.
        db.d("DROP TABLE IF EXISTS `ace_report`");
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).b(db);
          }
        }
      }

      @Override
      protected void onCreate(m2.g_2 db) {
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void onOpen(m2.g_2 db) {
        // The handle is stored before the invalidation tracker and the callbacks run, so they see
        // the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(m2.g_2 db) {
        l2.b_2.a(db);
      }

      @Override
      public void onPostMigrate(m2.g_2 db) {
      }

      @Override
      protected n0_2.c_2 onValidateSchema(m2.g_2 db) {
        // Expected layout of ace_report. Each entry must match the CREATE TABLE above in type,
        // nullability and primary-key position (id is 1, every other column 0).
        final HashMap<String, l2.d_2.a_2> _columnsAceReport = new HashMap<String, l2.d_2.a_2>(9);
        _columnsAceReport.put("id", new l2.d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsAceReport.put("time", new l2.d_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsAceReport.put("upload_status", new l2.d_2.a_2("upload_status", "INTEGER", true, 0, null, 1));
        _columnsAceReport.put("type", new l2.d_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsAceReport.put("properties", new l2.d_2.a_2("properties", "TEXT", true, 0, null, 1));
        _columnsAceReport.put("lib", new l2.d_2.a_2("lib", "TEXT", true, 0, null, 1));
        _columnsAceReport.put("event", new l2.d_2.a_2("event", "TEXT", true, 0, null, 1));
        _columnsAceReport.put("summary", new l2.d_2.a_2("summary", "TEXT", false, 0, null, 1));
        _columnsAceReport.put("logan", new l2.d_2.a_2("logan", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected. Adding one to the table without adding it here
        // fails validation.
        final HashSet<l2.d_2.c_2> _foreignKeysAceReport = new HashSet<l2.d_2.c_2>(0);
        final HashSet<l2.d_2.e_2> _indicesAceReport = new HashSet<l2.d_2.e_2>(0);
        final l2.d_2 _infoAceReport = new l2.d_2("ace_report", _columnsAceReport, _foreignKeysAceReport, _indicesAceReport);
        final l2.d_2 _existingAceReport = l2.d_2.a(db, "ace_report");
        if (!_infoAceReport.equals(_existingAceReport)) {
          return new n0_2.c_2(false, "ace_report(com.qualador.opt.ace.db.entity.AceReportEntity).\n"
                  + " Expected:\n" + _infoAceReport + "\n"
                  + " Found:\n" + _existingAceReport);
        }
        return new n0_2.c_2(true, null);
      }
    }, "def4c60574fc621b7d658ed725fe7ac0", "f30658db988e8b461c6f79033bfb471e");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a)
        .c(config.b)
        .b(_openCallback)
        .a();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected q_2 createInvalidationTracker() {
    // There are no shadow tables or views, so ace_report is the only table observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new q_2(this, _shadowTablesMap, _viewTables, "ace_report");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row blocks, so a call from the main thread is refused.
    super.assertNotMainThread();
    final m2.g_2 _db = super.getOpenHelper().J0();
    try {
      super.beginTransaction();
      _db.d("DELETE FROM `ace_report`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.L0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.Y0()) {
        _db.d("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AceReportDao.class, AceReportDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<k2.a_2> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecs) {
    // The list is empty because no automatic migrations are declared.
    return Arrays.asList(new k2.a_2[0]);
  }

  @Override
  public AceReportDao dao() {
    // Double-checked locking. Once the DAO exists, the fast path skips the lock. The second check
    // inside the lock keeps two threads from each building one.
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
