/*
 * Applies Dagger member injection to a MapViewModel built elsewhere, setting only its schedulers
 * through BaseViewModel_MembersInjector. The provider is stored at construction and resolved again
 * on every injectMembers call, so re-injecting gives whatever the binding yields at that moment.
 */
package com.midenix.driver_android.drivernew.features.map;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapViewModel_MembersInjector implements MembersInjector<MapViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public MapViewModel_MembersInjector(Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<MapViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new MapViewModel_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(MapViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
