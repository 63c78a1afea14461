/*
 * Dagger factory for AuthRemoteSource. get reads ApiServices from its provider and passes it, with
 * the module, to proxyProvidesAuthRemoteSource. That method calls the module method and throws if
 * the result is null.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.network.api.ApiServices;
import com.midenix.driver_android.drivernew.network.remote.user.AuthRemoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesAuthRemoteSourceFactory implements Factory<AuthRemoteSource> {
  private final NetworkModule module;

  private final Provider<ApiServices> apiServicesProvider;

  public NetworkModule_ProvidesAuthRemoteSourceFactory(NetworkModule module,
      Provider<ApiServices> apiServicesProvider) {
    this.module = module;
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public AuthRemoteSource get() {
    return provideInstance(module, apiServicesProvider);
  }

  public static AuthRemoteSource provideInstance(NetworkModule module,
      Provider<ApiServices> apiServicesProvider) {
    // ApiServices is requested on every call, and the module builds a new AuthRemoteSourceImpl
    // each time.
    return proxyProvidesAuthRemoteSource(module, apiServicesProvider.get());
  }

  public static NetworkModule_ProvidesAuthRemoteSourceFactory create(NetworkModule module,
      Provider<ApiServices> apiServicesProvider) {
    return new NetworkModule_ProvidesAuthRemoteSourceFactory(module, apiServicesProvider);
  }

  public static AuthRemoteSource proxyProvidesAuthRemoteSource(NetworkModule instance,
      ApiServices apiServices) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesAuthRemoteSource(apiServices), "Cannot return null from a non-@Nullable @Provides method");
  }
}
