/*
 * Supplies dependencies to a SettingsActivity after Android has created it, because the activity
 * cannot receive them through its constructor. The injector holds four providers taken at
 * construction and resolves all of them on each injectMembers call. The dispatching injector for
 * fragments, the schedulers and the shared preferences go to BaseActivity_MembersInjector. The
 * view model factory goes to BaseViewModelActivity_MembersInjector.
 */
package com.midenix.driver_android.drivernew.features.settings;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.midenix.driver_android.drivernew.ViewModelFactory;
import com.midenix.driver_android.drivernew.base.BaseActivity_MembersInjector;
import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * Used by the base activity's injector; it is resolved only when injectMembers runs, never at
   * construction.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public SettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.schedulersProvider = schedulersProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Convenience factory equal to calling the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new SettingsActivity_MembersInjector(dispatchingAndroidInjectorProvider, schedulersProvider, sharedPreferencesProvider, factoryProvider);
  }

  /**
   * Each value is fetched just before it is set. A failing provider therefore stops injection
   * partway, leaving the members set before it assigned and the later ones untouched.
   */
  @Override
  public void injectMembers(SettingsActivity instance) {
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseViewModelActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
