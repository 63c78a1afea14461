/*
 * Produces LanguageChangeViewModel instances. get hands both providers to provideInstance, which
 * takes a UsersLocalSource for the constructor and then injects the schedulers into the new
 * object. create wraps the providers in a factory, and newLanguageChangeViewModel builds an
 * instance directly from a UsersLocalSource.
 */
package com.midenix.driver_android.drivernew.features.languagechange;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageChangeViewModel_Factory implements Factory<LanguageChangeViewModel> {
  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public LanguageChangeViewModel_Factory(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LanguageChangeViewModel get() {
    // Each get call makes a new view model, because provideInstance always calls the constructor.
    return provideInstance(usersLocalSourceProvider, schedulersProvider);
  }

  public static LanguageChangeViewModel provideInstance(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // The schedulers are injected only after this constructor returns, so the constructor cannot
    // use them.
    LanguageChangeViewModel instance = new LanguageChangeViewModel(usersLocalSourceProvider.get());
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static LanguageChangeViewModel_Factory create(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new LanguageChangeViewModel_Factory(usersLocalSourceProvider, schedulersProvider);
  }

  /**
   * Constructor only: the schedulers are left for LanguageChangeViewModel_MembersInjector or the
   * caller to set.
   */
  public static LanguageChangeViewModel newLanguageChangeViewModel(
      UsersLocalSource usersLocalSource) {
    return new LanguageChangeViewModel(usersLocalSource);
  }
}
