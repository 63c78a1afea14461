/*
 * Adds LanguageChangeActivity to the class-keyed map of injector factories, so injecting that
 * activity builds an ActivityScope subcomponent dedicated to the instance.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.di.scopes.ActivityScope;
import com.midenix.driver_android.drivernew.features.languagechange.LanguageChangeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_ContributeLanguageChangeActivity.LanguageChangeActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeLanguageChangeActivity {
  private ActivityBuilder_ContributeLanguageChangeActivity() {}

  /**
   * With no entry under this key, injecting a LanguageChangeActivity would fail because no factory
   * exists for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(LanguageChangeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LanguageChangeActivitySubcomponent.Builder builder);

  /**
   * The subcomponent inherits bindings from its parent and adds ActivityScope for per-activity
   * shared objects.
   */
  @Subcomponent
  @ActivityScope
  public interface LanguageChangeActivitySubcomponent extends AndroidInjector<LanguageChangeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LanguageChangeActivity> {}
  }
}
