/*
 * Root Dagger component: a single @Singleton-scoped graph built from the listed modules. The
 * Builder must receive the Application before build. inject then fills the application object's
 * fields.
 */
package com.midenix.driver_android.drivernew.di

import android.app.Application
import com.midenix.driver_android.drivernew.SOLODriverApplication
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder
import com.midenix.driver_android.drivernew.di.builders.ServiceBuilder
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        ActivityBuilder::class,
        ServiceBuilder::class,
        ViewModelModule::class,
        ContextModule::class,
        SchedulerModule::class,
        StorageModule::class,
        NetworkModule::class,
        RepositoryModule::class,
        ApiServiceModule::class,
        FirebaseModule::class
    ]
)
interface AppComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    fun inject(app: SOLODriverApplication)
}
