package com.midenix.driver_android.drivernew.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter whose subclasses create and bind their own holders; a click on a row goes to
 * [itemClickListener].
 */
abstract class BaseAdapter<T : Any>(val context: Context, diffCallback: BaseDiffCallback<T>) :
    ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    var itemClickListener: OnItemClickListener<T>? = null

    @JvmName("assignItemClickListener")
    fun setItemClickListener(listener: OnItemClickListener<T>) {
        itemClickListener = listener
    }

    abstract fun createItemHolder(viewGroup: ViewGroup, itemType: Int): RecyclerView.ViewHolder

    abstract fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, data: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createItemHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        bindItemViewHolder(holder, item, position)
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(it, item, position) }
    }

    /**
     * The models are not data classes, so rows are the same only when they hold the same object.
     */
    open class BaseDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem === newItem

        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem === newItem
    }
}
