/*
 * Registers SplashActivity with dagger-android: its class maps to the SplashActivitySubcomponent
 * builder, and each injection request builds a subcomponent scoped with ActivityScope.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.di.scopes.ActivityScope;
import com.midenix.driver_android.drivernew.features.splash.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeSplashActivity {
  private ActivityBuilder_ContributeSplashActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    /**
     * Extending AndroidInjector.Builder gives this builder the seed step that receives the
     * activity instance before the subcomponent is built.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
