/*
 * Creates SettingsViewModel instances for Dagger. The local users source and the auth repository
 * go to the constructor, and the schedulers are then applied through BaseViewModel_MembersInjector
 * before the object is returned. get() forwards the stored providers to the static
 * provideInstance, while create() is the static way to build the factory itself.
 */
package com.midenix.driver_android.drivernew.features.settings;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.user.AuthRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public SettingsViewModel_Factory(Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * There is no caching here: every call constructs a new view model and resolves all three
   * providers again.
   */
  @Override
  public SettingsViewModel get() {
    return provideInstance(usersLocalSourceProvider, authRepositoryProvider, schedulersProvider);
  }

  public static SettingsViewModel provideInstance(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // Construction comes first because the schedulers are injected into the finished object, so
    // they are not yet set while the constructor runs.
    SettingsViewModel instance = new SettingsViewModel(usersLocalSourceProvider.get(), authRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static SettingsViewModel_Factory create(Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new SettingsViewModel_Factory(usersLocalSourceProvider, authRepositoryProvider, schedulersProvider);
  }

  /**
   * Builds the view model from explicit arguments and leaves out scheduler injection, which
   * becomes the caller's job.
   */
  public static SettingsViewModel newSettingsViewModel(UsersLocalSource usersLocalSource,
      AuthRepository authRepository) {
    return new SettingsViewModel(usersLocalSource, authRepository);
  }
}
