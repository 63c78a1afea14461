/*
 * Registers MapActivity for injection: the dispatching injector picks the factory stored under
 * MapActivity's class and builds a MapActivitySubcomponent that injects that instance.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.di.scopes.ActivityScope;
import com.midenix.driver_android.drivernew.features.map.MapActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_ContributeMapActivity.MapActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeMapActivity {
  private ActivityBuilder_ContributeMapActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MapActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapActivitySubcomponent.Builder builder);

  /**
   * Each MapActivity instance receives a new subcomponent, so ActivityScope objects are not shared
   * between instances.
   */
  @Subcomponent
  @ActivityScope
  public interface MapActivitySubcomponent extends AndroidInjector<MapActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MapActivity> {}
  }
}
