/*
 * Fills the application's two dispatching injector fields, one for activities and one for
 * services, from providers passed at construction. injectMembers calls get on each provider at
 * injection time and hands the result to a static setter. The setters can also be called on their
 * own with a value already in hand. Both write the fields directly, so those fields must be
 * visible from this package.
 */
package com.midenix.driver_android.drivernew;

import android.app.Activity;
import android.app.Service;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SOLODriverApplication_MembersInjector implements MembersInjector<SOLODriverApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider;

  public SOLODriverApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.dispatchingServiceInjectorProvider = dispatchingServiceInjectorProvider;
  }

  public static MembersInjector<SOLODriverApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider) {
    return new SOLODriverApplication_MembersInjector(dispatchingAndroidInjectorProvider, dispatchingServiceInjectorProvider);
  }

  @Override
  public void injectMembers(SOLODriverApplication instance) {
    // The providers are asked on every injectMembers call, so a provider that builds new objects
    // gives each injected instance its own.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    // The activity injector is set before the service injector; if the second get throws, the
    // first field is already assigned.
    injectDispatchingServiceInjector(instance, dispatchingServiceInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(SOLODriverApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    // A plain field write with no null check; a null from the provider is stored as is.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectDispatchingServiceInjector(SOLODriverApplication instance,
      DispatchingAndroidInjector<Service> dispatchingServiceInjector) {
    instance.dispatchingServiceInjector = dispatchingServiceInjector;
  }
}
