/*
 * Supplies the three onboarding pages, each a plain Fragment inflated from its own layout. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package com.midenix.driver_android.drivernew.features.landing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.midenix.driver_android.R

class LandingPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The pager asks only for positions below getCount, so the else branch is reached only if the
     * two fall out of step.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                Fragment(R.layout.fragment_onboarding_step1)
            }

            1 -> {
                Fragment(R.layout.fragment_onboarding_step2)
            }

            2 -> {
                Fragment(R.layout.fragment_onboarding_step3)
            }

            else -> {
                throw IllegalStateException("Invalid fragment position in home walkthrough!")
            }
        }
    }

    /**
     * Must match the branches above and the fixed index 2 that LandingActivity treats as the last
     * page.
     */
    override fun getCount() = 3
}
