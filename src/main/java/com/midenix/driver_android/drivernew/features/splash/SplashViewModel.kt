/*
 * Decides where the splash goes from local user data. It first checks whether the
 * pre-language-change step is done, then whether the stored session has a user. Each result goes
 * out once through a PublishSubject exposed read-only as state, so only subscribers already
 * attached receive it.
 */
package com.midenix.driver_android.drivernew.features.splash

import android.os.Bundle

import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val usersLocalSource: UsersLocalSource
) : BaseViewModel(){

    override fun isFirstTimeUiCreate(bundle: Bundle?) {

    }

    private val _state: PublishSubject<SplashState> by lazy { PublishSubject.create<SplashState>() }

    val state: Observable<SplashState> = _state

    fun getPreLanguageChange(): Disposable {
        // Reads the flag on the io scheduler and reacts on ui. False sends GoToPreLanguageChange,
        // and true goes on to the session check.
        return usersLocalSource
            .getPreLanguageChangeDone()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy (onSuccess = {
                if (!it){
                    _state.onNext(SplashState.GoToPreLanguageChange)
                }else{
                    getSession()
                }
            })
    }

    private fun getSession(): Disposable {
        return usersLocalSource
                .getSession()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(onSuccess = {
                    if (it.user == null) {
                        _state.onNext(SplashState.GoToLogin)
                    } else {
                        _state.onNext(SplashState.GoToHome)
                    }
                }
            )
    }
}
