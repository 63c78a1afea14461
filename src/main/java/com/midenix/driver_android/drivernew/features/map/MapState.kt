/*
 * States the view model emits to MapActivity; only IntervalFetch changes the screen.
 */
package com.midenix.driver_android.drivernew.features.map

import com.midenix.driver_android.drivernew.domain.models.user.User

sealed class MapState {
    data class IntervalFetch(val interval: Int) : MapState()
    data class GetUser(val user: User) : MapState()
}
