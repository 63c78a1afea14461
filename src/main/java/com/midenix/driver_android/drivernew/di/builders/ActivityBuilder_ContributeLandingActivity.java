/*
 * Supplies the dagger-android entry for LandingActivity. The @Binds method maps the activity class
 * to its subcomponent builder, and the dispatching injector uses that entry to create a
 * LandingActivitySubcomponent whenever a LandingActivity instance is injected.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.di.scopes.ActivityScope;
import com.midenix.driver_android.drivernew.features.landing.LandingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_ContributeLandingActivity.LandingActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeLandingActivity {
  /**
   * Private constructor; the class only declares bindings and is never instantiated.
   */
  private ActivityBuilder_ContributeLandingActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LandingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LandingActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface LandingActivitySubcomponent extends AndroidInjector<LandingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LandingActivity> {}
  }
}
