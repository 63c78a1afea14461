/*
 * Supplies a FirebaseRepository by resolving a FirebaseRemoteSource and a UsersLocalSource and
 * passing them to RepositoryModule.providesFirebaseRepository. get() delegates to the static
 * provideInstance, which resolves both providers and calls proxyProvidesFirebaseRepository. That
 * step wraps the module call in a null check. The factory stores only the module and two
 * providers, so repeated get() calls create separate repositories.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.data.firebase.FirebaseRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;
import com.midenix.driver_android.drivernew.network.remote.firebase.FirebaseRemoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesFirebaseRepositoryFactory implements Factory<FirebaseRepository> {
  private final RepositoryModule module;

  private final Provider<FirebaseRemoteSource> firebaseRemoteSourceProvider;

  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  public RepositoryModule_ProvidesFirebaseRepositoryFactory(RepositoryModule module,
      Provider<FirebaseRemoteSource> firebaseRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    this.module = module;
    this.firebaseRemoteSourceProvider = firebaseRemoteSourceProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
  }

  @Override
  public FirebaseRepository get() {
    return provideInstance(module, firebaseRemoteSourceProvider, usersLocalSourceProvider);
  }

  public static FirebaseRepository provideInstance(RepositoryModule module,
      Provider<FirebaseRemoteSource> firebaseRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    // The remote source is resolved first, then the local source. The UsersLocalSource comes from
    // a singleton binding, so every repository built here shares it.
    return proxyProvidesFirebaseRepository(module, firebaseRemoteSourceProvider.get(),
        usersLocalSourceProvider.get());
  }

  public static RepositoryModule_ProvidesFirebaseRepositoryFactory create(RepositoryModule module,
      Provider<FirebaseRemoteSource> firebaseRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    return new RepositoryModule_ProvidesFirebaseRepositoryFactory(module, firebaseRemoteSourceProvider, usersLocalSourceProvider);
  }

  public static FirebaseRepository proxyProvidesFirebaseRepository(RepositoryModule instance,
      FirebaseRemoteSource firebaseRemoteSource, UsersLocalSource usersLocalSource) {
    // The null check runs on the module's return value, so a provider returning null is not caught
    // here; only a null repository throws.
    return Preconditions.checkNotNull(instance.providesFirebaseRepository(firebaseRemoteSource, usersLocalSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
