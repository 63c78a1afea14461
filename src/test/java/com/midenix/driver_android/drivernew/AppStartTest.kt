/*
 * Robolectric tests of app start-up and screen wiring, each run against a fresh backend from
 * AppRun.backend() and closed by AppRun.close() afterwards. One test follows launch from the
 * splash screen to the language screen. The other signs in first. It then opens every screen from
 * an Intent built with the extras that screen reads. For each screen it checks the activity class,
 * the view model matched by name and the injected members.
 */
package com.midenix.driver_android.drivernew

import android.content.Intent
import com.midenix.driver_android.AppRun
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() = AppRun.close()

    @Test
    fun startsAtTheSplashThenTheLanguagePick() {
        AppRun.backend()
        assertTrue(AppRun.launch() is SplashActivity)
        // AppRun.next() returns the activity the splash screen started, and that must be the
        // language screen.
        assertTrue(AppRun.next() is LanguageChangeActivity)
    }

    @Test
    fun eachActivityOpensWithItsInjectedViewModel() {
        AppRun.backend()
        // Screens past login are opened with a driver already signed in.
        AppRun.signIn()
        fun screen(type: Class<*>, vararg extras: Pair<String, Any>) = Intent(AppRun.app, type).apply {
            // Boolean extras are put as booleans and every other value as its toString(). For
            // example, "hasDeliveryProgress" to false stays a Boolean, while "id" to "1001" is put
            // as a String.
            extras.forEach { (key, value) -> if (value is Boolean) putExtra(key, value) else putExtra(key, value.toString()) }
        }
        val screens = listOf(
            screen(SplashActivity::class.java), screen(LanguageChangeActivity::class.java),
            screen(LandingActivity::class.java), screen(LoginActivity::class.java), screen(HomeActivity::class.java),
            screen(OpenOrderDetailsActivity::class.java, "id" to "1001", "hasDeliveryProgress" to false, "deliveryProgressId" to ""),
            screen(MapActivity::class.java, "order" to """{"order":{"id":"1001","attributes":{"customerName":"Lina"}}}""", "isCustomer" to true),
            screen(UpdateAddressActivity::class.java, "customerNumber" to "966500000001", "customerId" to "51", "addressId" to "61"),
            screen(ChatActivity::class.java, "deliveryProgressId" to "1001", "customerName" to "Lina", "customerMobile" to "966500000001"),
            screen(SettingsActivity::class.java), screen(ClosedOrdersActivity::class.java),
            screen(CloseOrderDetailsActivity::class.java, "id" to "1000"))
        for (intent in screens) {
            // The cast fails the test for any screen that does not extend BaseViewModelActivity.
            val activity = AppRun.open(intent) as BaseViewModelActivity<*, *>
            assertEquals(intent.component!!.className, activity.javaClass.name)
            // The view model is matched by name: HomeActivity must hold a HomeViewModel, and
            // OpenOrderDetailsActivity an OpenOrderDetailsViewModel.
            assertEquals(activity.javaClass.simpleName.replace("Activity", "ViewModel"), activity.viewModel.javaClass.simpleName)
            // Each injected member and the binding must be set once the activity is open.
            listOf(activity.viewModel.schedulers, activity.factory, activity.schedulers, activity.sharedPreferences,
                activity.dispatchingAndroidInjector, activity.binding).forEach(::assertNotNull)
        }
    }
}
