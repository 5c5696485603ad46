/*
 * Tests the Room database behind the local sources. It covers a migration from version 9 that must
 * reproduce the expected schema, and round trips of users, cities and favorites through their
 * LocalSource wrappers. It also covers the cascade from a deleted user to its favorites, city
 * counting and deletion, and the JSON form of category scores. Each test starts after
 * TestSupport.reset and a deleted database file, so neither the getInstance singleton nor the file
 * holds rows from an earlier test. Database calls run through bg on one worker thread, and
 * LiveData results are read after waitFor idles the main looper.
 */
package com.projects.melih.wonderandwander.repository.local;

import android.app.Application;
import android.arch.lifecycle.Observer;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.migration.Migration;
import android.database.sqlite.SQLiteDatabase;

import com.projects.melih.wonderandwander.TestSupport;
import com.projects.melih.wonderandwander.model.CategoryScore;
import com.projects.melih.wonderandwander.model.City;
import com.projects.melih.wonderandwander.model.Favorite;
import com.projects.melih.wonderandwander.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class WonderAndWanderDatabaseTest {
    /**
     * This is the file the migration test creates and builds on; setUp deletes it before each
     * test.
     */
    private static final String NAME = "WonderAndWander.db";
    /**
     * Two category scores in their stored JSON form. FLAT lists the same names and values
     * interleaved, as flat() produces them, so score lists can be compared with equals.
     */
    private static final String SCORES = "[{\"name\":\"Housing\",\"score_out_of_10\":6.5},{\"name\":\"Safety\",\"score_out_of_10\":8.25}]";
    private static final List<Object> FLAT = Arrays.asList("Housing", 6.5, "Safety", 8.25);

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * A single worker thread runs database calls one at a time in submission order, and tearDown
     * stops it.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        context.deleteDatabase(NAME);
    }

    @After
    public void tearDown() {
        io.shutdownNow();
    }

    // Room DB work runs off the main thread, as in the app.
    private <T> T bg(Callable<T> call) throws Exception {
        // get blocks until the call finishes and rethrows any failure wrapped in an
        // ExecutionException, which the migration test unwraps.
        return io.submit(call).get();
    }

    private static City city(String geoHash) {
        City city = new City();
        city.setGeoHash(geoHash);
        return city;
    }

    private static List<Object> flat(List<CategoryScore> scores) {
        List<Object> out = new ArrayList<>();
        // For the SCORES list, this gives Housing, 6.5, Safety, 8.25.
        scores.forEach(s -> out.addAll(Arrays.asList(s.getName(), s.getScoreOutOf10())));
        return out;
    }

    @Test
    public void migrationFromVersion9IsValidatedAndAWrongColumnIsRejected() throws Exception {
        // INTEGER is the column type Room uses for a boolean, so this schema passes Room's check
        // and the user round trip works.
        WonderAndWanderDatabase database = migrateFrom9("INTEGER");
        UserLocalSource users = new UserLocalSource(database.userDao());
        bg(() -> users.insert(new User("Ann", null, null, null, false, "u1")));
        assertEquals("Ann", bg(users::getUser).getDisplayName());
        database.close();
        context.deleteDatabase(NAME);
        // TEXT for isAnonymous differs from the expected schema, so Room's check after the
        // migration throws IllegalStateException naming the user table.
        WonderAndWanderDatabase broken = migrateFrom9("TEXT");
        try {
            // Building does not open the file, so the migration and its check only run here, on
            // the worker thread.
            bg(() -> broken.getOpenHelper().getWritableDatabase());
            fail("a wrong isAnonymous column passed validation");
        } catch (ExecutionException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof IllegalStateException
                    && e.getCause().getMessage().startsWith("Migration didn't properly handle user("));
        } finally {
            // Closed in finally so the rejected database does not keep the file open for later
            // tests.
            broken.close();
        }
    }

    private WonderAndWanderDatabase migrateFrom9(String isAnonymousType) {
        // Creates an empty file whose user_version is 9, so Room treats it as an old database and
        // runs the 9 to 10 migration on it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(NAME), null);
        old.setVersion(9);
        old.close();
        return Room.databaseBuilder(context, WonderAndWanderDatabase.class, NAME).addMigrations(new Migration(9, 10) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // The three statements recreate the tables as this version expects them; only the
                // isAnonymous type differs between the two calls.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uId` TEXT NOT NULL, `displayName` TEXT, `email` TEXT, `phoneNumber` TEXT, `photoUrl` TEXT, `isAnonymous` " + isAnonymousType + " NOT NULL, PRIMARY KEY(`uId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `last_searched_cities` (`geoHash` TEXT NOT NULL, `fullName` TEXT, `geoNameId` INTEGER NOT NULL, `name` TEXT, `population` REAL NOT NULL, `matchingFullName` TEXT, `imageUrl` TEXT, `scoresOfCategories` TEXT, `summary` TEXT, `teleportCityScore` REAL NOT NULL, `continent` TEXT, `isGovernmentPartner` INTEGER NOT NULL, `mayor` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isFavorited` INTEGER NOT NULL, PRIMARY KEY(`geoHash`))");
                // The foreign key with ON DELETE CASCADE ties each favorite to its user row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`geoHash` TEXT NOT NULL, `fullName` TEXT, `name` TEXT, `imageUrl` TEXT, `userId` TEXT, PRIMARY KEY(`geoHash`), FOREIGN KEY(`userId`) REFERENCES `user`(`uId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            }
        }).build();
    }

    @Test
    public void rowsComeBackAndDeletingTheUserCascadesToItsFavorites() throws Exception {
        WonderAndWanderDatabase database = WonderAndWanderDatabase.getInstance(context);
        UserLocalSource users = new UserLocalSource(database.userDao());
        CityLocalSource cities = new CityLocalSource(database.cityDao());
        FavoritesLocalSource favorites = new FavoritesLocalSource(database.favoriteDao());

        // A fresh database has no user row, so getUser returns null.
        assertNull(bg(users::getUser));
        bg(() -> users.insert(new User("Ann", "a@x.org", "555", "http://p", true, "u1")));
        User u = bg(users::getUser);
        assertEquals(Arrays.asList("u1", "Ann", "a@x.org", "555", "http://p", true),
                Arrays.asList(u.getUId(), u.getDisplayName(), u.getEmail(), u.getPhoneNumber(), u.getPhotoUrl(), u.isAnonymous()));

        List<List<City>> seen = new ArrayList<>();
        // The observer is kept in a variable so the same instance can be removed after the check.
        Observer<List<City>> observer = seen::add;
        cities.getCities().observeForever(observer);
        City city = city("sxk97");
        city.setScoresOfCategories(ScoresConverter.fromJson(SCORES));
        city.setPopulation(1500.5);
        city.setFavorited(true);
        bg(() -> cities.insert(city));
        // The LiveData may first emit the empty table, so the wait is for an emission holding
        // exactly the one inserted city.
        TestSupport.waitFor(() -> !seen.isEmpty() && seen.get(seen.size() - 1).size() == 1);
        City c = seen.get(seen.size() - 1).get(0);
        // The population 1500.5 and the favorited flag survive storage, and the scores come back
        // through the converter in their original order.
        assertEquals(Arrays.asList("sxk97", 1500.5, true), Arrays.asList(c.getGeoHash(), c.getPopulation(), c.isFavorited()));
        assertEquals(FLAT, flat(c.getScoresOfCategories()));
        cities.getCities().removeObserver(observer);

        Favorite own = new Favorite("sxk97", "Istanbul, TR", "Istanbul", "http://i");
        // Only this favorite is tied to user u1; the Berlin favorite has a null userId and stays
        // out of the cascade.
        own.userId = "u1";
        io.submit(() -> favorites.saveFavorites(Arrays.asList(own, new Favorite("u33d", null, "Berlin", null)))).get();
        List<Favorite> stored = bg(favorites::getFavorites);
        assertEquals(2, stored.size());
        // The order of the returned rows is not fixed by the test, so the favorite is picked by
        // its geohash.
        Favorite f = stored.get(0).getGeoHash().equals("sxk97") ? stored.get(0) : stored.get(1);
        assertEquals(Arrays.asList("Istanbul, TR", "Istanbul", "http://i", "u1"),
                Arrays.asList(f.getFullName(), f.getName(), f.getImageUrl(), f.userId));

        // Saving the stored user again updates the row and keeps the user's favorites.
        bg(() -> users.insert(new User("Annie", "a@x.org", "555", "http://p", true, "u1")));
        assertEquals("Annie", bg(users::getUser).getDisplayName());
        // Two favorites still remain, so updating u1 did not remove the favorite linked to it.
        assertEquals(2, bg(favorites::getFavorites).size());

        // deleteUsers returns the number of rows removed, here the one user.
        assertEquals(1, (int) bg(users::deleteUsers));
        assertNull(bg(users::getUser));
        stored = bg(favorites::getFavorites);
        // Only the unlinked Berlin favorite is left after the cascade removed the sxk97 favorite.
        assertEquals("u33d", stored.get(0).getGeoHash());
        assertEquals(1, stored.size());
        assertEquals(1, (int) bg(favorites::deleteFavorites));
        assertTrue(bg(favorites::getFavorites).isEmpty());
    }

    @Test
    public void citiesAreCountedDeletedOneAtATimeAndCleared() throws Exception {
        CityLocalSource cities = new CityLocalSource(WonderAndWanderDatabase.getInstance(context).cityDao());
        assertEquals(0, (int) bg(cities::countCities));
        // On an empty table, deleteOneCity removes nothing and reports 0.
        assertEquals(0, (int) bg(cities::deleteOneCity));
        // b2 is inserted twice, and geoHash is the primary key, so the table ends with three rows
        // rather than four.
        for (String geoHash : new String[]{"a1", "b2", "c3", "b2"}) {
            bg(() -> cities.insert(city(geoHash)));
        }
        assertEquals(3, (int) bg(cities::countCities));
        // Exactly one row is removed, leaving two for deleteCities to clear.
        assertEquals(1, (int) bg(cities::deleteOneCity));
        assertEquals(2, (int) bg(cities::countCities));
        assertEquals(2, (int) bg(cities::deleteCities));
        assertEquals(0, (int) bg(cities::countCities));
    }

    @Test
    public void scoresSurviveAJsonRoundTrip() {
        // The scores are read from JSON, written back to JSON and read again, and must still match
        // FLAT.
        assertEquals(FLAT, flat(ScoresConverter.fromJson(ScoresConverter.toJson(ScoresConverter.fromJson(SCORES)))));
    }
}
