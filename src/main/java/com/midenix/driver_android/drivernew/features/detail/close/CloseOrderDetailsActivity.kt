/*
 * Shows one order's details on screen and lets the driver act on it. It renders states from the
 * view model on the UI thread: progress, errors, the user, the order with its item list, and plus
 * codes. It also offers these actions: copy addresses or plus codes, call the customer through the
 * CALL_PHONE permission flow, open the map for either address, and edit the customer address. A
 * successful edit sets a flag and reloads the order, and the flag makes back navigation return
 * RESULT_OK. States that arrive before the screen is resumed wait in a queue and are replayed in
 * onResume.
 */
package com.midenix.driver_android.drivernew.features.detail.close

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.OrderDetailsBinding
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
import com.midenix.driver_android.drivernew.ext.gone
import com.midenix.driver_android.drivernew.ext.inF
import com.midenix.driver_android.drivernew.ext.inS
import com.midenix.driver_android.drivernew.ext.outF
import com.midenix.driver_android.drivernew.ext.outS
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.showAlertDialog
import com.midenix.driver_android.drivernew.ext.visible
import com.midenix.driver_android.drivernew.features.address.UpdateAddressActivity
import com.midenix.driver_android.drivernew.features.detail.adapter.ItemsAdapter
import com.midenix.driver_android.drivernew.features.map.MapActivity
import com.midenix.driver_android.drivernew.logs.AppLogger
import com.midenix.driver_android.drivernew.utils.PERMISSION_CALL_PHONE

import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy

class CloseOrderDetailsActivity :
    BaseViewModelActivity<OrderDetailsBinding, CloseOrderDetailsViewModel>() {

    /**
     * Set only after the address screen returns RESULT_OK; onBackPressed reads it to decide
     * whether to report RESULT_OK to the caller.
     */
    private var needToUpdatePreviousPage = false
    // States that arrive while the activity is not resumed wait here for onResume.
    private val pendingStates = mutableListOf<CloseOrderDetailsState>()
    /**
     * Created lazily, so the adapter is first built inside the list's post block in setupViews.
     */
    private val itemsAdapter by lazy {
        ItemsAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The state subscription is attached before setupVm calls getUser, so whatever state that
        // call emits is seen by handleState.
        setupVmObservers()
        setupVm()
        setupButton()
        setupViews()
    }

    /**
     * The queue is copied with toList and cleared before iterating. A state that handleState
     * queues again therefore lands in the fresh list rather than in the one being walked.
     */
    override fun onResume() {
        super.onResume()
        // States held while the activity was not resumed are handled now, in their order; posted, since
        // the lifecycle reads RESUMED only once onResume has returned.
        Handler().post { pendingStates.toList().also { pendingStates.clear() }.forEach(::handleState) }
    }

    private fun setupButton() {
        disposables.add(binding.closeLayout.safeTap {
            onBackPressed()
        })
        disposables.add(binding.callNow.safeTap {
            handleCall()
        })
        disposables.add(binding.editThis.safeTap {
            goToUpdateAddress()
        })
        // Copies the branch location's first address line; nothing happens while no order is
        // loaded.
        binding.ivBranchAddressCopy.setOnClickListener {
            viewModel.order?.let { order ->
                copy(order.location?.attributes?.line1.toString())
            }
        }
        binding.ivcCustomerAddressCopy.setOnClickListener {
            viewModel.order?.let { order ->
                copy(order.customerAddress?.attributes?.line1.toString())
            }
        }
        // The icon, copy icon and text for the customer plus code all copy the same value, and do
        // nothing until a code has been received.
        binding.ivGooglePlusCustomer.setOnClickListener {
            viewModel.plusCodeCustomer?.let {
                copy(it)
            }
        }
        binding.ivGooglePlusCustomerCopy.setOnClickListener {
            viewModel.plusCodeCustomer?.let {
                copy(it)
            }
        }
        binding.googlePlusCodeCustomer.setOnClickListener {
            viewModel.plusCodeCustomer?.let {
                copy(it)
            }
        }
        // Same three-view pattern for the branch plus code.
        binding.ivGooglePlusBranch.setOnClickListener {
            viewModel.plusCodeBranch?.let {
                copy(it)
            }
        }
        binding.ivGooglePlusBranchCopy.setOnClickListener {
            viewModel.plusCodeBranch?.let {
                copy(it)
            }
        }
        binding.googlePlusCodeBranch.setOnClickListener {
            viewModel.plusCodeBranch?.let {
                copy(it)
            }
        }
        // Opens the map with the whole order serialized as JSON; isCustomer true makes MapActivity
        // use the customer side. Any exception is only printed, so the tap then has no visible
        // effect.
        binding.customerAddress.setOnClickListener {
            viewModel.order?.customerAddress.let {

                try {
                    val intent = Intent(this, MapActivity::class.java)
                    intent.putExtra("order", Gson().toJson(viewModel.order))
                    intent.putExtra("isCustomer", true)
                    startActivity(intent)
                    overridePendingTransition(
                        inF(pageLanguage),
                        inS(pageLanguage)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        // Same map launch for the store location, with isCustomer false.
        binding.storeAddress.setOnClickListener {
            viewModel.order?.location.let {

                try {
                    val intent = Intent(this, MapActivity::class.java)
                    intent.putExtra("order", Gson().toJson(viewModel.order))
                    intent.putExtra("isCustomer", false)
                    startActivity(intent)
                    overridePendingTransition(
                        inF(pageLanguage),
                        inS(pageLanguage)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * After an address change the order is fetched again, and the resulting OrderFetch state
     * redraws the screen with the new data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 101: returning from the address update screen
        if (resultCode == RESULT_OK && requestCode == 101) {
            needToUpdatePreviousPage = true
            viewModel.getOrderDetails()
        }
    }

    /**
     * Passes the order id, contact number, customer id and address id to the edit screen. The
     * request code 101 here must equal the one checked in onActivityResult.
     */
    private fun goToUpdateAddress() {
        val navigateTo = Intent(this, UpdateAddressActivity::class.java)


        // A missing or empty telephone falls back to the order's mobile.
        var customerNumber = viewModel.order?.customerAddress?.attributes?.telephone.orEmpty()

        if (customerNumber.isEmpty()) {
            customerNumber = viewModel.order?.order?.attributes?.mobile.orEmpty()
        }

        navigateTo.putExtra("orderId", viewModel.orderId)
        navigateTo.putExtra("customerNumber", customerNumber)
        navigateTo.putExtra(
            "customerId",
            viewModel.order?.order?.attributes?.customerId.toString()
        )
        navigateTo.putExtra(
            "addressId",
            viewModel.order?.customerAddress?.id.toString()
        )

        // Started for a result so that a saved change comes back through onActivityResult.
        startActivityForResult(navigateTo, 101)
        overridePendingTransition(
            inF(pageLanguage),
            inS(pageLanguage)
        )
    }

    /**
     * Puts the text on the system clipboard with an empty label and confirms with a short toast.
     */
    private fun copy(string: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", string)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(this, resources.getString(R.string.copy_text), Toast.LENGTH_SHORT)
            .show()

    }

    /**
     * Runtime permission is only needed from API 23; below that CALL_PHONE is granted at install
     * time. When it is missing, the first tap only shows the permission prompt, and the call is
     * placed from onRequestPermissionsResult if the user grants it.
     */
    private fun handleCall() {

        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                // The request code must match the branch in onRequestPermissionsResult.
                requestPermissions(
                    arrayOf(Manifest.permission.CALL_PHONE), PERMISSION_CALL_PHONE
                )
            } else {
                proceedToCallUser()
            }
        } else {
            proceedToCallUser()
        }
    }

    /**
     * Takes the address telephone, else the order mobile. It strips every '+' and prefixes a
     * single one, so "+12345" and "12345" both become "tel:+12345". An empty number makes the
     * method do nothing.
     */
    private fun proceedToCallUser() {
        viewModel.order?.let { order ->
            var customerNumber = order.customerAddress?.attributes?.telephone.orEmpty()

            if (customerNumber.isEmpty()) {
                customerNumber = order.order?.attributes?.mobile.orEmpty()
            }

            if (customerNumber.length > 0) {
                val intent = Intent(Intent.ACTION_CALL)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = Uri.parse("tel:+" + customerNumber.replace("+", ""))
                // Checked again because ACTION_CALL needs the permission at the moment of the
                // call; without it the method returns silently.
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CALL_PHONE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                // ACTION_CALL dials directly, with no dialer confirmation step.
                startActivity(intent)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_CALL_PHONE -> {
                // Only the first result is checked because exactly one permission was requested; a
                // denial or a cancelled prompt (empty results) does nothing.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    proceedToCallUser()
                }
            }
        }
    }

    /**
     * Without the flag no result is set, so the caller gets the default RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (needToUpdatePreviousPage) {
            setResult(Activity.RESULT_OK)
        }
        finish()
        overridePendingTransition(
            outF(pageLanguage),
            outS(pageLanguage)
        )
    }

    override fun getLayoutId(): Int = R.layout.order_details

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(this)

        binding.run {
            this.list.apply {
                this.layoutManager = layoutManager
                // The adapter is attached in a posted block, after the list has been given its
                // layout manager. The language is set right after attaching.
                post {
                    adapter = itemsAdapter
                    itemsAdapter.language = pageLanguage
                }
            }
            // Underline the address links
            customerAddress.paintFlags = customerAddress.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            storeAddress.paintFlags = storeAddress.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    /**
     * Data-binding variables are set first, then getUser starts the load chain that ends in
     * GetUser and OrderFetch states.
     */
    private fun setupVm() {
        binding.hideType = 2
        binding.language = pageLanguage

        viewModel.run {
            getUser()
            passContext(this@CloseOrderDetailsActivity)
        }
    }

    /**
     * BUFFER keeps every state if the UI lags. observeOn moves delivery to the UI thread, which
     * handleState needs since it touches views. An error is logged and ends this subscription, so
     * later states are no longer received.
     */
    private fun setupVmObservers() {
        disposables.add(
            viewModel
                .state
                .toFlowable(BackpressureStrategy.BUFFER)
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = {
                        AppLogger.error(it.message)
                    },
                    onNext = {
                        handleState(it)
                    }
                )
        )
    }

    /**
     * States that arrive while the activity is not resumed are queued and handled in onResume, so a
     * state emitted during onCreate or while paused still reaches the views.
     */
    private fun handleState(state: CloseOrderDetailsState) {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            pendingStates += state
            return
        }

        when (state) {
            CloseOrderDetailsState.ShowProgressLoading -> {
                binding.loading.visible()
            }
            CloseOrderDetailsState.HideProgressLoading -> {
                binding.loading.gone()
            }
            CloseOrderDetailsState.GenericError -> {
                showAlertDialog(resources.getString(R.string.generic_error))
            }

            is CloseOrderDetailsState.GetUser -> {
                binding.user = state.user
                viewModel.getOrderDetails()
            }
            is CloseOrderDetailsState.OrderFetch -> {
                // The VAT type comes from the nested order attributes and is null when any level
                // is missing. The item list goes to the adapter separately from the binding.
                binding.vatType = state.fOrder.order?.attributes?.vatType
                binding.finalOrder = state.fOrder
                itemsAdapter.submitList(state.fOrder.list)

            }
            is CloseOrderDetailsState.Error -> {
                showAlertDialog(state.message)
            }
            is CloseOrderDetailsState.GooglePlusCodeBranch -> {

                binding.plusCodeBranch = state.code
            }
            is CloseOrderDetailsState.GooglePlusCodeCustomer -> {

                binding.plusCodeCustomer = state.code
            }
            else -> {
            }
        }
    }
}
