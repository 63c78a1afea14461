/*
 * Runs a three-page onboarding pager that leads to the login screen. onCreate wires up the dot
 * indicators, the pager and its page listener, the view-model state stream and the two buttons.
 * Each page selection updates the button label, animates the dots and records the index that the
 * Continue button reads. A skip tap, a Continue tap on the last page, or a NextPage state received
 * while resumed each open LoginActivity and finish this screen. A timer handler, when one is set,
 * is paused while the pager is touched and resumed on release.
 */
package com.midenix.driver_android.drivernew.features.landing

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ActivityOnboardingBinding
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
import com.midenix.driver_android.drivernew.ext.getDimen
import com.midenix.driver_android.drivernew.ext.inF
import com.midenix.driver_android.drivernew.ext.inS
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.features.login.LoginActivity
import com.midenix.driver_android.drivernew.javadoc.TimerHandler
import com.midenix.driver_android.drivernew.logs.AppLogger
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy

class LandingActivity : BaseViewModelActivity<ActivityOnboardingBinding, LandingViewModel>() {

    private val landingPagerAdapter by lazy { LandingPagerAdapter(supportFragmentManager) }

    private var timer: TimerHandler? = null

    private var indicatorDefaultWidth = 0

    private var indicatorSelectedWidth = 0

    /**
     * Index of the page whose dot is selected. Only animatePageIndicator sets it, and the Continue
     * button reads it to tell whether the last page is showing.
     */
    private var currentSelectedIndex = 0

    private val timerHandlerListener = object : TimerHandler.TimerHandlerListener {
        override fun getNextItem(): Int {
            // Wraps to the first page after the last one. With three pages, item 1 yields 2 and
            // item 2 yields 0.
            return if (binding.viewPager.currentItem < landingPagerAdapter.count - 1) {
                binding.viewPager.currentItem + 1
            } else {
                0
            }
        }

        override fun callBack() {
            scrollNextPage()
        }
    }

