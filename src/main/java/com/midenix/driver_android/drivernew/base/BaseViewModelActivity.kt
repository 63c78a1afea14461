/*
 * Activity base that reads its view model class from the second type argument of the subclass
 * declaration. It obtains the instance through the injected factory and passes the launch intent's
 * extras to the view model's onCreate.
 */
package com.midenix.driver_android.drivernew.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.midenix.driver_android.drivernew.ViewModelFactory
import java.lang.reflect.ParameterizedType
import javax.inject.Inject

abstract class BaseViewModelActivity<B, VM : BaseViewModel> : BaseActivity<B, Any>() where B : ViewDataBinding {

    lateinit var viewModel: VM

    @Inject
    lateinit var factory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the runtime class to extend this class directly with concrete type arguments;
        // an intermediate generic subclass makes the casts fail.
        val type = ((javaClass
            .genericSuperclass) as ParameterizedType).actualTypeArguments[1]
        @Suppress("UNCHECKED_CAST") val c = type as Class<VM>
        viewModel = ViewModelProvider(this, factory)[c]
        viewModel.onCreate(intent.extras)
    }
}
