/*
 * Base for data-bound dialog fragments. onCreateView inflates the layout named by getLayoutId into
 * binding, and the open should/can hooks are read later: in onStart for window size, background
 * and cancelability, and in the key and menu handlers for dismissal. Subclasses override those
 * hooks rather than the lifecycle methods. Subscriptions added to disposables are cleared when the
 * view is destroyed, and navigate and navigateUp route through this fragment's navigation
 * controller.
 */
package com.midenix.driver_android.drivernew.base

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import io.reactivex.disposables.CompositeDisposable

abstract class BaseDialogFragment<B : ViewDataBinding> : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var binding: B

    open fun attachToParent(): Boolean = false

    protected open fun shouldCancelable(): Boolean = false

    protected open fun shouldWidthMatchParent(): Boolean = true

    protected open fun shouldHeightMatchParent(): Boolean = true

    protected open fun shouldBackgroundTransparent(): Boolean = true

    protected open fun canBack(): Boolean = false

    abstract fun getLayoutId(): Int


    val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            DataBindingUtil.inflate(inflater, getLayoutId(), container, attachToParent())
        // Lets LiveData bound in the layout observe with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        // clear disposes the current subscriptions but leaves the container usable, so a
        // re-created view can add new ones.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then; with the defaults the dialog
        // fills the screen over a transparent background.
        dialog?.apply {
            window?.setLayout(
                if (shouldWidthMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (shouldHeightMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )

            if (shouldBackgroundTransparent()) {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
        // Defaults to false, so outside touches and default back handling do not cancel; the key
        // listener set in onResume still dismisses on back.
        dialog?.setCancelable(shouldCancelable())
    }

    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Dismisses on the non-ACTION_DOWN event of the back key and consumes it, so one
                // press dismisses once; the press itself returns false and passes on.
                if (event.action != KeyEvent.ACTION_DOWN) {
                    dismiss()
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only active when canBack is overridden to true; otherwise the home item falls through to
        // the default handling.
        return if (canBack() && item.itemId == android.R.id.home) {
            dismiss()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    fun navigate(dest: NavDirections, navigatorExtras: Navigator.Extras? = null) {
        // Uses the extras overload only when extras are given, else the plain navigate.
        navigatorExtras?.let {
            findNavController().navigate(dest, it)
        } ?: findNavController().navigate(dest)
    }

    fun navigateUp(): Boolean {
        return findNavController().navigateUp()
    }
}
