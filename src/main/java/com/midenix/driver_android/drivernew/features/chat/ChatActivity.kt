/*
 * Shows a chat between the driver and a customer: a RecyclerView fed by ChatAdapter, a text field
 * that sends driver messages, and a button that phones the customer. The activity subscribes to
 * viewModel.state and passes each ChatState to handleState, which toggles the loading view, shows
 * alerts or gives a message list to the adapter. Messages are requested on create and on
 * swipe-to-refresh. The token and user are fetched on each resume, and the view model's listeners
 * are removed on each pause. A call first goes through a CALL_PHONE permission check, and the
 * permission result leads back into the same call path.
 */
package com.midenix.driver_android.drivernew.features.chat

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ActivityChatBinding
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
import com.midenix.driver_android.drivernew.ext.outF
import com.midenix.driver_android.drivernew.ext.outS
import com.midenix.driver_android.drivernew.ext.showAlertDialog
import com.midenix.driver_android.drivernew.ext.gone
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.visible
import com.midenix.driver_android.drivernew.logs.AppLogger
import com.midenix.driver_android.drivernew.utils.PERMISSION_CALL_PHONE

import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy

class ChatActivity : BaseViewModelActivity<ActivityChatBinding, ChatViewModel>() {
    private val chatAdapter: ChatAdapter by lazy { ChatAdapter() }
    private var needToUpdatePreviousPage = false

    override fun getLayoutId() = R.layout.activity_chat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are set up before setupVm calls getMessages, so the states that call produces
        // already have a subscriber.
        setupVmObservers()
        setupVm()
        setupButton()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getFirebaseToken()
        viewModel.getUser()
    }

    override fun onPause() {
        super.onPause()
        viewModel.removeListeners()
    }

    private fun setupButton() {
        disposables.add(binding.closeLayout.safeTap { onBackPressed() })
        disposables.add(binding.call.safeTap { handleCall() })

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getMessages()
        }
        disposables.add(binding.send.safeTap {
            val content = binding.content.text.toString()
            // An empty field sends nothing and is left as is. Any non-empty text, even only
            // spaces, is cleared from the field and passed to sendMessage with the driver_message
            // string.
            if (content.isNotEmpty()) {
                binding.content.setText("")
                viewModel.sendMessage(getString(R.string.driver_message), content)
            }
        })
    }

    private fun handleCall() {
        // Runtime permissions exist only from API 23 (M). Below that, CALL_PHONE is granted at
        // install, so the call starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // The request code must match the branch in onRequestPermissionsResult, or the
                // call never starts after the permission is granted.
                requestPermissions(arrayOf(android.Manifest.permission.CALL_PHONE), PERMISSION_CALL_PHONE)
            } else proceedToCallUser()
        } else  {
            proceedToCallUser()
        }
    }

    private fun proceedToCallUser() {
        val number = viewModel.customerMobile
        val callIntent = Intent(Intent.ACTION_CALL).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Every '+' is stripped and then a single '+' is prefixed, so both "+123" and "123"
            // become "tel:+123".
            data = Uri.parse("tel:+${number.replace("+","")}")
        }

        // The permission is checked again because this method is also reached from
        // onRequestPermissionsResult and the pre-M branch. Without the grant it returns quietly
        // and starts no call.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
            return
        startActivity(callIntent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when(requestCode) {
            PERMISSION_CALL_PHONE -> {
                // The result arrays are empty when the request was interrupted
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    proceedToCallUser()
            }
        }
    }
    override fun onBackPressed() {
        // RESULT_OK is set only when needToUpdatePreviousPage is true. Otherwise the activity
        // finishes without setting a result.
        if (needToUpdatePreviousPage)
            setResult(Activity.RESULT_OK)
        finish()
        // The exit transition is chosen from pageLanguage, so it depends on the page language.
        overridePendingTransition(outF(pageLanguage), outS(pageLanguage))
    }

    private fun setupViews() {
        val layoutManger = LinearLayoutManager(this)
        binding.recyclerView.apply {
            layoutManager = layoutManger
            // This runs after the RecyclerView is laid out. viewModel.user may still be loading;
            // OrderFetch sets the id again once it is.
            post {
                adapter = chatAdapter
                chatAdapter.language = pageLanguage
                chatAdapter.userId = viewModel.user?.id.orEmpty()
                chatAdapter.customerName = viewModel.customerName
            }
        }
    }

    private fun setupVm() {
        binding.language = pageLanguage
        viewModel.getMessages()
    }

    /**
     * BUFFER keeps every state emitted while the UI thread is busy, so no state is dropped before
     * handleState runs. Errors are only logged, and an error ends this subscription.
     */
    private fun setupVmObservers() {
        disposables.add(
            viewModel.state.toFlowable(BackpressureStrategy.BUFFER).observeOn(schedulers.ui())
                .subscribeBy(
                    onError = { AppLogger.error(it.message) },
                    onNext = { state -> handleState(state) }
                )
        )
    }

    private fun handleState(state: ChatState?) {

        // A null state, or any state not listed here, falls through to the else branch and is
        // ignored.
        when (state) {
            ChatState.ShowProgressLoading -> {
                binding.loading.visible()
            }
            ChatState.HideProgressLoading -> {
                binding.loading.gone()
            }
            ChatState.GenericError -> {
                showAlertDialog(resources.getString(R.string.generic_error))
            }
            is ChatState.OrderFetch -> {
                // Updates the sender id and name the adapter compares against, then reloads
                // messages so that every row is bound again with them.
                chatAdapter.userId = viewModel.user?.id.orEmpty()
                chatAdapter.customerName = viewModel.customerName
                viewModel.getMessages()
            }
            is ChatState.GetMessages -> {
                // Both the loading view and the pull-to-refresh spinner are stopped, because this
                // state answers both the first load and a swipe refresh.
                binding.loading.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
                chatAdapter.messages = state.messages
                chatAdapter.notifyDataSetChanged()
                // Jumps to the newest message: with 5 messages it scrolls to position 4.
                binding.recyclerView.scrollToPosition(state.messages.size - 1)
            }
            is ChatState.Error -> {
                showAlertDialog(state.message)
            }
            else -> {}
        }
    }
}
