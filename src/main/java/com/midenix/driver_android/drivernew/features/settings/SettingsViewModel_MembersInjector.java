/*
 * Lets Dagger fill the schedulers member of a SettingsViewModel created elsewhere, passing the
 * stored provider's current value to BaseViewModel_MembersInjector. SettingsViewModel_Factory
 * performs the same call inline, so a view model built by that factory already has its schedulers
 * set the same way.
 */
package com.midenix.driver_android.drivernew.features.settings;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public SettingsViewModel_MembersInjector(Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<SettingsViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new SettingsViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(SettingsViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
