/*
 * Shows an order's items, each row holding its own vertical nested list of that item's modifiers
 * rendered by ModifierItemAdapter. Each view holder gets its nested adapter and layout manager
 * once, at creation. Each bind then hands the bound item's modifierList to that nested adapter.
 * language is copied into both the row binding and the nested adapter.
 */
package com.midenix.driver_android.drivernew.features.detail.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ItemItemBinding
import com.midenix.driver_android.drivernew.base.BaseAdapter
import com.midenix.driver_android.drivernew.base.BaseViewHolder
import com.midenix.driver_android.drivernew.domain.models.item.Item

class ItemsAdapter(context: Context) :
    BaseAdapter<Item>(context, BaseAdapter.BaseDiffCallback<Item>()) {

    /**
     * Set this before rows are created: nested adapters copy it once at creation, so a later
     * change reaches row bindings on rebind but not existing nested lists.
     */
    var language: String = "ar"

    override fun createItemHolder(viewGroup: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        val binding: ItemItemBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.item_item, viewGroup, false)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // One nested adapter per holder, reused as RecyclerView recycles the holder for other
        // items.
        val productClassAdapter = ModifierItemAdapter(context)
        productClassAdapter.language = language
        with(binding.itemsList) {
            this.layoutManager = layoutManager
            adapter = productClassAdapter
        }
        return ItemsViewHolder(binding)
    }

    override fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, data: Item, position: Int) {
        (viewHolder as ItemsViewHolder).bind(data, position)
    }

    inner class ItemsViewHolder(private val binding: ItemItemBinding) :
        BaseViewHolder<Item>(binding.root) {

        override fun bind(item: Item, position: Int) {
            binding.run {
                this.item = item
                this.language = this@ItemsAdapter.language
                // Applies the bindings at once, so the row shows the new item before RecyclerView
                // measures it.
                executePendingBindings()
                (itemsList.adapter as ModifierItemAdapter).submitList(item.modifierList)
            }
        }
    }
}
