/*
 * Makes UpdateAddressActivity injectable through dagger-android by placing its subcomponent
 * builder in the class-keyed factory map; each injected instance gets a new ActivityScope
 * subcomponent holding its scoped objects.
 */
package com.midenix.driver_android.drivernew.di.builders;

import com.midenix.driver_android.drivernew.di.scopes.ActivityScope;
import com.midenix.driver_android.drivernew.features.address.UpdateAddressActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_ContributeUpdateAddressActivity.UpdateAddressActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeUpdateAddressActivity {
  private ActivityBuilder_ContributeUpdateAddressActivity() {}

  /**
   * Without this map entry the dispatching injector cannot find a factory for
   * UpdateAddressActivity and injection of that activity fails.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdateAddressActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateAddressActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface UpdateAddressActivitySubcomponent extends AndroidInjector<UpdateAddressActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UpdateAddressActivity> {}
  }
}