    override fun getLayoutId() = R.layout.activity_onboarding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupPagerIndicator runs first, so the widths and currentSelectedIndex are set before
        // the pager listener can call animatePageIndicator.
        setupPagerIndicator()
        setupViewPager()
        setupVmObservers()
        setupVm()
        setupButton()
    }

    private fun setupPagerIndicator() {
        indicatorDefaultWidth = getDimen(R.dimen.dot)
        indicatorSelectedWidth = getDimen(R.dimen.dot)

        currentSelectedIndex = 0

        val indicator1 = binding.indicator1

        indicator1.isSelected = true
        // Marks the first dot as selected so the views agree with currentSelectedIndex 0.
        indicator1.layoutParams.width = getDimen(R.dimen.dot)
    }

    private fun setupButton() {
        // Both click subscriptions are kept in disposables, next to the view-model observer.
        disposables.add(
            binding.skipText.safeTap {
                goToLogin()
            }
        )

        disposables.add(
            binding.continueText.safeTap {
                // Index 2 is the last of the adapter's three pages, so Continue leaves onboarding
                // there instead of wrapping back to page 0.
                if (currentSelectedIndex == 2) {
                    goToLogin()

                } else {
                    scrollNextPage()
                }

            }
        )

    }

    private fun scrollNextPage() {
        val currentItem = binding.viewPager.currentItem

        // Uses the same wrap rule as getNextItem: from the last page it returns to page 0.
        val nextItem = if (currentItem < landingPagerAdapter.count - 1) {
            currentItem + 1
        } else {
            0
        }

        // Passing true asks for a smooth scroll. onPageSelected then updates the label and the
        // dots.
        binding.viewPager.setCurrentItem(nextItem, true)
    }


    private fun setupVm() {
        viewModel.setLanding()
    }

    override fun onResume() {
        super.onResume()
        // setAutoScroll stops and clears any timer, so timer is null after each resume.
        setAutoScroll()
    }

    private fun setAutoScroll() {
        disableAutoScroll()
    }

    private fun disableAutoScroll() {
        // The handler is stopped before its reference is dropped, so its queued messages and
        // listener are removed first.
        stopTimer()
        timer = null
    }

    internal fun startTimer() {
        // Acts only on an existing handler that is stopped, so a second start is ignored. The
        // listener is attached and old messages are cleared before tick(0) and before isStopped is
        // reset.
        timer?.let { handler ->
            if (handler.isStopped) {
                handler.listener = timerHandlerListener
                handler.removeCallbacksAndMessages(null)
                handler.tick(0)
                handler.isStopped = false
            }
        }
    }

    internal fun stopTimer() {
        timer?.let { handler ->
            if (!handler.isStopped) {
                handler.removeCallbacksAndMessages(null)
                handler.listener = null
                handler.isStopped = true
            }
        }
    }

    private fun setupViewPager() {
        binding.viewPager.apply {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) = Unit

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = Unit

                override fun onPageSelected(position: Int) {

                    // Page 2 is the last page, so the button reads done there.
                    if (position == 2) {
                        binding.continueText.text = resources.getString(R.string.done)
                    } else {
                        binding.continueText.text = resources.getString(R.string.continue_caps)
                    }

                    animatePageIndicator(position)
                }
            })

            // Pause auto scroll while the user is touching the pager
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> stopTimer()
                    MotionEvent.ACTION_UP -> startTimer()
                }
                // Returning false leaves the event unconsumed, so the pager still handles the drag
                // itself.
                false
            }

            adapter = landingPagerAdapter
        }
    }

    internal fun animatePageIndicator(position: Int) {
        // Only positions 0 to 2 map to a dot and any other value throws, so these branches must
        // match the adapter's count.
        val selectedIndicator: View = when (position) {
            0 -> binding.indicator1
            1 -> binding.indicator2
            2 -> binding.indicator3
            else -> throw IllegalArgumentException("Invalid position!")
        }

        val currentSelectedIndicator: View = when (currentSelectedIndex) {
            0 -> binding.indicator1
            1 -> binding.indicator2
            2 -> binding.indicator3
            else -> throw IllegalStateException("Invalid currentSelectedIndicator!")
        }

        selectedIndicator.isSelected = true
        currentSelectedIndicator.isSelected = false

        val expandAnim =
            ValueAnimator.ofInt(indicatorDefaultWidth, indicatorSelectedWidth).apply {
                addUpdateListener { valueAnimator ->
                    val updatedValue = valueAnimator.animatedValue as Int
                    selectedIndicator.layoutParams.width = updatedValue
                    // Changing the layoutParams width needs requestLayout on every frame before
                    // the new width is drawn.
                    selectedIndicator.requestLayout()
                }
            }

        val shrinkAnim =
            ValueAnimator.ofInt(indicatorSelectedWidth, indicatorDefaultWidth).apply {
                addUpdateListener { valueAnimator ->
                    val updatedValue = valueAnimator.animatedValue as Int
                    currentSelectedIndicator.layoutParams.width = updatedValue
                    currentSelectedIndicator.requestLayout()
                }
            }

        val animatorSet = AnimatorSet()

        animatorSet.playTogether(expandAnim, shrinkAnim)
        // Both widths animate together over 600 ms, one growing and one shrinking in step.
        animatorSet.duration = 600L
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.start()

        // This is updated last because currentSelectedIndicator above must still refer to the
        // previous page's dot.
        currentSelectedIndex = position
    }

    private fun setupVmObservers() {
        disposables.add(
            viewModel.state.toFlowable(BackpressureStrategy.BUFFER)
                .observeOn(schedulers.ui()).subscribeBy(
                    onError = {
                        AppLogger.error(it.message)
                    },
                    onNext = {
                        handleState(it)
                    }
                )
        )
    }

    private fun handleState(state: LandingState) {
        // States that arrive while the screen is not resumed are dropped, not queued, so
        // navigation never starts from a paused activity.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }

        when (state) {
            LandingState.NextPage -> {
                goToLogin()
            }
        }
    }

    private fun goToLogin() {
        val i = Intent(this@LandingActivity, LoginActivity::class.java)
        startActivity(i)
        // Finishing removes onboarding from the back stack, so Back from login does not return
        // here. The transition override follows startActivity and finish, and pageLanguage picks
        // its animations.
        finish()
        overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
    }

    companion object {
        const val AUTO_SCROLL_INTERVAL = 4000L
    }
}
