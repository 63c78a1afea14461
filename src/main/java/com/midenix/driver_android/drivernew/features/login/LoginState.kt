/*
 * Defines the events LoginViewModel sends to LoginActivity. Objects mark progress, success and a
 * generic error, and data classes carry a message or a language.
 */
package com.midenix.driver_android.drivernew.features.login

sealed class LoginState {
    object SuccessfulLogin : LoginState()
    object ShowProgressLoading : LoginState()
    object HideProgressLoading : LoginState()
    object GenericError : LoginState()
    data class Error(val message: String) : LoginState()
    data class GetLanguage(val language: String) : LoginState()
    data class LanguageSuccess(val language: String) : LoginState()


}
