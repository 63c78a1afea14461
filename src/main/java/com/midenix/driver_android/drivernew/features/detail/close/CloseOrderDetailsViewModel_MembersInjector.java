/*
 * Sets the scheduler provider on a CloseOrderDetailsViewModel that was created elsewhere, for
 * instance by newCloseOrderDetailsViewModel, which does not set it.
 */
package com.midenix.driver_android.drivernew.features.detail.close;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloseOrderDetailsViewModel_MembersInjector implements MembersInjector<CloseOrderDetailsViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public CloseOrderDetailsViewModel_MembersInjector(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<CloseOrderDetailsViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new CloseOrderDetailsViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(CloseOrderDetailsViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
