/*
 * Dagger factory for the backend's Accept-header Interceptor. get calls the module through
 * proxyProvidesCustomHeaderInterceptor, which rejects a null result.
 */
package com.midenix.driver_android.drivernew.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_ProvidesCustomHeaderInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesCustomHeaderInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module);
  }

  public static Interceptor provideInstance(NetworkModule module) {
    // Every call runs the module method again and gets a new interceptor lambda. This factory
    // caches nothing.
    return proxyProvidesCustomHeaderInterceptor(module);
  }

  public static NetworkModule_ProvidesCustomHeaderInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesCustomHeaderInterceptorFactory(module);
  }

  public static Interceptor proxyProvidesCustomHeaderInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.providesCustomHeaderInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
