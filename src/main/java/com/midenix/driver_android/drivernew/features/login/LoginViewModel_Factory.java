/*
 * Creates LoginViewModel instances from five providers. Four of them feed the constructor and the
 * fifth supplies the schedulers. get delegates to provideInstance, which draws from the auth,
 * users, resource and concept providers in that order, constructs the view model, and only then
 * injects the schedulers. create builds the factory from the same five providers, while
 * newLoginViewModel takes ready objects and skips scheduler injection. A new view model is
 * produced on every get call.
 */
package com.midenix.driver_android.drivernew.features.login;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModel_MembersInjector;
import com.midenix.driver_android.drivernew.data.concept.ConceptRepository;
import com.midenix.driver_android.drivernew.data.user.AuthRepository;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;
import com.midenix.driver_android.drivernew.utils.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Constructor dependency; read each time provideInstance runs, so a second get draws from it
   * again.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UsersLocalSource> usersLocalSourceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ConceptRepository> conceptRepositoryProvider;

  /**
   * The only provider that does not feed the constructor; its value is set on the instance
   * afterward.
   */
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public LoginViewModel_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ConceptRepository> conceptRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.usersLocalSourceProvider = usersLocalSourceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.conceptRepositoryProvider = conceptRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Passes the stored providers in the same order as the provideInstance parameters; swapping two
   * of them would hand a constructor the wrong dependency only where the types match, since the
   * compiler rejects mismatched types.
   */
  @Override
  public LoginViewModel get() {
    return provideInstance(authRepositoryProvider, usersLocalSourceProvider, resourceManagerProvider, conceptRepositoryProvider, schedulersProvider);
  }

  public static LoginViewModel provideInstance(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ConceptRepository> conceptRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // The providers are asked left to right, and the schedulers come only after this constructor
    // returns, so LoginViewModel's constructor runs with them unset.
    LoginViewModel instance = new LoginViewModel(authRepositoryProvider.get(), usersLocalSourceProvider.get(), resourceManagerProvider.get(), conceptRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UsersLocalSource> usersLocalSourceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ConceptRepository> conceptRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, usersLocalSourceProvider, resourceManagerProvider, conceptRepositoryProvider, schedulersProvider);
  }

  /**
   * Takes the four constructor arguments directly and calls no provider. No schedulers are
   * injected, so a caller needing them must apply LoginViewModel_MembersInjector afterward.
   */
  public static LoginViewModel newLoginViewModel(AuthRepository authRepository,
      UsersLocalSource usersLocalSource, ResourceManager resourceManager,
      ConceptRepository conceptRepository) {
    return new LoginViewModel(authRepository, usersLocalSource, resourceManager, conceptRepository);
  }
}
