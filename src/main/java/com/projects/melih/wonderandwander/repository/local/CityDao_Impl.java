/*
 * Implements CityDao against the last_searched_cities table of a Room database. Inserts and
 * deletes run inside transactions on the shared RoomDatabase and reuse prepared statements built
 * once in the constructor, while getAll and count build a fresh query on each call. A City is
 * written field by field into sixteen positional parameters and read back by column name. Category
 * scores pass through ScoresConverter as JSON text, and booleans are stored as 1 or 0. getAll
 * returns LiveData that reloads whenever the invalidation tracker reports a change to the table,
 * so writes made through insert or the deletes reach its observers.
 */
package com.projects.melih.wonderandwander.repository.local;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.projects.melih.wonderandwander.model.CategoryScore;
import com.projects.melih.wonderandwander.model.City;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class CityDao_Impl implements CityDao {
  /**
   * Database shared with the other DAOs; every query, transaction and invalidation event for this
   * table goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the upsert; it is created once here and reused by every insert call.
   */
  private final EntityInsertionAdapter<City> __insertionAdapterOfCity;

  /**
   * Reusable prepared statements: acquire hands one out, and release must follow after use so that
   * later calls can take it again.
   */
  private final SharedSQLiteStatement __deleteOneStatement;

  private final SharedSQLiteStatement __deleteAllStatement;

  public CityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCity = new EntityInsertionAdapter<City>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes geoHash, the primary key, the identity of a row. Inserting a city whose
        // geoHash is already stored replaces the old row instead of failing, so searching the same
        // city twice leaves a single entry. The column list fixes the order of the sixteen
        // placeholders that bind fills.
        return "INSERT OR REPLACE INTO `last_searched_cities`(`geoHash`,`fullName`,`geoNameId`,`name`,`population`,`matchingFullName`,`imageUrl`,`scoresOfCategories`,`summary`,`teleportCityScore`,`continent`,`isGovernmentPartner`,`mayor`,`latitude`,`longitude`,`isFavorited`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter indexes start at 1 and follow the column list in createQuery, so adding or
      // moving a column means shifting every later index. Text fields that are null are bound as
      // SQL NULL explicitly.
      @Override
      public void bind(SupportSQLiteStatement stmt, City value) {
        // The geoHash column is declared NOT NULL without a default, so a City with no geoHash
        // makes the insert abort instead of storing a row.
        if (value.getGeoHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGeoHash());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullName());
        }
        stmt.bindLong(3, value.getGeoNameId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindDouble(5, value.getPopulation());
        if (value.getMatchingFullName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMatchingFullName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        final String _tmp;
        // The whole score list is kept as one JSON string in a single TEXT column.
        _tmp = ScoresConverter.toJson(value.getScoresOfCategories());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getSummary() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSummary());
        }
        stmt.bindDouble(10, value.getTeleportCityScore());
        if (value.getContinent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContinent());
        }
        final int _tmp_1;
        // Booleans go into INTEGER columns as 1 or 0; getAll turns any nonzero value back into
        // true.
        _tmp_1 = value.isGovernmentPartner() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.getMayor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMayor());
        }
        stmt.bindDouble(14, value.getLatitude());
        stmt.bindDouble(15, value.getLongitude());
        final int _tmp_2;
        _tmp_2 = value.isFavorited() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
      }
    };
    this.__deleteOneStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery picks the geoHash of one row, and no ORDER BY decides which. Because
        // geoHash is the primary key, at most one row is deleted. On an empty table the subquery
        // is empty, nothing is deleted and deleteOne returns 0.
        final String _query = "DELETE FROM last_searched_cities WHERE geoHash IN (SELECT geoHash FROM last_searched_cities LIMIT 1)";
        return _query;
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM last_searched_cities";
        return _query;
      }
    };
  }

  /**
   * Returns the rowid that SQLite reports for the row just written.
   */
  @Override
  public long insert(City city) {
    // setTransactionSuccessful() must stay after the insert and inside the try, so it is skipped
    // when the insert throws. endTransaction() runs in every case.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCity.insertAndReturnId(city);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<City>> getAll() {
    // Each getAll call returns a separate LiveData holding its own statement with zero bound
    // arguments.
    final String _sql = "SELECT * from last_searched_cities";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on a background executor when the LiveData becomes active
    // and again after each invalidate(), then posts the new list to observers.
    return new ComputableLiveData<List<City>>() {
      // Kept in a field so it stays strongly reachable. The tracker only holds a weak reference,
      // and an observer that has been collected would stop delivering invalidations.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<City> compute() {
        // The observer is registered lazily on the first compute, and only once per LiveData,
        // because compute runs again after every invalidation.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("last_searched_cities") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to last_searched_cities marks the data as stale, which schedules another
              // compute and delivers a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. A
          // renamed or dropped column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfGeoHash = _cursor.getColumnIndexOrThrow("geoHash");
          final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullName");
          final int _cursorIndexOfGeoNameId = _cursor.getColumnIndexOrThrow("geoNameId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPopulation = _cursor.getColumnIndexOrThrow("population");
          final int _cursorIndexOfMatchingFullName = _cursor.getColumnIndexOrThrow("matchingFullName");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfScoresOfCategories = _cursor.getColumnIndexOrThrow("scoresOfCategories");
          final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
          final int _cursorIndexOfTeleportCityScore = _cursor.getColumnIndexOrThrow("teleportCityScore");
          final int _cursorIndexOfContinent = _cursor.getColumnIndexOrThrow("continent");
          final int _cursorIndexOfIsGovernmentPartner = _cursor.getColumnIndexOrThrow("isGovernmentPartner");
          final int _cursorIndexOfMayor = _cursor.getColumnIndexOrThrow("mayor");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfIsFavorited = _cursor.getColumnIndexOrThrow("isFavorited");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<City> _result = new ArrayList<City>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final City _item;
            _item = new City();
            final String _tmpGeoHash;
            _tmpGeoHash = _cursor.getString(_cursorIndexOfGeoHash);
            _item.setGeoHash(_tmpGeoHash);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            _item.setFullName(_tmpFullName);
            final int _tmpGeoNameId;
            _tmpGeoNameId = _cursor.getInt(_cursorIndexOfGeoNameId);
            _item.setGeoNameId(_tmpGeoNameId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final double _tmpPopulation;
            _tmpPopulation = _cursor.getDouble(_cursorIndexOfPopulation);
            _item.setPopulation(_tmpPopulation);
            final String _tmpMatchingFullName;
            _tmpMatchingFullName = _cursor.getString(_cursorIndexOfMatchingFullName);
            _item.setMatchingFullName(_tmpMatchingFullName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final List<CategoryScore> _tmpScoresOfCategories;
            final String _tmp;
            // The JSON text is turned back into a list by ScoresConverter; a NULL column gives a
            // null list.
            _tmp = _cursor.getString(_cursorIndexOfScoresOfCategories);
            _tmpScoresOfCategories = ScoresConverter.fromJson(_tmp);
            _item.setScoresOfCategories(_tmpScoresOfCategories);
            final String _tmpSummary;
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            _item.setSummary(_tmpSummary);
            final float _tmpTeleportCityScore;
            _tmpTeleportCityScore = _cursor.getFloat(_cursorIndexOfTeleportCityScore);
            _item.setTeleportCityScore(_tmpTeleportCityScore);
            final String _tmpContinent;
            _tmpContinent = _cursor.getString(_cursorIndexOfContinent);
            _item.setContinent(_tmpContinent);
            final boolean _tmpIsGovernmentPartner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGovernmentPartner);
            _tmpIsGovernmentPartner = _tmp_1 != 0;
            _item.setGovernmentPartner(_tmpIsGovernmentPartner);
            final String _tmpMayor;
            _tmpMayor = _cursor.getString(_cursorIndexOfMayor);
            _item.setMayor(_tmpMayor);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final boolean _tmpIsFavorited;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorited);
            _tmpIsFavorited = _tmp_2 != 0;
            _item.setFavorited(_tmpIsFavorited);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // _statement.release() runs only from finalize, so it waits until this LiveData is
        // garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public int deleteOne() {
    // The statement is taken before beginTransaction() and handed back in finally after
    // endTransaction(), so it is returned
    // even when execution throws.
    final SupportSQLiteStatement _stmt = __deleteOneStatement.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteOneStatement.release(_stmt);
    }
  }

  /**
   * Uses the same acquire, transaction and release order as deleteOne. Returns how many rows were
   * removed, which is 0 on an empty table.
   */
  @Override
  public int deleteAll() {
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  /**
   * COUNT(*) always yields exactly one row, so the 0 branch only covers a cursor with no row at
   * all. Here the statement is released in finally right after use, whereas the statement in
   * getAll lives as long as its LiveData.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM last_searched_cities";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
