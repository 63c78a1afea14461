/*
 * Hands a scheduler provider to a ClosedOrdersViewModel built elsewhere, such as one from
 * newClosedOrdersViewModel, which leaves that member unset.
 */
package com.midenix.driver_android.drivernew.features.corders;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClosedOrdersViewModel_MembersInjector implements MembersInjector<ClosedOrdersViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public ClosedOrdersViewModel_MembersInjector(Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ClosedOrdersViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new ClosedOrdersViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(ClosedOrdersViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
