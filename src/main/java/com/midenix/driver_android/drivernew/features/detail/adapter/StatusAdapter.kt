/*
 * Lists order statuses. The status whose statusId equals selectedSequence gets the orange text
 * color and the selected check icon, and every other status gets the unselected color and the
 * plain icon. The highlighting is set in code after the data binding runs, so it overrides any
 * color or image the layout sets.
 */
package com.midenix.driver_android.drivernew.features.detail.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ItemUpdateBinding
import com.midenix.driver_android.drivernew.base.BaseAdapter
import com.midenix.driver_android.drivernew.base.BaseViewHolder
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus

class StatusAdapter(context: Context) :
    BaseAdapter<OrderStatus>(context, BaseAdapter.BaseDiffCallback<OrderStatus>()) {

    /**
     * Compared with statusId, not with list position. The default 0 matches a status whose id is
     * 0, if one exists. Changing this value does not redraw anything by itself; rows reflect it
     * only when they are rebound.
     */
    var selectedSequence = 0

    var language: String = "ar"

    override fun createItemHolder(viewGroup: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        val binding: ItemUpdateBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.item_update, viewGroup, false)
        return ItemsViewHolder(binding)
    }

    override fun bindItemViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        data: OrderStatus,
        position: Int
    ) {
        (viewHolder as ItemsViewHolder).bind(data, position)
    }

    inner class ItemsViewHolder(private val binding: ItemUpdateBinding) :
        BaseViewHolder<OrderStatus>(binding.root) {

        override fun bind(item: OrderStatus, position: Int) {
            binding.run {
                this.item = item
                this.language = this@StatusAdapter.language
                executePendingBindings()
                // Both branches set the color and the icon because holders are recycled; without
                // the else, a reused row would keep the previous highlight.
                if (selectedSequence == item.statusId) {
                    statusName.setTextColor(itemView.context.resources.getColor(R.color.app_orange))
                    image.setImageResource(R.drawable.ic_circle_check_selected)
                } else {
                    statusName.setTextColor(itemView.context.resources.getColor(R.color.unselected_color))
                    image.setImageResource(R.drawable.ic_circle_check)
                }
            }
        }
    }
}
