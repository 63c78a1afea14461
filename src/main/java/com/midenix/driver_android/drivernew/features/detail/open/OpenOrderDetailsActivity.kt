/*
 * Shows one open delivery order and lets the driver call or chat with the customer, open map
 * views, copy addresses and plus codes, edit the customer address and change the order status.
 * onCreate subscribes to the view model's state stream and then starts its loads; a GetUser state
 * triggers getOrderDetails, and the order data comes back as OrderFetch to fill the binding and
 * the item list. handleState queues every state that arrives while the activity is not resumed,
 * and onResume replays the queue in order. The flags isDialogShown, refreshMain and allowedToBack
 * tie together the status dialog, the result returned to the caller and back navigation. The chat
 * listener is attached on each resume and removed on pause and on back.
 */
package com.midenix.driver_android.drivernew.features.detail.open

import android.Manifest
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
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.OrderDetailsBinding
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
import com.midenix.driver_android.drivernew.ext.inF
import com.midenix.driver_android.drivernew.ext.inS
import com.midenix.driver_android.drivernew.ext.outF
import com.midenix.driver_android.drivernew.ext.outS
import com.midenix.driver_android.drivernew.ext.showAlertDialog
import com.midenix.driver_android.drivernew.ext.gone
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.visible
import com.midenix.driver_android.drivernew.features.address.UpdateAddressActivity
import com.midenix.driver_android.drivernew.features.chat.ChatActivity
import com.midenix.driver_android.drivernew.features.chat.ChatService
import com.midenix.driver_android.drivernew.features.detail.adapter.ItemsAdapter
import com.midenix.driver_android.drivernew.features.map.MapActivity
import com.midenix.driver_android.drivernew.logs.AppLogger
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatusType
import com.midenix.driver_android.drivernew.utils.PERMISSION_CALL_PHONE
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy

