/*
 * Dialog fragment base that adds an injected view model to BaseDialogFragment. Before the layout
 * is inflated, onCreateView reads the view model class from the subclass's second type argument.
 * It gets the instance from either this fragment's or the host activity's provider and passes the
 * fragment arguments to its onCreate, so the view model is ready when the binding is created.
 */
package com.midenix.driver_android.drivernew.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.midenix.driver_android.drivernew.di.Injectable
import java.lang.reflect.ParameterizedType
import javax.inject.Inject

abstract class BaseViewModelDialogFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseDialogFragment<B>(), Injectable {

    @Inject
    lateinit var scheduler: BaseSchedulerProvider

    /**
     * Override this to ``true`` if ``ViewModel`` should share between ``Activity`` and ``Fragment``.
     * By default ``ViewModel`` won't be sharing between ``Activity`` and ``Fragment``.
     */
    open fun setActivityAsViewModelProvider(): Boolean = false

    lateinit var viewModel: VM

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With the activity as provider, every fragment of that activity asking for the same class
        // gets one shared instance; onCreate runs on each view creation, and BaseViewModel limits
        // first-time setup to once.
        @Suppress("UNCHECKED_CAST") viewModel =
                (((javaClass.genericSuperclass) as ParameterizedType).actualTypeArguments[1] as Class<VM>).let { c ->
                    (if (setActivityAsViewModelProvider())
                        ViewModelProviders.of(requireActivity(), viewModelFactory)
                    else
                        ViewModelProviders.of(this, viewModelFactory)
                            ).get(c)
                }.apply {
                    onCreate(arguments)
                }
        // The parent inflates the binding only after viewModel is assigned.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
