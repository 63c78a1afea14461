/*
 * Fragment base marked Injectable that holds the injected scheduler provider and the view model
 * factory used by the view model fragments.
 */
package com.midenix.driver_android.drivernew.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.midenix.driver_android.drivernew.di.Injectable
import javax.inject.Inject

abstract class DaggerFragment<DB: ViewDataBinding> : BaseFragment<DB>(), Injectable {
    @Inject
    lateinit var scheduler: BaseSchedulerProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
