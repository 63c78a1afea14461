/*
 * Dagger factory for ApiServices. get reads a Retrofit from its provider and passes it, with the
 * module, to proxyProvidesApiServices. That method calls the module method and rejects a null
 * result.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.network.api.ApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvidesApiServicesFactory implements Factory<ApiServices> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvidesApiServicesFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiServices get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiServices provideInstance(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit is fetched from the provider on every call and is not kept, so each get builds
    // a new service.
    return proxyProvidesApiServices(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvidesApiServicesFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvidesApiServicesFactory(module, retrofitProvider);
  }

  public static ApiServices proxyProvidesApiServices(ApiServiceModule instance, Retrofit retrofit) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.providesApiServices(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
