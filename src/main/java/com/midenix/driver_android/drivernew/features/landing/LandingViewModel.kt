/*
 * Marks onboarding as done through UsersLocalSource, running the write on the io scheduler and
 * observing on the UI scheduler. It also exposes a LandingState stream, which nothing in this
 * class emits to.
 */
package com.midenix.driver_android.drivernew.features.landing

import android.os.Bundle

import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 * Using BaseViewModel
 */
class LandingViewModel @Inject constructor(
        private val usersLocalSource: UsersLocalSource
) : BaseViewModel() {
    // Stream to update View
    private val _state: PublishSubject<LandingState> by lazy { PublishSubject.create<LandingState>() }
    val state: Observable<LandingState> = _state

    override fun isFirstTimeUiCreate(bundle: Bundle?) {}

    /**
     * The success value is ignored, and the caller owns the returned Disposable.
     */
    fun setLanding(): Disposable {
        return usersLocalSource.setOnboardingDone(true)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(onSuccess = {})
    }
}
