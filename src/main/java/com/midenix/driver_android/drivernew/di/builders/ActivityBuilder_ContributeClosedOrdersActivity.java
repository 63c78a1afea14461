/*
 * Wires ClosedOrdersActivity into dagger-android's class-keyed injector map, pairing the key with
 * a builder for an ActivityScope subcomponent that injects each activity instance separately.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.di.scopes.ActivityScope;
import com.midenix.driver_android.drivernew.features.corders.ClosedOrdersActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here is what lets the parent component create it and lets the builder
 * below be bound.
 */
@Module(subcomponents = ActivityBuilder_ContributeClosedOrdersActivity.ClosedOrdersActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeClosedOrdersActivity {
  private ActivityBuilder_ContributeClosedOrdersActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ClosedOrdersActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ClosedOrdersActivitySubcomponent.Builder builder);

  /**
   * ActivityScope ties scoped bindings to this subcomponent, so each ClosedOrdersActivity instance
   * gets its own copies.
   */
  @Subcomponent
  @ActivityScope
  public interface ClosedOrdersActivitySubcomponent extends AndroidInjector<ClosedOrdersActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ClosedOrdersActivity> {}
  }
}
