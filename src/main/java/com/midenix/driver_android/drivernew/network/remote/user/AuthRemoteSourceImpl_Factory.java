/*
 * Supplies AuthRemoteSourceImpl objects to Dagger, each wrapping an ApiServices fetched from the
 * stored provider. create() and the constructor only capture the provider. get() goes through
 * provideInstance, which resolves the provider and constructs a new instance on each call.
 */
package com.midenix.driver_android.drivernew.network.remote.user;

import com.midenix.driver_android.drivernew.network.api.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRemoteSourceImpl_Factory implements Factory<AuthRemoteSourceImpl> {
  private final Provider<ApiServices> apiServicesProvider;

  public AuthRemoteSourceImpl_Factory(Provider<ApiServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public AuthRemoteSourceImpl get() {
    return provideInstance(apiServicesProvider);
  }

  public static AuthRemoteSourceImpl provideInstance(Provider<ApiServices> apiServicesProvider) {
    return new AuthRemoteSourceImpl(apiServicesProvider.get());
  }

  /**
   * Static entry point for wiring code; it does the same as calling the constructor.
   */
  public static AuthRemoteSourceImpl_Factory create(Provider<ApiServices> apiServicesProvider) {
    return new AuthRemoteSourceImpl_Factory(apiServicesProvider);
  }

  public static AuthRemoteSourceImpl newAuthRemoteSourceImpl(ApiServices apiServices) {
    return new AuthRemoteSourceImpl(apiServices);
  }
}
