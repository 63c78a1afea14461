/*
 * Generic click callback passing the clicked view, item and position.
 */
package com.midenix.driver_android.drivernew.base

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(v: View, item: T, position: Int)
}
