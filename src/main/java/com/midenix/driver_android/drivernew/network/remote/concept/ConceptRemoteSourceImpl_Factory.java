/*
 * Supplies ConceptRemoteSourceImpl objects to Dagger, each wired with an ApiServices taken from a
 * provider. create() only captures the provider. The ApiServices is requested when get() runs, and
 * each get() builds a new ConceptRemoteSourceImpl.
 */
package com.midenix.driver_android.drivernew.network.remote.concept;

import com.midenix.driver_android.drivernew.network.api.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConceptRemoteSourceImpl_Factory implements Factory<ConceptRemoteSourceImpl> {
  private final Provider<ApiServices> apiServicesProvider;

  public ConceptRemoteSourceImpl_Factory(Provider<ApiServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public ConceptRemoteSourceImpl get() {
    return provideInstance(apiServicesProvider);
  }

  public static ConceptRemoteSourceImpl provideInstance(
      Provider<ApiServices> apiServicesProvider) {
    return new ConceptRemoteSourceImpl(apiServicesProvider.get());
  }

  public static ConceptRemoteSourceImpl_Factory create(
      Provider<ApiServices> apiServicesProvider) {
    return new ConceptRemoteSourceImpl_Factory(apiServicesProvider);
  }

  /**
   * Constructs directly from an ApiServices the caller already holds, so no provider lookup takes
   * place.
   */
  public static ConceptRemoteSourceImpl newConceptRemoteSourceImpl(ApiServices apiServices) {
    return new ConceptRemoteSourceImpl(apiServices);
  }
}
