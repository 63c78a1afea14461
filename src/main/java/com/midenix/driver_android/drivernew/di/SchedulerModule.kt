/*
 * Binds BaseSchedulerProvider to a SchedulerProvider, created once per component because of
 * @Singleton.
 */
package com.midenix.driver_android.drivernew.di

import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider
import com.midenix.driver_android.drivernew.base.SchedulerProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SchedulerModule {
    @Provides
    @Singleton
    fun providesSchedulerSource(): BaseSchedulerProvider = SchedulerProvider()
}
