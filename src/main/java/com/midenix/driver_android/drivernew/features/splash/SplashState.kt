/*
 * Lists the splash outcomes: a language result or one of three destinations.
 */
package com.midenix.driver_android.drivernew.features.splash

sealed class SplashState {
    data class GetLanguage(val language: String) : SplashState()
    object GoToLogin : SplashState()
    object GoToPreLanguageChange : SplashState()
    object GoToHome : SplashState()
}
