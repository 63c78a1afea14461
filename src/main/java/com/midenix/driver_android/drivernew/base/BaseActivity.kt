/*
 * Gives data-binding activities a shared setup: onCreate reads the saved page language from the
 * injected SharedPreferences, inflates the subclass layout named by getLayoutId into binding, and
 * passes the root view with that language to the translate extension. The injected fields are
 * lateinit, so they must be filled before onCreate reads sharedPreferences. Helpers hide the soft
 * keyboard and open a route to a LatLng, first through the Google Maps app and otherwise through a
 * web URL. Fragments are injected through the dispatching injector this activity returns.
 */
package com.midenix.driver_android.drivernew.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.ext.translate
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils

/**
 * [BaseActivity] is base [AppCompatActivity] class for [ViewDataBinding] layouts.
 */
abstract class BaseActivity<B : ViewDataBinding, T> : AppCompatActivity(), HasSupportFragmentInjector {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    /**
     * Shared container where subclasses can collect their Rx subscriptions.
     */
    protected val disposables = CompositeDisposable()

    @Inject
    lateinit var schedulers: BaseSchedulerProvider

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Stays empty until onCreate replaces it with the stored language.
     */
    var pageLanguage: String = ""

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to "ar" when the key is absent; this has to run before translate, which uses
        // the value.
        pageLanguage = sharedPreferences.getString("LANGUAGE_KEY", "ar").toString()
        // Inflates the layout from getLayoutId, sets it as the content view and returns the
        // generated binding typed as B.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // Lets LiveData bound in the layout refresh while this activity is active.
        binding.lifecycleOwner = this
        val view = binding.root
        view.translate(pageLanguage)
    }

    /**
     * Hides the keyboard that come up when a user taps on an EditText
     */
    open fun hideKeyboard() {
        val inputManager: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no window token, so nothing is hidden.
        currentFocus?.let {
            inputManager.hideSoftInputFromWindow(
                it.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Method that opens google maps with the offered lat and lang
     * @param latLng is the address saved with lat, lang that gives an address and location on google maps
     */
    open fun googleMaps(latLng: LatLng?) {
        // A null location does nothing, not even a toast.
        if (latLng != null) {
            val latitude = latLng.latitude.toString()
            val longitude = latLng.longitude.toString()
            if (!StringUtils.isBlank(latitude) && !StringUtils.isBlank(longitude)) {
                var uri: Uri = Uri.parse("google.navigation:q=$latitude, $longitude")
                var mapIntent = Intent(Intent.ACTION_VIEW, uri)
                // Restricting the intent to the Maps app makes resolveActivity return null when
                // that app is missing.
                mapIntent.setPackage("com.google.android.apps.maps")
                // check if user has google maps in his mobile
                if (mapIntent.resolveActivity(packageManager) == null) {
                    // The web fallback sets no package, so any app that handles the URL, such as a
                    // browser, can open it.
                    uri = Uri.parse("https://www.google.com/maps?saddr=My+Location&daddr=$latitude,$longitude")
                    mapIntent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        startActivity(mapIntent)
                    } catch (ex: ActivityNotFoundException) {
                        ex.printStackTrace()
                        Toast.makeText(
                            this,
                            getString(R.string.error_opening_link_to_maps),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else
                    startActivity(mapIntent)
            } else
                Toast.makeText(
                    this,
                    getString(R.string.cannot_locate_address_from_maps),
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    /**
     * Fragments attached to this activity receive their dependencies from this injector.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector
}
