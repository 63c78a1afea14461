/*
 * Supplies OrderRemoteSourceImpl objects to Dagger from a provider of ApiServices. Holding the
 * provider rather than a value defers the lookup until get(), and every get() returns a new
 * OrderRemoteSourceImpl.
 */
package com.midenix.driver_android.drivernew.network.remote.order;

import com.midenix.driver_android.drivernew.network.api.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRemoteSourceImpl_Factory implements Factory<OrderRemoteSourceImpl> {
  private final Provider<ApiServices> apiServicesProvider;

  public OrderRemoteSourceImpl_Factory(Provider<ApiServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public OrderRemoteSourceImpl get() {
    return provideInstance(apiServicesProvider);
  }

  public static OrderRemoteSourceImpl provideInstance(Provider<ApiServices> apiServicesProvider) {
    return new OrderRemoteSourceImpl(apiServicesProvider.get());
  }

  public static OrderRemoteSourceImpl_Factory create(Provider<ApiServices> apiServicesProvider) {
    return new OrderRemoteSourceImpl_Factory(apiServicesProvider);
  }

  /**
   * For callers that already have an ApiServices. No provider is involved, and the argument goes
   * straight to the constructor.
   */
  public static OrderRemoteSourceImpl newOrderRemoteSourceImpl(ApiServices apiServices) {
    return new OrderRemoteSourceImpl(apiServices);
  }
}
