/*
 * Settings screen for closing, opening closed orders, logging out, switching language and clocking
 * in or out through a segmented control. Taps and segment changes call SettingsViewModel, whose
 * SettingsState results come back on the UI thread into handleState. handleState holds states
 * until the screen is resumed. For Arabic the segment positions are mirrored against the status
 * values through actualChecked. dontLoad is raised while code moves the segment, so the listener
 * does not report that move as a user change.
 */
package com.midenix.driver_android.drivernew.features.settings

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Lifecycle
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.SettingsActivityBinding
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
import com.midenix.driver_android.drivernew.ext.gone
import com.midenix.driver_android.drivernew.ext.inF
import com.midenix.driver_android.drivernew.ext.inS
import com.midenix.driver_android.drivernew.ext.outF
import com.midenix.driver_android.drivernew.ext.outS
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.showAlertDialog
import com.midenix.driver_android.drivernew.ext.toStatusInt
import com.midenix.driver_android.drivernew.ext.translate
import com.midenix.driver_android.drivernew.ext.updateLanguage
import com.midenix.driver_android.drivernew.ext.visible
import com.midenix.driver_android.drivernew.features.corders.ClosedOrdersActivity
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import com.midenix.driver_android.drivernew.features.login.LoginActivity
import com.midenix.driver_android.drivernew.logs.AppLogger
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy

class SettingsActivity : BaseViewModelActivity<SettingsActivityBinding, SettingsViewModel>() {

    /**
     * Raised in the GetUser and NewStatusError branches and cleared in setupSegmentedBg; while it
     * is true, segment changes are not sent to the view model.
     */
    var dontLoad = false

    // States that arrive while the activity is not resumed wait here for onResume.
    private val pendingStates = mutableListOf<SettingsState>()

    override fun getLayoutId(): Int = R.layout.settings_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached before setupVm so that states it triggers have a subscriber.
        // handleState holds any that arrive before RESUMED until onResume.
        setupVmObservers()
        setupVm()
        setupButton()
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // The session is requested on every resume, not only at creation, so returning to the
        // screen reloads it.
        viewModel.getSession()
        // States held while the activity was not resumed are handled now, in their order; posted, since
        // the lifecycle reads RESUMED only once onResume has returned.
        Handler().post { pendingStates.toList().also { pendingStates.clear() }.forEach(::handleState) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The transition runs after the back handling finishes the screen and depends on the
        // current language.
        overridePendingTransition(
            inF(viewModel.language),
            inS(viewModel.language)
        )
    }

    private fun setupVm() {
        viewModel.getLanguage()
    }

    private fun setupButton() {

        // safeTap hands back a Disposable; each one joins disposables so the tap subscriptions
        // share the activity's lifetime.
        binding.close.safeTap {
            onBackPressed()
        }.let { disposables.add(it) }


        binding.closedOrders.safeTap {
            goToClosedOrdersPage()
        }.let { disposables.add(it) }


        binding.logout.safeTap {
            viewModel.logout()
        }.let { disposables.add(it) }


        binding.languageLabel.safeTap {
            viewModel.changeLanguage()
        }.let { disposables.add(it) }
    }

    private fun setupView() {
        // The listener gets the visual index; it is turned into a status, the background is
        // recoloured, and update receives true when the status is 1.
        binding.clockInOrOutSegmented.setOnPositionChangedListener {
            if (!dontLoad) {
                val new = actualChecked(it)
                setUpSegmented(new)
                viewModel.update(new == 1)
            }
        }
    }

    /**
     * Only in "ar" are the values swapped: 1 becomes 0 and any other value becomes 1, so a tap on
     * visual 0 gives status 1. In other languages the value passes through unchanged. Applying it
     * twice returns 0 and 1 to themselves.
     */
    private fun actualChecked(check: Int): Int {
        var actual = check
        if (pageLanguage == "ar") {
            actual = if (check == 1)
                0
            else
                1
        }

        return actual
    }

