/*
 * Saves the chosen language and then a flag marking the language step done, chaining both writes
 * through UsersLocalSource on the io scheduler. GoToOnboarding is emitted on state only after the
 * second write succeeds.
 */
package com.midenix.driver_android.drivernew.features.languagechange

import android.os.Bundle

import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class LanguageChangeViewModel @Inject constructor(
    private val usersLocalSource: UsersLocalSource
) : BaseViewModel() {

    // Stream to update View
    private val _state: PublishSubject<LanguageChangeState> by lazy { PublishSubject.create<LanguageChangeState>() }
    val state: Observable<LanguageChangeState> = _state

    override fun isFirstTimeUiCreate(bundle: Bundle?) {}

    /**
     * Reads selectedLanguage when called, so it is "ar" if no language button was tapped. The
     * second write starts only from the success callback of the first.
     */
    fun saveNewLanguage(): Disposable {
        return usersLocalSource.setLanguage(selectedLanguage)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(onSuccess = {
                    setPreLanguage()
                })
    }

    private fun setPreLanguage(): Disposable {
        return usersLocalSource.setPreLanguageChangeDone(true)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(onSuccess = {_state.onNext(LanguageChangeState.GoToOnboarding)})
    }

    // language can be changed based on user tapping
    var selectedLanguage: String = "ar"
}
