/*
 * Supplies FirebaseRemoteSourceImpl objects to Dagger, each built around a FirebaseApiServices.
 * The constructor and create() only keep the provider, so the dependency is not resolved until
 * get(). Each get() then produces a separate FirebaseRemoteSourceImpl.
 */
package com.midenix.driver_android.drivernew.network.remote.firebase;

import com.midenix.driver_android.drivernew.network.api.FirebaseApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseRemoteSourceImpl_Factory implements Factory<FirebaseRemoteSourceImpl> {
  private final Provider<FirebaseApiServices> firebaseApiServicesProvider;

  public FirebaseRemoteSourceImpl_Factory(
      Provider<FirebaseApiServices> firebaseApiServicesProvider) {
    this.firebaseApiServicesProvider = firebaseApiServicesProvider;
  }

  @Override
  public FirebaseRemoteSourceImpl get() {
    return provideInstance(firebaseApiServicesProvider);
  }

  public static FirebaseRemoteSourceImpl provideInstance(
      Provider<FirebaseApiServices> firebaseApiServicesProvider) {
    // The provider is read once per construction. Whether two instances share one
    // FirebaseApiServices therefore depends on that provider, not on this class.
    return new FirebaseRemoteSourceImpl(firebaseApiServicesProvider.get());
  }

  public static FirebaseRemoteSourceImpl_Factory create(
      Provider<FirebaseApiServices> firebaseApiServicesProvider) {
    return new FirebaseRemoteSourceImpl_Factory(firebaseApiServicesProvider);
  }

  public static FirebaseRemoteSourceImpl newFirebaseRemoteSourceImpl(
      FirebaseApiServices firebaseApiServices) {
    return new FirebaseRemoteSourceImpl(firebaseApiServices);
  }
}
