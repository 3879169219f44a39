/*
 * Concrete Room database for PrintRecordDatabase. It builds the SQLite open helper with the schema
 * identity hashes and an open-helper delegate, tracks the tb_print table for invalidation, and
 * lazily creates one DAO. Static accessors and a widened override expose protected RoomDatabase
 * state to PrintRecordDbOpenHelper in another package. clearAllTables empties tb_print inside a
 * transaction, then checkpoints the write-ahead log and vacuums.
 */
package com.valtaza.print.lib.db;

import print.db.PrintRecordDao;
import print.db.PrintRecordDaoImpl;
import print.db.PrintRecordDbOpenHelper;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PrintRecordDatabase_Impl extends PrintRecordDatabase {
  /**
   * Volatile, so a thread taking the unlocked fast path in getDao sees a fully built DAO.
   */
  public volatile PrintRecordDaoImpl printRecordDao;

  // Accessors to the protected Room state, used by the open helper delegate.
  public static List<? extends RoomDatabase.Callback> callbacks(PrintRecordDatabase_Impl impl) {
    // Exposes the callbacks registered on the builder to the open-helper delegate.
    return impl.mCallbacks;
  }

  public static void setOpenedDatabase(PrintRecordDatabase_Impl impl, SupportSQLiteDatabase database) {
    // Lets the delegate record the opened SQLite database on this instance.
    impl.mDatabase = database;
  }

  /**
   * Made public so that the open helper delegate, outside this package, can set up the tracker.
   */
  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the two hash strings with the hash stored in the database file to
    // detect a schema mismatch.
    RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new PrintRecordDbOpenHelper(this),
        "8750c954e95f4a2b743835fe8e57f8e4", "5a7588d28684dc8bb63c01dcd16743a2");
    // The configuration name is the file name given to the builder, so the helper opens that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only tb_print is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_print");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Runs inside the transaction, so a failure rolls the delete back.
      _db.execSQL("DELETE FROM `tb_print`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in the finally block even when the delete failed. VACUUM runs only outside a
      // transaction, because SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters.
    _typeConvertersMap.put(PrintRecordDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // The set is empty: there are no auto-migration specs.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list is empty: no auto-migrations are defined.
    return Arrays.asList();
  }

  @Override
  public PrintRecordDao getDao() {
    // Fast path without taking the lock once the DAO exists.
    if (printRecordDao != null) {
      return printRecordDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two racing threads still create only one DAO.
        if(printRecordDao == null) {
          printRecordDao = new PrintRecordDaoImpl(this);
        }
        return printRecordDao;
      }
    }
  }
}
