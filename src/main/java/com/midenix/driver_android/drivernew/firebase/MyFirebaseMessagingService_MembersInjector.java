/*
 * Assigns shared preferences to the messaging service's field, reading the provider once per
 * injectMembers call.
 */
package com.midenix.driver_android.drivernew.firebase;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<SharedPreferences> sharedPrefProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<SharedPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<SharedPreferences> sharedPrefProvider) {
    return new MyFirebaseMessagingService_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  /**
   * Static so the assignment works without an injector instance; it writes the package-private
   * field directly, which requires this class to share the service's package.
   */
  public static void injectSharedPref(MyFirebaseMessagingService instance,
      SharedPreferences sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
