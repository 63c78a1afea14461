/*
 * Connects LoginActivity to dagger-android by binding its subcomponent builder into the factory
 * map keyed by activity class; each injected LoginActivity gets its own ActivityScope
 * subcomponent.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.di.scopes.ActivityScope;
import com.midenix.driver_android.drivernew.features.login.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeLoginActivity {
  private ActivityBuilder_ContributeLoginActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
