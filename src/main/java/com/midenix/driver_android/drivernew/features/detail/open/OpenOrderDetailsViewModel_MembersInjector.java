/*
 * Injects the schedulers into an OpenOrderDetailsViewModel that was already built, reading the
 * scheduler provider on each injectMembers call and delegating the field write to
 * BaseViewModel_MembersInjector, the same step OpenOrderDetailsViewModel_Factory performs after
 * construction.
 */
package com.midenix.driver_android.drivernew.features.detail.open;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenOrderDetailsViewModel_MembersInjector
    implements MembersInjector<OpenOrderDetailsViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public OpenOrderDetailsViewModel_MembersInjector(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<OpenOrderDetailsViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new OpenOrderDetailsViewModel_MembersInjector(schedulersProvider);
  }

  /**
   * Only the schedulers are set here; the three constructor dependencies must already have been
   * supplied when the instance was created.
   */
  @Override
  public void injectMembers(OpenOrderDetailsViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
