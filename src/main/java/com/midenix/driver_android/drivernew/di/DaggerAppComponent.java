/*
 * Builds the driver app's object graph with Dagger. The static builder() returns a Builder that
 * requires an Application, fills in default module instances and constructs the component, whose
 * constructor runs initialize() once to create every provider. initialize() chains the providers
 * so that storage, networking, remote sources and repositories feed twelve ViewModel factories,
 * which are gathered into one class-keyed map behind a single ViewModelFactory. inject() gives the
 * application dispatching injectors backed by a fourteen-entry map of activity and service
 * subcomponent builders. When one of those injectors handles a listed activity or service, that
 * class's subcomponent fills the instance's fields from the component's shared providers.
 */
package com.midenix.driver_android.drivernew.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.midenix.driver_android.drivernew.SOLODriverApplication;
import com.midenix.driver_android.drivernew.SOLODriverApplication_MembersInjector;
import com.midenix.driver_android.drivernew.ViewModelFactory;
import com.midenix.driver_android.drivernew.ViewModelFactory_Factory;
import com.midenix.driver_android.drivernew.base.BaseActivity_MembersInjector;
import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity_MembersInjector;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeChatActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeClosedOrderDetailsActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeClosedOrdersActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeHomeActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeLandingActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeLanguageChangeActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeLoginActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeMapActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeOpenOrderDetailsActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeSettingsActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeSplashActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeUpdateAddressActivity;
import com.midenix.driver_android.drivernew.di.builders.ServiceBuilder_ContributesChatService;
import com.midenix.driver_android.drivernew.di.builders.ServiceBuilder_ContributesMyFirebaseMessagingService;
import com.midenix.driver_android.drivernew.features.address.UpdateAddressActivity;
import com.midenix.driver_android.drivernew.features.address.UpdateAddressViewModel;
import com.midenix.driver_android.drivernew.features.address.UpdateAddressViewModel_Factory;
import com.midenix.driver_android.drivernew.features.chat.ChatActivity;
import com.midenix.driver_android.drivernew.features.chat.ChatService;
import com.midenix.driver_android.drivernew.features.chat.ChatService_MembersInjector;
import com.midenix.driver_android.drivernew.features.chat.ChatViewModel;
import com.midenix.driver_android.drivernew.features.chat.ChatViewModel_Factory;
import com.midenix.driver_android.drivernew.features.corders.ClosedOrdersActivity;
import com.midenix.driver_android.drivernew.features.corders.ClosedOrdersViewModel;
import com.midenix.driver_android.drivernew.features.corders.ClosedOrdersViewModel_Factory;
import com.midenix.driver_android.drivernew.features.detail.close.CloseOrderDetailsActivity;
import com.midenix.driver_android.drivernew.features.detail.close.CloseOrderDetailsViewModel;
import com.midenix.driver_android.drivernew.features.detail.close.CloseOrderDetailsViewModel_Factory;
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsActivity;
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsViewModel;
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsViewModel_Factory;
import com.midenix.driver_android.drivernew.features.home.HomeActivity;
import com.midenix.driver_android.drivernew.features.home.HomeViewModel;
import com.midenix.driver_android.drivernew.features.home.HomeViewModel_Factory;
import com.midenix.driver_android.drivernew.features.landing.LandingActivity;
import com.midenix.driver_android.drivernew.features.landing.LandingViewModel;
import com.midenix.driver_android.drivernew.features.landing.LandingViewModel_Factory;
import com.midenix.driver_android.drivernew.features.languagechange.LanguageChangeActivity;
import com.midenix.driver_android.drivernew.features.languagechange.LanguageChangeViewModel;
import com.midenix.driver_android.drivernew.features.languagechange.LanguageChangeViewModel_Factory;
import com.midenix.driver_android.drivernew.features.login.LoginActivity;
import com.midenix.driver_android.drivernew.features.login.LoginViewModel;
import com.midenix.driver_android.drivernew.features.login.LoginViewModel_Factory;
import com.midenix.driver_android.drivernew.features.map.MapActivity;
import com.midenix.driver_android.drivernew.features.map.MapViewModel;
import com.midenix.driver_android.drivernew.features.map.MapViewModel_Factory;
import com.midenix.driver_android.drivernew.features.settings.SettingsActivity;
import com.midenix.driver_android.drivernew.features.settings.SettingsViewModel;
import com.midenix.driver_android.drivernew.features.settings.SettingsViewModel_Factory;
import com.midenix.driver_android.drivernew.features.splash.SplashActivity;
import com.midenix.driver_android.drivernew.features.splash.SplashViewModel;
import com.midenix.driver_android.drivernew.features.splash.SplashViewModel_Factory;
import com.midenix.driver_android.drivernew.firebase.MyFirebaseMessagingService;
import com.midenix.driver_android.drivernew.firebase.MyFirebaseMessagingService_MembersInjector;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;
import com.midenix.driver_android.drivernew.network.api.ApiServices;
import com.midenix.driver_android.drivernew.network.api.FirebaseApiServices;
import com.midenix.driver_android.drivernew.utils.ResourceManager_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Every provider field is assigned exactly once, in initialize(). The nested subcomponent classes
 * read these fields directly, so the component instance is the shared state behind every injection
 * path.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Always yields the Application passed to Builder.application(). SharedPreferences, the context
   * provider and UpdateAddressViewModel all depend on it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so one scheduler object is shared by every ViewModel that takes it and
   * by every injected activity.
   */
  private Provider<BaseSchedulerProvider> providesSchedulerSourceProvider;

  /**
   * One cached SharedPreferences built from the Application. All twelve activities and both
   * services receive this same object.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  /**
   * Gson from NetworkModule, shared by the user local source and the main Retrofit. It is separate
   * from providesGsonProvider2, which serves only the Firebase Retrofit.
   */
  private Provider<Gson> providesGsonProvider;

  /**
   * Cached user store built from SharedPreferences and Gson. Eleven of the twelve ViewModels and
   * three of the four repositories read through this one instance.
   */
  private Provider<UsersLocalSource> provideUserLocalSourceProvider;

  /**
   * Held as the concrete factory type and not wrapped in DoubleCheck, so nothing here caches the
   * SplashViewModel it returns. The other ViewModel factory fields below follow the same rule.
   */
  private SplashViewModel_Factory splashViewModelProvider;

  /**
   * Only the main OkHttpClient's factory is given this interceptor provider. The Firebase client's
   * factory receives no interceptor.
   */
  private Provider<Interceptor> providesCustomHeaderInterceptorProvider;

  /**
   * Main Retrofit, combining the intercepted OkHttpClient with the shared Gson. ApiServices is
   * created from it, so every remote source except the Firebase one goes through this client.
   */
  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<ApiServices> providesApiServicesProvider;

  /**
   * Exposes the same Application object as a Context for ResourceManager.
   */
  private Provider<Context> providesApplicationContextProvider;

  /**
   * Remote sources and repositories are held as bare factories rather than DoubleCheck providers.
   * Each get() therefore calls the module again instead of reusing a cached result, while the
   * ApiServices and user store they receive are the cached ones.
   */
  private NetworkModule_ProvidesAuthRemoteSourceFactory providesAuthRemoteSourceProvider;

  private RepositoryModule_ProvidesAuthRepositoryFactory providesAuthRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck, so each ViewModel that takes a ResourceManager asks this factory
   * again.
   */
  private ResourceManager_Factory resourceManagerProvider;

  private NetworkModule_ProvidesConceptRemoteSourceFactory providesConceptRemoteSourceProvider;

  private RepositoryModule_ProvidesConceptRepositoryFactory providesConceptRepositoryProvider;

  private LoginViewModel_Factory loginViewModelProvider;

  private NetworkModule_ProvidesOrderRemoteSourceFactory providesOrderRemoteSourceProvider;

  private RepositoryModule_ProvidesOrderRepositoryFactory providesOrderRepositoryProvider;

  /**
   * Main OkHttpClient from NetworkModule, built with the header interceptor. The field ending in 2
   * is a second client from FirebaseModule; the suffix only keeps the two names apart.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider2;

  /**
   * Second Gson, used only by the Firebase Retrofit and never shared with the main network chain.
   */
  private Provider<Gson> providesGsonProvider2;

  private Provider<Retrofit> providesRetrofitProvider2;

  /**
   * Created from the Firebase Retrofit, so its calls use providesOkHttpClientProvider2 and
   * providesGsonProvider2 and never the main client.
   */
  private Provider<FirebaseApiServices> providesFirebaseApiServicesProvider;

  private FirebaseModule_ProvidesFirebaseRemoteSourceFactory providesFirebaseRemoteSourceProvider;

  /**
   * Firebase repository combining the Firebase remote source with the shared user store. Home,
   * open-order-details and chat ViewModels take it.
   */
  private RepositoryModule_ProvidesFirebaseRepositoryFactory providesFirebaseRepositoryProvider;

  private HomeViewModel_Factory homeViewModelProvider;

  private SettingsViewModel_Factory settingsViewModelProvider;

  private ClosedOrdersViewModel_Factory closedOrdersViewModelProvider;

  private LandingViewModel_Factory landingViewModelProvider;

  private CloseOrderDetailsViewModel_Factory closeOrderDetailsViewModelProvider;

  private OpenOrderDetailsViewModel_Factory openOrderDetailsViewModelProvider;

  private UpdateAddressViewModel_Factory updateAddressViewModelProvider;

  private LanguageChangeViewModel_Factory languageChangeViewModelProvider;

  private ChatViewModel_Factory chatViewModelProvider;

  private MapViewModel_Factory mapViewModelProvider;

  /**
   * Maps each of the twelve ViewModel classes to the provider that creates it. The map holds
   * providers, not ViewModels, so a ViewModel is only built when its entry's get() is called.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * DoubleCheck keeps one ViewModelFactory for the whole app, so every activity receives the same
   * factory backed by the same map.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * One provider per contributed activity or service. Each get() returns a new subcomponent
   * builder, so every injected instance gets its own builder and subcomponent.
   */
  private Provider<ActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeHomeActivity.HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeSettingsActivity.SettingsActivitySubcomponent.Builder> settingsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeClosedOrdersActivity.ClosedOrdersActivitySubcomponent.Builder> closedOrdersActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeLandingActivity.LandingActivitySubcomponent.Builder> landingActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeClosedOrderDetailsActivity.CloseOrderDetailsActivitySubcomponent.Builder> closeOrderDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeOpenOrderDetailsActivity.OpenOrderDetailsActivitySubcomponent.Builder> openOrderDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeUpdateAddressActivity.UpdateAddressActivitySubcomponent.Builder> updateAddressActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeLanguageChangeActivity.LanguageChangeActivitySubcomponent.Builder> languageChangeActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeChatActivity.ChatActivitySubcomponent.Builder> chatActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeMapActivity.MapActivitySubcomponent.Builder> mapActivitySubcomponentBuilderProvider;

  /**
   * The last two builder providers serve services; their subcomponents inject only
   * SharedPreferences.
   */
  private Provider<ServiceBuilder_ContributesMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.Builder> myFirebaseMessagingServiceSubcomponentBuilderProvider;

  private Provider<ServiceBuilder_ContributesChatService.ChatServiceSubcomponent.Builder> chatServiceSubcomponentBuilderProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked the
   * Application and filled every module field.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers: application() must be set on the returned builder before build(), or
   * build() throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Rebuilt on every call, so each dispatching injector gets its own immutable map. The expected
   * size of 14 matches the twelve activities plus two services registered below.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
      ) {
    // The raw Provider casts let each typed subcomponent builder provider be stored under the
    // map's Provider<AndroidInjector.Factory<?>> value type. ImmutableMap.Builder rejects
    // duplicate keys when build() runs, so registering one class twice would throw here.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(14).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentBuilderProvider).put(ClosedOrdersActivity.class, (Provider) closedOrdersActivitySubcomponentBuilderProvider).put(LandingActivity.class, (Provider) landingActivitySubcomponentBuilderProvider).put(CloseOrderDetailsActivity.class, (Provider) closeOrderDetailsActivitySubcomponentBuilderProvider).put(OpenOrderDetailsActivity.class, (Provider) openOrderDetailsActivitySubcomponentBuilderProvider).put(UpdateAddressActivity.class, (Provider) updateAddressActivitySubcomponentBuilderProvider).put(LanguageChangeActivity.class, (Provider) languageChangeActivitySubcomponentBuilderProvider).put(ChatActivity.class, (Provider) chatActivitySubcomponentBuilderProvider).put(MapActivity.class, (Provider) mapActivitySubcomponentBuilderProvider).put(MyFirebaseMessagingService.class, (Provider) myFirebaseMessagingServiceSubcomponentBuilderProvider).put(ChatService.class, (Provider) chatServiceSubcomponentBuilderProvider).build();
  }

  /**
   * Activity injector handed to the application. It uses the fourteen-entry class-keyed map, and
   * the empty second map adds no further entries.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Built from the same fourteen-entry map as the activity injector. Only the ChatService and
   * MyFirebaseMessagingService keys are service classes, so only those two can match a Service
   * instance.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Runs once, from the constructor. The subcomponent builder providers come first because they
   * capture only this component. Each later line passes providers assigned on earlier lines, and
   * Java passes a field's current value. Moving a line above the providers it uses would therefore
   * hand null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // get() creates a new SplashActivitySubcomponentBuilder on each call, so a seeded activity
    // from one injection is never seen by the next.
    this.splashActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentBuilder();
      }
    };
    // The same pattern repeats for each activity below: a new builder per get(), with no shared
    // builder state.
    this.loginActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    this.homeActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeHomeActivity.HomeActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_ContributeHomeActivity.HomeActivitySubcomponent.Builder get() {
        return new HomeActivitySubcomponentBuilder();
      }
    };
    this.settingsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeSettingsActivity.SettingsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_ContributeSettingsActivity.SettingsActivitySubcomponent.Builder get(
          ) {
        return new SettingsActivitySubcomponentBuilder();
      }
    };
    this.closedOrdersActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeClosedOrdersActivity.ClosedOrdersActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_ContributeClosedOrdersActivity.ClosedOrdersActivitySubcomponent.Builder get(
          ) {
        return new ClosedOrdersActivitySubcomponentBuilder();
      }
    };
    this.landingActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeLandingActivity.LandingActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_ContributeLandingActivity.LandingActivitySubcomponent.Builder get() {
        return new LandingActivitySubcomponentBuilder();
      }
    };
    this.closeOrderDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeClosedOrderDetailsActivity.CloseOrderDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_ContributeClosedOrderDetailsActivity.CloseOrderDetailsActivitySubcomponent.Builder get(
          ) {
        return new CloseOrderDetailsActivitySubcomponentBuilder();
      }
    };
    this.openOrderDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeOpenOrderDetailsActivity.OpenOrderDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_ContributeOpenOrderDetailsActivity.OpenOrderDetailsActivitySubcomponent.Builder get(
          ) {
        return new OpenOrderDetailsActivitySubcomponentBuilder();
      }
    };
    this.updateAddressActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeUpdateAddressActivity.UpdateAddressActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_ContributeUpdateAddressActivity.UpdateAddressActivitySubcomponent.Builder get(
          ) {
        return new UpdateAddressActivitySubcomponentBuilder();
      }
    };
    this.languageChangeActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeLanguageChangeActivity.LanguageChangeActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_ContributeLanguageChangeActivity.LanguageChangeActivitySubcomponent.Builder get(
          ) {
        return new LanguageChangeActivitySubcomponentBuilder();
      }
    };
    this.chatActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeChatActivity.ChatActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_ContributeChatActivity.ChatActivitySubcomponent.Builder get() {
        return new ChatActivitySubcomponentBuilder();
      }
    };
    this.mapActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeMapActivity.MapActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_ContributeMapActivity.MapActivitySubcomponent.Builder get() {
        return new MapActivitySubcomponentBuilder();
      }
    };
    // The service builders follow the same pattern as the activity builders above.
    this.myFirebaseMessagingServiceSubcomponentBuilderProvider = new Provider<ServiceBuilder_ContributesMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.Builder>() {
      @Override
      public ServiceBuilder_ContributesMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.Builder get(
          ) {
        return new MyFirebaseMessagingServiceSubcomponentBuilder();
      }
    };
    this.chatServiceSubcomponentBuilderProvider = new Provider<ServiceBuilder_ContributesChatService.ChatServiceSubcomponent.Builder>() {
      @Override
      public ServiceBuilder_ContributesChatService.ChatServiceSubcomponent.Builder get() {
        return new ChatServiceSubcomponentBuilder();
      }
    };
    // DoubleCheck memoizes. The module method runs on the first get(), and every later get()
    // returns that same instance. Locking prevents two threads from both creating one.
    this.providesSchedulerSourceProvider = DoubleCheck.provider(SchedulerModule_ProvidesSchedulerSourceFactory.create(builder.schedulerModule));
    // InstanceFactory only returns the stored Application. Builder.build() has already rejected a
    // missing one, and application() rejects null.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // SharedPreferences needs applicationProvider, which is why this line follows the one above.
    this.providesSharedPreferencesProvider = DoubleCheck.provider(StorageModule_ProvidesSharedPreferencesFactory.create(builder.storageModule, applicationProvider));
    this.providesGsonProvider = DoubleCheck.provider(NetworkModule_ProvidesGsonFactory.create(builder.networkModule));
    // UsersLocalSource takes both SharedPreferences and Gson, so it must follow both of their
    // assignments. Because it is cached, every consumer shares one user store.
    this.provideUserLocalSourceProvider = DoubleCheck.provider(StorageModule_ProvideUserLocalSourceFactory.create(builder.storageModule, providesSharedPreferencesProvider, providesGsonProvider));
    // SplashViewModel needs only the user store and schedulers. Each get() on this factory
    // produces a new SplashViewModel.
    this.splashViewModelProvider = SplashViewModel_Factory.create(provideUserLocalSourceProvider, providesSchedulerSourceProvider);
    this.providesCustomHeaderInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesCustomHeaderInterceptorFactory.create(builder.networkModule));
    // Network chain: interceptor, then OkHttpClient, then Retrofit with the shared Gson, then
    // ApiServices. Each step is cached by DoubleCheck, so the auth, concept and order remote
    // sources all share one ApiServices.
    this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(builder.networkModule, providesCustomHeaderInterceptorProvider));
    this.providesRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitFactory.create(builder.networkModule, providesOkHttpClientProvider, providesGsonProvider));
    this.providesApiServicesProvider = DoubleCheck.provider(ApiServiceModule_ProvidesApiServicesFactory.create(builder.apiServiceModule, providesRetrofitProvider));
    // Not cached: every get() calls NetworkModule again, although each call receives the same
    // cached ApiServices.
    this.providesAuthRemoteSourceProvider = NetworkModule_ProvidesAuthRemoteSourceFactory.create(builder.networkModule, providesApiServicesProvider);
    // The auth repository combines the auth remote source with the shared user store. Login, home,
    // settings, update-address and map ViewModels take it.
    this.providesAuthRepositoryProvider = RepositoryModule_ProvidesAuthRepositoryFactory.create(builder.repositoryModule, providesAuthRemoteSourceProvider, provideUserLocalSourceProvider);
    // The raw cast reuses the Application provider as a Provider<Context>. Because the wrapped
    // provider always returns the Application, this provider returns that same object.
    this.providesApplicationContextProvider = DoubleCheck.provider((Provider) applicationProvider);
    // ResourceManager is built on the application context. Login, home and map ViewModels take it.
    this.resourceManagerProvider = ResourceManager_Factory.create(providesApplicationContextProvider);
    this.providesConceptRemoteSourceProvider = NetworkModule_ProvidesConceptRemoteSourceFactory.create(builder.networkModule, providesApiServicesProvider);
    // The concept repository takes only its remote source, unlike the auth, order and Firebase
    // repositories, which also take the user store.
    this.providesConceptRepositoryProvider = RepositoryModule_ProvidesConceptRepositoryFactory.create(builder.repositoryModule, providesConceptRemoteSourceProvider);
    // LoginViewModel draws on five providers: auth repository, user store, resources, concept
    // repository and schedulers. Each get() asks the uncached repository and resource factories
    // again but reuses the cached user store and schedulers.
    this.loginViewModelProvider = LoginViewModel_Factory.create(providesAuthRepositoryProvider, provideUserLocalSourceProvider, resourceManagerProvider, providesConceptRepositoryProvider, providesSchedulerSourceProvider);
    this.providesOrderRemoteSourceProvider = NetworkModule_ProvidesOrderRemoteSourceFactory.create(builder.networkModule, providesApiServicesProvider);
    // The order repository combines the order remote source with the user store. Five ViewModels
    // take it: home, closed orders, closed and open order details, and chat.
    this.providesOrderRepositoryProvider = RepositoryModule_ProvidesOrderRepositoryFactory.create(builder.repositoryModule, providesOrderRemoteSourceProvider, provideUserLocalSourceProvider);
    // Firebase chain: its own OkHttpClient and Gson, then a Retrofit built from both, then
    // FirebaseApiServices. All four are cached, and none shares an instance with the main network
    // chain.
    this.providesOkHttpClientProvider2 = DoubleCheck.provider(FirebaseModule_ProvidesOkHttpClientFactory.create(builder.firebaseModule));
    this.providesGsonProvider2 = DoubleCheck.provider(FirebaseModule_ProvidesGsonFactory.create(builder.firebaseModule));
    this.providesRetrofitProvider2 = DoubleCheck.provider(FirebaseModule_ProvidesRetrofitFactory.create(builder.firebaseModule, providesOkHttpClientProvider2, providesGsonProvider2));
    this.providesFirebaseApiServicesProvider = DoubleCheck.provider(ApiServiceModule_ProvidesFirebaseApiServicesFactory.create(builder.apiServiceModule, providesRetrofitProvider2));
    // Not cached, like the other remote sources; each get() calls FirebaseModule with the cached
    // FirebaseApiServices.
    this.providesFirebaseRemoteSourceProvider = FirebaseModule_ProvidesFirebaseRemoteSourceFactory.create(builder.firebaseModule, providesFirebaseApiServicesProvider);
    this.providesFirebaseRepositoryProvider = RepositoryModule_ProvidesFirebaseRepositoryFactory.create(builder.repositoryModule, providesFirebaseRemoteSourceProvider, provideUserLocalSourceProvider);
    // HomeViewModel has the widest set of dependencies: seven providers covering the user store,
    // the concept, order, Firebase and auth repositories, resources and schedulers. Each creation
    // asks the modules for all four repositories again.
    this.homeViewModelProvider = HomeViewModel_Factory.create(provideUserLocalSourceProvider, providesConceptRepositoryProvider, providesOrderRepositoryProvider, providesFirebaseRepositoryProvider, providesAuthRepositoryProvider, resourceManagerProvider, providesSchedulerSourceProvider);
    // Settings reads the user store and auth repository; like every other ViewModel here, it also
    // takes the shared schedulers.
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(provideUserLocalSourceProvider, providesAuthRepositoryProvider, providesSchedulerSourceProvider);
    // Closed orders and closed-order details take the same three providers: order repository, user
    // store and schedulers.
    this.closedOrdersViewModelProvider = ClosedOrdersViewModel_Factory.create(providesOrderRepositoryProvider, provideUserLocalSourceProvider, providesSchedulerSourceProvider);
    this.landingViewModelProvider = LandingViewModel_Factory.create(provideUserLocalSourceProvider, providesSchedulerSourceProvider);
    this.closeOrderDetailsViewModelProvider = CloseOrderDetailsViewModel_Factory.create(providesOrderRepositoryProvider, provideUserLocalSourceProvider, providesSchedulerSourceProvider);
    // Open-order details and chat both combine the order and Firebase repositories with the user
    // store.
    this.openOrderDetailsViewModelProvider = OpenOrderDetailsViewModel_Factory.create(providesOrderRepositoryProvider, providesFirebaseRepositoryProvider, provideUserLocalSourceProvider, providesSchedulerSourceProvider);
    // UpdateAddressViewModel is the only ViewModel given applicationProvider directly and the only
    // one without the user store.
    this.updateAddressViewModelProvider = UpdateAddressViewModel_Factory.create(providesAuthRepositoryProvider, applicationProvider, providesSchedulerSourceProvider);
    this.languageChangeViewModelProvider = LanguageChangeViewModel_Factory.create(provideUserLocalSourceProvider, providesSchedulerSourceProvider);
    this.chatViewModelProvider = ChatViewModel_Factory.create(providesOrderRepositoryProvider, providesFirebaseRepositoryProvider, provideUserLocalSourceProvider, providesSchedulerSourceProvider);
    // MapViewModel takes the user store, auth repository, resources and schedulers.
    this.mapViewModelProvider = MapViewModel_Factory.create(provideUserLocalSourceProvider, providesAuthRepositoryProvider, resourceManagerProvider, providesSchedulerSourceProvider);
    // Twelve entries, one per ViewModel class. The raw casts store each typed factory as a
    // Provider<ViewModel>. Every factory must be assigned above, because a null value here would
    // only surface when that ViewModel is requested.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, Provider<ViewModel>>builder(12).put(SplashViewModel.class, ((Provider) splashViewModelProvider)).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(HomeViewModel.class, ((Provider) homeViewModelProvider)).put(SettingsViewModel.class, ((Provider) settingsViewModelProvider)).put(ClosedOrdersViewModel.class, ((Provider) closedOrdersViewModelProvider)).put(LandingViewModel.class, ((Provider) landingViewModelProvider)).put(CloseOrderDetailsViewModel.class, ((Provider) closeOrderDetailsViewModelProvider)).put(OpenOrderDetailsViewModel.class, ((Provider) openOrderDetailsViewModelProvider)).put(UpdateAddressViewModel.class, ((Provider) updateAddressViewModelProvider)).put(LanguageChangeViewModel.class, ((Provider) languageChangeViewModelProvider)).put(ChatViewModel.class, ((Provider) chatViewModelProvider)).put(MapViewModel.class, ((Provider) mapViewModelProvider)).build();
    // Comes last because it takes the finished map provider. DoubleCheck means the map is wrapped
    // by one ViewModelFactory for the component's lifetime.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Called with the application instance. It sets the two dispatching injectors that later inject
   * activities and services.
   */
  @Override
  public void inject(SOLODriverApplication solodriverApplication) {
    injectSOLODriverApplication(solodriverApplication);
  }

  /**
   * Each call builds two new dispatching injectors, and each one builds its own copy of the
   * fourteen-entry map.
   */
  private SOLODriverApplication injectSOLODriverApplication(SOLODriverApplication instance) {
    SOLODriverApplication_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    SOLODriverApplication_MembersInjector.injectDispatchingServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    return instance;
  }

  /**
   * Builder for the SplashActivity subcomponent. seedInstance() must be called with the activity
   * before build().
   */
  private final class SplashActivitySubcomponentBuilder extends ActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent build() {
      // Throws IllegalStateException if seedInstance() was never called, so a subcomponent is
      // never built without its activity.
      Preconditions.checkBuilderRequirement(seedInstance, SplashActivity.class);
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity arg0) {
      // checkNotNull throws NullPointerException on a null activity, so a null fails here rather
      // than later in build().
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Holds no state of its own. Injection reads the outer component's providers, so every
   * SplashActivity shares the same cached objects.
   */
  private final class SplashActivitySubcomponentImpl implements ActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {

    }

    /**
     * BaseActivity members are set first, then the BaseViewModelActivity factory. Schedulers,
     * SharedPreferences and ViewModelFactory come from DoubleCheck providers, so each activity
     * receives the same three objects.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // A new fragment injector is built for every injected activity.
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(instance, providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Uses the component's fourteen-entry map, keyed by activity and service classes, as this
     * fragment injector's class-keyed map, with an empty second map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    /**
     * Interface entry point. The instance returned by injectSplashActivity is discarded because
     * the argument is modified in place.
     */
    @Override
    public void inject(SplashActivity splashactivity) {
     injectSplashActivity(splashactivity);
    }
  }

  /**
   * Same contract as the splash builder, for LoginActivity: build() throws unless a non-null
   * activity was seeded first.
   */
  private final class LoginActivitySubcomponentBuilder extends ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LoginActivity.class);
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Stateless; every LoginActivity reads the outer component's cached providers.
   */
  private final class LoginActivitySubcomponentImpl implements ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {

    }

    /**
     * LoginActivity receives the same four members as every activity here, so its ViewModel can
     * only come through the shared ViewModelFactory.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(instance, providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(LoginActivity loginactivity) {
     injectLoginActivity(loginactivity);
    }
  }

  /**
   * HomeActivity builder: seedInstance() stores the non-null activity, and build() checks that it
   * was stored.
   */
  private final class HomeActivitySubcomponentBuilder extends ActivityBuilder_ContributeHomeActivity.HomeActivitySubcomponent.Builder {
    private HomeActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeHomeActivity.HomeActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HomeActivity.class);
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class HomeActivitySubcomponentImpl implements ActivityBuilder_ContributeHomeActivity.HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {

    }

    /**
     * HomeActivity gets a new fragment injector plus the three cached objects shared by all
     * activities.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(instance, providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(HomeActivity homeactivity) {
     injectHomeActivity(homeactivity);
    }
  }

  /**
   * SettingsActivity builder with the same seed-then-build rule.
   */
  private final class SettingsActivitySubcomponentBuilder extends ActivityBuilder_ContributeSettingsActivity.SettingsActivitySubcomponent.Builder {
    private SettingsActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeSettingsActivity.SettingsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SettingsActivity.class);
      return new SettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SettingsActivitySubcomponentImpl implements ActivityBuilder_ContributeSettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {

    }

    /**
     * The fragment injector is created first, then the cached schedulers, SharedPreferences and
     * ViewModelFactory are assigned.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(instance, providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(SettingsActivity settingsactivity) {
     injectSettingsActivity(settingsactivity);
    }
  }

  /**
   * ClosedOrdersActivity builder; a missing seed makes build() throw IllegalStateException.
   */
  private final class ClosedOrdersActivitySubcomponentBuilder extends ActivityBuilder_ContributeClosedOrdersActivity.ClosedOrdersActivitySubcomponent.Builder {
    private ClosedOrdersActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeClosedOrdersActivity.ClosedOrdersActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ClosedOrdersActivity.class);
      return new ClosedOrdersActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ClosedOrdersActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ClosedOrdersActivitySubcomponentImpl implements ActivityBuilder_ContributeClosedOrdersActivity.ClosedOrdersActivitySubcomponent {
    private ClosedOrdersActivitySubcomponentImpl(ClosedOrdersActivitySubcomponentBuilder builder) {

    }

    /**
     * Same four members as the other activities. The shared ViewModelFactory returns a ViewModel
     * built from the order repository factory.
     */
    private ClosedOrdersActivity injectClosedOrdersActivity(ClosedOrdersActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(instance, providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(ClosedOrdersActivity closedordersactivity) {
     injectClosedOrdersActivity(closedordersactivity);
    }
  }

  /**
   * LandingActivity builder, following the same seed-then-build contract.
   */
  private final class LandingActivitySubcomponentBuilder extends ActivityBuilder_ContributeLandingActivity.LandingActivitySubcomponent.Builder {
    private LandingActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeLandingActivity.LandingActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LandingActivity.class);
      return new LandingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LandingActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class LandingActivitySubcomponentImpl implements ActivityBuilder_ContributeLandingActivity.LandingActivitySubcomponent {
    private LandingActivitySubcomponentImpl(LandingActivitySubcomponentBuilder builder) {

    }

    /**
     * LandingActivity receives the same fragment injector pattern and cached objects.
     */
    private LandingActivity injectLandingActivity(LandingActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(instance, providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(LandingActivity landingactivity) {
     injectLandingActivity(landingactivity);
    }
  }

  /**
   * Builder for CloseOrderDetailsActivity, the closed-order details screen; the contract is
   * unchanged.
   */
  private final class CloseOrderDetailsActivitySubcomponentBuilder extends ActivityBuilder_ContributeClosedOrderDetailsActivity.CloseOrderDetailsActivitySubcomponent.Builder {
    private CloseOrderDetailsActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeClosedOrderDetailsActivity.CloseOrderDetailsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CloseOrderDetailsActivity.class);
      return new CloseOrderDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CloseOrderDetailsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class CloseOrderDetailsActivitySubcomponentImpl implements ActivityBuilder_ContributeClosedOrderDetailsActivity.CloseOrderDetailsActivitySubcomponent {
    private CloseOrderDetailsActivitySubcomponentImpl(CloseOrderDetailsActivitySubcomponentBuilder builder) {

    }

    /**
     * Injection matches every other activity: one fresh fragment injector and three shared
     * singletons.
     */
    private CloseOrderDetailsActivity injectCloseOrderDetailsActivity(
        CloseOrderDetailsActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(instance, providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(CloseOrderDetailsActivity closeorderdetailsactivity) {
     injectCloseOrderDetailsActivity(closeorderdetailsactivity);
    }
  }

  /**
   * OpenOrderDetailsActivity builder; a null seed is rejected with NullPointerException, and a
   * missing one makes build() throw.
   */
  private final class OpenOrderDetailsActivitySubcomponentBuilder extends ActivityBuilder_ContributeOpenOrderDetailsActivity.OpenOrderDetailsActivitySubcomponent.Builder {
    private OpenOrderDetailsActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeOpenOrderDetailsActivity.OpenOrderDetailsActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, OpenOrderDetailsActivity.class);
      return new OpenOrderDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OpenOrderDetailsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class OpenOrderDetailsActivitySubcomponentImpl implements ActivityBuilder_ContributeOpenOrderDetailsActivity.OpenOrderDetailsActivitySubcomponent {
    private OpenOrderDetailsActivitySubcomponentImpl(
        OpenOrderDetailsActivitySubcomponentBuilder builder) {

    }

    /**
     * The same four members; its ViewModel, reached through the factory, draws on both the order
     * and Firebase repositories.
     */
    private OpenOrderDetailsActivity injectOpenOrderDetailsActivity(
        OpenOrderDetailsActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(instance, providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(OpenOrderDetailsActivity openorderdetailsactivity) {
     injectOpenOrderDetailsActivity(openorderdetailsactivity);
    }
  }

  /**
   * UpdateAddressActivity builder with the usual seed requirement.
   */
  private final class UpdateAddressActivitySubcomponentBuilder extends ActivityBuilder_ContributeUpdateAddressActivity.UpdateAddressActivitySubcomponent.Builder {
    private UpdateAddressActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeUpdateAddressActivity.UpdateAddressActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, UpdateAddressActivity.class);
      return new UpdateAddressActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateAddressActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class UpdateAddressActivitySubcomponentImpl implements ActivityBuilder_ContributeUpdateAddressActivity.UpdateAddressActivitySubcomponent {
    private UpdateAddressActivitySubcomponentImpl(
        UpdateAddressActivitySubcomponentBuilder builder) {

    }

    /**
     * Same members as the other activities; its ViewModel is the one built with the Application
     * directly.
     */
    private UpdateAddressActivity injectUpdateAddressActivity(UpdateAddressActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(instance, providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(UpdateAddressActivity updateaddressactivity) {
     injectUpdateAddressActivity(updateaddressactivity);
    }
  }

  /**
   * LanguageChangeActivity builder; build() refuses to run without a seeded activity.
   */
  private final class LanguageChangeActivitySubcomponentBuilder extends ActivityBuilder_ContributeLanguageChangeActivity.LanguageChangeActivitySubcomponent.Builder {
    private LanguageChangeActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeLanguageChangeActivity.LanguageChangeActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, LanguageChangeActivity.class);
      return new LanguageChangeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LanguageChangeActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class LanguageChangeActivitySubcomponentImpl implements ActivityBuilder_ContributeLanguageChangeActivity.LanguageChangeActivitySubcomponent {
    private LanguageChangeActivitySubcomponentImpl(
        LanguageChangeActivitySubcomponentBuilder builder) {

    }

    /**
     * LanguageChangeActivity receives the shared SharedPreferences object that the other
     * activities and both services also receive.
     */
    private LanguageChangeActivity injectLanguageChangeActivity(LanguageChangeActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(instance, providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(LanguageChangeActivity languagechangeactivity) {
     injectLanguageChangeActivity(languagechangeactivity);
    }
  }

  /**
   * ChatActivity builder, following the same rule as every activity builder above.
   */
  private final class ChatActivitySubcomponentBuilder extends ActivityBuilder_ContributeChatActivity.ChatActivitySubcomponent.Builder {
    private ChatActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeChatActivity.ChatActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ChatActivity.class);
      return new ChatActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ChatActivitySubcomponentImpl implements ActivityBuilder_ContributeChatActivity.ChatActivitySubcomponent {
    private ChatActivitySubcomponentImpl(ChatActivitySubcomponentBuilder builder) {

    }

    /**
     * Same four members; the chat ViewModel reached through the factory uses the order and
     * Firebase repositories.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(instance, providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(ChatActivity chatactivity) {
     injectChatActivity(chatactivity);
    }
  }

  /**
   * MapActivity builder, the last activity registered in the fourteen-entry map.
   */
  private final class MapActivitySubcomponentBuilder extends ActivityBuilder_ContributeMapActivity.MapActivitySubcomponent.Builder {
    private MapActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeMapActivity.MapActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MapActivity.class);
      return new MapActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MapActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class MapActivitySubcomponentImpl implements ActivityBuilder_ContributeMapActivity.MapActivitySubcomponent {
    private MapActivitySubcomponentImpl(MapActivitySubcomponentBuilder builder) {

    }

    /**
     * MapActivity is injected like the others: one new fragment injector and three cached objects.
     */
    private MapActivity injectMapActivity(MapActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(instance, providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(MapActivity mapactivity) {
     injectMapActivity(mapactivity);
    }
  }

  /**
   * Builder for the Firebase messaging service subcomponent; build() needs seedInstance() first,
   * as for the activities.
   */
  private final class MyFirebaseMessagingServiceSubcomponentBuilder extends ServiceBuilder_ContributesMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.Builder {
    private MyFirebaseMessagingService seedInstance;

    @Override
    public ServiceBuilder_ContributesMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, MyFirebaseMessagingService.class);
      return new MyFirebaseMessagingServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyFirebaseMessagingService arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Stateless, like the activity subcomponents; it reads only the outer component's
   * SharedPreferences provider.
   */
  private final class MyFirebaseMessagingServiceSubcomponentImpl implements ServiceBuilder_ContributesMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent {
    private MyFirebaseMessagingServiceSubcomponentImpl(
        MyFirebaseMessagingServiceSubcomponentBuilder builder) {

    }

    /**
     * Services get only SharedPreferences: no fragment injector, schedulers or ViewModelFactory.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(
        MyFirebaseMessagingService instance) {
      MyFirebaseMessagingService_MembersInjector.injectSharedPref(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(MyFirebaseMessagingService myfirebasemessagingservice) {
     injectMyFirebaseMessagingService(myfirebasemessagingservice);
    }
  }

  /**
   * ChatService builder with the same seed-then-build contract.
   */
  private final class ChatServiceSubcomponentBuilder extends ServiceBuilder_ContributesChatService.ChatServiceSubcomponent.Builder {
    private ChatService seedInstance;

    @Override
    public ServiceBuilder_ContributesChatService.ChatServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ChatService.class);
      return new ChatServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatService arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ChatServiceSubcomponentImpl implements ServiceBuilder_ContributesChatService.ChatServiceSubcomponent {
    private ChatServiceSubcomponentImpl(ChatServiceSubcomponentBuilder builder) {

    }

    /**
     * Same single member as the messaging service: the shared SharedPreferences object.
     */
    private ChatService injectChatService(ChatService instance) {
      ChatService_MembersInjector.injectSharedPref(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(ChatService chatservice) {
     injectChatService(chatservice);
    }
  }

  /**
   * Only application() can be set from outside. The module fields stay private and are filled in
   * by build().
   */
  private static final class Builder implements AppComponent.Builder {
    private SchedulerModule schedulerModule;

    private StorageModule storageModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private ApiServiceModule apiServiceModule;

    private FirebaseModule firebaseModule;

    private Application application;

    /**
     * Creates a default for each module that is still null. With no setters for them, all six are
     * new instances every time; only the Application is mandatory.
     */
    @Override
    public AppComponent build() {
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      // Throws IllegalStateException when application() was not called, even though the modules
      // above have already been created.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Passes itself to the component constructor, which reads the modules and the Application
      // during initialize().
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // Rejects null at once with a NullPointerException and returns this so calls can be chained
      // before build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
