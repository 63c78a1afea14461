/*
 * Injects the same four dependencies as the concrete activity injectors into any HomeBaseActivity,
 * whatever its binding type B and view model type VM. The type parameters only carry through the
 * signatures, and injectMembers never uses B or VM, so one set of providers serves every
 * parameterisation. Values are read from the providers on each injectMembers call and written
 * through the BaseActivity_MembersInjector and BaseViewModelActivity_MembersInjector setters.
 */
package com.midenix.driver_android.drivernew.features.home;

import android.content.SharedPreferences;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.midenix.driver_android.drivernew.ViewModelFactory;
import com.midenix.driver_android.drivernew.base.BaseActivity_MembersInjector;
import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel;
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeBaseActivity_MembersInjector<B extends ViewDataBinding, VM extends BaseViewModel>
    implements MembersInjector<HomeBaseActivity<B, VM>> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public HomeBaseActivity_MembersInjector(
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
   * Generic static factory: B and VM are inferred at the call site, and the providers are stored
   * without being queried.
   */
  public static <B extends ViewDataBinding, VM extends BaseViewModel> MembersInjector<HomeBaseActivity<B, VM>> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new HomeBaseActivity_MembersInjector<B, VM>(
        dispatchingAndroidInjectorProvider,
        schedulersProvider,
        sharedPreferencesProvider,
        factoryProvider);
  }

  /**
   * Follows the same order as HomeActivity_MembersInjector: the three BaseActivity fields first,
   * then the view model factory, each taken from a provider.get() made during this call.
   */
  @Override
  public void injectMembers(HomeBaseActivity<B, VM> instance) {
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseViewModelActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
