/*
 * Builds OpenOrderDetailsViewModel instances for Dagger by pairing constructor injection with a
 * later field injection. get delegates to provideInstance. That method pulls an order repository,
 * a Firebase repository and a local users source from their providers and passes them to the
 * constructor. Only after that does it set the schedulers through BaseViewModel_MembersInjector.
 * newOpenOrderDetailsViewModel covers the constructor step alone.
 */
package com.midenix.driver_android.drivernew.features.detail.open;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.firebase.FirebaseRepository;
import com.midenix.driver_android.drivernew.data.order.OrderRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenOrderDetailsViewModel_Factory
    implements Factory<OpenOrderDetailsViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public OpenOrderDetailsViewModel_Factory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Each call yields a new view model because provideInstance always runs the constructor, and all
   * four providers are read again on every call.
   */
  @Override
  public OpenOrderDetailsViewModel get() {
    return provideInstance(
        orderRepositoryProvider,
        firebaseRepositoryProvider,
        usersLocalSourceProvider,
        schedulersProvider);
  }

  public static OpenOrderDetailsViewModel provideInstance(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // The constructor runs before the schedulers are injected, so while it executes the view model
    // has not yet received the injected schedulers and cannot use them.
    OpenOrderDetailsViewModel instance = new OpenOrderDetailsViewModel(
        orderRepositoryProvider.get(), firebaseRepositoryProvider.get(), usersLocalSourceProvider.get());
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor; it only stores the providers and asks none of them for
   * a value.
   */
  public static OpenOrderDetailsViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new OpenOrderDetailsViewModel_Factory(
        orderRepositoryProvider,
        firebaseRepositoryProvider,
        usersLocalSourceProvider,
        schedulersProvider);
  }

  /**
   * Runs only the constructor, so the returned view model has no injected schedulers; a caller
   * that needs them has to inject them separately, for example through
   * OpenOrderDetailsViewModel_MembersInjector.
   */
  public static OpenOrderDetailsViewModel newOpenOrderDetailsViewModel(
      OrderRepository orderRepository, FirebaseRepository firebaseRepository,
      UsersLocalSource usersLocalSource) {
    return new OpenOrderDetailsViewModel(orderRepository, firebaseRepository, usersLocalSource);
  }
}
