/*
 * Builds a multibound map from ViewModel class to ViewModel. Each abstract @Binds method adds one
 * entry keyed by ViewModelKey, with no method body and no wrapper object. There are 12 entries,
 * and a lookup by KClass returns the implementation bound under that key. Each bound class has to
 * be constructible by the graph itself.
 */
package com.midenix.driver_android.drivernew.di

import androidx.lifecycle.ViewModel
import com.midenix.driver_android.drivernew.features.address.UpdateAddressViewModel
import com.midenix.driver_android.drivernew.features.chat.ChatViewModel
import com.midenix.driver_android.drivernew.features.corders.ClosedOrdersViewModel
import com.midenix.driver_android.drivernew.features.detail.close.CloseOrderDetailsViewModel
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsViewModel
import com.midenix.driver_android.drivernew.features.home.HomeViewModel
import com.midenix.driver_android.drivernew.features.landing.LandingViewModel
import com.midenix.driver_android.drivernew.features.languagechange.LanguageChangeViewModel
import com.midenix.driver_android.drivernew.features.login.LoginViewModel
import com.midenix.driver_android.drivernew.features.map.MapViewModel
import com.midenix.driver_android.drivernew.features.settings.SettingsViewModel
import com.midenix.driver_android.drivernew.features.splash.SplashViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The view model map behind ViewModelFactory: one entry per screen.
 */
@Module
abstract class ViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindSplashViewModel(splashViewModel: SplashViewModel): ViewModel

    /**
     * Two methods with the same key would make the map binding fail when the graph is built, so
     * each key must be unique.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(loginViewModel: LoginViewModel): ViewModel

    /**
     * Nothing is scoped here, so each lookup builds a new HomeViewModel, with its repositories,
     * through the graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(homeViewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(settingsViewModel: SettingsViewModel): ViewModel

    /**
     * The key is the ViewModel's class, so a caller must ask with exactly ClosedOrdersViewModel,
     * not a supertype, to find this entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ClosedOrdersViewModel::class)
    abstract fun bindClosedOrdersViewModel(closedOrdersViewModel: ClosedOrdersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LandingViewModel::class)
    abstract fun bindLandingViewModel(landingViewModel: LandingViewModel): ViewModel

    /**
     * Closed and open order details use separate ViewModel classes, so each gets its own key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CloseOrderDetailsViewModel::class)
    abstract fun bindCloseOrderDetailsViewModel(closeOrderDetailsViewModel: CloseOrderDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OpenOrderDetailsViewModel::class)
    abstract fun bindOpenOrderDetailsViewModel(openOrderDetailsViewModel: OpenOrderDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UpdateAddressViewModel::class)
    abstract fun bindUpdateAddressViewModel(updateAddressViewModel: UpdateAddressViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LanguageChangeViewModel::class)
    abstract fun bindLanguageChangeViewModel(languageChangeViewModel: LanguageChangeViewModel): ViewModel

    /**
     * ChatViewModel is bound like the others; the chat service, by contrast, is injected through
     * ServiceBuilder.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChatViewModel::class)
    abstract fun bindChatViewModel(chatViewModel: ChatViewModel): ViewModel

    /**
     * A new screen's ViewModel must be added with a method like this, or a lookup for its class
     * finds no entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MapViewModel::class)
    abstract fun bindMapViewModel(mapViewModel: MapViewModel): ViewModel
}
