/*
 * Supplies the concrete Room database: it creates, opens and validates the schema for the user,
 * last_searched_cities and favorites tables, and hands out one lazily built instance of each DAO.
 * createOpenHelper wires a RoomOpenHelper delegate whose callbacks create or drop the tables, turn
 * on foreign keys at each open, start the invalidation tracker and check that an existing schema
 * matches what the DAOs expect. The tracker created here is what lets CityDao_Impl.getAll refresh
 * after writes. clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.projects.melih.wonderandwander.repository.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class WonderAndWanderDatabase_Impl extends WonderAndWanderDatabase {
  /**
   * Each DAO field is volatile so that a DAO published by one thread is seen fully built by other
   * threads on the unsynchronized first check in the getters.
   */
  private volatile UserDao _userDao;

  private volatile CityDao _cityDao;

  private volatile FavoriteDao _favoriteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper invokes these callbacks as the file is created, upgraded or opened. The
    // strings passed after the delegate are compared with the value stored in room_master_table,
    // and the first one equals what createAllTables writes there.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // Called when the stored version cannot be migrated and destructive fallback is enabled;
      // createAllTables then rebuilds the tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `last_searched_cities`");
        _db.execSQL("DROP TABLE IF EXISTS `favorites`");
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS leaves existing tables and their rows untouched. These column definitions
        // must match the expected maps in validateMigration(), or it throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uId` TEXT NOT NULL, `displayName` TEXT, `email` TEXT, `phoneNumber` TEXT, `photoUrl` TEXT, `isAnonymous` INTEGER NOT NULL, PRIMARY KEY(`uId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `last_searched_cities` (`geoHash` TEXT NOT NULL, `fullName` TEXT, `geoNameId` INTEGER NOT NULL, `name` TEXT, `population` REAL NOT NULL, `matchingFullName` TEXT, `imageUrl` TEXT, `scoresOfCategories` TEXT, `summary` TEXT, `teleportCityScore` REAL NOT NULL, `continent` TEXT, `isGovernmentPartner` INTEGER NOT NULL, `mayor` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isFavorited` INTEGER NOT NULL, PRIMARY KEY(`geoHash`))");
        // favorites.userId references user.uId with ON DELETE CASCADE, so removing a user also
        // removes that user's favorites once foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`geoHash` TEXT NOT NULL, `fullName` TEXT, `name` TEXT, `imageUrl` TEXT, `userId` TEXT, PRIMARY KEY(`geoHash`), FOREIGN KEY(`userId`) REFERENCES `user`(`uId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // room_master_table holds a single row whose stored value is checked on later opens;
        // INSERT OR REPLACE keeps it to that one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"92e8c0816dc6f40f26df3bb77a13e429\")");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        WonderAndWanderDatabase_Impl.this.mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Starts change tracking for the tables named in createInvalidationTracker; the LiveData
        // returned by CityDao_Impl.getAll depends on it to reload.
        WonderAndWanderDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // The list in mCallbacks is optional; when it is null the loop is skipped.
        if (WonderAndWanderDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = WonderAndWanderDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            WonderAndWanderDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Lets registered callbacks act once, when the file is first created and the tables
        // already exist.
        if (WonderAndWanderDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = WonderAndWanderDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            WonderAndWanderDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs after a migration. For each table it builds the expected columns, foreign keys and
      // indices, reads the actual ones with TableInfo.read, and throws IllegalStateException on
      // any difference. A migration that leaves a column or constraint wrong therefore fails at
      // open instead of later in a query.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are the name, the declared type, whether the column is NOT NULL,
        // and its position in the primary key, where 0 means it is not part of the key. uId is the
        // first and only key column.
        _columnsUser.put("uId", new TableInfo.Column("uId", "TEXT", true, 1));
        _columnsUser.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUser.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        _columnsUser.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0));
        _columnsUser.put("isAnonymous", new TableInfo.Column("isAnonymous", "INTEGER", true, 0));
        // An empty set requires the table to have no foreign keys for the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle user(com.projects.melih.wonderandwander.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsLastSearchedCities = new HashMap<String, TableInfo.Column>(16);
        _columnsLastSearchedCities.put("geoHash", new TableInfo.Column("geoHash", "TEXT", true, 1));
        _columnsLastSearchedCities.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0));
        _columnsLastSearchedCities.put("geoNameId", new TableInfo.Column("geoNameId", "INTEGER", true, 0));
        _columnsLastSearchedCities.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLastSearchedCities.put("population", new TableInfo.Column("population", "REAL", true, 0));
        _columnsLastSearchedCities.put("matchingFullName", new TableInfo.Column("matchingFullName", "TEXT", false, 0));
        _columnsLastSearchedCities.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsLastSearchedCities.put("scoresOfCategories", new TableInfo.Column("scoresOfCategories", "TEXT", false, 0));
        _columnsLastSearchedCities.put("summary", new TableInfo.Column("summary", "TEXT", false, 0));
        _columnsLastSearchedCities.put("teleportCityScore", new TableInfo.Column("teleportCityScore", "REAL", true, 0));
        _columnsLastSearchedCities.put("continent", new TableInfo.Column("continent", "TEXT", false, 0));
        _columnsLastSearchedCities.put("isGovernmentPartner", new TableInfo.Column("isGovernmentPartner", "INTEGER", true, 0));
        _columnsLastSearchedCities.put("mayor", new TableInfo.Column("mayor", "TEXT", false, 0));
        _columnsLastSearchedCities.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsLastSearchedCities.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsLastSearchedCities.put("isFavorited", new TableInfo.Column("isFavorited", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastSearchedCities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastSearchedCities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastSearchedCities = new TableInfo("last_searched_cities", _columnsLastSearchedCities, _foreignKeysLastSearchedCities, _indicesLastSearchedCities);
        final TableInfo _existingLastSearchedCities = TableInfo.read(_db, "last_searched_cities");
        if (! _infoLastSearchedCities.equals(_existingLastSearchedCities)) {
          throw new IllegalStateException("Migration didn't properly handle last_searched_cities(com.projects.melih.wonderandwander.model.City).\n"
                  + " Expected:\n" + _infoLastSearchedCities + "\n"
                  + " Found:\n" + _existingLastSearchedCities);
        }
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(5);
        _columnsFavorites.put("geoHash", new TableInfo.Column("geoHash", "TEXT", true, 1));
        _columnsFavorites.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0));
        _columnsFavorites.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsFavorites.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsFavorites.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, then
        // the local and the referenced columns. They must agree with the FOREIGN KEY clause in
        // createAllTables.
        _foreignKeysFavorites.add(new TableInfo.ForeignKey("user", "CASCADE", "NO ACTION",Arrays.asList("userId"), Arrays.asList("uId")));
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final TableInfo _existingFavorites = TableInfo.read(_db, "favorites");
        if (! _infoFavorites.equals(_existingFavorites)) {
          throw new IllegalStateException("Migration didn't properly handle favorites(com.projects.melih.wonderandwander.model.FavoritedCity).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
      }
    }, "92e8c0816dc6f40f26df3bb77a13e429", "3f907fac6c2ce12a427e8f3b74daab6e");
    // The helper is built from the configured factory with this file name and callback, so every
    // open goes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the tables whose changes are reported to observers, such as the one
    // CityDao_Impl.getAll registers; a table left out here would never notify.
    return new InvalidationTracker(this, "user","last_searched_cities","favorites");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // user is cleared before favorites. With foreign keys on, the cascade already removes
      // favorites owned by users, and the next delete removes the rest, such as rows with a null
      // userId.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `last_searched_cities`");
      _db.execSQL("DELETE FROM `favorites`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally whether or not the deletes succeeded. The checkpoint copies the
      // write-ahead log into the main file. VACUUM, which SQLite refuses inside a transaction,
      // runs only when no outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Double-checked locking: the fast path returns the cached DAO without taking the lock, and
    // the recheck inside synchronized ensures that concurrent first calls build only one instance.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public CityDao cityDao() {
    // Same double-checked pattern, so every caller shares one CityDao_Impl along with its reusable
    // prepared statements.
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  @Override
  public FavoriteDao favoriteDao() {
    // Same double-checked pattern, applied to the favorites DAO.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }
}
