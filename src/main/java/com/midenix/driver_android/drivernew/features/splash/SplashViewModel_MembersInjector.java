/*
 * Sets the schedulers field, inherited from the base view model, on a splash view model that
 * already exists.
 */
package com.midenix.driver_android.drivernew.features.splash;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public SplashViewModel_MembersInjector(Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Stores the provider without reading it; the provider is read once per injectMembers call.
   */
  public static MembersInjector<SplashViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new SplashViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
