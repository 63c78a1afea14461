/*
 * Dagger factory for ConceptRemoteSource. get obtains ApiServices from the provider and hands it,
 * with the module, to proxyProvidesConceptRemoteSource. That method creates the remote source and
 * refuses a null one.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.network.api.ApiServices;
import com.midenix.driver_android.drivernew.network.remote.concept.ConceptRemoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesConceptRemoteSourceFactory implements Factory<ConceptRemoteSource> {
  private final NetworkModule module;

  private final Provider<ApiServices> apiServicesProvider;

  public NetworkModule_ProvidesConceptRemoteSourceFactory(NetworkModule module,
      Provider<ApiServices> apiServicesProvider) {
    this.module = module;
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public ConceptRemoteSource get() {
    return provideInstance(module, apiServicesProvider);
  }

  public static ConceptRemoteSource provideInstance(NetworkModule module,
      Provider<ApiServices> apiServicesProvider) {
    // The provider is asked again on each call. Because the module method is unscoped, each call
    // also gets a new ConceptRemoteSourceImpl.
    return proxyProvidesConceptRemoteSource(module, apiServicesProvider.get());
  }

  public static NetworkModule_ProvidesConceptRemoteSourceFactory create(NetworkModule module,
      Provider<ApiServices> apiServicesProvider) {
    return new NetworkModule_ProvidesConceptRemoteSourceFactory(module, apiServicesProvider);
  }

  public static ConceptRemoteSource proxyProvidesConceptRemoteSource(NetworkModule instance,
      ApiServices apiServices) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesConceptRemoteSource(apiServices), "Cannot return null from a non-@Nullable @Provides method");
  }
}
