package com.midenix.driver_android.drivernew

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/*
this class implements the ViewModelProvider factory and is the one that uses
the injected providers.
*/
@Singleton
@Suppress("UNCHECKED_CAST")
class ViewModelFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact class match wins. Otherwise the first key that is a subclass of modelClass is
        // used, so with several subclasses the choice follows the map's iteration order.
        var creator = creators[modelClass]
        if (creator == null) {
            // loop through the allowable keys
            for ((key, value) in creators) {
                // if it's allowed, use its Provider<ViewModel>
                // and break out, since we have what we need
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        // check to make sure that one of the ViewModels matches
        if (creator == null) {
            // Reached when no key equals modelClass or extends it.
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            // Any exception from the provider is wrapped in a RuntimeException.
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
