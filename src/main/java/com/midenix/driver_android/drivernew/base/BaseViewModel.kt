/*
 * ViewModel base holding injected schedulers and a lazily created disposables container that
 * onCleared clears. onCreate may be called on every UI creation but forwards to
 * isFirstTimeUiCreate only the first time for this instance.
 */
package com.midenix.driver_android.drivernew.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class BaseViewModel : ViewModel() {

    @Inject
    lateinit var schedulers: BaseSchedulerProvider

    open val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    private var isFirstTimeUiCreate = true

    open fun onCreate(bundle: Bundle?) {
        if (isFirstTimeUiCreate) {
            isFirstTimeUiCreate(bundle)
            isFirstTimeUiCreate = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    abstract fun isFirstTimeUiCreate(bundle: Bundle?)
}
