package com.midenix.driver_android.drivernew.features.languagechange

/**
 * This pattern helps the view update their state base on the stream incoming.
 */
sealed class LanguageChangeState {

    // Reports a language to the UI
    data class GetLanguage(val language: String) : LanguageChangeState()

    // Navigate to the landing page
    object GoToOnboarding : LanguageChangeState()
}
