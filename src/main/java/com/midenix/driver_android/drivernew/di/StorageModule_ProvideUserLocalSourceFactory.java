/*
 * Supplies a UsersLocalSource by resolving SharedPreferences and Gson and passing them to
 * StorageModule.provideUserLocalSource. get() runs through the static provideInstance and then
 * proxyProvideUserLocalSource, which rejects a null result with a NullPointerException. The
 * factory caches nothing, so the singleton behaviour declared on the module method depends on
 * wrapping outside this class.
 */
package com.midenix.driver_android.drivernew.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideUserLocalSourceFactory implements Factory<UsersLocalSource> {
  private final StorageModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StorageModule_ProvideUserLocalSourceFactory(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UsersLocalSource get() {
    return provideInstance(module, sharedPreferencesProvider, gsonProvider);
  }

  public static UsersLocalSource provideInstance(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    // Resolving SharedPreferences first triggers the encrypted-store attempt in StorageModule when
    // nothing has created the store yet; Gson is resolved after it.
    return proxyProvideUserLocalSource(module, sharedPreferencesProvider.get(),
        gsonProvider.get());
  }

  public static StorageModule_ProvideUserLocalSourceFactory create(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new StorageModule_ProvideUserLocalSourceFactory(module, sharedPreferencesProvider, gsonProvider);
  }

  public static UsersLocalSource proxyProvideUserLocalSource(StorageModule instance,
      SharedPreferences sharedPreferences, Gson gson) {
    return Preconditions.checkNotNull(instance.provideUserLocalSource(sharedPreferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
