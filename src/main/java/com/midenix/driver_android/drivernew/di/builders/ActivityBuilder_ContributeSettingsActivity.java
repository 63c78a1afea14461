/*
 * Supplies SettingsActivity's entry in dagger-android's factory map, binding its class to a
 * builder that yields an ActivityScope subcomponent for each injected instance.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.di.scopes.ActivityScope;
import com.midenix.driver_android.drivernew.features.settings.SettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_ContributeSettingsActivity.SettingsActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeSettingsActivity {
  private ActivityBuilder_ContributeSettingsActivity() {}

  /**
   * Lookup uses the concrete class of the object passed to injection, which must be
   * SettingsActivity itself to match this key.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
  }
}
