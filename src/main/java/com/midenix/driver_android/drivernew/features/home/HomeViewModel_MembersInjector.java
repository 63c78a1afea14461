/*
 * Sets the schedulers on an existing HomeViewModel by reading the scheduler provider on each
 * injectMembers call and delegating the write to BaseViewModel_MembersInjector, matching the
 * post-construction step in HomeViewModel_Factory.provideInstance.
 */
package com.midenix.driver_android.drivernew.features.home;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public HomeViewModel_MembersInjector(Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<HomeViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new HomeViewModel_MembersInjector(schedulersProvider);
  }

  /**
   * The constructor's six dependencies are not touched here; they must already be in place when
   * this runs.
   */
  @Override
  public void injectMembers(HomeViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
