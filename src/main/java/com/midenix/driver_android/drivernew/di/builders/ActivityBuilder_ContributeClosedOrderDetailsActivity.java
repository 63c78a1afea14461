/*
 * Lets CloseOrderDetailsActivity be injected through dagger-android. The abstract binding adds
 * this activity's subcomponent builder to the class-keyed factory map, and the nested subcomponent
 * carries ActivityScope, so scoped objects are shared within one activity instance but not across
 * instances.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.di.scopes.ActivityScope;
import com.midenix.driver_android.drivernew.features.detail.close.CloseOrderDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_ContributeClosedOrderDetailsActivity.CloseOrderDetailsActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeClosedOrderDetailsActivity {
  private ActivityBuilder_ContributeClosedOrderDetailsActivity() {}

  /**
   * The map key must be the exact runtime class being injected; a subclass of
   * CloseOrderDetailsActivity would find no entry here.
   */
  @Binds
  @IntoMap
  @ClassKey(CloseOrderDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CloseOrderDetailsActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface CloseOrderDetailsActivitySubcomponent extends AndroidInjector<CloseOrderDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CloseOrderDetailsActivity> {}
  }
}
