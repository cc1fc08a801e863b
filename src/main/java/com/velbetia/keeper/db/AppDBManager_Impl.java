/*
 * Implements the address database for Room. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops, validates and opens tb_provicence, tb_city and tb_area at schema version 1, and
 * ties them to an identity hash stored in room_master_table. The invalidation tracker watches the
 * same three tables, and clearAllTables empties them in one transaction. provinceDao, cityDao and
 * areaDao each create their DAO on first use and return that one instance afterwards. No
 * auto-migrations or type converters are declared.
 */
package com.velbetia.keeper.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import loader.AreaDao;
import loader.CityDao;
import loader.ItemLoader;
import loader.PageLoader;
import loader.ProvinceDao;
import loader.SingleLoader;

/**
 * The database implementation Room looks up by name (AppDBManager + "_Impl"), in the form Room
 * 2.6 generates it. The identity hash and the tables below must match the asset db/address.db.
 */
public final class AppDBManager_Impl extends AppDBManager {
  /**
   * Each DAO field is volatile so that the unlocked null check in its getter sees an instance
   * another thread has fully built. Each field stays null until its getter is first called.
   */
  private volatile SingleLoader _singleLoader;

  private volatile ItemLoader _itemLoader;

  private volatile PageLoader _pageLoader;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) gives schema version 1, which RoomOpenHelper compares with the file's version to
    // choose between creating, migrating and opening. The two strings after the delegate are the
    // identity and legacy hashes it checks.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // code is the primary key of each table, so a second row with an existing code breaks the
        // key constraint; name may not be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_provicence` (`code` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`code`))");
        // provinceCode and cityCode are plain integers with no foreign key, so rows that point at
        // codes missing from the parent table are accepted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_city` (`code` INTEGER NOT NULL, `name` TEXT NOT NULL, `provinceCode` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_area` (`code` INTEGER NOT NULL, `name` TEXT NOT NULL, `cityCode` INTEGER NOT NULL, `provinceCode` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        // The hash written here must equal the one passed to RoomOpenHelper, or opening the file
        // fails, so any change to these tables needs a new hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd28f85803ebfc00dc4f98d3e76c72a08')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Once the tables are gone, each registered callback is told through
        // onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `tb_provicence`");
        db.execSQL("DROP TABLE IF EXISTS `tb_city`");
        db.execSQL("DROP TABLE IF EXISTS `tb_area`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker is initialised on this connection before
        // the user callbacks run, so their onOpen sees a database whose tracker is already set up.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each expected column gives its name, type, not-null flag, primary-key position, default
        // and origin. code has position 1 as the only key column, the others have 0, and none has
        // a default.
        final HashMap<String, TableInfo.Column> _columnsTbProvicence = new HashMap<String, TableInfo.Column>(2);
        _columnsTbProvicence.put("code", new TableInfo.Column("code", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbProvicence.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTbProvicence = new TableInfo("tb_provicence", _columnsTbProvicence, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read describes the table as it stands in the file. Any difference in columns,
        // keys or indices fails validation, and the message names the entity class and shows both
        // descriptions.
        final TableInfo _existingTbProvicence = TableInfo.read(db, "tb_provicence");
        if (!_infoTbProvicence.equals(_existingTbProvicence)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_provicence(com.velbetia.keeper.db.entity.Provicence).\n"
                  + " Expected:\n" + _infoTbProvicence + "\n"
                  + " Found:\n" + _existingTbProvicence);
        }
        final HashMap<String, TableInfo.Column> _columnsTbCity = new HashMap<String, TableInfo.Column>(3);
        _columnsTbCity.put("code", new TableInfo.Column("code", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCity.put("provinceCode", new TableInfo.Column("provinceCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTbCity = new TableInfo("tb_city", _columnsTbCity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTbCity = TableInfo.read(db, "tb_city");
        if (!_infoTbCity.equals(_existingTbCity)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_city(com.velbetia.keeper.db.entity.City).\n"
                  + " Expected:\n" + _infoTbCity + "\n"
                  + " Found:\n" + _existingTbCity);
        }
        final HashMap<String, TableInfo.Column> _columnsTbArea = new HashMap<String, TableInfo.Column>(4);
        _columnsTbArea.put("code", new TableInfo.Column("code", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbArea.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbArea.put("cityCode", new TableInfo.Column("cityCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbArea.put("provinceCode", new TableInfo.Column("provinceCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTbArea = new TableInfo("tb_area", _columnsTbArea, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTbArea = TableInfo.read(db, "tb_area");
        if (!_infoTbArea.equals(_existingTbArea)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_area(com.velbetia.keeper.db.entity.Area).\n"
                  + " Expected:\n" + _infoTbArea + "\n"
                  + " Found:\n" + _existingTbArea);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d28f85803ebfc00dc4f98d3e76c72a08", "d28f85803ebfc00dc4f98d3e76c72a08");
    // The helper comes from the configuration's factory, with the configured file name and the
    // callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches just the three table names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_provicence","tb_city","tb_area");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread unless main-thread queries were allowed, since
    // the deletes, the checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so a failure part way through leaves every table
      // as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_provicence`");
      _db.execSQL("DELETE FROM `tb_city`");
      _db.execSQL("DELETE FROM `tb_area`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally and rolls back when setTransactionSuccessful was not
      // reached; the checkpoint then runs either way.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction on
      // this connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO type maps to an empty list, since none of them needs a type converter.
    _typeConvertersMap.put(SingleLoader.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ItemLoader.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PageLoader.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SingleLoader provinceDao() {
    // Double-checked creation: the first check avoids the lock once the DAO exists, and the second
    // check, inside synchronized(this), stops two racing first calls from building two ProvinceDao
    // instances.
    if (_singleLoader != null) {
      return _singleLoader;
    } else {
      synchronized(this) {
        if(_singleLoader == null) {
          _singleLoader = new ProvinceDao(this);
        }
        return _singleLoader;
      }
    }
  }

  @Override
  public ItemLoader cityDao() {
    // Same pattern as provinceDao, building one CityDao per database.
    if (_itemLoader != null) {
      return _itemLoader;
    } else {
      synchronized(this) {
        if(_itemLoader == null) {
          _itemLoader = new CityDao(this);
        }
        return _itemLoader;
      }
    }
  }

  @Override
  public PageLoader areaDao() {
    // Same pattern again, building one AreaDao per database.
    if (_pageLoader != null) {
      return _pageLoader;
    } else {
      synchronized(this) {
        if(_pageLoader == null) {
          _pageLoader = new AreaDao(this);
        }
        return _pageLoader;
      }
    }
  }
}
