/*
 * Fills the injectable fields of a splash activity from four providers, one value per field. The
 * first three values go through the base activity's static setters, and the view-model factory
 * goes through the base view-model activity's setter, so the inherited fields are set by the same
 * helpers their parent classes use. Every call to injectMembers asks each provider again, so
 * whether the activity gets shared or fresh objects depends on how each provider was bound.
 */
package com.midenix.driver_android.drivernew.features.splash;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.midenix.driver_android.drivernew.ViewModelFactory;
import com.midenix.driver_android.drivernew.base.BaseActivity_MembersInjector;
import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Supplies the dagger-android injector that dispatches member injection to fragments hosted by
   * the activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public SplashActivity_MembersInjector(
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
   * Equivalent to the constructor: it only stores the providers and calls none of them, so nothing
   * is built until injectMembers runs.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new SplashActivity_MembersInjector(dispatchingAndroidInjectorProvider, schedulersProvider, sharedPreferencesProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Base-activity fields are set before the factory, following the class hierarchy; each get()
    // may build its value here, so a provider that throws stops injection and leaves the later
    // fields unset.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseViewModelActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
