/*
 * Supplies an OkHttpClient to the dependency graph by taking an Interceptor from its provider and
 * passing it to NetworkModule.providesOkHttpClient. get() hands off to the static provideInstance,
 * which resolves the interceptor and passes it to proxyProvidesOkHttpClient. That last step turns
 * a null client into a NullPointerException with the fixed message.
 */
package com.midenix.driver_android.drivernew.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> interceptorProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
      Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here: each get() asks the interceptor provider again and calls the module
    // method again, so any reuse of one client comes from scoping outside this class.
    return provideInstance(module, interceptorProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<Interceptor> interceptorProvider) {
    return proxyProvidesOkHttpClient(module, interceptorProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> interceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module, interceptorProvider);
  }

  public static OkHttpClient proxyProvidesOkHttpClient(NetworkModule instance,
      Interceptor interceptor) {
    return Preconditions.checkNotNull(instance.providesOkHttpClient(interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
