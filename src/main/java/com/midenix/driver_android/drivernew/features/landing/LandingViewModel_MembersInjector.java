/*
 * Sets only the schedulers on a LandingViewModel that already exists, such as one built by
 * newLandingViewModel, which skips that step.
 */
package com.midenix.driver_android.drivernew.features.landing;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingViewModel_MembersInjector implements MembersInjector<LandingViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public LandingViewModel_MembersInjector(Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<LandingViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new LandingViewModel_MembersInjector(schedulersProvider);
  }

  /**
   * Asks the provider on every call, so injecting the same instance twice draws a second value
   * from it.
   */
  @Override
  public void injectMembers(LandingViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
