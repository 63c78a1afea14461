/*
 * Creates ChatViewModel instances from four providers. get forwards to the static provideInstance,
 * which resolves an OrderRepository, a FirebaseRepository and a UsersLocalSource for the
 * constructor. It then hands a BaseSchedulerProvider to BaseViewModel_MembersInjector. create
 * builds the factory from providers, while newChatViewModel builds a view model straight from
 * values that are already resolved.
 */
package com.midenix.driver_android.drivernew.features.chat;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.firebase.FirebaseRepository;
import com.midenix.driver_android.drivernew.data.order.OrderRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public ChatViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Nothing is cached here: each call goes through provideInstance and constructs another
   * ChatViewModel.
   */
  @Override
  public ChatViewModel get() {
    return provideInstance(orderRepositoryProvider, firebaseRepositoryProvider, usersLocalSourceProvider, schedulersProvider);
  }

  public static ChatViewModel provideInstance(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // Java evaluates arguments left to right, so the providers are read in that order, starting
    // with the order repository.
    ChatViewModel instance = new ChatViewModel(orderRepositoryProvider.get(), firebaseRepositoryProvider.get(), usersLocalSourceProvider.get());
    // Schedulers arrive only after construction, so the constructor cannot rely on them.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor, since the providers are stored but not called.
   */
  public static ChatViewModel_Factory create(Provider<OrderRepository> orderRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new ChatViewModel_Factory(orderRepositoryProvider, firebaseRepositoryProvider, usersLocalSourceProvider, schedulersProvider);
  }

  /**
   * Performs only the constructor step and leaves the schedulers for the caller to supply, for
   * instance with ChatViewModel_MembersInjector.
   */
  public static ChatViewModel newChatViewModel(OrderRepository orderRepository,
      FirebaseRepository firebaseRepository, UsersLocalSource usersLocalSource) {
    return new ChatViewModel(orderRepository, firebaseRepository, usersLocalSource);
  }
}
