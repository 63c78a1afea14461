package com.midenix.driver_android.drivernew.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the schedulers field of every view model. The view model factories and members injectors
 * call injectSchedulers after construction.
 */
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public BaseViewModel_MembersInjector(Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new BaseViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    injectSchedulers(instance, schedulersProvider.get());
  }

  public static void injectSchedulers(BaseViewModel instance, BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
