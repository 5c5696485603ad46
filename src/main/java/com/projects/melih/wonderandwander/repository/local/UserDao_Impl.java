/*
 * Stores and reads the user row through Room's prepared-statement helpers against the RoomDatabase
 * passed in. insert tries an INSERT OR IGNORE and, if nothing was written, applies an UPDATE keyed
 * on uId in the same transaction, so the call acts as an upsert that never deletes the stored row.
 * getUser reads at most one row and maps its columns into a User. deleteAll empties the table in
 * its own transaction and reports how many rows went.
 */
package com.projects.melih.wonderandwander.repository.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.projects.melih.wonderandwander.model.User;

public class UserDao_Impl implements UserDao {
    /**
     * Every statement and transaction in this class runs on this database; each write is bracketed
     * by beginTransaction and endTransaction.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    private final SharedSQLiteStatement deleteByIdAdapter;
    private final SharedSQLiteStatement deleteAllAdapter;

    public UserDao_Impl(RoomDatabase database) {
        this.database = database;
        // INSERT OR IGNORE: a user whose key clashes with a stored row is left to updateAdapter, as
        // a replace would delete the row and, through ON DELETE CASCADE, the user's favorites.
        this.insertAdapter = new EntityInsertionAdapter<User>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `user`(`uId`,`displayName`,`email`,`phoneNumber`,`photoUrl`,`isAnonymous`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, User entity) {
                // Null fields are bound as SQL NULL explicitly because bindString cannot take
                // null; the bind positions must follow the column list in createQuery.
                if (entity.getUId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUId());
                }

                if (entity.getDisplayName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDisplayName());
                }

                if (entity.getEmail() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEmail());
                }

                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPhoneNumber());
                }

                if (entity.getPhotoUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPhotoUrl());
                }

                // isAnonymous is stored as an integer, 1 for true and 0 for false; getUser reads
                // any nonzero value back as true.
                statement.bindLong(6, entity.isAnonymous() ? 1 : 0);
            }
        };
        // The UPDATE leaves uId unchanged and uses it only to pick the row, so uId is bound last,
        // at position 6, after the five SET placeholders.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<User>(database) {
            @Override
            public String createQuery() {
                return "UPDATE `user` SET `displayName` = ?,`email` = ?,`phoneNumber` = ?,`photoUrl` = ?,`isAnonymous` = ? WHERE `uId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, User entity) {
                if (entity.getDisplayName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getDisplayName());
                }

                if (entity.getEmail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEmail());
                }

                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPhoneNumber());
                }

                if (entity.getPhotoUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPhotoUrl());
                }

                statement.bindLong(5, entity.isAnonymous() ? 1 : 0);

                // Because uId feeds the WHERE clause, a user with a null uId matches no row, since
                // uId = NULL is never true in SQL.
                if (entity.getUId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getUId());
                }
            }
        };
        this.deleteByIdAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM user where uId = ?";
            }
        };
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM user";
            }
        };
    }

    /**
     * Example: the first insert of a user returns its new row id, such as 1. Inserting the same
     * uId again is ignored and gives -1, and the update then overwrites the other five columns of
     * that row.
     */
    @Override
    public long insert(User user) {
        // Opening the transaction before the insert makes the insert and the fallback update
        // commit as one unit.
        this.database.beginTransaction();

        long _result;
        try {
            // Returns the row id of a new row, or -1 when the stored row was updated; if a write
            // throws, the transaction is rolled back.
            _result = this.insertAdapter.insertAndReturnId(user);
            // -1 means the insert wrote nothing, so the same entity is applied through the update
            // instead.
            if (_result == -1) {
                this.updateAdapter.handle(user);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return _result;
    }

    @Override
    public User getUser() {
        // LIMIT 1 without ORDER BY returns whichever row SQLite yields first, so the query does
        // not choose among several stored users. It takes no arguments, hence the 0.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from user LIMIT 1", 0);
        Cursor _cursor = this.database.query(_statement);

        User _result;
        try {
            // Column indexes are looked up by name before the cursor moves, so a missing column
            // throws even when the table is empty.
            int _cursorIndexOfUId = _cursor.getColumnIndexOrThrow("uId");
            int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
            int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
            int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
            int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photoUrl");
            int _cursorIndexOfIsAnonymous = _cursor.getColumnIndexOrThrow("isAnonymous");

            if (_cursor.moveToFirst()) {
                String _tmpUId = _cursor.getString(_cursorIndexOfUId);
                String _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                String _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                String _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                String _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                boolean _tmpIsAnonymous = _cursor.getInt(_cursorIndexOfIsAnonymous) != 0;
                // The User constructor takes uId last, so the argument order differs from the
                // table's column order.
                _result = new User(_tmpDisplayName, _tmpEmail, _tmpPhoneNumber, _tmpPhotoUrl, _tmpIsAnonymous, _tmpUId);
            } else {
                _result = null;
            }
        } finally {
            // Closing the cursor and releasing the pooled query in finally frees both even when a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    @Override
    public int deleteAll() {
        // The shared statement is acquired before the transaction and returned in finally, so
        // later calls can reuse the compiled DELETE.
        SupportSQLiteStatement _stmt = this.deleteAllAdapter.acquire();
        this.database.beginTransaction();

        int _result;
        try {
            // executeUpdateDelete returns the number of rows removed, which is 0 on an empty
            // table.
            _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllAdapter.release(_stmt);
        }

        return _result;
    }
}
