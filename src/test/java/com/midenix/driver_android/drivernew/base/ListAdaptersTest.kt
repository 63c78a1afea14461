/*
 * Robolectric tests of list adapters. BaseAdapter's diffing and item clicks are exercised through
 * StatusAdapter, and HomeAdapter's selection highlight and its card and details taps are checked
 * directly. Each test builds a RecyclerView with a linear layout manager and lays it out by hand
 * at a fixed 1080 by 1920 size so that rows are bound and can be read. show() waits for the
 * asynchronous diff to be applied before laying out, while HomeAdapter's setOrders is followed by
 * a plain layout with no wait.
 */
package com.midenix.driver_android.drivernew.base

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.order.Order
import com.midenix.driver_android.drivernew.domain.models.order.OrderAttributes
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus
import com.midenix.driver_android.drivernew.features.detail.adapter.StatusAdapter
import com.midenix.driver_android.drivernew.features.home.HomeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The list rules the screens rest on: BaseAdapter's diff and click, HomeAdapter's selection. */
@RunWith(RobolectricTestRunner::class)
class ListAdaptersTest {

    /**
     * Reads the test application each time it is used.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    private fun recyclerOf(adapter: RecyclerView.Adapter<*>) =
        RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }

    /**
     * Measuring and laying out at an exact 1080 by 1920 size is what binds the visible rows; row()
     * depends on it, since a holder exists for a position only after layout.
     */
    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Throws a NullPointerException when no holder is bound at that position, such as before
     * laidOut() or for an off-screen row.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    /** Submits [items] and waits for the background diff to be applied on the main thread. */
    private fun <T : Any> RecyclerView.show(adapter: BaseAdapter<T>, items: List<T>) {
        // Set by submitList's commit callback, which runs only once the new list has been applied.
        var applied = false
        adapter.submitList(items) { applied = true }
        // The diff runs off the main thread, so the loop sleeps briefly and then idles the main
        // looper to run the posted commit, until the callback has fired.
        while (!applied) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        laidOut()
    }

    @Test
    fun baseAdapterRedrawsOnlyReplacedRowsAndReportsTheClickedOne() {
        // This same instance sits in both submitted lists, so the diff must leave row 0 untouched.
        val ready = OrderStatus(5, "ready", "Ready", "جاهز")
        val adapter = StatusAdapter(context).apply { language = "en" }
        val list = recyclerOf(adapter)
        list.show(adapter, listOf(ready, OrderStatus(6, "on-the-way", "On the way", "في الطريق")))
        val touched = mutableListOf<Int>()
        // The observer is registered after the first list is shown, so it records only what the
        // second submit changes.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int) { touched += start until start + count }
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { touched += start until start + count }
            override fun onItemRangeInserted(start: Int, count: Int) { touched += start until start + count }
            override fun onItemRangeRemoved(start: Int, count: Int) { touched += start until start + count }
        })

        // It matches the shown second status in its first two fields but carries new names, so row
        // 1 is the only row the diff may touch.
        val renamed = OrderStatus(6, "on-the-way", "Driver on the way", "السائق في الطريق")
        list.show(adapter, listOf(ready, renamed))
        // Changes, inserts and removes are all recorded, so an extra touched row, or a remove plus
        // an insert, would make this set larger than {1}.
        assertEquals(setOf(1), touched.toSet())
        assertEquals("Driver on the way", list.row(1).findViewById<TextView>(R.id.statusName).text.toString())

        var clicked: Pair<OrderStatus, Int>? = null
        adapter.setItemClickListener(object : OnItemClickListener<OrderStatus> {
            override fun onItemClick(v: View, item: OrderStatus, position: Int) { clicked = item to position }
        })
        // The click must report the item now bound at row 1, which is the renamed status, together
        // with position 1.
        list.row(1).performClick()
        assertEquals(renamed to 1, clicked)
    }

    @Test
    fun homeAdapterHighlightsTheSelectedCardAndATapOnItShowsAll() {
        val first = FinalOrder().apply { order = Order(id = "1001", attributes = OrderAttributes(customerName = "Lina")) }
        val second = FinalOrder().apply { order = Order(id = "1002", attributes = OrderAttributes(customerName = "Sami")) }
        val adapter = HomeAdapter().apply { language = "en" }
        val list = recyclerOf(adapter)
        val taps = mutableListOf<String>()
        adapter.setItemClickListener(object : OnFinalOrderClickListener {
            override fun onItemClick(v: View, item: FinalOrder, position: Int) { taps += "card ${item.order?.id} $position" }
            override fun onMoreDetailsClick(v: View, item: FinalOrder, position: Int) { taps += "details ${item.order?.id} $position" }
        })
        // Reads the selected state of each row's mainLayout, in adapter order.
        fun highlighted() = (0 until adapter.itemCount).map { list.row(it).findViewById<View>(R.id.mainLayout).isSelected }

        // The selection is set before any orders exist, and it still applies to position 0 once
        // they arrive.
        adapter.setSelected(0)
        adapter.setOrders(listOf(first, second))
        list.laidOut()
        assertEquals(listOf(true, false), highlighted())
        // Tapping the already selected card reports position -1. Tapping the unselected card, or
        // its details button, reports its real position, 1.
        list.row(0).findViewById<View>(R.id.main).performClick()
        list.row(1).findViewById<View>(R.id.main).performClick()
        list.row(1).findViewById<View>(R.id.moreDetails).performClick()
        assertEquals(listOf("card 1001 -1", "card 1002 1", "details 1002 1"), taps)

        // As HomeActivity does on a tap: the tapped order moves first, then it is selected where it now stands.
        adapter.setOrders(listOf(second, first))
        // getItemPosition looks the order up in the reordered list, where it now stands at 0, so
        // the highlight follows the moved order.
        adapter.setSelected(adapter.getItemPosition(second))
        list.laidOut()
        assertEquals(listOf(true, false), highlighted())
        // -1 clears the selection, so no row stays highlighted.
        adapter.setSelected(-1)
        list.laidOut()
        assertEquals(listOf(false, false), highlighted())
    }
}
