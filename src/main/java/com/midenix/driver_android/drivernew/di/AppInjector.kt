/*
 * Sets up injection at start-up. init builds the component and injects the application. It then
 * registers lifecycle callbacks so that activities created afterwards are injected as they are
 * created.
 */
package com.midenix.driver_android.drivernew.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.midenix.driver_android.drivernew.SOLODriverApplication
import com.midenix.driver_android.drivernew.base.BaseActivity
import dagger.android.AndroidInjection

/**
 * Builds the graph, injects the application, and injects each activity as it is created (no
 * activity injects itself; services do).
 */
object AppInjector {
    fun init(app: SOLODriverApplication) {
        // The application is injected before the callbacks are registered. Its fields are
        // therefore set before any activity reaches the callback below.
        DaggerAppComponent.builder().application(app).build().inject(app)
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Only BaseActivity subclasses are injected here. Any other activity is skipped.
                if (activity is BaseActivity<*, *>) AndroidInjection.inject(activity)
            }

            // The remaining callbacks exist only to satisfy the interface and do nothing.
            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
