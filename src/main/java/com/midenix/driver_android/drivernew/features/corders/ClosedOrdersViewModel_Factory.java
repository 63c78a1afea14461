/*
 * Builds ClosedOrdersViewModel instances in two stages: first the constructor receives the order
 * repository and users local source, then the scheduler provider is handed over through
 * BaseViewModel_MembersInjector. get() delegates to the static provideInstance, which performs
 * both stages. newClosedOrdersViewModel performs only the first. The three Providers are stored
 * unchanged and queried again on every get().
 */
package com.midenix.driver_android.drivernew.features.corders;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.order.OrderRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClosedOrdersViewModel_Factory implements Factory<ClosedOrdersViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public ClosedOrdersViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ClosedOrdersViewModel get() {
    // Nothing is cached: every call constructs a new view model, so any reuse has to come from
    // whoever calls get().
    return provideInstance(orderRepositoryProvider, usersLocalSourceProvider, schedulersProvider);
  }

  public static ClosedOrdersViewModel provideInstance(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // The constructor runs before the schedulers are handed over on the next line, so code inside
    // that constructor cannot rely on them yet.
    ClosedOrdersViewModel instance = new ClosedOrdersViewModel(orderRepositoryProvider.get(), usersLocalSourceProvider.get());
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static ClosedOrdersViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new ClosedOrdersViewModel_Factory(orderRepositoryProvider, usersLocalSourceProvider, schedulersProvider);
  }

  /**
   * Skips the schedulers stage. An instance built here has that member unset until something like
   * ClosedOrdersViewModel_MembersInjector supplies it.
   */
  public static ClosedOrdersViewModel newClosedOrdersViewModel(OrderRepository orderRepository,
      UsersLocalSource usersLocalSource) {
    return new ClosedOrdersViewModel(orderRepository, usersLocalSource);
  }
}
