/*
 * Dagger factory for the @Firebase OkHttpClient. get goes through proxyProvidesOkHttpClient, which
 * calls the module and rejects a null client.
 */
package com.midenix.driver_android.drivernew.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class FirebaseModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final FirebaseModule module;

  public FirebaseModule_ProvidesOkHttpClientFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(FirebaseModule module) {
    return proxyProvidesOkHttpClient(module);
  }

  public static FirebaseModule_ProvidesOkHttpClientFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvidesOkHttpClientFactory(module);
  }

  public static OkHttpClient proxyProvidesOkHttpClient(FirebaseModule instance) {
    // Each call gets a newly built client from the module, and this factory keeps no reference to
    // it.
    return Preconditions.checkNotNull(instance.providesOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
