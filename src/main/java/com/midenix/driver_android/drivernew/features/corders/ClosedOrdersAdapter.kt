/*
 * RecyclerView adapter that turns FinalOrder items into data-bound item_closed_order rows, with
 * diffing done by BaseDiffCallback through submitList. branch and language apply to the whole
 * adapter and are copied into each row only when it is bound. Changing them after that does not
 * redraw rows already shown.
 */
package com.midenix.driver_android.drivernew.features.corders

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ItemClosedOrderBinding
import com.midenix.driver_android.drivernew.base.BaseAdapter
import com.midenix.driver_android.drivernew.base.BaseViewHolder
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder

class ClosedOrdersAdapter(context: Context) :
    BaseAdapter<FinalOrder>(context, BaseAdapter.BaseDiffCallback()) {

    var branch: String = ""
    var language: String = "ar"

    override fun createItemHolder(viewGroup: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        val binding: ItemClosedOrderBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.item_closed_order, viewGroup, false)
        return ItemOrderEntriesViewHolder(binding)
    }

    /**
     * createItemHolder returns this holder for every item type, and this cast relies on that.
     */
    override fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, data: FinalOrder, position: Int) {
        (viewHolder as ClosedOrdersAdapter.ItemOrderEntriesViewHolder).bind(data, position)
    }

    inner class ItemOrderEntriesViewHolder(
        private val binding: ItemClosedOrderBinding
    ) : BaseViewHolder<FinalOrder>(binding.root) {

        override fun bind(item: FinalOrder, position: Int) {

            binding.finalOrder = item
            binding.branch = this@ClosedOrdersAdapter.branch
            binding.language = this@ClosedOrdersAdapter.language

            // Applies the new values at once instead of on the next frame, so a recycled row never
            // lays out with the previous item's data.
            binding.executePendingBindings()
        }
    }
}
