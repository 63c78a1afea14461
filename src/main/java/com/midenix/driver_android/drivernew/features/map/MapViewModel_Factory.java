/*
 * Builds MapViewModel instances for Dagger in two steps. The constructor receives the local users
 * source, the auth repository and the resource manager, and the schedulers are then assigned
 * through BaseViewModel_MembersInjector. get() passes the stored providers to the static
 * provideInstance, so both of those paths build the object the same way. newMapViewModel skips the
 * scheduler step, so the object it returns has no schedulers set by this class.
 */
package com.midenix.driver_android.drivernew.features.map;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.user.AuthRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;
import com.midenix.driver_android.drivernew.utils.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<AuthRepository> userRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public MapViewModel_Factory(Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<AuthRepository> userRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * A new MapViewModel is built on every call, because this factory keeps no cached instance.
   */
  @Override
  public MapViewModel get() {
    return provideInstance(usersLocalSourceProvider, userRepositoryProvider, resourceManagerProvider, schedulersProvider);
  }

  public static MapViewModel provideInstance(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<AuthRepository> userRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // The constructor arguments are resolved first, in parameter order, and the schedulers are set
    // only once the object exists. Code in the constructor therefore cannot rely on the schedulers
    // having been injected yet.
    MapViewModel instance = new MapViewModel(usersLocalSourceProvider.get(), userRepositoryProvider.get(), resourceManagerProvider.get());
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static MapViewModel_Factory create(Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<AuthRepository> userRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new MapViewModel_Factory(usersLocalSourceProvider, userRepositoryProvider, resourceManagerProvider, schedulersProvider);
  }

  /**
   * Plain construction without Dagger providers. A caller using this must supply the schedulers
   * separately if the view model uses them.
   */
  public static MapViewModel newMapViewModel(UsersLocalSource usersLocalSource,
      AuthRepository userRepository,
      ResourceManager resourceManager) {
    return new MapViewModel(usersLocalSource, userRepository, resourceManager);
  }
}
