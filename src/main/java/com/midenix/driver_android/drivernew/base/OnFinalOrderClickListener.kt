/*
 * Separate callbacks for a whole-item click and a more-details click on a FinalOrder, each given
 * the view and position.
 */
package com.midenix.driver_android.drivernew.base

import android.view.View
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder

interface OnFinalOrderClickListener {
    fun onItemClick(v: View, item: FinalOrder, position: Int)
    fun onMoreDetailsClick(v: View, item: FinalOrder, position: Int)
}
