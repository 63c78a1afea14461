/*
 * Fills the dependency fields of an OpenOrderDetailsActivity that already exists, which suits
 * activities because Android constructs them itself. Four providers are captured once when this
 * injector is built. Each injectMembers call then asks every provider for a value.
 * BaseActivity_MembersInjector's static setters receive the fragment injector, schedulers and
 * preferences, and BaseViewModelActivity_MembersInjector receives the view model factory.
 */
package com.midenix.driver_android.drivernew.features.detail.open;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.midenix.driver_android.drivernew.ViewModelFactory;
import com.midenix.driver_android.drivernew.base.BaseActivity_MembersInjector;
import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OpenOrderDetailsActivity_MembersInjector
    implements MembersInjector<OpenOrderDetailsActivity> {
  /**
   * Supplies the dagger.android injector that dispatches injection to Fragment instances hosted by
   * this activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public OpenOrderDetailsActivity_MembersInjector(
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
   * Static equivalent of the constructor, typed as the MembersInjector interface; it stores the
   * providers without asking any of them for a value.
   */
  public static MembersInjector<OpenOrderDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new OpenOrderDetailsActivity_MembersInjector(
        dispatchingAndroidInjectorProvider,
        schedulersProvider,
        sharedPreferencesProvider,
        factoryProvider);
  }

  /**
   * Providers are queried on every call rather than when the injector is built, so whether
   * repeated injections share objects depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(OpenOrderDetailsActivity instance) {
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseViewModelActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