    /**
     * The same mirroring turns a status into a visual position. dontLoad is cleared here, after
     * setPosition, so the caller's raise covers that call.
     */
    private fun setupSegmentedBg(pos: Int) {
        val newPos = actualChecked(pos)
        binding.clockInOrOutSegmented.apply {
            setPosition(newPos)
        }
        dontLoad = false
    }

    /**
     * Status 1 gets app_orange and any other value gets R.color.ddd; requestLayout asks for the
     * control to be laid out again with the new background.
     */
    private fun setUpSegmented(pos: Int) {
        if (pos == 1) {
            binding.clockInOrOutSegmented.setBackgroundColor(
                resources.getColor(
                    R.color.app_orange
                )
            )
        } else {
            binding.clockInOrOutSegmented.setBackgroundColor(
                resources.getColor(
                    R.color.ddd
                )
            )
        }
        binding.clockInOrOutSegmented.requestLayout()
    }


    private fun goToClosedOrdersPage() {
        startActivity(Intent(this, ClosedOrdersActivity::class.java))
        overridePendingTransition(
            inF(viewModel.language),
            inS(viewModel.language)
        )
    }


    private fun setupVmObservers() {
        // The BUFFER strategy keeps every state in order when they come faster than the UI thread
        // consumes them. Rx ends the stream after onError, so states that follow an error are not
        // received.
        viewModel.state.toFlowable(BackpressureStrategy.BUFFER).observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    AppLogger.error(it.message)
                },
                onNext = {
                    handleState(it)
                }
            ).let { disposables.add(it) }
    }


    private fun handleState(state: SettingsState) {

        // States that arrive while the screen is not resumed are held for onResume, and this
        // includes the navigation results.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            pendingStates += state
            return
        }
        when (state) {
            is SettingsState.ShowProgressLoading -> {
                binding.loading.visible()
            }

            is SettingsState.HideProgressLoading -> {
                binding.loading.gone()
            }

            is SettingsState.GenericError -> {
                showAlertDialog(resources.getString(R.string.generic_error))
            }

            is SettingsState.ChangeLanguageSuccess -> {
                // After the new language is applied, the whole task is cleared and HomeActivity
                // starts fresh in that language.
                updateLanguage(state.new)
                val intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                finishAffinity()
                overridePendingTransition(
                    inF(state.language),
                    inS(state.language)
                )
            }

            is SettingsState.GetLanguage -> {
                binding.language = state.language
                binding.root.translate(state.language)
            }



            is SettingsState.GetUser -> {

                // Raised before the segment is moved, so the position set by setupSegmentedBg is
                // not sent back through update.
                dontLoad = true

                // The status is reduced to an int, where 1 shows as clocked in, as setUpSegmented
                // colours it.
                val actual = state.user.attributes.status.toStatusInt()

                setUpSegmented(actual)

                setupSegmentedBg(actual)

                binding.user = state.user



            }

            is SettingsState.NewStatusSuccess -> {
                binding.user = state.user
                 // When the new status is 1, the screen triggers a click on HomeActivity's
                 // locationTap through its static reference. The safe calls skip this when there
                 // is no instance or binding, and any exception is only printed.
                 try {
                     val actual = state.user.attributes.status.toStatusInt()
                     if (actual == 1) {
                         HomeActivity.activity?.binding?.locationTap?.performClick()
                     }
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }



            is SettingsState.NewStatusError -> {
                // switch back to the status held before the failed change (isChecked: clocked in)
                val actual = if (state.isChecked) 1 else 0
                // dontLoad keeps the listener from sending this restore back as a new change;
                // setupSegmentedBg mirrors the status for Arabic and clears the flag.
                dontLoad = true
                setupSegmentedBg(actual)
                setUpSegmented(actual)
            }



            is SettingsState.Error -> {
                showAlertDialog(state.message)
            }

            is SettingsState.LogoutSuccess -> {
                // Logout takes the language from the view model for the exit transitions and
                // clears the task before showing LoginActivity.
                val pageLanguage = viewModel.language
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
                finishAffinity()
                overridePendingTransition(
                    outF(pageLanguage),
                    outS(pageLanguage)
                )
            }


        }
    }

}
