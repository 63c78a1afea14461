/*
 * Performs the same view model lookup as the dialog variant, but for plain fragments built on
 * DaggerFragment, whose injected factory creates the instance. The class comes from the second
 * type argument of the direct subclass declaration, and onCreate receives the fragment arguments
 * before the parent inflates the view.
 */
package com.midenix.driver_android.drivernew.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.midenix.driver_android.drivernew.di.Injectable
import java.lang.reflect.ParameterizedType

abstract class BaseViewModelFragment<B : ViewDataBinding, VM : BaseViewModel> :
    DaggerFragment<B>(), Injectable {

    lateinit var viewModel: VM

    /**
     * Returning true scopes the view model to the host activity, so it is shared with the activity
     * and its other fragments.
     */
    open fun setActivityAsViewModelProvider(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel =
                (((javaClass
                    .genericSuperclass) as ParameterizedType).actualTypeArguments[1] as Class<VM>).let { c ->
                    (if (setActivityAsViewModelProvider())
                        ViewModelProvider(requireActivity(), viewModelFactory)
                    else
                        ViewModelProvider(this, viewModelFactory)
                            ).get(c)
                }.apply {
                    onCreate(arguments)
                }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
