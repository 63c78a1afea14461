/*
 * Application entry point that hands Dagger's dispatching injectors to activities and services
 * through HasActivityInjector and HasServiceInjector, and calls AppInjector.init during onCreate.
 */
package com.midenix.driver_android.drivernew

import android.app.Activity
import android.app.Application
import android.app.Service
import com.midenix.driver_android.drivernew.di.AppInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector
import javax.inject.Inject

/**
 * [Application] class for SOLO Driver.
 */
class SOLODriverApplication : Application(), HasActivityInjector, HasServiceInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var dispatchingServiceInjector: DispatchingAndroidInjector<Service>

    /**
     * Returns the lateinit field as is, so a call before the field is set throws
     * UninitializedPropertyAccessException.
     */
    override fun activityInjector(): DispatchingAndroidInjector<Activity> = dispatchingAndroidInjector

    override fun serviceInjector(): DispatchingAndroidInjector<Service> = dispatchingServiceInjector

    override fun onCreate() {
        super.onCreate()
        AppInjector.init(this)
    }
}
