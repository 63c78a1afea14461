/*
 * Builds a splash view model in two steps. The users local source is passed to its constructor,
 * and then the scheduler provider is set on the finished instance through the base view model's
 * field setter. get() delegates to provideInstance, so both providers are read on every call and
 * each call returns a new view model.
 */
package com.midenix.driver_android.drivernew.features.splash;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public SplashViewModel_Factory(Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SplashViewModel get() {
    return provideInstance(usersLocalSourceProvider, schedulersProvider);
  }

  public static SplashViewModel provideInstance(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // Constructor injection has to finish first because the schedulers setter needs an existing
    // instance to write into.
    SplashViewModel instance = new SplashViewModel(usersLocalSourceProvider.get());
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static SplashViewModel_Factory create(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new SplashViewModel_Factory(usersLocalSourceProvider, schedulersProvider);
  }

  /**
   * Builds through the constructor alone, so the schedulers field is left for a separate injection
   * step.
   */
  public static SplashViewModel newSplashViewModel(UsersLocalSource usersLocalSource) {
    return new SplashViewModel(usersLocalSource);
  }
}
