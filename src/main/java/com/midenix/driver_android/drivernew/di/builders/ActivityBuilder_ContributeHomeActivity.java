/*
 * Makes HomeActivity injectable: the builder of HomeActivitySubcomponent goes into the multibound
 * factory map under the HomeActivity key, and each injection request builds a subcomponent from
 * it.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.di.scopes.ActivityScope;
import com.midenix.driver_android.drivernew.features.home.HomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_ContributeHomeActivity.HomeActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeHomeActivity {
  private ActivityBuilder_ContributeHomeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivitySubcomponent.Builder builder);

  /**
   * Scoped to ActivityScope, so objects with that scope live as long as this subcomponent, which
   * serves one HomeActivity instance.
   */
  @Subcomponent
  @ActivityScope
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
  }
}
