package com.projects.melih.wonderandwander.repository.local;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.projects.melih.wonderandwander.model.CategoryScore;
import com.projects.melih.wonderandwander.model.City;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class LastSearchedCityDao_Impl implements CityDao {
  private final android.arch.b.b.e __db;

  private final android.arch.b.b.b_2<City> __insertionAdapterOfCity;

  private final android.arch.b.b.i __deleteOneStatement;

  private final android.arch.b.b.i __deleteAllStatement;

  public LastSearchedCityDao_Impl(android.arch.b.b.e __db) {
    this.__db = __db;
    this.__insertionAdapterOfCity = new android.arch.b.b.b_2<City>(__db) {
      @Override
      public String a() {
        // INSERT OR REPLACE keeps one row per geoHash: inserting a city with an existing geoHash
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `last_searched_cities`(`geoHash`,`fullName`,`geoNameId`,`name`,`population`,`matchingFullName`,`imageUrl`,`scoresOfCategories`,`summary`,`teleportCityScore`,`continent`,`isGovernmentPartner`,`mayor`,`latitude`,`longitude`,`isFavorited`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds placeholders 1 to 16 in the column order of the INSERT, so reordering either side
      // swaps values between columns. Null strings bind as SQL NULL, and a null geoHash fails the
      // NOT NULL primary key.
      @Override
      public void a(android.arch.b.a.f stmt, City value) {
        if (value.getGeoHash() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getGeoHash());
        }
        if (value.getFullName() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getFullName());
        }
        stmt.a(3, value.getGeoNameId());
        if (value.getName() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getName());
        }
        stmt.a(5, value.getPopulation());
        if (value.getMatchingFullName() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.getMatchingFullName());
        }
        if (value.getImageUrl() == null) {
          stmt.a(7);
        } else {
          stmt.a(7, value.getImageUrl());
        }
        final String _tmp;
        // Scores are stored as JSON text. A null result from the converter is bound as NULL.
        _tmp = ScoresConverter.toJson(value.getScoresOfCategories());
        if (_tmp == null) {
          stmt.a(8);
        } else {
          stmt.a(8, _tmp);
        }
        if (value.getSummary() == null) {
          stmt.a(9);
        } else {
          stmt.a(9, value.getSummary());
        }
        stmt.a(10, value.getTeleportCityScore());
        if (value.getContinent() == null) {
          stmt.a(11);
        } else {
          stmt.a(11, value.getContinent());
        }
        final int _tmp_1;
        // Booleans are written as 1 or 0. On reading, any nonzero value counts as true.
        _tmp_1 = value.isGovernmentPartner() ? 1 : 0;
        stmt.a(12, _tmp_1);
        if (value.getMayor() == null) {
          stmt.a(13);
        } else {
          stmt.a(13, value.getMayor());
        }
        stmt.a(14, value.getLatitude());
        stmt.a(15, value.getLongitude());
        final int _tmp_2;
        _tmp_2 = value.isFavorited() ? 1 : 0;
        stmt.a(16, _tmp_2);
      }
    };
    this.__deleteOneStatement = new android.arch.b.b.i(__db) {
      @Override
      public String a() {
        // Removes one row picked by the subquery. Without ORDER BY, SQLite's scan order chooses
        // the row, not insertion time. On an empty table nothing is deleted.
        final String _query = "DELETE FROM last_searched_cities WHERE geoHash IN (SELECT geoHash FROM last_searched_cities LIMIT 1)";
        return _query;
      }
    };
    this.__deleteAllStatement = new android.arch.b.b.i(__db) {
      @Override
      public String a() {
        final String _query = "DELETE FROM last_searched_cities";
        return _query;
      }
    };
  }

  @Override
  public long insert(City city) {
    // h() must stay after the insert and inside the try, so it is skipped when the insert throws.
    // g() runs in every case.
    __db.f();
    try {
      long _result = __insertionAdapterOfCity.a(city);
      __db.h();
      return _result;
    } finally {
      __db.g();
    }
  }

  @Override
  public LiveData<List<City>> getAll() {
    final String _sql = "SELECT * from last_searched_cities";
    final android.arch.b.b.h _statement = android.arch.b.b.h.a(_sql, 0);
    return new android.arch.lifecycle.b_2<List<City>>() {
      private android.arch.b.b.c_2.b_2 _observer;

      @Override
      protected List<City> c() {
        // The observer is created and registered only on the first compute. Later computes reuse
        // it, so each returned LiveData registers once.
        if (_observer == null) {
          _observer = new android.arch.b.b.c_2.b_2("last_searched_cities") {
            @Override
            public void a(Set<String> tables) {
              b();
            }
          };
          __db.i().b(_observer);
        }
        // The query runs again on every compute. The cursor is closed in finally even if a column
        // lookup throws. An empty table gives an empty list, not null.
        final Cursor _cursor = __db.a(_statement);
        try {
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
            _tmp = _cursor.getString(_cursorIndexOfScoresOfCategories);
            // A NULL scoresOfCategories column is passed to fromJson as null.
            _tmpScoresOfCategories = ScoresConverter.fromJson(_tmp);
            _item.setScoresOfCategories(_tmpScoresOfCategories);
            final String _tmpSummary;
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            _item.setSummary(_tmpSummary);
            final float _tmpTeleportCityScore;
            // The column is REAL but is read back as float, so precision beyond float is dropped
            // on a round trip.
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // _statement.b() runs only from finalize, so it waits until this LiveData is
        // garbage-collected.
        _statement.b();
      }
    }.a();
  }

  @Override
  public int deleteOne() {
    // The statement is taken before f() and handed back in finally after g(), so it is returned
    // even when execution throws.
    final android.arch.b.a.f _stmt = __deleteOneStatement.c();
    __db.f();
    try {
      final int _result = _stmt.a();
      __db.h();
      return _result;
    } finally {
      __db.g();
      __deleteOneStatement.a(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    final android.arch.b.a.f _stmt = __deleteAllStatement.c();
    __db.f();
    try {
      final int _result = _stmt.a();
      __db.h();
      return _result;
    } finally {
      __db.g();
      __deleteAllStatement.a(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM last_searched_cities";
    final android.arch.b.b.h _statement = android.arch.b.b.h.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _result;
      // COUNT(*) yields one row; the fallback to 0 covers a cursor with none.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and statement are both handled in finally, so they are released on the error
      // path too.
      _cursor.close();
      _statement.b();
    }
  }
}
