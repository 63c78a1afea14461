/*
 * Injects an activity that adds a ViewModelFactory to the base activity's three fields.
 * injectMembers first assigns the fragment injector, scheduler provider and SharedPreferences
 * through BaseActivity_MembersInjector's static setters, then assigns the factory through its own
 * setter. Each provider is asked once per call. Because the base assignments live in the other
 * class, a field added to the base injector must also be added here, or instances of this subclass
 * will leave it unset.
 */
package com.midenix.driver_android.drivernew.base;

import android.content.SharedPreferences;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.midenix.driver_android.drivernew.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseViewModelActivity_MembersInjector<B extends ViewDataBinding, VM extends BaseViewModel> implements MembersInjector<BaseViewModelActivity<B, VM>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public BaseViewModelActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.schedulersProvider = schedulersProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.factoryProvider = factoryProvider;
  }

  public static <B extends ViewDataBinding, VM extends BaseViewModel> MembersInjector<BaseViewModelActivity<B, VM>> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> factoryProvider) {
    // Needs all four providers; the first three are the same kinds the base activity injector
    // takes.
    return new BaseViewModelActivity_MembersInjector<B, VM>(dispatchingAndroidInjectorProvider, schedulersProvider, sharedPreferencesProvider, factoryProvider);
  }

  @Override
  public void injectMembers(BaseViewModelActivity<B, VM> instance) {
    // Reuses the base injector's setters so the inherited fields are written exactly as for a
    // plain BaseActivity.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // The factory is set last, after all inherited fields, so a failing factory provider leaves
    // the base fields already filled.
    injectFactory(instance, factoryProvider.get());
  }

  public static <B extends ViewDataBinding, VM extends BaseViewModel> void injectFactory(
      BaseViewModelActivity<B, VM> instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
