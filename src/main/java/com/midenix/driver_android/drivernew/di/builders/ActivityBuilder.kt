/*
 * Registers a dagger-android injector for each of the 12 activities. Each
 * @ContributesAndroidInjector method makes a subcomponent for one activity type, scoped with
 * @ActivityScope and inheriting every binding of the parent component. When an activity asks to be
 * injected, dagger-android finds the injector factory registered for its class and uses that
 * subcomponent to fill its fields.
 */
package com.midenix.driver_android.drivernew.di.builders

import com.midenix.driver_android.drivernew.di.scopes.ActivityScope
import com.midenix.driver_android.drivernew.features.address.UpdateAddressActivity
import com.midenix.driver_android.drivernew.features.chat.ChatActivity
import com.midenix.driver_android.drivernew.features.corders.ClosedOrdersActivity
import com.midenix.driver_android.drivernew.features.detail.close.CloseOrderDetailsActivity
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsActivity
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import com.midenix.driver_android.drivernew.features.landing.LandingActivity
import com.midenix.driver_android.drivernew.features.languagechange.LanguageChangeActivity
import com.midenix.driver_android.drivernew.features.login.LoginActivity
import com.midenix.driver_android.drivernew.features.map.MapActivity
import com.midenix.driver_android.drivernew.features.settings.SettingsActivity
import com.midenix.driver_android.drivernew.features.splash.SplashActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBuilder {

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeSplashActivity(): SplashActivity

    /**
     * The return type, not the method name, decides which activity class the injector is
     * registered for.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeLoginActivity(): LoginActivity

    /**
     * HomeActivity's injected fields can include the ViewModel map built in ViewModelModule, since
     * the subcomponent sees all parent bindings.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeHomeActivity(): HomeActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeSettingsActivity(): SettingsActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeClosedOrdersActivity(): ClosedOrdersActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeLandingActivity(): LandingActivity

    /**
     * This method registers CloseOrderDetailsActivity; the different wording in the method name
     * has no effect on which activity is registered.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeClosedOrderDetailsActivity(): CloseOrderDetailsActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeOpenOrderDetailsActivity(): OpenOrderDetailsActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeUpdateAddressActivity(): UpdateAddressActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeLanguageChangeActivity(): LanguageChangeActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeChatActivity(): ChatActivity

    /**
     * An activity not listed in this class has no injector factory, and asking dagger-android to
     * inject it fails at runtime.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeMapActivity(): MapActivity
}
