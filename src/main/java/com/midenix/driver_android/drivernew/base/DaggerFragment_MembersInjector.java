/*
 * Fills the scheduler and ViewModelProvider.Factory fields of the DaggerFragment base for any
 * binding type DB. injectMembers asks each provider once per call, scheduler first, then stores
 * the results through public static setters that can also be called directly.
 */
package com.midenix.driver_android.drivernew.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerFragment_MembersInjector<DB extends ViewDataBinding> implements MembersInjector<DaggerFragment<DB>> {
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DaggerFragment_MembersInjector(Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <DB extends ViewDataBinding> MembersInjector<DaggerFragment<DB>> create(
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DaggerFragment_MembersInjector<DB>(schedulerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DaggerFragment<DB> instance) {
    injectScheduler(instance, schedulerProvider.get());
    // Runs after the scheduler is set; a failure from the scheduler provider leaves
    // viewModelFactory unassigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <DB extends ViewDataBinding> void injectScheduler(DaggerFragment<DB> instance,
      BaseSchedulerProvider scheduler) {
    instance.scheduler = scheduler;
  }

  public static <DB extends ViewDataBinding> void injectViewModelFactory(DaggerFragment<DB> instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field write with no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
