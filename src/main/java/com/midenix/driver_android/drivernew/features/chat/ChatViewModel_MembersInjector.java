/*
 * Supplies the schedulers of a ChatViewModel after it has been created. On each injectMembers call
 * it reads a value from the stored provider and passes it to BaseViewModel_MembersInjector.
 */
package com.midenix.driver_android.drivernew.features.chat;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatViewModel_MembersInjector implements MembersInjector<ChatViewModel> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public ChatViewModel_MembersInjector(Provider<BaseSchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ChatViewModel> create(
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new ChatViewModel_MembersInjector(schedulersProvider);
  }

  /**
   * Covers the same step that ChatViewModel_Factory.provideInstance runs after construction, for
   * view models that were built another way.
   */
  @Override
  public void injectMembers(ChatViewModel instance) {
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
