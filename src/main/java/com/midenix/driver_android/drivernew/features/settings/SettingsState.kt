/*
 * Defines the states the settings screen can receive: progress shown or hidden, logout, language
 * and user results, status toggle outcomes, and errors.
 */
package com.midenix.driver_android.drivernew.features.settings

import com.midenix.driver_android.drivernew.domain.models.user.User

sealed class SettingsState {
    object ShowProgressLoading : SettingsState()
    object HideProgressLoading : SettingsState()
    object LogoutSuccess : SettingsState()
    data class GetLanguage(val language: String) : SettingsState()
    data class GetUser(val user: User) : SettingsState()
    data class Error(val message: String) : SettingsState()
    data class NewStatusError(val isChecked: Boolean) : SettingsState()

    /**
     * Carries two language values, the fields language and new, rather than one.
     */
    data class ChangeLanguageSuccess(val language: String, val new: String) : SettingsState()
    object GenericError : SettingsState()
    data class NewStatusSuccess(val user: User) : SettingsState()
}
