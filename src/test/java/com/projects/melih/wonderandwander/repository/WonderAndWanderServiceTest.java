/*
 * Exercises WonderAndWanderService built as RepositoryModule builds it, against a local HTTP
 * server that TeleportStandIn starts with stubs/teleport/cities.json. The server's address reaches
 * the module through the system property named by RepositoryModule.BASE_URL_PROPERTY. The tests
 * check that the city, images and scores calls parse their bodies and that the search limit caps
 * the number of matches. They also check that CityRepository reports REQUEST_FAILED when the
 * server answers a search with an error. The error test swaps the property around a service()
 * call, so the module takes the address while building.
 */
package com.projects.melih.wonderandwander.repository;

import com.projects.melih.wonderandwander.TestSupport;
import com.projects.melih.wonderandwander.common.ExecutorProvider;
import com.projects.melih.wonderandwander.model.City;
import com.projects.melih.wonderandwander.model.SearchResultItem;
import com.projects.melih.wonderandwander.repository.remote.WonderAndWanderService;
import com.projects.melih.wonderandwander.repository.remote.response.ImagesResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import teleport.TeleportStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WonderAndWanderServiceTest {

    private static TeleportStandIn standIn;
    private static final String EMBED = "city:search-results/city:item";

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = TeleportStandIn.start("stubs/teleport/cities.json");
        // Set once for the class so every service() call in these tests points at the local
        // server.
        System.setProperty(RepositoryModule.BASE_URL_PROPERTY, standIn.baseUrl());
    }

    @AfterClass
    public static void stopStandIn() {
        standIn.stop();
        // Cleared afterwards so later test classes do not inherit this address.
        System.clearProperty(RepositoryModule.BASE_URL_PROPERTY);
    }

    /** Built the way the app builds it: the module's client, Retrofit and service. */
    private static WonderAndWanderService service() {
        RepositoryModule module = new RepositoryModule();
        return module.provideWanderService(module.provideRetrofit(module.provideOkHttpClient(
                module.provideLoggingInterceptor(), module.provideStethoInterceptor(), module.provideInterceptors())));
    }

    @Test
    public void cityImagesAndScoresCallsParseTheirResponses() throws Exception {
        WonderAndWanderService service = service();

        City berlin = service.getCity(2950159).execute().body();
        assertEquals("Berlin", berlin.getName());
        assertEquals("Berlin, Berlin, Germany", berlin.getFullName());
        assertEquals(2950159, berlin.getGeoNameId());
        assertEquals(3426354, berlin.getPopulation(), 0);

        ImagesResponse images = service.getImages("bern").execute().body();
        assertEquals(1, images.getPhotos().size());
        // The image URL is rooted at the server's own base URL, so the expected value is built
        // from baseUrl() rather than a fixed host.
        assertEquals(standIn.baseUrl() + "images/bern.png", images.getPhotos().get(0).getImage().getMobile());

        City scores = service.getScores("istanbul").execute().body();
        // A delta of 0 means the parsed float must equal 52.3f exactly.
        assertEquals(52.3f, scores.getTeleportCityScore(), 0);
        assertTrue(scores.getSummary(), scores.getSummary().startsWith("<p>Istanbul is a huge city"));
        assertEquals(5, scores.getScoresOfCategories().size());
        assertEquals("Commute", scores.getScoresOfCategories().get(4).getName());
        assertEquals(3.2, scores.getScoresOfCategories().get(4).getScoreOutOf10(), 1e-9);
    }

    @Test
    public void searchReturnsAtMostLimitMatches() throws Exception {
        WonderAndWanderService service = service();
        // Both queries use the prefix Ber. Limit 1 returns only the first match, and limit 2 adds
        // Bern after it, in the server's order.
        assertEquals(Arrays.asList("Berlin, Berlin, Germany"), search(service, 1));
        assertEquals(Arrays.asList("Berlin, Berlin, Germany", "Bern, Bern, Switzerland"), search(service, 2));
    }

    @Test
    public void aSearchTheServerAnswersWithAnErrorFails() {
        // Points one service at the missing/ path, which the test expects to be answered with an
        // error. The working address is restored right after service() so the other tests are
        // unaffected.
        System.setProperty(RepositoryModule.BASE_URL_PROPERTY, standIn.baseUrl() + "missing/");
        WonderAndWanderService missing = service();
        System.setProperty(RepositoryModule.BASE_URL_PROPERTY, standIn.baseUrl());
        // The value -1 marks that the callback has not run yet, and the array lets the lambda
        // write the result code.
        int[] code = {-1};
        new CityRepository(RuntimeEnvironment.getApplication(), null, missing, new ExecutorProvider())
                .searchCities("Berlin", (cities, result) -> code[0] = result);
        // The repository reports back through the main looper, so waitFor idles it until the code
        // is set.
        TestSupport.waitFor(() -> code[0] != -1);
        assertEquals(CityRepository.REQUEST_FAILED, code[0]);
    }

    private static List<String> search(WonderAndWanderService service, int limit) throws Exception {
        List<String> names = new ArrayList<>();
        // EMBED fills both embed parameters of getCity, and the matching names are collected in
        // response order.
        for (SearchResultItem result : service.getCity("Ber", limit, EMBED, EMBED).execute().body().getEmbedded().getSearchResults()) {
            names.add(result.getMatchingFullName());
        }
        return names;
    }
}
