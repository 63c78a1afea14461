/*
 * Fills three fields of the generic activity base: a fragment dispatching injector, a scheduler
 * provider and SharedPreferences. injectMembers takes one value from each provider, in that order,
 * and assigns it through a matching static setter. The static setters are public so that subclass
 * injectors, such as BaseViewModelActivity_MembersInjector, reuse them for the inherited fields.
 * The type parameters B and T only have to match the target activity's; no code here depends on
 * them.
 */
package com.midenix.driver_android.drivernew.base;

import android.content.SharedPreferences;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<B extends ViewDataBinding, T> implements MembersInjector<BaseActivity<B, T>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.schedulersProvider = schedulersProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * The type parameters are inferred from the caller's target, so one factory method serves every
   * BaseActivity subtype.
   */
  public static <B extends ViewDataBinding, T> MembersInjector<BaseActivity<B, T>> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BaseActivity_MembersInjector<B, T>(dispatchingAndroidInjectorProvider, schedulersProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseActivity<B, T> instance) {
    // Order matters only on failure: if a later provider's get throws, the earlier fields are
    // already set and the later ones stay unset.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static <B extends ViewDataBinding, T> void injectDispatchingAndroidInjector(
      BaseActivity<B, T> instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static <B extends ViewDataBinding, T> void injectSchedulers(BaseActivity<B, T> instance,
      BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static <B extends ViewDataBinding, T> void injectSharedPreferences(
      BaseActivity<B, T> instance, SharedPreferences sharedPreferences) {
    // Direct field writes, so the three fields must not be private.
    instance.sharedPreferences = sharedPreferences;
  }
}
