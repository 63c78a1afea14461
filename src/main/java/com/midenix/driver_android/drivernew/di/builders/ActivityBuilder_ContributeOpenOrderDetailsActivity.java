/*
 * Enables dagger-android injection for OpenOrderDetailsActivity. The binding stores this
 * subcomponent's builder in the parent's class-keyed factory map; on injection the builder creates
 * an ActivityScope subcomponent whose members injector fills the activity's fields.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.di.scopes.ActivityScope;
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_ContributeOpenOrderDetailsActivity.OpenOrderDetailsActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeOpenOrderDetailsActivity {
  private ActivityBuilder_ContributeOpenOrderDetailsActivity() {}

  /**
   * Binds the builder as an AndroidInjector.Factory so the dispatching injector can treat every
   * class's entry the same way.
   */
  @Binds
  @IntoMap
  @ClassKey(OpenOrderDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OpenOrderDetailsActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface OpenOrderDetailsActivitySubcomponent extends AndroidInjector<OpenOrderDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OpenOrderDetailsActivity> {}
  }
}
