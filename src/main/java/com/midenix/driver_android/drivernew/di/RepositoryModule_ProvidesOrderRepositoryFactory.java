/*
 * Supplies an OrderRepository by resolving an OrderRemoteSource and a UsersLocalSource and passing
 * them to RepositoryModule.providesOrderRepository. get() goes through provideInstance to
 * proxyProvidesOrderRepository, which throws a NullPointerException if the module returns null.
 * The order remote source at the start of this chain comes from NetworkModule through ApiServices.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.data.order.OrderRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;
import com.midenix.driver_android.drivernew.network.remote.order.OrderRemoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesOrderRepositoryFactory implements Factory<OrderRepository> {
  private final RepositoryModule module;

  private final Provider<OrderRemoteSource> orderRemoteSourceProvider;

  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  public RepositoryModule_ProvidesOrderRepositoryFactory(RepositoryModule module,
      Provider<OrderRemoteSource> orderRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    this.module = module;
    this.orderRemoteSourceProvider = orderRemoteSourceProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
  }

  @Override
  public OrderRepository get() {
    return provideInstance(module, orderRemoteSourceProvider, usersLocalSourceProvider);
  }

  public static OrderRepository provideInstance(RepositoryModule module,
      Provider<OrderRemoteSource> orderRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    // Each call resolves the order remote source first and then the shared local source, and
    // builds a new OrderRepository from them.
    return proxyProvidesOrderRepository(module, orderRemoteSourceProvider.get(),
        usersLocalSourceProvider.get());
  }

  public static RepositoryModule_ProvidesOrderRepositoryFactory create(RepositoryModule module,
      Provider<OrderRemoteSource> orderRemoteSourceProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider) {
    return new RepositoryModule_ProvidesOrderRepositoryFactory(module, orderRemoteSourceProvider, usersLocalSourceProvider);
  }

  public static OrderRepository proxyProvidesOrderRepository(RepositoryModule instance,
      OrderRemoteSource orderRemoteSource, UsersLocalSource usersLocalSource) {
    // The message names the rule being enforced: provider methods not marked nullable may not
    // return null.
    return Preconditions.checkNotNull(instance.providesOrderRepository(orderRemoteSource, usersLocalSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
