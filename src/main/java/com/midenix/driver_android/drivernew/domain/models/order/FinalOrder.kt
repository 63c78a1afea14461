/*
 * Mutable holder tying an order to its customer address, location, items and distance.
 */
package com.midenix.driver_android.drivernew.domain.models.order

import com.midenix.driver_android.drivernew.domain.models.customeraddress.CustomerAddress
import com.midenix.driver_android.drivernew.domain.models.item.Item
import com.midenix.driver_android.drivernew.domain.models.location.Location

class FinalOrder {

    var order: Order? = null
    var customerAddress: CustomerAddress? = null
    var location: Location? = null
    /**
     * Unlike the other fields this is non-null, starting as an empty list.
     */
    var list: List<Item> = emptyList()
    var distance: Double? = null

}
