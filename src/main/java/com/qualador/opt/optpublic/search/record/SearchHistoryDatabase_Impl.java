package com.qualador.opt.optpublic.search.record;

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
 * Database holding the single search_history table, with one lazily created DAO.
 */
public final class SearchHistoryDatabase_Impl extends SearchHistoryDatabase {
  private volatile SearchHistoryDao _searchHistoryDao;

  @Override
  protected h_2 createOpenHelper(androidx.room.h_2 configuration) {
    final n0_2 _openCallback = new n0_2(configuration, new n0_2.b_2(1) {
      @Override
      public void createAllTables(m2.g_2 _db) {
        // id is assigned by AUTOINCREMENT and content is NOT NULL. Any change here must also be
        // made in onValidateSchema.
        _db.d("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `time` INTEGER NOT NULL, `type` TEXT, `content` TEXT NOT NULL)");
        _db.d("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed as the first hash argument to the open callback
        // below.
        _db.d("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0979e391a99b718df9d2a98e14afbb56')");
      }

      @Override
      public void dropAllTables(m2.g_2 _db) {
        _db.d("DROP TABLE IF EXISTS `search_history`");
        // Registered callbacks are notified in registration order after the table is dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      public void onCreate(m2.g_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(m2.g_2 _db) {
        // mDatabase and the invalidation tracker are set before callbacks run, so callbacks see an
        // initialised database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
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

      @Override
      public n0_2.c_2 onValidateSchema(m2.g_2 _db) {
        // The expected schema mirrors createAllTables. id is a NOT NULL primary key at position 1,
        // user_id and type are nullable, and there are no foreign keys or indices.
        final HashMap<String, l2.d_2.a_2> _columnsSearchHistory = new HashMap<String, l2.d_2.a_2>(5);
        _columnsSearchHistory.put("id", new l2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSearchHistory.put("user_id", new l2.d_2.a_2("user_id", "TEXT", false, 0, null, 1));
        _columnsSearchHistory.put("time", new l2.d_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsSearchHistory.put("type", new l2.d_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsSearchHistory.put("content", new l2.d_2.a_2("content", "TEXT", true, 0, null, 1));
        final HashSet<l2.d_2.c_2> _foreignKeysSearchHistory = new HashSet<l2.d_2.c_2>(0);
        final HashSet<l2.d_2.e_2> _indicesSearchHistory = new HashSet<l2.d_2.e_2>(0);
        final l2.d_2 _infoSearchHistory = new l2.d_2("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final l2.d_2 _existingSearchHistory = l2.d_2.a(_db, "search_history");
        // Any difference from the on-disk table fails validation. The message lists both the
        // expected and the found schema.
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          return new n0_2.c_2(false, "search_history(com.qualador.opt.optpublic.search.record.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        return new n0_2.c_2(true, null);
      }
    }, "0979e391a99b718df9d2a98e14afbb56", "4e99555319f675e91d1e4265c81c3bd6");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a).c(configuration.b).b(_openCallback).a();
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected q_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new q_2(this, _shadowTablesMap, _viewTables, "search_history");
  }

  @Override
  public void clearAllTables() {
    // Clearing must not run on the main thread.
    super.assertNotMainThread();
    final m2.g_2 _db = super.getOpenHelper().J0();
    try {
      super.beginTransaction();
      // Every row is deleted inside one transaction, so a failure leaves the table unchanged.
      _db.d("DELETE FROM `search_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, after endTransaction, because SQLite cannot
      // VACUUM inside a transaction.
      _db.L0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.Y0()) {
        _db.d("VACUUM");
      }
    }
  }

  @Override
  public SearchHistoryDao dao() {
    // Double-checked locking on the volatile field creates exactly one DAO. Only the first calls
    // take the lock.
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<k2.a_2> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecsMap) {
    // There are no automatic migrations.
    return Arrays.asList();
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }
}
