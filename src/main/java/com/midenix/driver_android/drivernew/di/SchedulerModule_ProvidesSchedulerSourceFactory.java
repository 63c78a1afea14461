/*
 * Supplies the BaseSchedulerProvider by calling SchedulerModule.providesSchedulerSource, which
 * takes no inputs. This factory keeps no instance, so each get() calls the module method again.
 * The single shared instance that @Singleton promises has to come from caching wrapped around this
 * factory.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerModule_ProvidesSchedulerSourceFactory implements Factory<BaseSchedulerProvider> {
  private final SchedulerModule module;

  public SchedulerModule_ProvidesSchedulerSourceFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    return provideInstance(module);
  }

  public static BaseSchedulerProvider provideInstance(SchedulerModule module) {
    return proxyProvidesSchedulerSource(module);
  }

  public static SchedulerModule_ProvidesSchedulerSourceFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvidesSchedulerSourceFactory(module);
  }

  public static BaseSchedulerProvider proxyProvidesSchedulerSource(SchedulerModule instance) {
    // A null scheduler provider throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.providesSchedulerSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
