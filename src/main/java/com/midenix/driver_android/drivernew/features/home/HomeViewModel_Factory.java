/*
 * Builds HomeViewModel instances for Dagger from seven providers. Six feed the constructor, and
 * the seventh, the scheduler provider, is applied afterwards as a field through
 * BaseViewModel_MembersInjector. get forwards to provideInstance, and create is a static alias for
 * the constructor. newHomeViewModel performs only the constructor step, for callers that already
 * hold the six dependencies.
 */
package com.midenix.driver_android.drivernew.features.home;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.concept.ConceptRepository;
import com.midenix.driver_android.drivernew.data.firebase.FirebaseRepository;
import com.midenix.driver_android.drivernew.data.order.OrderRepository;
import com.midenix.driver_android.drivernew.data.user.AuthRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;
import com.midenix.driver_android.drivernew.utils.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<ConceptRepository> conceptRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  /**
   * Typed AuthRepository; its value goes into the fifth constructor argument of HomeViewModel.
   */
  private final Provider<AuthRepository> userRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Read after construction rather than passed to the constructor; see provideInstance.
   */
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public HomeViewModel_Factory(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<ConceptRepository> conceptRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<AuthRepository> userRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.conceptRepositoryProvider = conceptRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Every call builds a new HomeViewModel and reads all seven providers again; this factory caches
   * nothing.
   */
  @Override
  public HomeViewModel get() {
    return provideInstance(
        usersLocalSourceProvider,
        conceptRepositoryProvider,
        orderRepositoryProvider,
        firebaseRepositoryProvider,
        userRepositoryProvider,
        resourceManagerProvider,
        schedulersProvider);
  }

  public static HomeViewModel provideInstance(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<ConceptRepository> conceptRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<AuthRepository> userRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // Arguments are positional and follow HomeViewModel's constructor order: users source, concept
    // repository, order repository, Firebase repository, auth repository, resource manager. The
    // same order is repeated in newHomeViewModel, so a change to the constructor has to be
    // reflected in both places.
    HomeViewModel instance = new HomeViewModel(
        usersLocalSourceProvider.get(),
        conceptRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        firebaseRepositoryProvider.get(),
        userRepositoryProvider.get(),
        resourceManagerProvider.get());
    // The schedulers are injected only after construction, so HomeViewModel's constructor runs
    // without them and anything it starts cannot rely on them yet.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none is read until get is called.
   */
  public static HomeViewModel_Factory create(
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<ConceptRepository> conceptRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<AuthRepository> userRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new HomeViewModel_Factory(
        usersLocalSourceProvider,
        conceptRepositoryProvider,
        orderRepositoryProvider,
        firebaseRepositoryProvider,
        userRepositoryProvider,
        resourceManagerProvider,
        schedulersProvider);
  }

  /**
   * Constructor step alone: the returned view model has no injected schedulers, which
   * HomeViewModel_MembersInjector can supply afterwards.
   */
  public static HomeViewModel newHomeViewModel(
      UsersLocalSource usersLocalSource, ConceptRepository conceptRepository,
      OrderRepository orderRepository, FirebaseRepository firebaseRepository,
      AuthRepository userRepository, ResourceManager resourceManager) {
    return new HomeViewModel(
        usersLocalSource,
        conceptRepository,
        orderRepository,
        firebaseRepository,
        userRepository,
        resourceManager);
  }
}
