/*
 * Creates the app's data sources: the database, the three local sources built on its DAOs, and the
 * network chain. The network pieces depend on each other in a line: the interceptors feed the
 * OkHttp client, the client feeds Retrofit, and Retrofit creates the service. Each provide method
 * builds a new object from what it is given and keeps no state.
 */
package com.projects.melih.wonderandwander.repository;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.projects.melih.wonderandwander.repository.local.CityLocalSource;
import com.projects.melih.wonderandwander.repository.local.FavoritesLocalSource;
import com.projects.melih.wonderandwander.repository.local.UserLocalSource;
import com.projects.melih.wonderandwander.repository.local.WonderAndWanderDatabase;
import com.projects.melih.wonderandwander.repository.remote.WonderAndWanderService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Supplies the database, its local sources and the network stack; the component caches each one.
 */
public class RepositoryModule {

    /**
     * The base URL is read from this system property, so a run or a test can point the app at
     * another server; the default is the Teleport API.
     */
    public static final String BASE_URL_PROPERTY = "teleport.base.url";
    private static final String DEFAULT_BASE_URL = "https://api.teleport.org/api/";

    WonderAndWanderDatabase provideDatabase(Context context) {
        return WonderAndWanderDatabase.getInstance(context);
    }

    CityLocalSource provideCityLocalSource(WonderAndWanderDatabase database) {
        return new CityLocalSource(database.cityDao());
    }

    UserLocalSource provideUserLocalSource(WonderAndWanderDatabase database) {
        return new UserLocalSource(database.userDao());
    }

    FavoritesLocalSource provideFavoritesLocalSource(WonderAndWanderDatabase database) {
        return new FavoritesLocalSource(database.favoriteDao());
    }

    HttpLoggingInterceptor provideLoggingInterceptor() {
        // BASIC logs the request line and the response line with its code and body size, but no
        // headers or bodies.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    StethoInterceptor provideStethoInterceptor() {
        return new StethoInterceptor();
    }

    /**
     * Further interceptors for the client; none by default.
     */
    List<Interceptor> provideInterceptors() {
        return new ArrayList<>();
    }

    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor, StethoInterceptor stethoInterceptor,
                                     List<Interceptor> interceptors) {
        // Logging is an application interceptor and Stetho a network interceptor. Stetho therefore
        // sees each request as it goes out on the wire, after redirects and the headers OkHttp
        // adds. Logging sees one call for each request the app makes.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addNetworkInterceptor(stethoInterceptor);
        // Application interceptors run in the order they are added, so the logging interceptor
        // runs first on each request and logs it before these extra interceptors change it.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    Retrofit provideRetrofit(OkHttpClient client) {
        // The property is read each time Retrofit is built, with the constant as the fallback.
        // Retrofit rejects a base URL whose path does not end in a slash, so a value set through
        // the property needs that slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Retrofit creates the service as a dynamic proxy whose methods become HTTP calls sent through
     * the client given above.
     */
    WonderAndWanderService provideWanderService(Retrofit retrofit) {
        return retrofit.create(WonderAndWanderService.class);
    }
}
