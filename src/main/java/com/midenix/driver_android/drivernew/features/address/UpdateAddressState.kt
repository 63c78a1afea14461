/*
 * Lists every event the address-update screen can receive: showing or hiding progress, a generic
 * or message-carrying error, success, a language value, and a location name to display.
 */
package com.midenix.driver_android.drivernew.features.address

sealed class UpdateAddressState{
    object ShowProgressLoading : UpdateAddressState()
    object HideProgressLoading : UpdateAddressState()
    object GenericError : UpdateAddressState()
    object CustomerAddressUpdateSuccess : UpdateAddressState()
    data class Error(val message: String) : UpdateAddressState()
    data class GetLanguage(val language: String) : UpdateAddressState()
    data class DisplayLocationName(val name: String) : UpdateAddressState()
}
