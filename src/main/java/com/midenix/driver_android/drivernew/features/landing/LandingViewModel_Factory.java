/*
 * Builds LandingViewModel instances. get passes both stored providers to provideInstance, which
 * draws a UsersLocalSource for the constructor and then sets the schedulers on the finished
 * object. The static create and newLandingViewModel give callers the factory itself, or a bare
 * instance, without going through get.
 */
package com.midenix.driver_android.drivernew.features.landing;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LandingViewModel_Factory implements Factory<LandingViewModel> {
  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public LandingViewModel_Factory(Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LandingViewModel get() {
    return provideInstance(usersLocalSourceProvider, schedulersProvider);
  }

  public static LandingViewModel provideInstance(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // Construction comes before scheduler injection, so the schedulers are not yet set while the
    // LandingViewModel constructor runs.
    LandingViewModel instance = new LandingViewModel(usersLocalSourceProvider.get());
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static LandingViewModel_Factory create(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new LandingViewModel_Factory(usersLocalSourceProvider, schedulersProvider);
  }

  /**
   * Builds through the constructor alone and injects no schedulers; a caller that needs them must
   * also apply LandingViewModel_MembersInjector.
   */
  public static LandingViewModel newLandingViewModel(UsersLocalSource usersLocalSource) {
    return new LandingViewModel(usersLocalSource);
  }
}
