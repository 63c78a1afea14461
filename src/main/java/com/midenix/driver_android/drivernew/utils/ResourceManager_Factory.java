/*
 * Supplies ResourceManager objects to Dagger, each built around a Context from the stored
 * provider. The Context is fetched on every get(), which returns a new ResourceManager rather than
 * a cached one.
 */
package com.midenix.driver_android.drivernew.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceManager_Factory implements Factory<ResourceManager> {
  private final Provider<Context> contextProvider;

  public ResourceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceManager get() {
    return provideInstance(contextProvider);
  }

  public static ResourceManager provideInstance(Provider<Context> contextProvider) {
    return new ResourceManager(contextProvider.get());
  }

  public static ResourceManager_Factory create(Provider<Context> contextProvider) {
    return new ResourceManager_Factory(contextProvider);
  }

  /**
   * Builds directly from a Context the caller supplies, without using a provider.
   */
  public static ResourceManager newResourceManager(Context context) {
    return new ResourceManager(context);
  }
}
