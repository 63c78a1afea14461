/*
 * Builds UsersLocalSourceImpl objects for Dagger from a SharedPreferences provider and a Gson
 * provider. The factory keeps only the two providers and does not query them when it is created.
 * Each get() call asks both providers for a value and passes them into a new UsersLocalSourceImpl,
 * so this class caches nothing.
 */
package com.midenix.driver_android.drivernew.local.users;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersLocalSourceImpl_Factory implements Factory<UsersLocalSourceImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public UsersLocalSourceImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UsersLocalSourceImpl get() {
    return provideInstance(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Java evaluates arguments left to right, so SharedPreferences is resolved before Gson. A new
   * object results on every call.
   */
  public static UsersLocalSourceImpl provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new UsersLocalSourceImpl(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static UsersLocalSourceImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new UsersLocalSourceImpl_Factory(sharedPreferencesProvider, gsonProvider);
  }

  public static UsersLocalSourceImpl newUsersLocalSourceImpl(SharedPreferences sharedPreferences,
      Gson gson) {
    return new UsersLocalSourceImpl(sharedPreferences, gson);
  }
}
