/*
 * Drives the login screen: it checks the entered fields, logs in, marks the employee active in
 * their first concept, fetches that concept in the chosen language, and writes concept and user
 * into the stored session. Each step is an Rx chain run on the io scheduler and observed on ui,
 * and on success it starts the next step. Progress, errors and the final result all go out as
 * LoginState events through one subject. Subscriptions are kept in the inherited disposables.
 */
package com.midenix.driver_android.drivernew.features.login

import android.os.Bundle
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.concept.ConceptRepository
import com.midenix.driver_android.drivernew.data.user.AuthRepository
import com.midenix.driver_android.drivernew.domain.models.concept.Concept
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.utils.ResourceManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val usersLocalSource: UsersLocalSource,
    private val resourceManager: ResourceManager,
    private val conceptRepository: ConceptRepository

) : BaseViewModel() {

    /**
     * A PublishSubject does not replay, so any event sent before the view subscribes to state is
     * lost; the view has to subscribe before calling signIn.
     */
    private val _state: PublishSubject<LoginState> by lazy {
        PublishSubject.create<LoginState>()
    }
    val state: Observable<LoginState>
        get() = _state
    override fun isFirstTimeUiCreate(bundle: Bundle?) {
    }

    /**
     * Set by signIn before validation and read later by loadConcept, so the concept is requested
     * in the language of the latest sign-in attempt.
     */
    var language = "ar"

    fun signIn(username: String, password: String, lang: String) {

        language = lang

        // validateFields has already sent the matching Error, so nothing is requested here.
        if (!validateFields(username, password, lang))
            return

        // doOnError runs before the subscriber's onError, so on failure HideProgressLoading is
        // sent before GenericError. A response that arrives but is not successful sends an Error
        // carrying the server's detail.
        val disposable = authRepository
            .login(username, password)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { _state.onNext(LoginState.ShowProgressLoading) }
            .doOnSuccess { _state.onNext(LoginState.HideProgressLoading) }
            .doOnError { _state.onNext(LoginState.HideProgressLoading) }
            .subscribeBy(
                onError = { _state.onNext(LoginState.GenericError) },
                onSuccess = {

                    if (it.isSuccessful) {
                        this.updateEmployee(it.value())
                    } else
                        _state.onNext(LoginState.Error(it.error().detail))
                }
            )

        disposables.add(disposable)

    }

    /**
     * The returned Disposable is not added to disposables, so the caller owns it. With no onError
     * given, a failed write sends no LoginState.
     */
    fun saveNewLanguage(lang: String): Disposable {

        return usersLocalSource.setLanguage(lang)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = { _state.onNext(LoginState.LanguageSuccess(lang)) }
            )

    }


    /**
     * Last step of the sign-in chain: the stored session is read, its concept and user are
     * replaced, and it is written back. SuccessfulLogin is sent only after that write succeeds.
     */
    private fun saveSessionConcept(concept: Concept, user: User): Disposable {

        return usersLocalSource
            .getSession()
            .flatMap {

                it.concept = concept
                it.user = user

                usersLocalSource.setSession(it)
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { _state.onNext(LoginState.GenericError) },
                onSuccess = { _state.onNext(LoginState.SuccessfulLogin) }
            )

    }


    private fun updateEmployee(user: User) {

        // A user without a concept has none to be made active in, so the sign-in ends with an error.
        if (user.attributes.concepts.isEmpty()) {
            _state.onNext(LoginState.GenericError)
            return
        }

        // Only the first concept is used; with concepts [A, B] the employee is activated in A.
        val disposable = authRepository
            .updateEmployee(
                concept = user.attributes.concepts[0].key,
                employeeId = user.id,
                status = "active",
                token = user.attributes.token
            )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { _state.onNext(LoginState.ShowProgressLoading) }
            .doOnSuccess { _state.onNext(LoginState.HideProgressLoading) }
            .doOnError { _state.onNext(LoginState.HideProgressLoading) }
            .subscribeBy(
                onError = { _state.onNext(LoginState.GenericError) },
                onSuccess = {

                    if (it.isSuccessful) {
                        // The status is changed on the local user only after the server accepts
                        // it, so the user saved in the session carries "active".
                        user.attributes.status = "active"
                        this.loadConcept(user)
                    } else
                        _state.onNext(LoginState.Error(it.error().detail))
                }
            )
        disposables.add(disposable)
    }


    private fun loadConcept(user: User?) {

        // When this check fails, no state is sent and the progress stays as it was.
        if (user != null && !user.attributes.concepts.isEmpty()) {

            val disposable = conceptRepository
                .concept(user.attributes.concepts[0].key, this.language)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { _state.onNext(LoginState.ShowProgressLoading) }
                .doOnSuccess { _state.onNext(LoginState.HideProgressLoading) }
                .doOnError { _state.onNext(LoginState.HideProgressLoading) }
                .subscribeBy(
                    onError = { _state.onNext(LoginState.GenericError) },
                    onSuccess = {

                        if (it.isSuccessful) {

                            // The session write is added to the same composite, so it is cleared
                            // along with the other requests.
                            disposables.add(this.saveSessionConcept(it.value(), user))

                        } else
                            _state.onNext(LoginState.Error(it.error().detail))
                    }
                )
            disposables.add(disposable)
        }
    }


    /**
     * The username is checked first, so when both fields are empty only the username message is
     * shown. Only lang exactly "ar" picks the Arabic strings; any other value, such as "en", uses
     * the default ones.
     */
    private fun validateFields(username: String, password: String, lang: String): Boolean = when {
        username.isEmpty() -> {
            if (lang == "ar")
                _state.onNext(LoginState.Error(resourceManager.getString(R.string.please_enter_your_username_ar)))
            else
                _state.onNext(LoginState.Error(resourceManager.getString(R.string.please_enter_your_username)))
            false
        }
        password.isEmpty() -> {
            if (lang == "ar")
                _state.onNext(LoginState.Error(resourceManager.getString(R.string.please_enter_your_password_ar)))
            else
                _state.onNext(LoginState.Error(resourceManager.getString(R.string.please_enter_your_password)))

            false
        }
        else -> true
    }


}
