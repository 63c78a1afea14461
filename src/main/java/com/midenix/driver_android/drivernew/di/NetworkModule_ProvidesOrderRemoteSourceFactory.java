/*
 * Supplies an OrderRemoteSource by taking ApiServices from its provider and passing it to
 * NetworkModule.providesOrderRemoteSource. The instance get() and the static provideInstance do
 * the same work; the static form needs no factory object. proxyProvidesOrderRemoteSource turns a
 * null result into a NullPointerException.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.network.api.ApiServices;
import com.midenix.driver_android.drivernew.network.remote.order.OrderRemoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesOrderRemoteSourceFactory implements Factory<OrderRemoteSource> {
  private final NetworkModule module;

  private final Provider<ApiServices> apiServicesProvider;

  public NetworkModule_ProvidesOrderRemoteSourceFactory(NetworkModule module,
      Provider<ApiServices> apiServicesProvider) {
    this.module = module;
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public OrderRemoteSource get() {
    return provideInstance(module, apiServicesProvider);
  }

  public static OrderRemoteSource provideInstance(NetworkModule module,
      Provider<ApiServices> apiServicesProvider) {
    // ApiServices is resolved on every call, and whether it is one shared object depends on how
    // its own binding is scoped.
    return proxyProvidesOrderRemoteSource(module, apiServicesProvider.get());
  }

  public static NetworkModule_ProvidesOrderRemoteSourceFactory create(NetworkModule module,
      Provider<ApiServices> apiServicesProvider) {
    return new NetworkModule_ProvidesOrderRemoteSourceFactory(module, apiServicesProvider);
  }

  public static OrderRemoteSource proxyProvidesOrderRemoteSource(NetworkModule instance,
      ApiServices apiServices) {
    return Preconditions.checkNotNull(instance.providesOrderRemoteSource(apiServices), "Cannot return null from a non-@Nullable @Provides method");
  }
}
