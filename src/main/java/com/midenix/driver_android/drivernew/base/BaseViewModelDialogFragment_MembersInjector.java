/*
 * Fills two fields of the generic dialog fragment base: a scheduler provider and a
 * ViewModelProvider.Factory. injectMembers asks each provider once, scheduler first, and stores
 * the results through public static setters. The factory field takes the general
 * ViewModelProvider.Factory type, not the ViewModelFactory class used by the activity injector.
 */
package com.midenix.driver_android.drivernew.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModelDialogFragment_MembersInjector<B extends ViewDataBinding, VM extends BaseViewModel> implements MembersInjector<BaseViewModelDialogFragment<B, VM>> {
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseViewModelDialogFragment_MembersInjector(
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <B extends ViewDataBinding, VM extends BaseViewModel> MembersInjector<BaseViewModelDialogFragment<B, VM>> create(
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseViewModelDialogFragment_MembersInjector<B, VM>(schedulerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseViewModelDialogFragment<B, VM> instance) {
    // If the scheduler provider's get throws, viewModelFactory is never assigned.
    injectScheduler(instance, schedulerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <B extends ViewDataBinding, VM extends BaseViewModel> void injectScheduler(
      BaseViewModelDialogFragment<B, VM> instance, BaseSchedulerProvider scheduler) {
    instance.scheduler = scheduler;
  }

  public static <B extends ViewDataBinding, VM extends BaseViewModel> void injectViewModelFactory(
      BaseViewModelDialogFragment<B, VM> instance, ViewModelProvider.Factory viewModelFactory) {
    // A direct field write, so the field must be visible from this package; a null value is stored
    // as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
