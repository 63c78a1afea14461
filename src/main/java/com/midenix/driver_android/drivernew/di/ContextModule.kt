/*
 * Exposes the Application from AppComponent's Builder as a Context with the @ApplicationContext
 * qualifier.
 */
package com.midenix.driver_android.drivernew.di

import android.app.Application
import android.content.Context
import com.midenix.driver_android.drivernew.di.scopes.ApplicationContext
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class ContextModule {
    @Binds
    @Singleton
    @ApplicationContext
    abstract fun providesApplicationContext(application: Application): Context
}
