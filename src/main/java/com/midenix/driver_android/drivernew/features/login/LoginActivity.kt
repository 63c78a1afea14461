/*
 * Runs the sign-in screen: it passes the typed credentials to LoginViewModel and reacts to each
 * LoginState the view model emits. Every state goes through handleState. When the screen is not
 * resumed, handleState queues the state in pendingStates, and onResume replays the queue in order.
 * A successful login opens HomeActivity and finishes this screen. A language change updates the
 * locale and then restarts the screen. Each Rx subscription is added to disposables.
 */
package com.midenix.driver_android.drivernew.features.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.method.HideReturnsTransformationMethod
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Lifecycle
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.LoginActivityBinding
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
import com.midenix.driver_android.drivernew.ext.gone
import com.midenix.driver_android.drivernew.ext.inF
import com.midenix.driver_android.drivernew.ext.inS
import com.midenix.driver_android.drivernew.ext.outF
import com.midenix.driver_android.drivernew.ext.outS
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.showAlertDialog
import com.midenix.driver_android.drivernew.ext.updateLanguage
import com.midenix.driver_android.drivernew.ext.visible
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import com.midenix.driver_android.drivernew.logs.AppLogger
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy

class LoginActivity : BaseViewModelActivity<LoginActivityBinding, LoginViewModel>() {

    override fun getLayoutId(): Int = R.layout.login_activity

    // States that arrive while the activity is not resumed wait here for onResume.
    private val pendingStates = mutableListOf<LoginState>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing here, before the screen is resumed, means that states emitted this early go
        // to pendingStates.
        setupVmObservers()
        setupButton()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // States held while the activity was not resumed are handled now, in their order; posted, since
        // the lifecycle reads RESUMED only once onResume has returned.
        Handler().post { pendingStates.toList().also { pendingStates.clear() }.forEach(::handleState) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // outF and outS pick the closing animation pair from pageLanguage.
        overridePendingTransition(outF(pageLanguage), outS(pageLanguage))

    }

    private fun setupButton() {
        // The subscription that safeTap returns is kept in disposables, so it is released with the
        // others.
        disposables.add(
                binding.loginButton.safeTap {
                    hideKeyboard()
                    // Both fields are read at tap time and passed on without any local checks.
                    viewModel.signIn(binding.username.text.toString(), binding.password.text.toString(), pageLanguage)
                }
        )

        binding.password.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done goes through performClick, so it runs the same safeTap handler as a tap on
                // the button.
                binding.loginButton.performClick()
            }
            // Returning true consumes every editor action, not only Done.
            true
        }

    }

    private fun setupViews() {


        // This shows the username's characters instead of masking them.
        binding.username.transformationMethod = HideReturnsTransformationMethod.getInstance()



        // Toggle between Arabic and English
        binding.clockInOrOutSegmented.setOnPositionChangedListener {
            // The new position is ignored. The target follows pageLanguage: "ar" becomes "en", and
            // any other value becomes "ar".
            if (pageLanguage == "ar")
                viewModel.saveNewLanguage("en")
            else
                viewModel.saveNewLanguage("ar")


        }

    }


    private fun setupVmObservers() {
        disposables.add(
                viewModel.state
                        .toFlowable(BackpressureStrategy.BUFFER)
                        .observeOn(schedulers.ui())
                        .subscribeBy(
                                onError = { AppLogger.error(it.message) },
                                onNext = {
                                    handleState(it)
                                })
        )

    }

    private fun handleState(state: LoginState) {
        // States that arrive while the screen is not resumed are held and handled on resume, so a
        // login result emitted during a pause still reaches the screen.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            pendingStates += state
            return
        }

        when (state) {

            LoginState.ShowProgressLoading -> {
                binding.loading.visible()
            }

            LoginState.HideProgressLoading -> {
                binding.loading.gone()
            }
            LoginState.SuccessfulLogin -> {
                goToHome()

            }
            LoginState.GenericError -> {
                showAlertDialog(resources.getString(R.string.generic_error))
            }

            is LoginState.LanguageSuccess -> {
                // After the locale update, the restart waits 350 ms. finishAffinity then finishes
                // this activity and the ones below it in the task, leaving the new LoginActivity.
                updateLanguage(state.language)
                // Restart the screen so the new locale takes effect
                Handler().postDelayed({
                    startActivity(Intent(this, LoginActivity::class.java))
                    finishAffinity()
                }, 350)
            }



            is LoginState.Error -> {
                showAlertDialog(state.message)
            }
            is LoginState.GetLanguage -> {}


        }

    }


    private fun goToHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
        // This is called right after startActivity and finish, so the opening animation chosen
        // from pageLanguage applies to HomeActivity.
        overridePendingTransition(inF(pageLanguage), inS(pageLanguage))

    }

}
