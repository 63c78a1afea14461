/*
 * Builds UpdateAddressViewModel instances for the dependency graph. get delegates to the static
 * provideInstance, which pulls an AuthRepository and an Application from their providers for the
 * constructor. It then passes a BaseSchedulerProvider to the base view model's injector. create
 * wraps the three providers in a factory, while newUpdateAddressViewModel constructs a view model
 * directly from plain values.
 */
package com.midenix.driver_android.drivernew.features.address;

import android.app.Application;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.user.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAddressViewModel_Factory implements Factory<UpdateAddressViewModel> {
  private final Provider<AuthRepository> userRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public UpdateAddressViewModel_Factory(Provider<AuthRepository> userRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Each call runs provideInstance and so returns a new view model, even when the providers hand
   * back shared dependencies.
   */
  @Override
  public UpdateAddressViewModel get() {
    return provideInstance(userRepositoryProvider, applicationProvider, schedulersProvider);
  }

  public static UpdateAddressViewModel provideInstance(
      Provider<AuthRepository> userRepositoryProvider, Provider<Application> applicationProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // The schedulers value is supplied only after the constructor returns, so code in the
    // constructor runs before it is in place.
    UpdateAddressViewModel instance = new UpdateAddressViewModel(userRepositoryProvider.get(), applicationProvider.get());
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static UpdateAddressViewModel_Factory create(
      Provider<AuthRepository> userRepositoryProvider, Provider<Application> applicationProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new UpdateAddressViewModel_Factory(userRepositoryProvider, applicationProvider, schedulersProvider);
  }

  /**
   * Skips the schedulers step of provideInstance, so a caller using this has to inject schedulers
   * separately, for example through UpdateAddressViewModel_MembersInjector.
   */
  public static UpdateAddressViewModel newUpdateAddressViewModel(AuthRepository userRepository,
      Application application) {
    return new UpdateAddressViewModel(userRepository, application);
  }
}
