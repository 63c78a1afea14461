package com.midenix.driver_android.drivernew.features.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ItemOrderBinding
import com.midenix.driver_android.drivernew.base.BaseViewHolder
import com.midenix.driver_android.drivernew.base.OnFinalOrderClickListener
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.ext.getKmAway

/**
 * The order cards of the home list. The list is replaced at once by setOrders, so positions read
 * right after it (getItemPosition) are those of the new list.
 */
class HomeAdapter : RecyclerView.Adapter<HomeAdapter.ItemOrderViewHolder>() {

    var language: String = "ar"
    private var orders: List<FinalOrder> = listOf()
    // Position of the highlighted card; -1 highlights none (the "show all" view).
    private var selected = -1
    private var latLng: LatLng? = null
    private var itemClickListener: OnFinalOrderClickListener? = null

    fun setOrders(orders: List<FinalOrder>) {
        this.orders = orders
        notifyDataSetChanged()
    }

    fun setSelected(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    /**
     * The driver's position, for each card's distance to its customer. Rows show it once rebound.
     */
    fun setLatLng(latLng: LatLng) {
        this.latLng = latLng
    }

    fun getItemPosition(order: FinalOrder) = orders.indexOf(order)

    fun setItemClickListener(listener: OnFinalOrderClickListener) {
        itemClickListener = listener
    }

    override fun getItemCount() = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemOrderViewHolder {
        val binding: ItemOrderBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_order, parent, false)
        return ItemOrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemOrderViewHolder, position: Int) {
        holder.bind(orders[position], position)
    }

    inner class ItemOrderViewHolder(
        private val binding: ItemOrderBinding
    ) : BaseViewHolder<FinalOrder>(binding.root) {

        override fun bind(item: FinalOrder, position: Int) {
            binding.finalOrder = item
            binding.language = this@HomeAdapter.language
            binding.executePendingBindings()

            binding.mainLayout.isSelected = position == selected
            val driver = latLng
            val lat = item.customerAddress?.attributes?.lat?.toDoubleOrNull()
            val lng = item.customerAddress?.attributes?.lng?.toDoubleOrNull()
            binding.kmAway.text = if (driver != null && lat != null && lng != null)
                itemView.context.getKmAway(language, driver, LatLng(lat, lng)) else ""

            // A tap on the highlighted card turns to the "show all" view, position -1.
            binding.main.setOnClickListener {
                itemClickListener?.onItemClick(it, item, if (position == selected) -1 else position)
            }
            binding.moreDetails.setOnClickListener {
                itemClickListener?.onMoreDetailsClick(it, item, position)
            }
        }
    }
}
