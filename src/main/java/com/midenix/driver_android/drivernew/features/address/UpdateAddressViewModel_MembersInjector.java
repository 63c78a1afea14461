/*
 * Supplies the one injected member of an UpdateAddressViewModel, its schedulers, from a stored
 * provider. On each call, injectMembers fetches a value from that provider and hands it to
 * BaseViewModel_MembersInjector.
 */
package com.midenix.driver_android.drivernew.features.address;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateAddressViewModel_MembersInjector implements MembersInjector<UpdateAddressViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public UpdateAddressViewModel_MembersInjector(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<UpdateAddressViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new UpdateAddressViewModel_MembersInjector(schedulersProvider);
  }

  /**
   * Fills only the schedulers, which is the same step the view-model factory's provideInstance
   * performs after construction.
   */
  @Override
  public void injectMembers(UpdateAddressViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
