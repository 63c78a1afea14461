/*
 * Injects the schedulers into a LanguageChangeViewModel that is already built, for example one
 * made by newLanguageChangeViewModel, which does not set them.
 */
package com.midenix.driver_android.drivernew.features.languagechange;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageChangeViewModel_MembersInjector implements MembersInjector<LanguageChangeViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public LanguageChangeViewModel_MembersInjector(Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<LanguageChangeViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new LanguageChangeViewModel_MembersInjector(schedulersProvider);
  }

  /**
   * The provider is asked once per call, so repeating the call on one instance fetches and writes
   * a fresh value.
   */
  @Override
  public void injectMembers(LanguageChangeViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
