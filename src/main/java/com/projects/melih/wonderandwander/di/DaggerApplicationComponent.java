/*
 * Builds and wires the app's object graph. The Builder collects the application and two modules,
 * initialize chains providers from the application Context through database, network and
 * repositories to one ViewModelFactory, and inject fills the application's Android injectors.
 * Activities are injected through per-activity builders looked up by class: MainActivity's
 * subcomponent adds a six-entry support-fragment map whose fragment subcomponents receive the
 * shared ViewModelFactory, and CityDetailActivity's receives it directly. The database, network,
 * repository and ViewModelFactory providers are wrapped in DoubleCheck, so each object is built
 * once on first get and then reused by every activity and fragment.
 */
package com.projects.melih.wonderandwander.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.projects.melih.wonderandwander.WonderAndWanderApplication;
import com.projects.melih.wonderandwander.WonderAndWanderApplication_MembersInjector;
import com.projects.melih.wonderandwander.common.ExecutorProvider;
import com.projects.melih.wonderandwander.repository.CityLocalSourceFactory;
import com.projects.melih.wonderandwander.repository.CityRepository;
import com.projects.melih.wonderandwander.repository.CityRepositoryFactory;
import com.projects.melih.wonderandwander.repository.FavoritesLocalSourceFactory;
import com.projects.melih.wonderandwander.repository.InterceptorsFactory;
import com.projects.melih.wonderandwander.repository.LoggingInterceptorFactory;
import com.projects.melih.wonderandwander.repository.OkHttpClientFactory;
import com.projects.melih.wonderandwander.repository.RepositoryModule;
import com.projects.melih.wonderandwander.repository.RetrofitFactory;
import com.projects.melih.wonderandwander.repository.StethoInterceptorFactory;
import com.projects.melih.wonderandwander.repository.UserLocalSourceFactory;
import com.projects.melih.wonderandwander.repository.UserRepository;
import com.projects.melih.wonderandwander.repository.UserRepositoryFactory;
import com.projects.melih.wonderandwander.repository.WanderServiceFactory;
import com.projects.melih.wonderandwander.repository.WonderAndWanderDatabaseFactory;
import com.projects.melih.wonderandwander.repository.local.CityLocalSource;
import com.projects.melih.wonderandwander.repository.local.FavoritesLocalSource;
import com.projects.melih.wonderandwander.repository.local.UserLocalSource;
import com.projects.melih.wonderandwander.repository.local.WonderAndWanderDatabase;
import com.projects.melih.wonderandwander.repository.remote.WonderAndWanderService;
import com.projects.melih.wonderandwander.ui.cities.AdCityListFragment;
import com.projects.melih.wonderandwander.ui.cities.CitiesViewModel;
import com.projects.melih.wonderandwander.ui.cities.CitiesViewModelFactory;
import com.projects.melih.wonderandwander.ui.cities.AdCityListFragment_MembersInjector;
import com.projects.melih.wonderandwander.ui.citydetail.CityDetailActivity;
import com.projects.melih.wonderandwander.ui.citydetail.CityDetailActivity_MembersInjector;
import com.projects.melih.wonderandwander.ui.main.AdCityListFragmentSubcomponent;
import com.projects.melih.wonderandwander.ui.main.MainActivity;
import com.projects.melih.wonderandwander.ui.main.CompareFragmentSubcomponent;
import com.projects.melih.wonderandwander.ui.main.LoginFragmentSubcomponent;
import com.projects.melih.wonderandwander.ui.main.UserFragmentSubcomponent;
import com.projects.melih.wonderandwander.ui.main.ProfileFragmentSubcomponent;
import com.projects.melih.wonderandwander.ui.main.UserTabFragmentSubcomponent;
import com.projects.melih.wonderandwander.ui.user.CompareFragment;
import com.projects.melih.wonderandwander.ui.user.CompareFragment_MembersInjector;
import com.projects.melih.wonderandwander.ui.user.CompareViewModel;
import com.projects.melih.wonderandwander.ui.user.CompareViewModelFactory;
import com.projects.melih.wonderandwander.ui.user.LoginFragment;
import com.projects.melih.wonderandwander.ui.user.LoginFragment_MembersInjector;
import com.projects.melih.wonderandwander.ui.user.ProfileFragment;
import com.projects.melih.wonderandwander.ui.user.ProfileFragment_MembersInjector;
import com.projects.melih.wonderandwander.ui.user.UserFragment;
import com.projects.melih.wonderandwander.ui.user.UserTabFragment;
import com.projects.melih.wonderandwander.ui.user.UserTabFragment_MembersInjector;
import com.projects.melih.wonderandwander.ui.user.UserViewModel;
import com.projects.melih.wonderandwander.ui.user.UserViewModelFactory;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Yields the application itself as a Context; the database, both repositories and
   * CompareViewModelFactory all read it.
   */
  private Provider<Context> contextProvider;

  /**
   * City local source built from the single database; only the city repository consumes it.
   */
  private Provider<CityLocalSource> provideCityLocalSourceProvider;

  /**
   * Single database for the component; the city, user and favorites local sources are all built
   * from it.
   */
  private Provider<WonderAndWanderDatabase> provideDatabaseProvider;

  /**
   * ExecutorProvider from AppModule, created once and shared by both repositories.
   */
  private Provider<ExecutorProvider> utilityProvider;

  /**
   * One CityRepository for the whole app, read by both the cities and the compare ViewModel
   * factories.
   */
  private Provider<CityRepository> cityRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck; it serves directly as the Provider for CitiesViewModel in the
   * ViewModel map.
   */
  private CitiesViewModelFactory citiesViewModelFactory;

  /**
   * User local source over the shared database; feeds the user repository.
   */
  private Provider<UserLocalSource> provideUserLocalSourceProvider;

  /**
   * Remote service built from Retrofit; only the city repository consumes it.
   */
  private Provider<WonderAndWanderService> provideWanderServiceProvider;

  /**
   * Retrofit instance built on the shared OkHttp client; the service provider is built from it.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * OkHttp client combining the logging interceptor, the Stetho interceptor and the interceptor
   * list.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  private Provider<StethoInterceptor> provideStethoInterceptorProvider;

  /**
   * Extra interceptor list from RepositoryModule, passed to the OkHttp client factory alongside
   * the two single interceptors.
   */
  private Provider<List<Interceptor>> provideInterceptorsProvider;

  /**
   * Favorites local source over the same database as the user and city sources.
   */
  private Provider<FavoritesLocalSource> provideFavoritesLocalSourceProvider;

  /**
   * One UserRepository, built from the user and favorites local sources; only UserViewModelFactory
   * reads it.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Provider for UserViewModel in the map; like the other two ViewModel factories it has no
   * DoubleCheck wrapper.
   */
  private UserViewModelFactory userViewModelFactory;

  /**
   * Takes the city repository and the Context, not the user repository.
   */
  private CompareViewModelFactory compareViewModelFactory;

  /**
   * Provider of a three-entry map from ViewModel class to the factory that makes that ViewModel;
   * ViewModelFactory looks classes up in it.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      iMapOfClassOfAndProviderOfViewModelProvider;

  /**
   * One ViewModelFactory, handed as a ViewModelProvider.Factory to each activity and fragment
   * injector that sets a ViewModel factory.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Returns the application passed to the Builder; contextProvider is built from it.
   */
  private Provider<WonderAndWanderApplication> arg0Provider;

  /**
   * Makes a new MainActivity builder on each get, since each builder holds its own seed instance.
   */
  private Provider<MainActivitySubcomponent.MainActivitySubcomponentBuilder.BaseMainActivitySubcomponentBuilder>
      mainActivitySubcomponentBuilderProvider;

  /**
   * Makes a new CityDetailActivity builder on each get, for the same per-activity seed reason.
   */
  private Provider<CityDetailActivitySubcomponent.CityDetailActivitySubcomponentBuilder.BaseCityDetailActivitySubcomponentBuilder>
      cityDetailActivitySubcomponentBuilderProvider;

  /**
   * The constructor is private, so Builder.build is the only way in, and initialize has set every
   * field before the component is returned.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new {@link ApplicationComponent.Builder} to create and initialize a new instance of
   * {@link ApplicationComponent}.
   */
  public static ApplicationComponent.Builder builder() {
    // Each call returns an empty Builder; the application must be seeded before build.
    return new Builder();
  }

  /**
   * Assigns providers in dependency order: each create call stores the provider fields it is given
   * at that moment, so a field used before its assignment would be stored as null. For example,
   * contextProvider comes from arg0Provider, the database from contextProvider, the city local
   * source from the database, and the city repository last from context, local source, service and
   * utility. Nothing is built here; DoubleCheck delays each object to its first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The activity builder providers depend on nothing, so their position in this method does not
    // matter.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivitySubcomponent.MainActivitySubcomponentBuilder.BaseMainActivitySubcomponentBuilder>() {
          @Override
          public MainActivitySubcomponent.MainActivitySubcomponentBuilder.BaseMainActivitySubcomponentBuilder get() {
            return new MainActivitySubcomponentBuilderBaseMainActivitySubcomponentBuilder();
          }
        };
    this.cityDetailActivitySubcomponentBuilderProvider =
        new Provider<
            CityDetailActivitySubcomponent.CityDetailActivitySubcomponentBuilder.BaseCityDetailActivitySubcomponentBuilder>() {
          @Override
          public CityDetailActivitySubcomponent.CityDetailActivitySubcomponentBuilder.BaseCityDetailActivitySubcomponentBuilder get() {
            return new CityDetailActivitySubcomponentBuilderBaseCityDetailActivitySubcomponentBuilder();
          }
        };
    // Wraps the seeded application so provider chains can start from it; every get returns that
    // same object.
    this.arg0Provider = InstanceFactory.create(builder.application);

    // DoubleCheck caches the first result, so provideContext runs at most once per component.
    this.contextProvider =
        DoubleCheck.provider(ApplicationContextFactory.create(builder.appModule, arg0Provider));
    // The database needs the Context, so contextProvider must already be assigned at this point.
    this.provideDatabaseProvider =
        DoubleCheck.provider(WonderAndWanderDatabaseFactory.create(builder.repositoryModule, contextProvider));
    this.provideCityLocalSourceProvider =
        DoubleCheck.provider(CityLocalSourceFactory.create(builder.repositoryModule, provideDatabaseProvider));
    // The three interceptor providers take only the module and must be assigned before the OkHttp
    // client that combines them.
    this.provideLoggingInterceptorProvider =
            DoubleCheck.provider(LoggingInterceptorFactory.create(builder.repositoryModule));
    this.provideStethoInterceptorProvider =
            DoubleCheck.provider(StethoInterceptorFactory.create(builder.repositoryModule));
    this.provideInterceptorsProvider =
            DoubleCheck.provider(InterceptorsFactory.create(builder.repositoryModule));
    // The client captures all three interceptor providers, so the client is built together with
    // each interceptor on its first get.
    this.provideOkHttpClientProvider =
            DoubleCheck.provider(OkHttpClientFactory.create(builder.repositoryModule, provideLoggingInterceptorProvider, provideStethoInterceptorProvider, provideInterceptorsProvider));
    // The network chain runs outward from the client: Retrofit is built from the OkHttp client,
    // and the service from Retrofit.
    this.provideRetrofitProvider =
            DoubleCheck.provider(RetrofitFactory.create(builder.repositoryModule, provideOkHttpClientProvider));
    this.provideWanderServiceProvider =
            DoubleCheck.provider(WanderServiceFactory.create(builder.repositoryModule, provideRetrofitProvider));
    // Assigned here because the city repository just below captures it; the user repository later
    // reuses the same cached instance.
    this.utilityProvider = DoubleCheck.provider(AppModuleProviderFactory.create(builder.appModule));
    // The repository factory takes no module, only the four shared providers; DoubleCheck keeps
    // one repository for the app.
    this.cityRepositoryProvider =
        DoubleCheck.provider(CityRepositoryFactory.create(contextProvider, provideCityLocalSourceProvider,
            provideWanderServiceProvider, utilityProvider));

    // Used directly as the Provider for CitiesViewModel in the map below, with no DoubleCheck
    // wrapping.
    this.citiesViewModelFactory = CitiesViewModelFactory.create(this.cityRepositoryProvider);
    // The user and favorites local sources share provideDatabaseProvider, so they use the same
    // database as the city source.
    this.provideUserLocalSourceProvider =
            DoubleCheck.provider(UserLocalSourceFactory.create(builder.repositoryModule, provideDatabaseProvider));
    this.provideFavoritesLocalSourceProvider =
        DoubleCheck.provider(FavoritesLocalSourceFactory.create(
            builder.repositoryModule, provideDatabaseProvider));

    // Must follow both local sources and utilityProvider, whose current field values it captures.
    this.userRepositoryProvider =
        DoubleCheck.provider(UserRepositoryFactory.create(
            contextProvider, provideUserLocalSourceProvider, provideFavoritesLocalSourceProvider, utilityProvider));

    // Both factories must exist before the map is built, since the map stores these factory
    // objects as its values.
    this.userViewModelFactory = UserViewModelFactory.create(userRepositoryProvider);
    this.compareViewModelFactory = CompareViewModelFactory.create(cityRepositoryProvider, contextProvider);
    // Builds a provider of a three-entry map keyed by ViewModel class; the raw Provider casts let
    // each typed factory stand in as a Provider of ViewModel. For example, looking up
    // UserViewModel.class yields userViewModelFactory, and its get runs only when
    // ViewModelFactory.create asks for that class.
    this.iMapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3)
            .put(CitiesViewModel.class, (Provider) citiesViewModelFactory)
            .put(UserViewModel.class, (Provider) userViewModelFactory)
            .put(CompareViewModel.class, (Provider) compareViewModelFactory)
            .build();

    // The raw cast matches the map provider to ViewModelFactoryFactory's parameter type;
    // DoubleCheck makes every injection share one ViewModelFactory.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactoryFactory.create(
                (Provider)
                    iMapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Fills the application's members: one dispatching injector per Android type, the injected
   * marker, the support-fragment injector, and finally this component itself. Only the Activity
   * injector has entries; the others are built over empty maps.
   */
  private WonderAndWanderApplication injectWonderAndWanderApplication(
      WonderAndWanderApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingInjectorOfContentProvider());
    // Marks the application as injected once the five framework injectors above have been set.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The support-fragment injector is set through a different members injector class, in
    // dagger.android.support, so the name is fully qualified.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingInjectorOfFragment2());
    // Hands this component to the application through the application's own members injector.
    WonderAndWanderApplication_MembersInjector.injectComponent(instance, this);
    return instance;
  }

  /**
   * Builds a new two-entry map on each call, from activity class to the provider of that
   * activity's builder; the dispatching injector uses it to pick a builder for the activity being
   * injected.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(2)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(CityDetailActivity.class, (Provider) cityDetailActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Returns a new injector over a new map on each call; only MainActivity and CityDetailActivity
   * can be injected through it.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Empty map, so no broadcast receiver type has a factory here.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.<BroadcastReceiver>newDispatchingAndroidInjector(
        Collections
            .<Class<? extends BroadcastReceiver>,
                    Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                emptyMap());
  }

  /**
   * Empty map of framework fragments; both activities also receive this injector as their
   * framework-fragment injector.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
        Collections
            .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                emptyMap());
  }

  /**
   * Empty map, so no service type has a factory here.
   */
  private DispatchingAndroidInjector<Service> getDispatchingInjectorOfService() {
    return DispatchingAndroidInjector_Factory.<Service>newDispatchingAndroidInjector(
        Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
            emptyMap());
  }

  /**
   * Empty map, so no content provider type has a factory here.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.<ContentProvider>newDispatchingAndroidInjector(
        Collections
            .<Class<? extends ContentProvider>,
                    Provider<AndroidInjector.Factory<? extends ContentProvider>>>
                emptyMap());
  }

  /**
   * Empty support-fragment map at application level; CityDetailActivity receives this one, while
   * MainActivity uses its own six-entry map.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
        Collections
            .<Class<? extends android.support.v4.app.Fragment>,
                    Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                emptyMap());
  }

  @Override
  public void inject(WonderAndWanderApplication app) {
    // The returned instance is discarded; injection works by setting members on the application
    // passed in.
    injectWonderAndWanderApplication(app);
  }

  /**
   * Collects the modules and the application; AndroidInjector.Builder's create calls seedInstance
   * and then build.
   */
  public static final class Builder extends ApplicationComponent.Builder {
    /**
     * Left null until build, which then creates a default AppModule.
     */
    private AppModule appModule;

    private WonderAndWanderApplication application;

    private RepositoryModule repositoryModule;

    /**
     * Private, so callers get a Builder only through builder().
     */
    private Builder() {}


    /**
     * Defaults both modules when unset, then requires the application; a missing seed fails with
     * IllegalStateException naming the application class.
     */
    public ApplicationComponent build() {
      if (this.appModule == null) {
        this.appModule = new AppModule();
      }
      if (this.repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }

      if (application == null) {
        throw new IllegalStateException(
            WonderAndWanderApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    @Override
    public void seedInstance(WonderAndWanderApplication instance) {
      // Rejects null at once with NullPointerException, so a later build sees either a real
      // instance or nothing set.
      this.application = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for one MainActivity injection: it records the activity only so build can check it was
   * given, and the subcomponent it returns does not keep it.
   */
  private final class MainActivitySubcomponentBuilderBaseMainActivitySubcomponentBuilder
      extends MainActivitySubcomponent.MainActivitySubcomponentBuilder.BaseMainActivitySubcomponentBuilder {
    private MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public MainActivitySubcomponent.MainActivitySubcomponentBuilder build() {
      // Calling build without seedInstance first fails here with a message naming MainActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentBuilderImpl(this);
    }
  }

  /**
   * Same seed-then-build contract for CityDetailActivity, returning a subcomponent that injects
   * that activity.
   */
  private final class CityDetailActivitySubcomponentBuilderBaseCityDetailActivitySubcomponentBuilder
      extends CityDetailActivitySubcomponent.CityDetailActivitySubcomponentBuilder.BaseCityDetailActivitySubcomponentBuilder {
    private CityDetailActivity seedInstance;

    @Override
    public void seedInstance(CityDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public CityDetailActivitySubcomponent.CityDetailActivitySubcomponentBuilder build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CityDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new CityDetailActivitySubcomponentBuilderImpl(this);
    }
  }

  /**
   * Subcomponent for one MainActivity: initialize creates six fragment builder providers, and a
   * support-fragment map serves them, so fragments that ask MainActivity for their injector can be
   * injected.
   */
  private final class MainActivitySubcomponentBuilderImpl
      implements MainActivitySubcomponent.MainActivitySubcomponentBuilder {
    private MainActivitySubcomponentBuilderImpl(
        MainActivitySubcomponentBuilderBaseMainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * The support-fragment injector uses this subcomponent's own six-entry map, while the
     * framework-fragment injector comes from the outer component's empty map, chosen by the
     * explicit DaggerApplicationComponent.this.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerApplicationComponent.this.getDispatchingInjectorOfFragment());
      return instance;
    }

    /**
     * Builds a new six-entry map on each call, from fragment class to builder provider; the fields
     * it reads are set because the constructor runs initialize before any inject.
     */
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOfFragment() {
      return MapBuilder
          .<Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              newMapBuilder(6)
          .put(
              AdCityListFragment.class,
              (Provider) adCityListFragmentSubcomponentBuilderProvider)
          .put(
              UserTabFragment.class,
              (Provider) userTabFragmentSubcomponentBuilderProvider)
          .put(
              UserFragment.class,
              (Provider) userFragmentSubcomponentBuilderProvider)
          .put(
              LoginFragment.class,
              (Provider) loginFragmentSubcomponentBuilderProvider)
          .put(
              ProfileFragment.class,
              (Provider)
                  profileFragmentSubcomponentBuilderProvider)
          .put(
              CompareFragment.class,
              (Provider) compareFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Hides the outer method of the same name: unqualified calls in this class and its nested
     * fragment classes get this six-entry version.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOfFragment());
    }

    /**
     * Builder providers for the six fragment types, set in initialize; each get returns a new
     * builder, so each fragment gets its own seed.
     */
    private Provider<AdCityListFragmentSubcomponent.AdCityListFragmentSubcomponentBuilder.BaseAdCityListFragmentSubcomponentBuilder>
        adCityListFragmentSubcomponentBuilderProvider;

    private Provider<UserTabFragmentSubcomponent.UserTabFragmentSubcomponentBuilder.BaseUserTabFragmentSubcomponentBuilder>
        userTabFragmentSubcomponentBuilderProvider;

    private Provider<UserFragmentSubcomponent.UserFragmentSubcomponentBuilder.BaseUserFragmentSubcomponentBuilder>
        userFragmentSubcomponentBuilderProvider;

    private Provider<LoginFragmentSubcomponent.LoginFragmentSubcomponentBuilder.BaseLoginFragmentSubcomponentBuilder>
        loginFragmentSubcomponentBuilderProvider;

    private Provider<ProfileFragmentSubcomponent.ProfileFragmentSubcomponentBuilder.BaseProfileFragmentSubcomponentBuilder>
        profileFragmentSubcomponentBuilderProvider;

    private Provider<CompareFragmentSubcomponent.CompareFragmentSubcomponentBuilder.BaseCompareFragmentSubcomponentBuilder>
        compareFragmentSubcomponentBuilderProvider;

    /**
     * Assigns the six providers; none depends on another, so their order does not matter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final MainActivitySubcomponentBuilderBaseMainActivitySubcomponentBuilder builder) {
      this.adCityListFragmentSubcomponentBuilderProvider =
          new Provider<AdCityListFragmentSubcomponent.AdCityListFragmentSubcomponentBuilder.BaseAdCityListFragmentSubcomponentBuilder>() {
            @Override
            public AdCityListFragmentSubcomponent.AdCityListFragmentSubcomponentBuilder.BaseAdCityListFragmentSubcomponentBuilder get() {
              return new AdCityListFragmentSubcomponentBuilderBaseAdCityListFragmentSubcomponentBuilder();
            }
          };
      this.userTabFragmentSubcomponentBuilderProvider =
          new Provider<UserTabFragmentSubcomponent.UserTabFragmentSubcomponentBuilder.BaseUserTabFragmentSubcomponentBuilder>() {
            @Override
            public UserTabFragmentSubcomponent.UserTabFragmentSubcomponentBuilder.BaseUserTabFragmentSubcomponentBuilder get() {
              return new UserTabFragmentSubcomponentBuilderBaseUserTabFragmentSubcomponentBuilder();
            }
          };
      this.userFragmentSubcomponentBuilderProvider =
          new Provider<UserFragmentSubcomponent.UserFragmentSubcomponentBuilder.BaseUserFragmentSubcomponentBuilder>() {
            @Override
            public UserFragmentSubcomponent.UserFragmentSubcomponentBuilder.BaseUserFragmentSubcomponentBuilder get() {
              return new UserFragmentSubcomponentBuilderBaseUserFragmentSubcomponentBuilder();
            }
          };
      this.loginFragmentSubcomponentBuilderProvider =
          new Provider<LoginFragmentSubcomponent.LoginFragmentSubcomponentBuilder.BaseLoginFragmentSubcomponentBuilder>() {
            @Override
            public LoginFragmentSubcomponent.LoginFragmentSubcomponentBuilder.BaseLoginFragmentSubcomponentBuilder get() {
              return new LoginFragmentSubcomponentBuilderBaseLoginFragmentSubcomponentBuilder();
            }
          };
      this.profileFragmentSubcomponentBuilderProvider =
          new Provider<ProfileFragmentSubcomponent.ProfileFragmentSubcomponentBuilder.BaseProfileFragmentSubcomponentBuilder>() {
            @Override
            public ProfileFragmentSubcomponent.ProfileFragmentSubcomponentBuilder.BaseProfileFragmentSubcomponentBuilder get() {
              return new ProfileFragmentSubcomponentBuilderBaseProfileFragmentSubcomponentBuilder();
            }
          };
      this.compareFragmentSubcomponentBuilderProvider =
          new Provider<CompareFragmentSubcomponent.CompareFragmentSubcomponentBuilder.BaseCompareFragmentSubcomponentBuilder>() {
            @Override
            public CompareFragmentSubcomponent.CompareFragmentSubcomponentBuilder.BaseCompareFragmentSubcomponentBuilder get() {
              return new CompareFragmentSubcomponentBuilderBaseCompareFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Injects one AdCityListFragment; the builder argument is not read, because the fragment is
     * passed again to inject.
     */
    private final class AdCityListFragmentSubcomponentBuilderImpl
        implements AdCityListFragmentSubcomponent.AdCityListFragmentSubcomponentBuilder {
      private AdCityListFragmentSubcomponentBuilderImpl(
          AdCityListFragmentSubcomponentBuilderBaseAdCityListFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AdCityListFragment arg0) {
        injectAdCityListFragment(arg0);
      }

      private AdCityListFragment injectAdCityListFragment(AdCityListFragment instance) {
        // Child fragments resolve through the enclosing MainActivity subcomponent's six-entry map,
        // so the same fragment types can be nested.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, getDispatchingInjectorOfFragment());
        // viewModelFactoryProvider is the outer component's DoubleCheck field, so this is the one
        // app-wide ViewModelFactory; the cast only widens it to its interface.
        AdCityListFragment_MembersInjector.injectViewModelFactory(instance,
            (ViewModelProvider.Factory)  viewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class UserTabFragmentSubcomponentBuilderImpl
        implements UserTabFragmentSubcomponent.UserTabFragmentSubcomponentBuilder {
      private UserTabFragmentSubcomponentBuilderImpl(
          UserTabFragmentSubcomponentBuilderBaseUserTabFragmentSubcomponentBuilder
              builder) {}

      @Override
      public void inject(UserTabFragment arg0) {
        injectUserTabFragment(arg0);
      }

      /**
       * Same two steps as AdCityListFragment: the child injector from the six-entry map, then the
       * shared ViewModelFactory.
       */
      private UserTabFragment injectUserTabFragment(UserTabFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, getDispatchingInjectorOfFragment());
        UserTabFragment_MembersInjector.injectViewModelFactory(instance,
            (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class UserFragmentSubcomponentBuilderImpl
        implements UserFragmentSubcomponent.UserFragmentSubcomponentBuilder {
      private UserFragmentSubcomponentBuilderImpl(
          UserFragmentSubcomponentBuilderBaseUserFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(UserFragment arg0) {
        injectUserFragment(arg0);
      }

      /**
       * Only the child-fragment injector is set; no ViewModel factory is injected into
       * UserFragment.
       */
      private UserFragment injectUserFragment(UserFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, getDispatchingInjectorOfFragment());
        return instance;
      }
    }

    private final class LoginFragmentSubcomponentBuilderImpl
        implements LoginFragmentSubcomponent.LoginFragmentSubcomponentBuilder {
      private LoginFragmentSubcomponentBuilderImpl(
          LoginFragmentSubcomponentBuilderBaseLoginFragmentSubcomponentBuilder
              builder) {}

      @Override
      public void inject(LoginFragment arg0) {
        injectLoginFragment(arg0);
      }

      /**
       * Child injector first, then the shared ViewModelFactory, as for the other fragments that
       * use ViewModels.
       */
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, getDispatchingInjectorOfFragment());
        LoginFragment_MembersInjector.injectViewModelFactory(instance,
            (ViewModelProvider.Factory)  viewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class ProfileFragmentSubcomponentBuilderImpl
        implements ProfileFragmentSubcomponent
            .ProfileFragmentSubcomponentBuilder {
      private ProfileFragmentSubcomponentBuilderImpl(
          ProfileFragmentSubcomponentBuilderBaseProfileFragmentSubcomponentBuilder
              builder) {}

      @Override
      public void inject(ProfileFragment arg0) {
        injectProfileFragment(arg0);
      }

      /**
       * Same pattern: the six-entry child injector, then the app-wide ViewModelFactory.
       */
      private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, getDispatchingInjectorOfFragment());
        ProfileFragment_MembersInjector.injectViewModelFactory(instance,
            (ViewModelProvider.Factory)  viewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class CompareFragmentSubcomponentBuilderImpl
        implements CompareFragmentSubcomponent
            .CompareFragmentSubcomponentBuilder {
      private CompareFragmentSubcomponentBuilderImpl(
          CompareFragmentSubcomponentBuilderBaseCompareFragmentSubcomponentBuilder
              builder) {}

      @Override
      public void inject(CompareFragment arg0) {
        injectCompareFragment(arg0);
      }

      /**
       * Same pattern again; CompareViewModel's factory reaches this fragment only through the
       * shared ViewModelFactory's map.
       */
      private CompareFragment injectCompareFragment(CompareFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, getDispatchingInjectorOfFragment());
        CompareFragment_MembersInjector.injectViewModelFactory(instance,
            (ViewModelProvider.Factory)  viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Holds the fragment only so build can check that seedInstance was called; the subcomponent it
     * returns keeps no state.
     */
    private final class AdCityListFragmentSubcomponentBuilderBaseAdCityListFragmentSubcomponentBuilder
        extends AdCityListFragmentSubcomponent.AdCityListFragmentSubcomponentBuilder.BaseAdCityListFragmentSubcomponentBuilder {
      private AdCityListFragment seedInstance;

      @Override
      public void seedInstance(AdCityListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AdCityListFragmentSubcomponent.AdCityListFragmentSubcomponentBuilder build() {
        // Without a prior seedInstance, build fails here with a message naming AdCityListFragment.
        if (seedInstance == null) {
          throw new IllegalStateException(
              AdCityListFragment.class.getCanonicalName() + " must be set");
        }
        return new AdCityListFragmentSubcomponentBuilderImpl(this);
      }
    }

    /**
     * Seed-then-build builder for UserTabFragment; a missing seed makes build throw
     * IllegalStateException.
     */
    private final class UserTabFragmentSubcomponentBuilderBaseUserTabFragmentSubcomponentBuilder
        extends UserTabFragmentSubcomponent.UserTabFragmentSubcomponentBuilder.BaseUserTabFragmentSubcomponentBuilder {
      private UserTabFragment seedInstance;

      @Override
      public void seedInstance(UserTabFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public UserTabFragmentSubcomponent.UserTabFragmentSubcomponentBuilder
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              UserTabFragment.class.getCanonicalName() + " must be set");
        }
        return new UserTabFragmentSubcomponentBuilderImpl(this);
      }
    }

    /**
     * Seed-then-build builder for UserFragment, with the same null and missing-seed checks.
     */
    private final class UserFragmentSubcomponentBuilderBaseUserFragmentSubcomponentBuilder
        extends UserFragmentSubcomponent.UserFragmentSubcomponentBuilder.BaseUserFragmentSubcomponentBuilder {
      private UserFragment seedInstance;

      @Override
      public void seedInstance(UserFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public UserFragmentSubcomponent.UserFragmentSubcomponentBuilder build() {
        if (seedInstance == null) {
          throw new IllegalStateException(UserFragment.class.getCanonicalName() + " must be set");
        }
        return new UserFragmentSubcomponentBuilderImpl(this);
      }
    }

    /**
     * Seed-then-build builder for LoginFragment, with the same null and missing-seed checks.
     */
    private final class LoginFragmentSubcomponentBuilderBaseLoginFragmentSubcomponentBuilder
        extends LoginFragmentSubcomponent.LoginFragmentSubcomponentBuilder.BaseLoginFragmentSubcomponentBuilder {
      private LoginFragment seedInstance;

      @Override
      public void seedInstance(LoginFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public LoginFragmentSubcomponent.LoginFragmentSubcomponentBuilder build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentBuilderImpl(this);
      }
    }

    /**
     * Seed-then-build builder for ProfileFragment, with the same null and missing-seed checks.
     */
    private final class ProfileFragmentSubcomponentBuilderBaseProfileFragmentSubcomponentBuilder
        extends ProfileFragmentSubcomponent.ProfileFragmentSubcomponentBuilder.BaseProfileFragmentSubcomponentBuilder {
      private ProfileFragment seedInstance;

      @Override
      public void seedInstance(ProfileFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public ProfileFragmentSubcomponent.ProfileFragmentSubcomponentBuilder
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              ProfileFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileFragmentSubcomponentBuilderImpl(this);
      }
    }

    /**
     * Seed-then-build builder for CompareFragment, with the same null and missing-seed checks.
     */
    private final class CompareFragmentSubcomponentBuilderBaseCompareFragmentSubcomponentBuilder
        extends CompareFragmentSubcomponent.CompareFragmentSubcomponentBuilder.BaseCompareFragmentSubcomponentBuilder {
      private CompareFragment seedInstance;

      @Override
      public void seedInstance(CompareFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public CompareFragmentSubcomponent.CompareFragmentSubcomponentBuilder
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              CompareFragment.class.getCanonicalName() + " must be set");
        }
        return new CompareFragmentSubcomponentBuilderImpl(this);
      }
    }
  }

  /**
   * Subcomponent for one CityDetailActivity, with no fragment map of its own; both of its fragment
   * injectors come from the outer component's empty maps.
   */
  private final class CityDetailActivitySubcomponentBuilderImpl
      implements CityDetailActivitySubcomponent.CityDetailActivitySubcomponentBuilder {
    private CityDetailActivitySubcomponentBuilderImpl(
        CityDetailActivitySubcomponentBuilderBaseCityDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CityDetailActivity arg0) {
      injectCityDetailActivity(arg0);
    }

    /**
     * Both fragment injectors are taken at application level through
     * DaggerApplicationComponent.this, and then the shared ViewModelFactory is set.
     */
    private CityDetailActivity injectCityDetailActivity(CityDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerApplicationComponent.this.getDispatchingInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerApplicationComponent.this.getDispatchingInjectorOfFragment());
      CityDetailActivity_MembersInjector.injectViewModelFactory(instance,
          (ViewModelProvider.Factory)  viewModelFactoryProvider.get());
      return instance;
    }
  }
}
