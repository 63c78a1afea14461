/*
 * Renders a flat list of modifier rows, binding each ModifierItem and the adapter's current
 * language into the item_modifier layout. ItemsAdapter creates one instance per item row and fills
 * it through submitList.
 */
package com.midenix.driver_android.drivernew.features.detail.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ItemModifierBinding
import com.midenix.driver_android.drivernew.base.BaseAdapter
import com.midenix.driver_android.drivernew.base.BaseViewHolder
import com.midenix.driver_android.drivernew.domain.models.item.ModifierItem

class ModifierItemAdapter(context: Context) :
    BaseAdapter<ModifierItem>(context, BaseAdapter.BaseDiffCallback<ModifierItem>()) {

    /**
     * Read on every bind, so a change affects only rows bound afterwards. ItemsAdapter sets it
     * once, right after creating this adapter.
     */
    var language: String = "ar"

    override fun createItemHolder(viewGroup: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        val binding: ItemModifierBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.item_modifier, viewGroup, false)
        return ItemsViewHolder(binding)
    }

    override fun bindItemViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        data: ModifierItem,
        position: Int
    ) {
        (viewHolder as ItemsViewHolder).bind(data, position)
    }

    /**
     * Same name as ItemsAdapter's holder, but a separate inner class bound to ItemModifierBinding.
     */
    inner class ItemsViewHolder(private val binding: ItemModifierBinding) :
        BaseViewHolder<ModifierItem>(binding.root) {

        override fun bind(item: ModifierItem, position: Int) {
            binding.run {
                this.item = item
                this.language = this@ModifierItemAdapter.language
                // Forces the bindings now, so recycled rows never briefly show the previous
                // modifier.
                executePendingBindings()
            }
        }
    }
}
