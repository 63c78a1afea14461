/*
 * Supplies an AuthRepository by resolving an AuthRemoteSource and a UsersLocalSource and passing
 * them to RepositoryModule.providesAuthRepository. Control runs from get() to the static
 * provideInstance and then to proxyProvidesAuthRepository, which rejects a null repository with a
 * NullPointerException. The class keeps the module and the two providers in final fields and holds
 * no instance between calls.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.data.user.AuthRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;
import com.midenix.driver_android.drivernew.network.remote.user.AuthRemoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesAuthRepositoryFactory implements Factory<AuthRepository> {
  private final RepositoryModule module;

  private final Provider<AuthRemoteSource> authRemoteSourceProvider;

  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  public RepositoryModule_ProvidesAuthRepositoryFactory(RepositoryModule module,
      Provider<AuthRemoteSource> authRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    this.module = module;
    this.authRemoteSourceProvider = authRemoteSourceProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
  }

  @Override
  public AuthRepository get() {
    return provideInstance(module, authRemoteSourceProvider, usersLocalSourceProvider);
  }

  public static AuthRepository provideInstance(RepositoryModule module,
      Provider<AuthRemoteSource> authRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    // The remote source is resolved before the local source. Both are fetched again on each call,
    // so each get() produces a new repository around whatever the providers return.
    return proxyProvidesAuthRepository(module, authRemoteSourceProvider.get(),
        usersLocalSourceProvider.get());
  }

  public static RepositoryModule_ProvidesAuthRepositoryFactory create(RepositoryModule module,
      Provider<AuthRemoteSource> authRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    return new RepositoryModule_ProvidesAuthRepositoryFactory(module, authRemoteSourceProvider, usersLocalSourceProvider);
  }

  public static AuthRepository proxyProvidesAuthRepository(RepositoryModule instance,
      AuthRemoteSource authRemoteSource, UsersLocalSource usersLocalSource) {
    // A null from the module method becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(instance.providesAuthRepository(authRemoteSource, usersLocalSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
