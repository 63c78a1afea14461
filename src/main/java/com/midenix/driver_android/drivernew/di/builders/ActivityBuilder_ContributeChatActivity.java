/*
 * Registers ChatActivity with dagger-android: when that activity requests injection, the
 * dispatching injector looks up the factory stored under its class and builds a new
 * ChatActivitySubcomponent to fill its fields.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.di.scopes.ActivityScope;
import com.midenix.driver_android.drivernew.features.chat.ChatActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_ContributeChatActivity.ChatActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeChatActivity {
  private ActivityBuilder_ContributeChatActivity() {}

  /**
   * The subcomponent builder serves as the factory, so each lookup under the ChatActivity key
   * yields one subcomponent per injected instance.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatActivity> {}
  }
}
