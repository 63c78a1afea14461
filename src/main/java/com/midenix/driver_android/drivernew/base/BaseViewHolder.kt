/*
 * Base RecyclerView holder whose subclasses render one item of type T in bind; getView inflates an
 * item layout with the parent's context without attaching it to the parent.
 */
package com.midenix.driver_android.drivernew.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T, position: Int)

    companion object {
        fun getView(parent: ViewGroup, layoutRes: Int): View {
            return LayoutInflater.from(parent.context)
                .inflate(layoutRes, parent, false)
        }
    }
}
