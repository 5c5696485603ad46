package com.projects.melih.wonderandwander.repository.local;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class WonderAndWanderDatabase_Impl extends WonderAndWanderDatabase {
  private volatile UserDao _userDao;

  private volatile CityDao _cityDao;

  private volatile FavoriteDao _favoriteDao;

  @Override
  protected android.arch.b.a.c_2 b(android.arch.b.b.a_2 configuration) {
    final android.arch.b.b.g _openCallback = new android.arch.b.b.g(configuration, new android.arch.b.b.g.a_2(10) {
      @Override
      public void a(android.arch.b.a.b_2 _db) {
        // Drops all three tables, so every stored user, recent city and favorite is lost.
        _db.c("DROP TABLE IF EXISTS `user`");
        _db.c("DROP TABLE IF EXISTS `last_searched_cities`");
        _db.c("DROP TABLE IF EXISTS `favorites`");
      }

      @Override
      public void b(android.arch.b.a.b_2 _db) {
        // IF NOT EXISTS leaves existing tables and their rows untouched. These column definitions
        // must match the expected maps in e(), or e() throws.
        _db.c("CREATE TABLE IF NOT EXISTS `user` (`uId` TEXT NOT NULL, `displayName` TEXT, `email` TEXT, `phoneNumber` TEXT, `photoUrl` TEXT, `isAnonymous` INTEGER NOT NULL, PRIMARY KEY(`uId`))");
        _db.c("CREATE TABLE IF NOT EXISTS `last_searched_cities` (`geoHash` TEXT NOT NULL, `fullName` TEXT, `geoNameId` INTEGER NOT NULL, `name` TEXT, `population` REAL NOT NULL, `matchingFullName` TEXT, `imageUrl` TEXT, `scoresOfCategories` TEXT, `summary` TEXT, `teleportCityScore` REAL NOT NULL, `continent` TEXT, `isGovernmentPartner` INTEGER NOT NULL, `mayor` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isFavorited` INTEGER NOT NULL, PRIMARY KEY(`geoHash`))");
        // Deleting a user row removes that user's favorites through ON DELETE CASCADE. userId is
        // nullable, and a favorite with a NULL userId is tied to no user.
        _db.c("CREATE TABLE IF NOT EXISTS `favorites` (`geoHash` TEXT NOT NULL, `fullName` TEXT, `name` TEXT, `imageUrl` TEXT, `userId` TEXT, PRIMARY KEY(`geoHash`), FOREIGN KEY(`userId`) REFERENCES `user`(`uId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash literal is the same string passed first to the callback constructor
        // below, so changing one means changing the other.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"92e8c0816dc6f40f26df3bb77a13e429\")");
      }

      @Override
      public void c(android.arch.b.a.b_2 _db) {
        WonderAndWanderDatabase_Impl.this.a = _db;
        _db.c("PRAGMA foreign_keys = ON");
        WonderAndWanderDatabase_Impl.this.a(_db);
        // The list in c is optional; when it is null the loop is skipped.
        if (WonderAndWanderDatabase_Impl.this.c != null) {
          for (int _i = 0, _size = WonderAndWanderDatabase_Impl.this.c.size(); _i < _size; _i++) {
            WonderAndWanderDatabase_Impl.this.c.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void d(android.arch.b.a.b_2 _db) {
        if (WonderAndWanderDatabase_Impl.this.c != null) {
          for (int _i = 0, _size = WonderAndWanderDatabase_Impl.this.c.size(); _i < _size; _i++) {
            WonderAndWanderDatabase_Impl.this.c.get(_i).a(_db);
          }
        }
      }

      @Override
      protected void e(android.arch.b.a.b_2 _db) {
        // Compares each table as found against the expected columns, foreign keys and indices. Any
        // difference throws IllegalStateException naming the model class, so a schema change must
        // update both the CREATE statements and these maps.
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsUser = new HashMap<String, android.arch.b.b.b.a_2.a_3>(6);
        // In each entry, true marks a NOT NULL column and 1 marks the primary key column, matching
        // the CREATE statement.
        _columnsUser.put("uId", new android.arch.b.b.b.a_2.a_3("uId", "TEXT", true, 1));
        _columnsUser.put("displayName", new android.arch.b.b.b.a_2.a_3("displayName", "TEXT", false, 0));
        _columnsUser.put("email", new android.arch.b.b.b.a_2.a_3("email", "TEXT", false, 0));
        _columnsUser.put("phoneNumber", new android.arch.b.b.b.a_2.a_3("phoneNumber", "TEXT", false, 0));
        _columnsUser.put("photoUrl", new android.arch.b.b.b.a_2.a_3("photoUrl", "TEXT", false, 0));
        _columnsUser.put("isAnonymous", new android.arch.b.b.b.a_2.a_3("isAnonymous", "INTEGER", true, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysUser = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesUser = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
        final android.arch.b.b.b.a_2 _infoUser = new android.arch.b.b.b.a_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final android.arch.b.b.b.a_2 _existingUser = android.arch.b.b.b.a_2.a(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle user(com.projects.melih.wonderandwander.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // There are sixteen entries, one per column, so a new column needs an entry here and in
        // the CREATE and INSERT statements.
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsLastSearchedCities = new HashMap<String, android.arch.b.b.b.a_2.a_3>(16);
        _columnsLastSearchedCities.put("geoHash", new android.arch.b.b.b.a_2.a_3("geoHash", "TEXT", true, 1));
        _columnsLastSearchedCities.put("fullName", new android.arch.b.b.b.a_2.a_3("fullName", "TEXT", false, 0));
        _columnsLastSearchedCities.put("geoNameId", new android.arch.b.b.b.a_2.a_3("geoNameId", "INTEGER", true, 0));
        _columnsLastSearchedCities.put("name", new android.arch.b.b.b.a_2.a_3("name", "TEXT", false, 0));
        _columnsLastSearchedCities.put("population", new android.arch.b.b.b.a_2.a_3("population", "REAL", true, 0));
        _columnsLastSearchedCities.put("matchingFullName", new android.arch.b.b.b.a_2.a_3("matchingFullName", "TEXT", false, 0));
        _columnsLastSearchedCities.put("imageUrl", new android.arch.b.b.b.a_2.a_3("imageUrl", "TEXT", false, 0));
        _columnsLastSearchedCities.put("scoresOfCategories", new android.arch.b.b.b.a_2.a_3("scoresOfCategories", "TEXT", false, 0));
        _columnsLastSearchedCities.put("summary", new android.arch.b.b.b.a_2.a_3("summary", "TEXT", false, 0));
        _columnsLastSearchedCities.put("teleportCityScore", new android.arch.b.b.b.a_2.a_3("teleportCityScore", "REAL", true, 0));
        _columnsLastSearchedCities.put("continent", new android.arch.b.b.b.a_2.a_3("continent", "TEXT", false, 0));
        _columnsLastSearchedCities.put("isGovernmentPartner", new android.arch.b.b.b.a_2.a_3("isGovernmentPartner", "INTEGER", true, 0));
        _columnsLastSearchedCities.put("mayor", new android.arch.b.b.b.a_2.a_3("mayor", "TEXT", false, 0));
        _columnsLastSearchedCities.put("latitude", new android.arch.b.b.b.a_2.a_3("latitude", "REAL", true, 0));
        _columnsLastSearchedCities.put("longitude", new android.arch.b.b.b.a_2.a_3("longitude", "REAL", true, 0));
        _columnsLastSearchedCities.put("isFavorited", new android.arch.b.b.b.a_2.a_3("isFavorited", "INTEGER", true, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysLastSearchedCities = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesLastSearchedCities = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
        final android.arch.b.b.b.a_2 _infoLastSearchedCities = new android.arch.b.b.b.a_2("last_searched_cities", _columnsLastSearchedCities, _foreignKeysLastSearchedCities, _indicesLastSearchedCities);
        final android.arch.b.b.b.a_2 _existingLastSearchedCities = android.arch.b.b.b.a_2.a(_db, "last_searched_cities");
        if (! _infoLastSearchedCities.equals(_existingLastSearchedCities)) {
          throw new IllegalStateException("Migration didn't properly handle last_searched_cities(com.projects.melih.wonderandwander.model.City).\n"
                  + " Expected:\n" + _infoLastSearchedCities + "\n"
                  + " Found:\n" + _existingLastSearchedCities);
        }
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsFavorites = new HashMap<String, android.arch.b.b.b.a_2.a_3>(5);
        _columnsFavorites.put("geoHash", new android.arch.b.b.b.a_2.a_3("geoHash", "TEXT", true, 1));
        _columnsFavorites.put("fullName", new android.arch.b.b.b.a_2.a_3("fullName", "TEXT", false, 0));
        _columnsFavorites.put("name", new android.arch.b.b.b.a_2.a_3("name", "TEXT", false, 0));
        _columnsFavorites.put("imageUrl", new android.arch.b.b.b.a_2.a_3("imageUrl", "TEXT", false, 0));
        _columnsFavorites.put("userId", new android.arch.b.b.b.a_2.a_3("userId", "TEXT", false, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysFavorites = new HashSet<android.arch.b.b.b.a_2.b_2>(1);
        // Expects the CASCADE delete rule and NO ACTION update rule from favorites.userId to
        // user.uId, exactly as created above.
        _foreignKeysFavorites.add(new android.arch.b.b.b.a_2.b_2("user", "CASCADE", "NO ACTION",Arrays.asList("userId"), Arrays.asList("uId")));
        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesFavorites = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
        final android.arch.b.b.b.a_2 _infoFavorites = new android.arch.b.b.b.a_2("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final android.arch.b.b.b.a_2 _existingFavorites = android.arch.b.b.b.a_2.a(_db, "favorites");
        if (! _infoFavorites.equals(_existingFavorites)) {
          throw new IllegalStateException("Migration didn't properly handle favorites(com.projects.melih.wonderandwander.model.FavoritedCity).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
      }
    }, "92e8c0816dc6f40f26df3bb77a13e429", "3f907fac6c2ce12a427e8f3b74daab6e");
    final android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(configuration.b)
        .a(configuration.c)
        .a(_openCallback)
        .a();
    final android.arch.b.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.b.b.c_2 c() {
    // These table names must match the ones created above.
    return new android.arch.b.b.c_2(this, "user","last_searched_cities","favorites");
  }

  /**
   * Double-checked lazy creation. The volatile field makes the unlocked read see a fully built
   * DAO, and the locked recheck stops two threads from each creating one. After the first call the
   * same instance is always returned.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same double-checked pattern as userDao().
   */
  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new LastSearchedCityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  /**
   * Same double-checked pattern as userDao().
   */
  @Override
  public FavoriteDao favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoritesDao(this);
        }
        return _favoriteDao;
      }
    }
  }
}
