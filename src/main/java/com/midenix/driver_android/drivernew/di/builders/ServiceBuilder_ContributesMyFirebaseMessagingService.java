/*
 * Makes MyFirebaseMessagingService injectable: its class is mapped to a builder for an unscoped
 * subcomponent, which the dispatching injector builds each time that service is injected.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.firebase.MyFirebaseMessagingService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceBuilder_ContributesMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.class)
public abstract class ServiceBuilder_ContributesMyFirebaseMessagingService {
  private ServiceBuilder_ContributesMyFirebaseMessagingService() {}

  /**
   * The binding reuses the subcomponent builder as the factory, so one map entry covers this
   * service class.
   */
  @Binds
  @IntoMap
  @ClassKey(MyFirebaseMessagingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyFirebaseMessagingServiceSubcomponent.Builder builder);

  /**
   * Unscoped, so it may use only unscoped bindings or scoped bindings inherited from the parent
   * component.
   */
  @Subcomponent
  public interface MyFirebaseMessagingServiceSubcomponent extends AndroidInjector<MyFirebaseMessagingService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyFirebaseMessagingService> {}
  }
}
