/*
 * Robolectric test of the chat screen, walked through in a single run. The screen opens from
 * home's chat tap with one driver message and one customer message in the thread. The test checks
 * both bubbles and that opening the screen marks the customer's message seen. It then writes a
 * seen date to the store and waits for the driver's bubble to show it. Finally it sends a message
 * that is both stored and pushed, pulls to refresh, and places a call. Times are compared in
 * English h:mm a format.
 */
package com.midenix.driver_android.drivernew.features.chat

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.google.firebase.firestore.SetOptions
import com.midenix.driver_android.AppRun
import com.midenix.driver_android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The chat screen, opened from home's chat button during a delivery. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    @Test
    fun showsTheThreadMarksItSeenSendsRefreshesAndCalls() {
        val home = ChatRun.signIn {
            ChatRun.says("On my way", senderId = "7")
            ChatRun.says("Please hurry")
        }
        AppRun.until { home.findViewById<View>(R.id.chatCard).visibility == View.VISIBLE }
        home.findViewById<View>(R.id.chatTap).performClick()
        val chat = AppRun.next()
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until both rows are bound and the customer's name is filled in.
        AppRun.until { list.childCount == 2 && "Sara" in AppRun.texts(list) }
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun mark(position: Int) = row(position).findViewById<TextView>(R.id.sentSeen).text.toString()
        val time = SimpleDateFormat("h:mm a", Locale.ENGLISH)

        // The driver's bubble with its sent time, the customer's with the first name; opening marks the customer's seen.
        assertEquals(listOf("On my way", chat.getString(R.string.sent).replace("(x)", time.format(ChatRun.messages()[0].created!!))), AppRun.texts(row(0)))
        assertEquals(listOf("Sara", "Please hurry"), AppRun.texts(row(1)))
        AppRun.until { ChatRun.messages()[1].seen != null }

        // The customer reads the driver's message.
        val seen = Date()
        // Merging only the seen field leaves the message's other fields as they were.
        ChatRun.thread.document(ChatRun.messages()[0].id!!).set(mapOf("seen" to seen), SetOptions.merge())
        AppRun.until { mark(0) == chat.getString(R.string.seen).replace("(x)", time.format(seen)) }

        chat.findViewById<EditText>(R.id.content).setText("Two minutes")
        chat.findViewById<View>(R.id.send).performClick()
        // Sending must both push the text to the customer token and add a third row.
        AppRun.until { BackendServer.pushes.size == 1 && list.childCount == 3 }
        assertEquals("Two minutes" to "7", ChatRun.messages()[2].let { it.content to it.senderId })
        assertEquals(ChatRun.CUSTOMER_TOKEN, BackendServer.pushes[0]["to"].asString)
        assertEquals("Two minutes", BackendServer.pushes[0].getAsJsonObject("notification")["body"].asString)
        // The input field is cleared after sending.
        assertEquals("", chat.findViewById<EditText>(R.id.content).text.toString())

        // Pull to refresh: the drag starts the spinner; Robolectric never ends the spinner's view animation, where the
        // widget hands the refresh to its listener, so the test hands it on.
        val swipe = chat.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        val start = SystemClock.uptimeMillis()
        // A press at y 10, moves in 50-pixel steps down to 450 and a release make a drag long
        // enough to start the refresh spinner.
        swipe.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
        for (y in 50..450 step 50) swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + y, MotionEvent.ACTION_MOVE, 100f, y.toFloat(), 0))
        swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + 500, MotionEvent.ACTION_UP, 100f, 450f, 0))
        assertEquals(true, swipe.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh ends with the same three messages.
        AppRun.until { !swipe.isRefreshing && list.childCount == 3 }

        chat.findViewById<View>(R.id.call).performClick()
        AppRun.settle()
        val call = shadowOf(AppRun.app).nextStartedActivity
        // The call button must start ACTION_CALL to the customer's number, which relies on the
        // CALL_PHONE permission that ChatRun.signIn grants.
        assertEquals(Intent.ACTION_CALL to "tel:+966511111111", call.action to call.data.toString())
    }
}
