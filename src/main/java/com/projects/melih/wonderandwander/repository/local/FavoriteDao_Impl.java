/*
 * Reads, bulk-writes and clears the favorites table through Room's low-level statement API.
 * Inserts go through an insertion adapter that binds each Favorite to five placeholders. Deletes
 * use a shared statement that is acquired and released on each call. Reads build a one-off query
 * whose cursor is mapped row by row into Favorite objects. Both writes open a transaction and mark
 * it successful only after the statement finishes, and every path closes or releases what it
 * acquired in finally.
 */
package com.projects.melih.wonderandwander.repository.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.projects.melih.wonderandwander.model.Favorite;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs every favorites query on the calling thread against the database given in the constructor.
 */
public class FavoriteDao_Impl implements FavoriteDao {
    private final RoomDatabase database;
    /**
     * Holds the INSERT text and the binding logic, and insertAll uses it for every row it writes.
     */
    private final EntityInsertionAdapter insertAdapter;
    private final SharedSQLiteStatement deleteAllAdapter;

    public FavoriteDao_Impl(RoomDatabase database) {
        this.database = database;
        // This adapter writes rows with INSERT OR REPLACE, so a favorite whose key clashes with a
        // stored row replaces that row instead of failing.
        this.insertAdapter = new EntityInsertionAdapter<Favorite>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `favorites`(`geoHash`,`fullName`,`name`,`imageUrl`,`userId`) VALUES (?,?,?,?,?)";
            }

            // Binds placeholders 1 to 5 in the INSERT column order, and a null field is written as
            // SQL NULL rather than skipped. Reordering the columns or these blocks would move
            // values into the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement statement, Favorite entity) {
                if (entity.getGeoHash() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getGeoHash());
                }

                if (entity.getFullName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFullName());
                }

                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }

                if (entity.getImageUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getImageUrl());
                }

                // userId is read as a field, not through a getter like the other four.
                if (entity.userId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.userId);
                }

            }
        };
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM favorites";
            }
        };
    }

    @Override
    public List<Favorite> getFavorites() {
        // Zero arguments because the query has no placeholders. The pooled statement is released
        // together with the cursor in finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites", 0);
        Cursor _cursor = this.database.query(_statement);

        List<Favorite> _result;
        try {
            // Each lookup throws if the column is missing, so renaming a table column breaks this
            // read.
            int _cursorIndexOfGeoHash = _cursor.getColumnIndexOrThrow("geoHash");
            int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullName");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
            int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");

            // An empty table yields an empty list, never null.
            _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                String item_geoHash = _cursor.getString(_cursorIndexOfGeoHash);
                String item_fullName = _cursor.getString(_cursorIndexOfFullName);
                String item_name = _cursor.getString(_cursorIndexOfName);
                String item_imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                // The constructor takes four columns only; userId is set afterwards.
                Favorite _item = new Favorite(item_geoHash, item_fullName, item_name, item_imageUrl);
                // userId is read after construction, and a NULL column leaves it null.
                String item_userId = _cursor.getString(_cursorIndexOfUserId);
                _item.userId = item_userId;

                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();

        }

        // Reached only when the loop finished without throwing, after the cursor is closed.
        return _result;
    }

    @Override
    public void insertAll(List<Favorite> favorites) {
        // All rows go in one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and the whole list is rolled back.
        this.database.beginTransaction();
        try {
            // Each element is bound and executed in turn. An empty list leaves the table unchanged
            // and still commits.
            this.insertAdapter.insert(favorites);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // The shared statement is taken before the transaction opens and released in finally after
        // it ends, so the pool gets it back even if the delete throws.
        SupportSQLiteStatement _stmt = this.deleteAllAdapter.acquire();
        this.database.beginTransaction();

        int _result;
        try {
            // The number of rows removed, which is 0 on an empty table.
            _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllAdapter.release(_stmt);
        }

        return _result;
    }
}
