/*
 * Lets the user choose Arabic or English, then opens the landing screen. Tapping a language button
 * translates the layout, applies that locale and swaps which button and check image are
 * highlighted. It then stores the code in the view model's selectedLanguage. Tapping continue asks
 * the view model to save the choice. After both of its writes succeed, the view model emits
 * GoToOnboarding, which this activity turns into starting LandingActivity. The observer is set up
 * in onCreate, before any tap, because the underlying PublishSubject does not replay earlier
 * emissions.
 */
package com.midenix.driver_android.drivernew.features.languagechange

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Lifecycle

import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.LanguageSelectionActivityBinding
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
import com.midenix.driver_android.drivernew.ext.gone
import com.midenix.driver_android.drivernew.ext.inF
import com.midenix.driver_android.drivernew.ext.inS
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.translate
import com.midenix.driver_android.drivernew.ext.updateLanguage
import com.midenix.driver_android.drivernew.ext.visible
import com.midenix.driver_android.drivernew.features.landing.LandingActivity
import com.midenix.driver_android.drivernew.logs.AppLogger

import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy

class LanguageChangeActivity :
        BaseViewModelActivity<LanguageSelectionActivityBinding, LanguageChangeViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupVmObservers()
        setupButton()
    }

    private fun setupVmObservers() {
        // Kept in disposables so the subscription ends with the activity. BUFFER queues emissions
        // instead of dropping them if the UI thread lags.
        disposables.add(
                viewModel.state
                        .toFlowable(BackpressureStrategy.BUFFER)
                        .observeOn(schedulers.ui())
                        .subscribeBy(
                                onError = {
                                    AppLogger.error(it.message)
                                }, onNext = { handleState(it) }
                        )
        )
    }


    private fun setupButton() {

        // Save the selected language
        disposables.add(binding.continueText.safeTap {
            // This only saves; navigation waits for GoToOnboarding on the state stream.
            viewModel.saveNewLanguage()
        })

        disposables.add(binding.arabic.safeTap {
            // These codes must match what goToOnboarding later passes to updateLanguage, inF and
            // inS.
            binding.root.translate("ar")
            updateLanguage("ar")
            binding.title1.text = resources.getString(R.string.please_pick_a_language_ar_only)
            binding.title2.text =
                    resources.getString(R.string.please_pick_a_language_message_ar_only)
            binding.continueText.text = resources.getString(R.string.proceed_ar_only)
            binding.arabic.background =
                    resources.getDrawable(R.drawable.button_orange_stroke)
            binding.english.background =
                    resources.getDrawable(R.drawable.bg_white_corner_ten_button)
            binding.imageEng.gone()
            binding.imageAR.visible()

            // This is held only in memory until continue is tapped.
            viewModel.selectedLanguage = "ar"
        })

        disposables.add(binding.english.safeTap {
            binding.root.translate("en")
            updateLanguage("en")

            binding.title1.text = resources.getString(R.string.please_pick_a_language_en_only)
            binding.title2.text =
                    resources.getString(R.string.please_pick_a_language_message_en_only)
            binding.continueText.text = resources.getString(R.string.proceed_en_only)
            binding.english.background =
                    resources.getDrawable(R.drawable.button_orange_stroke)
            binding.arabic.background =
                    resources.getDrawable(R.drawable.bg_white_corner_ten_button)
            binding.imageAR.gone()
            binding.imageEng.visible()

            viewModel.selectedLanguage = "en"
        })

    }

    override fun getLayoutId() = R.layout.language_selection_activity

    private fun handleState(state: LanguageChangeState) {
        // Emissions that arrive while the activity is not resumed are dropped rather than
        // deferred, so a save that finishes in the background does not navigate.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }

        // Goto landing page
        when (state) {
            LanguageChangeState.GoToOnboarding -> {
                goToOnboarding()
            }
            is LanguageChangeState.GetLanguage -> {}
        }
    }
    private fun goToOnboarding() {
        // The saved selection is applied again before LandingActivity starts. finishAffinity then
        // removes this activity and the earlier ones in the task.
        updateLanguage(viewModel.selectedLanguage)
        startActivity(Intent(this@LanguageChangeActivity, LandingActivity::class.java))
        finishAffinity()
        // inF and inS pick the enter and exit animations from the selected language code.
        overridePendingTransition(inF(viewModel.selectedLanguage),inS(viewModel.selectedLanguage))
    }

}
