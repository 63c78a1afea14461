package com.midenix.driver_android.drivernew.features.landing

/**
 * NextPage is the only state, so a when over LandingState needs a single branch.
 */
sealed class LandingState {
    /**
     * Update UI base on state
     */
    object NextPage: LandingState()
}
