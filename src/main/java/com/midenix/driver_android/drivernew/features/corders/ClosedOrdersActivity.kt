/*
 * Shows the driver's closed orders and reloads them on demand. onCreate attaches the view-model
 * state observer before calling getUser(), so the observer is already in place when getUser()
 * leads to a state. A GetUser state fills the header and the adapter's branch, then requests the
 * orders. OrderList and EmptyOrders then update the list. States that arrive while the activity is
 * not resumed are queued in pendingStates and replayed on resume. Opening a row starts the details
 * screen with request code 101, and only an OK result for that code triggers a reload.
 */
package com.midenix.driver_android.drivernew.features.corders

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ClosedOrdersActivityBinding
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.ext.gone
import com.midenix.driver_android.drivernew.ext.inF
import com.midenix.driver_android.drivernew.ext.inS
import com.midenix.driver_android.drivernew.ext.outF
import com.midenix.driver_android.drivernew.ext.outS
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.showAlertDialog
import com.midenix.driver_android.drivernew.ext.visible
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
import com.midenix.driver_android.drivernew.base.OnItemClickListener
import com.midenix.driver_android.drivernew.features.detail.close.CloseOrderDetailsActivity
import com.midenix.driver_android.drivernew.logs.AppLogger
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy

class ClosedOrdersActivity : BaseViewModelActivity<ClosedOrdersActivityBinding, ClosedOrdersViewModel>(),
        OnItemClickListener<FinalOrder> {

    /**
     * Lazy, so GetUser can set branch on the same instance before or after the posted block in
     * setupViews attaches it to the list.
     */
    private val closedOrdersAdapter by lazy {
        ClosedOrdersAdapter(context = this)
    }

    // States that arrive while the activity is not resumed wait here for onResume.
    private val pendingStates = mutableListOf<ClosedOrdersState>()

    override fun getLayoutId(): Int {
        return R.layout.closed_orders_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupVmObservers()
        setupVm()
        setupButton()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // States held while the activity was not resumed are handled now, in their order; posted, since
        // the lifecycle reads RESUMED only once onResume has returned.
        Handler().post { pendingStates.toList().also { pendingStates.clear() }.forEach(::handleState) }
    }

    private fun setupButton() {
        // Each safeTap subscription goes into disposables with the others, so the activity's
        // composite holds the click streams too.
        binding.close.safeTap({ onBackPressed() }).let { disposables.add(it) }

        // The refresh button reloads orders without fetching the user again, so the branch shown
        // on rows stays the one from the last GetUser.
        findViewById<TextView>(R.id.refreshButton).safeTap({
            viewModel.getOrders()
        }).let { disposables.add(it) }
    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(this)
        binding.language = pageLanguage

        val recyclerView = binding.list
        recyclerView.layoutManager = layoutManager

        // The adapter, click listener and language are applied in one posted block, after the list
        // has been laid out.
        recyclerView.post {
            recyclerView.adapter = closedOrdersAdapter
            closedOrdersAdapter.setItemClickListener(this)
            closedOrdersAdapter.language = pageLanguage
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 101 is the code onItemClick passes to startActivityForResult. Other codes and non-OK
            // results leave the list unchanged.
            if (requestCode == 101) {
                viewModel.getOrders()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed so the exit animation replaces the default one. Both
        // animations are picked from pageLanguage.
        overridePendingTransition(
            outF(pageLanguage),
            outS(pageLanguage)
        )
    }

    private fun setupVm() {
        viewModel.getUser()
    }

    private fun setupVmObservers() {
        viewModel.state
                .toFlowable(BackpressureStrategy.BUFFER)
                .observeOn(schedulers.ui())
                .subscribeBy(
                        onError = { AppLogger.error(it.message) },
                        onNext = { handleState(it) }
                ).let { disposables.add(it) }
    }

    private fun handleState(state: ClosedOrdersState) {
        // A state delivered while the activity is not resumed is held and handled on resume,
        // including a GetUser that starts getOrders().
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            pendingStates += state
            return
        }
        when (state) {
            ClosedOrdersState.ShowProgressLoading -> {
                binding.loading.visible()
            }
            ClosedOrdersState.HideProgressLoading -> {
                binding.loading.gone()
            }
            ClosedOrdersState.EmptyOrders -> {
                binding.emptyLayout.visible()
                closedOrdersAdapter.submitList(listOf())
            }
            ClosedOrdersState.GenericError -> {
                showAlertDialog(resources.getString(R.string.generic_error))
            }
            is ClosedOrdersState.GetUser -> {
                binding.user = state.user
                // The label of the first concept becomes the branch for every row bound from now
                // on. Rows already bound keep the value they had.
                closedOrdersAdapter.branch =
                    state.user.attributes.concepts[0].label
                viewModel.getOrders()
            }
            is ClosedOrdersState.OrderList -> {
                // Every list hides the empty view; EmptyOrders clears the rows shown before.
                binding.emptyLayout.gone()
                closedOrdersAdapter.submitList(state.orders)
            }
            is ClosedOrdersState.Error -> {
                showAlertDialog(state.message)
            }
            else -> {
            }
        }
    }

    override fun onItemClick(v: View, item: FinalOrder, position: Int) {
        // A row whose order is null ignores the tap.
        item.order?.let {
            val intent = Intent(this, CloseOrderDetailsActivity::class.java)
            // Only the order id is passed, under the key "id".
            intent.putExtra("id", it.id)
            startActivityForResult(intent, 101)
            //Animation
            overridePendingTransition(
                inF(pageLanguage),
                inS(pageLanguage)
            )
        }
    }
}