class OpenOrderDetailsActivity :
    BaseViewModelActivity<OrderDetailsBinding, OpenOrderDetailsViewModel>() {

    /**
     * Keeps a repeated GetStatuses state from opening a second StatusUpdateDialog; each
     * status-update tap clears it so that tap can show a new one.
     */
    private var isDialogShown = false

    /**
     * When true, onBackPressed returns RESULT_OK to the caller. It is set after an address edit
     * returns OK and after the status-update animation ends.
     */
    private var refreshMain = false

    /**
     * Cleared for the two seconds of the status-update success animation, so back presses during
     * it are ignored.
     */
    private var allowedToBack = true

    // States that arrive while the activity is not resumed wait here for onResume.
    private val pendingStates = mutableListOf<OpenOrderDetailsState>()

    /**
     * Built lazily on first use, which happens inside the recycler's posted block in setupViews.
     */
    private val itemsAdapter by lazy { ItemsAdapter(this) }

    override fun getLayoutId(): Int = R.layout.order_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscribing before setupVm starts the view-model loads means states those loads emit
        // through the state stream reach handleState.
        setupVmObservers()

        setupVm()

        setupButton()

        setupViews()
    }

    override fun onResume() {
        super.onResume()

        // listenThread runs on every resume, and onPause removes the chat listener, so chat only
        // updates while the screen is visible.
        viewModel.listenThread()
        // States held while the activity was not resumed are handled now, in their order; posted, since
        // the lifecycle reads RESUMED only once onResume has returned.
        Handler().post { pendingStates.toList().also { pendingStates.clear() }.forEach(::handleState) }
    }

    private fun setupButton() {
        // Each safeTap subscription goes into disposables so it is released with the activity; the
        // copy and map views below use plain click listeners instead.
        binding.closeLayout.safeTap {
            onBackPressed()
        }.also(disposables::add)

        binding.chat.safeTap {
            val intent = Intent(this, ChatActivity::class.java)

            binding.chatIcon.setImageResource(R.drawable.chat_seen)

            intent.putExtra("deliveryProgressId", viewModel.orderId)
            intent.putExtra("customerName", viewModel.customerName)
            intent.putExtra("customerMobile", viewModel.customerMobile)
            startActivity(intent)
            overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
        }.also(disposables::add)

        binding.callNow.safeTap {
            handleCall()
        }.also(disposables::add)

        binding.googleMaps.safeTap {
            goToGoogle()
        }.also(disposables::add)

        // Status tap: when a delivery progress exists, only the order whose id equals
        // deliveryProgressId may fetch statuses, and any other order gets the no-update message
        // instead.
        binding.statusUpdate.safeTap {
            isDialogShown = false

            viewModel.order?.run {
                if (viewModel.hasDeliveryProgress) {
                    // Inside run on viewModel.order, order refers to that object's nested order
                    // property, so its id is compared with the delivery progress id.
                    if (viewModel.deliveryProgressId == order?.id) {
                        viewModel.getStatus()
                    } else {
                        showAlertDialog(resources.getString(R.string.no_update_message))
                    }
                } else {
                    viewModel.getStatus()
                }
            }
        }.also(disposables::add)

        binding.editThis.safeTap {
            goToUpdateAddress()
        }.also(disposables::add)

        binding.ivBranchAddressCopy.setOnClickListener {
            viewModel.order?.also {
                copy(it.location?.attributes?.line1.toString())
            }
        }

        binding.ivcCustomerAddressCopy.setOnClickListener {
            viewModel.order?.also {
                copy(it.customerAddress?.attributes?.line1.toString())
            }
        }

        // Each plus code has three tappable views (icon, copy icon, text) that all copy the same
        // value, and a tap does nothing while the code is still null.
        binding.ivGooglePlusCustomer.setOnClickListener {
            viewModel.plusCodeCustomer?.also {
                copy(it)
            }
        }

        binding.ivGooglePlusCustomerCopy.setOnClickListener {
            viewModel.plusCodeCustomer?.also {
                copy(it)
            }
        }

        binding.googlePlusCodeCustomer.setOnClickListener {
            viewModel.plusCodeCustomer?.also {
                copy(it)
            }
        }

        binding.ivGooglePlusBranch.setOnClickListener {
            viewModel.plusCodeBranch?.also {
                copy(it)
            }
        }

        binding.ivGooglePlusBranchCopy.setOnClickListener {
            viewModel.plusCodeBranch?.also {
                copy(it)
            }
        }

        binding.googlePlusCodeBranch.setOnClickListener {
            viewModel.plusCodeBranch?.also {
                copy(it)
            }
        }

        binding.customerAddress.setOnClickListener {
            viewModel.order?.also {
                it.customerAddress
            }

            try {
                // The whole order is serialised with Gson for MapActivity, and isCustomer picks
                // whether the customer or the store location is shown; any launch error is printed
                // and otherwise ignored.
                val intent = Intent(this, MapActivity::class.java)
                intent.putExtra("order", Gson().toJson(viewModel.order))
                intent.putExtra("isCustomer", true)
                startActivity(intent)
                overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.storeAddress.setOnClickListener {
            viewModel.order?.also {
                it.location
            }

            try {
                val intent = Intent(this, MapActivity::class.java)
                intent.putExtra("order", Gson().toJson(viewModel.order))
                intent.putExtra("isCustomer", false)
                startActivity(intent)
                overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Puts the text on the clipboard as a plain-text clip with an empty label, then confirms with
     * a short toast.
     */
    private fun copy(string: String) {
        val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", string)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, resources.getString(R.string.copy_text), Toast.LENGTH_SHORT).show()
    }

    private fun goToUpdateAddress() {
        val intent = Intent(this, UpdateAddressActivity::class.java)
        // The customer address telephone is preferred, and the order's mobile number is used only
        // when that telephone is null or empty.
        var telephone = viewModel.order
                ?.customerAddress
                ?.attributes
                ?.telephone
                .orEmpty()
        if (telephone.isEmpty()) {
            telephone = viewModel.order
                ?.order
                ?.attributes
                ?.mobile
                .toString()
        }
        intent.putExtra("orderId", viewModel.orderId)
        intent.putExtra("customerNumber", telephone)
        intent.putExtra(
            "customerId",
            viewModel.order?.order?.attributes?.customerId.toString()
        )
        intent.putExtra(
            "addressId",
            viewModel.order?.customerAddress?.id.toString()
        )
        // Request code 101 is matched in onActivityResult to reload the order after a successful
        // edit.
        startActivityForResult(intent, 101)
        overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
    }

    private fun goToGoogle() {
        // Nothing happens when the order or its customer address is null. Coordinates are parsed
        // from their string form, so a missing or non-numeric value throws NumberFormatException,
        // which is caught and printed, and no navigation happens.
        viewModel.order?.customerAddress?.also {
            try {
                val lat = it.attributes?.lat.toString().toDouble()
                val lon = it.attributes?.lng.toString().toDouble()
                googleMaps(LatLng(lat, lon))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun handleCall() {
        // Runtime permission checks only apply from API 23 (M); on older versions the permission
        // is granted at install time, so the call goes straight ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // The request code is matched in onRequestPermissionsResult, which retries the
                // call once access is granted.
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), PERMISSION_CALL_PHONE)
            } else {
                proceedToCallUser()
            }
        } else {
            proceedToCallUser()
        }
    }

    private fun proceedToCallUser() {
        viewModel.order?.apply {
            // Same number choice as goToUpdateAddress: the address telephone first, then the order
            // mobile; when both are empty no call is made.
            var customerNumber = customerAddress
            ?.attributes
            ?.telephone
            .orEmpty()
            if (customerNumber.isEmpty()) {
                customerNumber = order?.attributes?.mobile.orEmpty()
            }

            if (customerNumber.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_CALL)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Every "+" is removed and a single one is prepended, so both "15550100" and
                // "+15550100" become "tel:+15550100".
                intent.data = Uri.parse("tel:+${customerNumber.replace("+", "")}")

                // ACTION_CALL needs CALL_PHONE, so the grant is checked again right before
                // starting the call, and if it is missing the method returns without dialing.
                if (ActivityCompat.checkSelfPermission(
                        this@OpenOrderDetailsActivity,
                        Manifest.permission.CALL_PHONE
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }

                startActivity(intent)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request 101, the address edit, reloads the order details and marks
        // the caller for refresh.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                refreshMain = true
                viewModel.getOrderDetails()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
        ) {
        if (requestCode == PERMISSION_CALL_PHONE) {
            // A single permission was requested, so only the first grant result is checked; a
            // denial does nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                proceedToCallUser()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Pairs with listenThread in onResume, so chat updates stop whenever the screen leaves the
        // foreground.
        viewModel.removeChatListener()
    }

    override fun onBackPressed() {
        if (allowedToBack) {
            // The chat listener added by listenThread is removed here as well as in onPause.
            viewModel.removeChatListener()

            if (refreshMain) {
                setResult(RESULT_OK)
            }
            finish()
            overridePendingTransition(outF(pageLanguage), outS(pageLanguage))
        }
    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(this)
        binding.list.also { recycler ->
            recycler.layoutManager = layoutManager
            // The adapter is attached in a posted block, after the recycler has been set up, and
            // its language is set right after it is attached.
            recycler.post {
                recycler.adapter = itemsAdapter
                itemsAdapter.language = pageLanguage
            }
        }

        binding.customerAddress.also {
            // Adding the underline flag keeps the existing paint flags, and marks the address
            // labels that open MapActivity when tapped.
            it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        binding.storeAddress.also {
            it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    private fun setupVm() {
        // Hide type 1 is the default until OrderFetch picks 1 or 2 from the order's current status
        // sequence.
        binding.setHideType(1)
        binding.setLanguage(pageLanguage)
        viewModel.loadFirebaseToken()
        viewModel.loadServerKey()
        viewModel.loadUser()
        viewModel.passContext(this)
    }

    /**
     * Shows the status dialog only when the list has entries and no dialog is already shown;
     * isDialogShown stays true until the next status tap.
     */
    private fun refreshStatus(orderCurrentSequence: Int, list: List<OrderStatus>) {
        if (list.isNotEmpty() && !isDialogShown) {
            isDialogShown = true

            StatusUpdateDialog.newInstance(
                pageLanguage,
                orderCurrentSequence,
                list,
                object : StatusUpdateDialog.OnSubmit {
                    override fun onSubmit(orderSequence: Int, isUpdate: Boolean) {
                        // Submitting the current sequence does nothing. Otherwise the orderStatus
                        // of the entry whose statusId equals the chosen sequence is posted, and
                        // the last match wins: with current sequence 3 and choice 4, the entry
                        // with statusId 4 supplies the posted status. If no entry matches, an
                        // empty string is posted.
                        if (orderCurrentSequence != orderSequence) {
                            var status = ""
                            for (i in list.indices) {
                                if (list[i].statusId == orderSequence) {
                                    status = list[i].orderStatus
                                }
                            }

                            viewModel.postOrderDetails(status)
                        }
                    }
                })
                .show(supportFragmentManager, StatusUpdateDialog::class.java.simpleName)
        }
    }

    private fun setupVmObservers() {
        // BUFFER keeps every state even when the UI thread falls behind, and states are handled on
        // the UI scheduler. An error is logged and, as in RxJava, ends the subscription, so later
        // states are not received.
        viewModel.state
            .toFlowable(BackpressureStrategy.BUFFER)
            .observeOn(schedulers.ui())
            .subscribeBy(
                onNext = ::handleState,
                onError = { AppLogger.error(it.message) }
            )
        .also(disposables::add)
    }

    /**
     * States that arrive while the screen is not resumed are queued and handled in onResume, so
     * each transition below only runs in the foreground.
     */
    private fun handleState(state: OpenOrderDetailsState) {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            pendingStates += state
            return
        }

        when (state) {
            is OpenOrderDetailsState.ShowProgressLoading -> binding.loading.visible()
            is OpenOrderDetailsState.HideProgressLoading -> binding.loading.gone()
            is OpenOrderDetailsState.OrderUpdateSuccess -> {
                // Success overlay: back is blocked, the overlay is shown and its animation plays;
                // after 2000 ms back is allowed again, refreshMain is set and the overlay hides.
                allowedToBack = false
                binding.updateStatusLayout.visible()

                findViewById<LottieAnimationView>(R.id.animationView).playAnimation()

                try {
                    Handler().postDelayed({
                        allowedToBack = true
                        refreshMain = true
                        binding.updateStatusLayout.gone()
                    }, 2000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is OpenOrderDetailsState.GetUser -> {
                // Order details are requested only once the user has arrived, so the two loads
                // always run in this order.
                binding.setUser(state.user)
                viewModel.getOrderDetails()
            }
            is OpenOrderDetailsState.OrderFetch -> {
                binding.setVatType(state.fOrder.order?.attributes?.vatType)
                // The elvis operator binds tighter than >=, so a missing sequence counts as 0 and
                // is compared with FINISHED.value; a sequence at or past FINISHED switches the
                // layout to hide type 2.
                if (state.fOrder.order?.attributes?.currentStatus?.sequence ?: 0 >= OrderStatusType.FINISHED.value) {
                    binding.setHideType(2)
                } else {
                    binding.setHideType(1)
                }

                binding.setFinalOrder(state.fOrder)
                itemsAdapter.submitList(state.fOrder.list)
            }
            is OpenOrderDetailsState.GetStatuses -> {
                refreshStatus(orderCurrentSequence = state.orderSequence, list = state.list)
            }
            OpenOrderDetailsState.SendDriverOnTheWay -> {
                // The sent flags live on the view model, so each driver message goes out at most
                // once while that view model exists, even if the state repeats.
                if (!viewModel.driverOnTheWaySent) {
                    viewModel.sendMessage(
                        getString(R.string.driver_message),
                        getString(R.string.driver_on_the_way)
                    )

                    viewModel.driverOnTheWaySent = true
                }
            }
            OpenOrderDetailsState.SendDriverHasArrived -> {
                if (!viewModel.driverHasArrivedSent) {
                    viewModel.sendMessage(
                        getString(R.string.driver_message),
                        getString(R.string.driver_has_arrived)
                    )

                    viewModel.driverHasArrivedSent = true
                }
            }
            is OpenOrderDetailsState.ShowChat -> {
                // ShowChat marks the chat as seen and shows or hides the chat section according to
                // state.show.
                binding.chatIcon.setImageResource(R.drawable.chat_seen)
                binding.chatLayout.visibility = if (!state.show) View.GONE else View.VISIBLE
            }
            OpenOrderDetailsState.ChatUnseen -> {
                // An unseen message switches the icon, and the chat section stays visible only
                // when a delivery progress exists.
                binding.chatIcon.setImageResource(R.drawable.chat_unseen)
                binding.chatLayout.visibility = if (!viewModel.hasDeliveryProgress) View.GONE else View.VISIBLE
            }
            OpenOrderDetailsState.StartChatService -> {
                // The service is started with its own class name as the intent action.
                val intent = Intent(this, ChatService::class.java)
                intent.action = ChatService::class.java.name
                startService(intent)
            }
            OpenOrderDetailsState.StopChatService -> {
                stopService(Intent(this, ChatService::class.java))
            }
            is OpenOrderDetailsState.GooglePlusCodeCustomer -> {
                binding.setPlusCodeCustomer(state.code)
            }
            is OpenOrderDetailsState.GooglePlusCodeBranch -> {
                binding.setPlusCodeBranch(state.code)
            }
            is OpenOrderDetailsState.Error -> showAlertDialog(state.message)
            OpenOrderDetailsState.GenericError -> showAlertDialog(resources.getString(R.string.generic_error))
            is OpenOrderDetailsState.GetLanguage -> {}
        }
    }
}
