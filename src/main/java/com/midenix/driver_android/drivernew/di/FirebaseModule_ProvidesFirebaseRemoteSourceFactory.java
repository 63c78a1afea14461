/*
 * Dagger factory for FirebaseRemoteSource. get fetches FirebaseApiServices from its provider and
 * passes it, with the module, to proxyProvidesFirebaseRemoteSource. That method calls
 * providesFirebaseRemoteSource and refuses a null result.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.network.api.FirebaseApiServices;
import com.midenix.driver_android.drivernew.network.remote.firebase.FirebaseRemoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseModule_ProvidesFirebaseRemoteSourceFactory implements Factory<FirebaseRemoteSource> {
  private final FirebaseModule module;

  private final Provider<FirebaseApiServices> firebaseApiServicesProvider;

  public FirebaseModule_ProvidesFirebaseRemoteSourceFactory(FirebaseModule module,
      Provider<FirebaseApiServices> firebaseApiServicesProvider) {
    this.module = module;
    this.firebaseApiServicesProvider = firebaseApiServicesProvider;
  }

  @Override
  public FirebaseRemoteSource get() {
    return provideInstance(module, firebaseApiServicesProvider);
  }

  public static FirebaseRemoteSource provideInstance(FirebaseModule module,
      Provider<FirebaseApiServices> firebaseApiServicesProvider) {
    // The services object is requested again on every call, and the module method builds a new
    // remote source around it each time.
    return proxyProvidesFirebaseRemoteSource(module, firebaseApiServicesProvider.get());
  }

  public static FirebaseModule_ProvidesFirebaseRemoteSourceFactory create(FirebaseModule module,
      Provider<FirebaseApiServices> firebaseApiServicesProvider) {
    return new FirebaseModule_ProvidesFirebaseRemoteSourceFactory(module, firebaseApiServicesProvider);
  }

  public static FirebaseRemoteSource proxyProvidesFirebaseRemoteSource(FirebaseModule instance,
      FirebaseApiServices firebaseApiServices) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesFirebaseRemoteSource(firebaseApiServices), "Cannot return null from a non-@Nullable @Provides method");
  }
}
