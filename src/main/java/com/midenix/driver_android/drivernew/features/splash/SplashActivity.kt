/*
 * Shows the splash screen, applies the stored page language, and two seconds later asks
 * SplashViewModel which screen comes next. States from the view model arrive on the UI scheduler
 * and go through handleState. handleState holds them in pendingStates until the activity is
 * resumed, and onResume then handles them in arrival order. Each navigation state starts its
 * activity, finishes the splash and sets the transition animation.
 */
package com.midenix.driver_android.drivernew.features.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.lifecycle.Lifecycle

import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.SplashActivityBinding
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
import com.midenix.driver_android.drivernew.ext.inF
import com.midenix.driver_android.drivernew.ext.inS
import com.midenix.driver_android.drivernew.ext.updateLanguage
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import com.midenix.driver_android.drivernew.features.languagechange.LanguageChangeActivity
import com.midenix.driver_android.drivernew.features.login.LoginActivity
import com.midenix.driver_android.drivernew.logs.AppLogger

import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class SplashActivity : BaseViewModelActivity<SplashActivityBinding, SplashViewModel>() {

    // States that arrive while the activity is not resumed wait here for onResume.
    private val pendingStates = mutableListOf<SplashState?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this@SplashActivity.updateLanguage(pageLanguage)

        // Subscribed before setupUser so a listener exists before any state is emitted, because
        // the view model's PublishSubject drops states sent with no subscriber.
        setupVmObservers()
        setupUser()
    }

    override fun onResume() {
        super.onResume()
        // States held while the activity was not resumed are handled now, in their order; posted, since
        // the lifecycle reads RESUMED only once onResume has returned.
        Handler().post { pendingStates.toList().also { pendingStates.clear() }.forEach(::handleState) }
    }

    private fun setupUser() {
        // The view model check starts two seconds after onCreate, so the splash stays visible for
        // at least that long.
        Handler().postDelayed({
            viewModel.getPreLanguageChange()
        }, 2000)
    }

    private fun setupVmObservers() {
        disposables += viewModel
            .state
            .toFlowable(BackpressureStrategy.BUFFER)
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    AppLogger.error(it.message)
                },
                onNext = this@SplashActivity::handleState
            )
    }

    private fun handleState(state: SplashState?) {

        // States that arrive while the activity is not resumed are held for onResume, as the
        // subject does not replay them.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            pendingStates += state
            return
        }

        // A null state, or GetLanguage, matches no branch and does nothing.
        when (state) {
            is SplashState.GoToHome -> goToHome()
            is SplashState.GoToLogin -> goToLogin()
            is SplashState.GoToPreLanguageChange -> goToPreLanguageChange()
            else -> {}
        }
    }

    private fun goToPreLanguageChange() {
        startActivity(Intent(this, LanguageChangeActivity::class.java))
        finish()
        // Called right after finish so the animation applies to this switch away from the splash.
        overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
    }

    private fun goToHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
        overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
        overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
    }

    override fun getLayoutId() = R.layout.splash_activity
}
