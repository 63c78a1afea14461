/*
 * Sets only the schedulers on a LoginViewModel that already exists, such as one built by
 * newLoginViewModel, which leaves them unset.
 */
package com.midenix.driver_android.drivernew.features.login;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public LoginViewModel_MembersInjector(Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new LoginViewModel_MembersInjector(schedulersProvider);
  }

  /**
   * Calls the provider each time it runs, so injecting the same instance twice writes a second
   * value.
   */
  @Override
  public void injectMembers(LoginViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
