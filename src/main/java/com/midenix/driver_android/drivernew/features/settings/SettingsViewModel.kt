/*
 * Drives the settings screen: it reads the stored language and session, switches the employee
 * between active and inactive on the server, sends language changes to the server, and logs out.
 * Every outcome is pushed as a SettingsState into one subject that the screen observes. Work runs
 * on the io scheduler and results arrive on the ui scheduler. The cached user must be loaded by
 * getSession first, because update, changeLanguage and logout do nothing while it is null. Logout
 * runs as a chain: updateEmployee marks the user inactive, unregisterDevice drops the device
 * registration, and clearSession wipes local data and emits LogoutSuccess.
 */
package com.midenix.driver_android.drivernew.features.settings

import android.os.Bundle

import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.user.AuthRepository
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.ext.properLanguageSave
import com.midenix.driver_android.drivernew.ext.toSaveLanguage
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class SettingsViewModel @Inject constructor(
    private val usersLocalSource: UsersLocalSource,
    private val authRepository: AuthRepository
) : BaseViewModel() {

    /**
     * A PublishSubject replays nothing, so the screen must subscribe to state before calling
     * getLanguage or getSession, or the first states are lost.
     */
    private val _state: PublishSubject<SettingsState> by lazy { PublishSubject.create<SettingsState>() }
    val state: Observable<SettingsState> = _state

    /**
     * Filled by getSession and replaced after a successful status update. Every server action
     * below checks it before running.
     */
    var user: User? = null
    /**
     * Holds the default until getLanguage overwrites it with the stored value. changeLanguage
     * reads the store directly and does not use this field.
     */
    var language: String = "ar"

    override fun isFirstTimeUiCreate(bundle: Bundle?) {
    }

    /**
     * The returned Disposable is not added to disposables, so the caller owns it.
     */
    fun getLanguage(): Disposable {
        return usersLocalSource
            .getLanguage()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy {
                language = it
                _state.onNext(SettingsState.GetLanguage(it))
            }
    }

    fun getSession(): Disposable {
        return usersLocalSource
            .getSession()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy {
                // A session without a user emits nothing and leaves the cached user unchanged.
                if (it.user != null) {
                    user = it.user
                    _state.onNext(SettingsState.GetUser(it.user!!))
                }
            }
    }

    /**
     * This is the last step of logout: LogoutSuccess is emitted only after the local session has
     * been cleared.
     */
    private fun clearSession(): Disposable {
        return usersLocalSource
            .clearSession()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy {
                _state.onNext(SettingsState.LogoutSuccess)
            }
    }

    /**
     * Reads the session again to get registerDeviceId, and only does so when a user is cached.
     */
    private fun unregisterDevice() {
        if (user != null) {
            usersLocalSource
                .getSession()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy { session ->
                    if (session.registerDeviceId == null) {
                        // With no registered device there is nothing to unregister, so it goes
                        // straight to clearing the local session.
                        _state.onNext(SettingsState.HideProgressLoading)
                        clearSession()
                    } else {
                        // let returns null only when the id is null, and this branch has already
                        // ruled that out. The check at the add is there for the type.
                        val disposable =
                            session.registerDeviceId?.let {
                                authRepository
                                    .unregisterDevice(it)
                                    .subscribeOn(schedulers.io())
                                    .observeOn(schedulers.ui())
                                    .doOnSubscribe {
                                        _state.onNext(SettingsState.ShowProgressLoading)
                                    }
                                    .doOnSuccess {
                                        _state.onNext(SettingsState.HideProgressLoading)
                                    }
                                    .doOnError {
                                        _state.onNext(SettingsState.HideProgressLoading)
                                    }
                                    .subscribeBy(
                                        onError = {
                                            _state.onNext(SettingsState.GenericError)
                                        },
                                        onSuccess = { t ->
                                            if (t.isSuccessful()) {
                                                // Only a successful server response clears local
                                                // data. A failed response keeps the user logged in
                                                // locally and shows the error detail.
                                                clearSession()
                                            } else {
                                                _state.onNext(SettingsState.Error(t.error().detail))
                                            }
                                        }
                                    )
                            }
                        if (disposable != null) {
                            this.disposables.add(disposable)
                        }
                    }
                }.let { disposables.add(it) }
        }
    }

    /**
     * Loads the stored session, puts the updated user into it, writes it back, and only then
     * reports NewStatusSuccess.
     */
    private fun saveNewStatus(user: User): Disposable {
        return usersLocalSource
            .getSession()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy { session ->
                session.user = user
                usersLocalSource
                    .setSession(session)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeBy {
                        _state.onNext(SettingsState.NewStatusSuccess(user))
                    }
            }
    }

    /**
     * originalLang is the value read from storage and language is its converted form. Both go into
     * ChangeLanguageSuccess so the screen receives both.
     */
    private fun saveNewLanguage(language: String, originalLang: String): Disposable {
        return usersLocalSource
            .setLanguage(language)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy {
                _state.onNext(SettingsState.ChangeLanguageSuccess(originalLang, language))
            }
    }

    fun update(isChecked: Boolean) {
        // A checked switch maps to "active" and an unchecked one to "inactive". A failure here is
        // reported with NewStatusError, because fromLogout is false.
        val newStatus = if (isChecked) "active" else "inactive"
        updateEmployee(false, newStatus)
    }

    /**
     * Nothing happens without a cached user or a registerDeviceId. The stored language is sent to
     * the server through properLanguageSave, and it is saved locally only after the server accepts
     * it.
     */
    fun changeLanguage() {
        if (user != null) {
            usersLocalSource
                .getSession()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy { session ->
                    session.registerDeviceId?.let {
                        usersLocalSource
                            .getLanguage()
                            .subscribeOn(schedulers.io())
                            .observeOn(schedulers.ui())
                            .subscribeBy { lang ->
                                val newLang = properLanguageSave(lang)
                                val disposable = authRepository
                                    .patchLanguage(deviceId = it, language = newLang)
                                    .subscribeOn(schedulers.io())
                                    .observeOn(schedulers.ui())
                                    .doOnSubscribe {
                                        _state.onNext(SettingsState.ShowProgressLoading)
                                    }
                                    .doOnSuccess {
                                        _state.onNext(SettingsState.HideProgressLoading)
                                    }
                                    .doOnError {
                                        _state.onNext(SettingsState.HideProgressLoading)
                                    }
                                    .subscribeBy(
                                        onError = {
                                            _state.onNext(SettingsState.GenericError)
                                        },
                                        onSuccess = { t ->
                                            if (t.isSuccessful()) {
                                                // The stored language is replaced by its
                                                // toSaveLanguage form, and the value read before the
                                                // change is passed along as originalLang.
                                                saveNewLanguage(lang.toSaveLanguage(), lang)
                                            } else {
                                                _state.onNext(SettingsState.Error(t.error().detail))
                                            }
                                        }
                                    )
                                // The inner request and the outer subscriptions are each added to
                                // disposables, so all three are cleared with the view model.
                                this.disposables.add(disposable)
                            }.let { disposables.add(it) }
                    }
                }.let { disposables.add(it) }
        }
    }

    /**
     * Sends the first concept's key, the user id, the new status and the token. An empty concepts
     * list throws before any request is made.
     */
    fun updateEmployee(fromLogout: Boolean, status: String) {
        // Copied into a local val so the null check still holds inside the lambdas, since the
        // field is a mutable var.
        val user = this.user
        if (user != null) {
            authRepository
                .updateEmployee(user.attributes.concepts[0].key, user.id, status, user.attributes.token)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    _state.onNext(SettingsState.ShowProgressLoading)
                }
                .doOnSuccess {
                    _state.onNext(SettingsState.HideProgressLoading)
                }
                .doOnError {
                    _state.onNext(SettingsState.HideProgressLoading)
                }
                .subscribeBy(
                    onError = {
                        _state.onNext(SettingsState.GenericError)
                        if (!fromLogout) {
                            // The flag is true when the failed attempt was a switch to inactive.
                            // For example, unchecking the switch sends "inactive", and a failure
                            // emits NewStatusError(true).
                            _state.onNext(SettingsState.NewStatusError(status == "inactive"))
                        }
                    },
                    onSuccess = {
                        if (it.isSuccessful()) {
                            // The cached user is changed in place, and only after the server
                            // confirms the update.
                            user.attributes.status = status
                            this.user = user
                            if (fromLogout) {
                                // On logout the status is not saved locally. The chain continues
                                // to unregister the device and then clear the session.
                                unregisterDevice()
                            } else {
                                saveNewStatus(user)
                            }
                        } else {
                            // Both the server's error detail and, outside logout, the status error
                            // are emitted, in that order.
                            _state.onNext(SettingsState.Error(it.error().detail))
                            if (!fromLogout) {
                                _state.onNext(SettingsState.NewStatusError(status == "inactive"))
                            }
                        }
                    }
                ).let {
                    disposables.add(it)
                }
        }
    }

    fun logout() {
        // Logout first marks the user inactive on the server. If no user is cached, nothing is
        // sent and LogoutSuccess never arrives.
        updateEmployee(true, "inactive")
    }
}
