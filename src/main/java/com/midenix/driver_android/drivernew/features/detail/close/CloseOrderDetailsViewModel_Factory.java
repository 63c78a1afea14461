/*
 * Creates CloseOrderDetailsViewModel objects in two stages: the constructor takes the order
 * repository and users local source, then the scheduler provider is set through
 * BaseViewModel_MembersInjector. get() forwards its stored Providers to the static
 * provideInstance, which does both stages. newCloseOrderDetailsViewModel stops after the first
 * stage. Providers are stored once and asked for values on every get().
 */
package com.midenix.driver_android.drivernew.features.detail.close;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.order.OrderRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloseOrderDetailsViewModel_Factory implements Factory<CloseOrderDetailsViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public CloseOrderDetailsViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CloseOrderDetailsViewModel get() {
    // Returns a newly constructed view model on each call; reuse, if any, must be handled by the
    // caller.
    return provideInstance(orderRepositoryProvider, usersLocalSourceProvider, schedulersProvider);
  }

  public static CloseOrderDetailsViewModel provideInstance(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // The schedulers are injected only after this constructor returns, so the constructor body
    // cannot depend on them.
    CloseOrderDetailsViewModel instance = new CloseOrderDetailsViewModel(orderRepositoryProvider.get(), usersLocalSourceProvider.get());
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static CloseOrderDetailsViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new CloseOrderDetailsViewModel_Factory(orderRepositoryProvider, usersLocalSourceProvider, schedulersProvider);
  }

  /**
   * Omits the schedulers stage. The result needs CloseOrderDetailsViewModel_MembersInjector or an
   * equivalent step before that member is usable.
   */
  public static CloseOrderDetailsViewModel newCloseOrderDetailsViewModel(
      OrderRepository orderRepository, UsersLocalSource usersLocalSource) {
    return new CloseOrderDetailsViewModel(orderRepository, usersLocalSource);
  }
}
