/*
 * Dagger factory for FirebaseApiServices. get pulls the Retrofit that this factory's provider
 * supplies and hands it to the module through proxyProvidesFirebaseApiServices, which refuses a
 * null service.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.network.api.FirebaseApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvidesFirebaseApiServicesFactory implements Factory<FirebaseApiServices> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvidesFirebaseApiServicesFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FirebaseApiServices get() {
    return provideInstance(module, retrofitProvider);
  }

  public static FirebaseApiServices provideInstance(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    // The provider is asked for a Retrofit on every call, and the factory keeps no service between
    // calls.
    return proxyProvidesFirebaseApiServices(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvidesFirebaseApiServicesFactory create(
      ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvidesFirebaseApiServicesFactory(module, retrofitProvider);
  }

  public static FirebaseApiServices proxyProvidesFirebaseApiServices(ApiServiceModule instance,
      Retrofit retrofit) {
    // A null return from the module ends in a NullPointerException carrying this message, not a
    // null binding.
    return Preconditions.checkNotNull(instance.providesFirebaseApiServices(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
