/*
 * Room's database class for three tables: cart items, user profiles and the store configuration.
 * createOpenHelper gives Room a delegate that creates, drops, validates and opens these tables at
 * schema version 1, then builds the SQLite helper from the caller's configuration.
 * createInvalidationTracker watches the same three tables so that queries observing them rerun
 * after writes. clearAllTables empties them, and each DAO getter builds its DAO on first use and
 * then reuses it. The three table names must agree across creating, dropping, validating, tracking
 * and clearing; otherwise opening fails validation or changes go unseen.
 */
package ua.raldara.delivery.data.storage.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ua.raldara.delivery.data.storage.database.dao.ProductDao;
import ua.raldara.delivery.data.storage.database.dao.ProductDao_Impl;
import ua.raldara.delivery.data.storage.database.dao.StoreConfigDao;
import ua.raldara.delivery.data.storage.database.dao.StoreConfigDao_Impl;
import ua.raldara.delivery.data.storage.database.dao.UserProfileDataDao;
import ua.raldara.delivery.data.storage.database.dao.UserProfileDataDao_Impl;

/**
 * Tables are named as the DAO implementations query them: StoreConfigEntity by class and property
 * name, cart_item and user_profile by their entity annotations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled on the first getter call. volatile makes a DAO
  // assigned under the lock in one thread visible to another thread's unlocked read.
  private volatile ProductDao _productDao;

  private volatile UserProfileDataDao _userProfileDataDao;

  private volatile StoreConfigDao _storeConfigDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is given schema version 1. When an existing file has another version, Room
    // looks for migrations supplied to the builder. With none, it may drop and recreate all tables
    // through dropAllTables and createAllTables, depending on how the database was built.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // cart_item is keyed on sku, so a second insert of the same sku conflicts with the
        // existing row instead of adding another. cart_count is REAL, so amounts can be
        // fractional.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart_item` (`sku` TEXT NOT NULL, `cart_product_id` INTEGER NOT NULL, `cart_count` REAL NOT NULL, `is_sauce` INTEGER NOT NULL, PRIMARY KEY(`sku`))");
        // user_profile gives id an autoincrementing integer key and leaves every other column
        // nullable, so a row can be stored with only some profile fields known.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_phone` TEXT, `user_email` TEXT, `first_name` TEXT, `last_name` TEXT, `birth_date` TEXT, `is_subscribe` INTEGER)");
        // StoreConfigEntity holds one row per storeCode, and all its columns are NOT NULL, so
        // writing a config with any missing value fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StoreConfigEntity` (`storeCode` TEXT NOT NULL, `storePhone` TEXT NOT NULL, `storeEmail` TEXT NOT NULL, `defaultLat` REAL NOT NULL, `defaultLng` REAL NOT NULL, `polygonFillColor` TEXT NOT NULL, `polygonStrokeColor` TEXT NOT NULL, `secondaryPolygonFillColor` TEXT NOT NULL, `secondaryPolygonStrokeColor` TEXT NOT NULL, `cutleryIsActive` INTEGER NOT NULL, `fastoperatorCheckoutScheduleGapTime` INTEGER NOT NULL, PRIMARY KEY(`storeCode`))");
        // Room keeps the identity hash in the single room_master_table row with id 42. On every
        // later open it reads the hash back and compares it with the hash passed to RoomOpenHelper
        // below; a mismatch, such as a schema changed without raising the version, stops the open
        // with an error.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps this table to one row even if createAllTables runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c2a9e1f0d7b4c38a6e2f91b3d7c0a45')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops exactly the tables createAllTables makes and leaves room_master_table alone;
        // during a destructive migration Room runs this and then recreates the tables.
        db.execSQL("DROP TABLE IF EXISTS `cart_item`");
        db.execSQL("DROP TABLE IF EXISTS `user_profile`");
        db.execSQL("DROP TABLE IF EXISTS `StoreConfigEntity`");
        // The callbacks field is read once into a local, so the null check and the loop see the
        // same list; each registered callback then learns that the data was wiped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a newly created file, so callbacks registered on the
        // builder find the tables already in place.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored and the invalidation tracker is prepared on it before any
        // registered callback runs.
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
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room removes its full-text-search sync triggers before migrating; this schema declares
        // no FTS tables, so it has none of its own.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because no views or full-text tables need rebuilding after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Validation rebuilds each table's expected shape and compares it, one table at a time,
        // with what TableInfo.read finds on disk. The first mismatch ends the check with a message
        // naming the table, its entity class and both descriptions.
        final HashMap<String, TableInfo.Column> _columnsProductEntity = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are name, type, a NOT NULL flag and a primary key position. 1 makes
        // sku the first key column, 0 leaves a column out of the key, and true matches NOT NULL in
        // the CREATE statement.
        _columnsProductEntity.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("cart_product_id", new TableInfo.Column("cart_product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("cart_count", new TableInfo.Column("cart_count", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("is_sauce", new TableInfo.Column("is_sauce", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The table is expected to have no foreign keys and no indices.
        final TableInfo _infoProductEntity = new TableInfo("cart_item", _columnsProductEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingProductEntity = TableInfo.read(db, "cart_item");
        // A false result makes Room reject the open with this message, so the DAOs never run
        // against a table of another shape.
        if (!_infoProductEntity.equals(_existingProductEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "cart_item(ua.raldara.delivery.data.storage.database.tables.ProductEntity).\n"
                  + " Expected:\n" + _infoProductEntity + "\n"
                  + " Found:\n" + _existingProductEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUserProfile = new HashMap<String, TableInfo.Column>(7);
        // id is expected to be nullable because the CREATE statement declares it INTEGER PRIMARY
        // KEY without NOT NULL; changing one without the other fails validation.
        _columnsUserProfile.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("user_phone", new TableInfo.Column("user_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("user_email", new TableInfo.Column("user_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("birth_date", new TableInfo.Column("birth_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("is_subscribe", new TableInfo.Column("is_subscribe", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoUserProfile = new TableInfo("user_profile", _columnsUserProfile, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUserProfile = TableInfo.read(db, "user_profile");
        if (!_infoUserProfile.equals(_existingUserProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "user_profile(ua.raldara.delivery.data.storage.database.tables.UserProfileDataEntity).\n"
                  + " Expected:\n" + _infoUserProfile + "\n"
                  + " Found:\n" + _existingUserProfile);
        }
        // Eleven columns, matching the StoreConfigEntity CREATE statement name for name, all NOT
        // NULL, with storeCode as the key.
        final HashMap<String, TableInfo.Column> _columnsStoreConfigEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsStoreConfigEntity.put("storeCode", new TableInfo.Column("storeCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreConfigEntity.put("storePhone", new TableInfo.Column("storePhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreConfigEntity.put("storeEmail", new TableInfo.Column("storeEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreConfigEntity.put("defaultLat", new TableInfo.Column("defaultLat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreConfigEntity.put("defaultLng", new TableInfo.Column("defaultLng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreConfigEntity.put("polygonFillColor", new TableInfo.Column("polygonFillColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreConfigEntity.put("polygonStrokeColor", new TableInfo.Column("polygonStrokeColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreConfigEntity.put("secondaryPolygonFillColor", new TableInfo.Column("secondaryPolygonFillColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreConfigEntity.put("secondaryPolygonStrokeColor", new TableInfo.Column("secondaryPolygonStrokeColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreConfigEntity.put("cutleryIsActive", new TableInfo.Column("cutleryIsActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreConfigEntity.put("fastoperatorCheckoutScheduleGapTime", new TableInfo.Column("fastoperatorCheckoutScheduleGapTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoStoreConfigEntity = new TableInfo("StoreConfigEntity", _columnsStoreConfigEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingStoreConfigEntity = TableInfo.read(db, "StoreConfigEntity");
        if (!_infoStoreConfigEntity.equals(_existingStoreConfigEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "StoreConfigEntity(ua.raldara.delivery.data.storage.database.tables.StoreConfigEntity).\n"
                  + " Expected:\n" + _infoStoreConfigEntity + "\n"
                  + " Found:\n" + _existingStoreConfigEntity);
        }
        // Reached only when all three tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5c2a9e1f0d7b4c38a6e2f91b3d7c0a45", "b81f3e07c2d94a6f1e5a7c39d0b2f486");
    // The helper takes its context and name from the caller's configuration. The name picks the
    // database file, and a null name gives an in-memory database; the configured factory then
    // builds the SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only the three named tables are tracked. A write to
    // any of them marks that table changed, and queries observing it rerun.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cart_item","user_profile","StoreConfigEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either every table is emptied or, if one
      // delete fails, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cart_item`");
      _db.execSQL("DELETE FROM `user_profile`");
      _db.execSQL("DELETE FROM `StoreConfigEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the committed deletes into the
      // main file, and VACUUM then rebuilds the file to release the freed pages. VACUUM is skipped
      // while an outer transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists, for each DAO interface, the type converters its implementation needs, so Room can
    // check when the database is built that each one was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserProfileDataDao.class, UserProfileDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreConfigDao.class, StoreConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: there are no automatic migrations, so no specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty list, so no automatic migration runs when the schema version changes.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ProductDao getProductDao() {
    // Double-checked creation. The unlocked read returns an existing DAO without locking. The
    // repeated null check under the lock stops two threads that both saw null from each building
    // one, so all callers share one instance.
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public UserProfileDataDao getUserProfileDataDao() {
    // Same once-only creation as getProductDao, here for the profile DAO.
    if (_userProfileDataDao != null) {
      return _userProfileDataDao;
    } else {
      synchronized(this) {
        if(_userProfileDataDao == null) {
          _userProfileDataDao = new UserProfileDataDao_Impl(this);
        }
        return _userProfileDataDao;
      }
    }
  }

  @Override
  public StoreConfigDao getStoreConfigDao() {
    // Same once-only creation as getProductDao, here for the store config DAO.
    if (_storeConfigDao != null) {
      return _storeConfigDao;
    } else {
      synchronized(this) {
        if(_storeConfigDao == null) {
          _storeConfigDao = new StoreConfigDao_Impl(this);
        }
        return _storeConfigDao;
      }
    }
  }
}
