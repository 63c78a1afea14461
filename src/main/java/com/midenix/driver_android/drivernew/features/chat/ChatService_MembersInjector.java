/*
 * Injects the one SharedPreferences dependency into a ChatService. On each call, injectMembers
 * reads the stored provider and writes the value straight into the service's sharedPref field.
 */
package com.midenix.driver_android.drivernew.features.chat;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatService_MembersInjector implements MembersInjector<ChatService> {
  private final Provider<SharedPreferences> sharedPrefProvider;

  public ChatService_MembersInjector(Provider<SharedPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<ChatService> create(
      Provider<SharedPreferences> sharedPrefProvider) {
    return new ChatService_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(ChatService instance) {
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  /**
   * Assigns the field directly, so sharedPref must stay non-private for this access from the same
   * package to compile.
   */
  public static void injectSharedPref(ChatService instance, SharedPreferences sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
