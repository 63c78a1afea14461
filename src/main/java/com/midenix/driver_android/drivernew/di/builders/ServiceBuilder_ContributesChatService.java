/*
 * Registers ChatService with dagger-android so the service can be injected through the class-keyed
 * factory map. Its subcomponent carries no scope annotation, so, unlike the activity
 * subcomponents, it cannot cache scoped objects per service instance.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.features.chat.ChatService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceBuilder_ContributesChatService.ChatServiceSubcomponent.class)
public abstract class ServiceBuilder_ContributesChatService {
  private ServiceBuilder_ContributesChatService() {}

  /**
   * Keyed by ChatService, matching the runtime class of the service passed to injection.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface ChatServiceSubcomponent extends AndroidInjector<ChatService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatService> {}
  }
}
