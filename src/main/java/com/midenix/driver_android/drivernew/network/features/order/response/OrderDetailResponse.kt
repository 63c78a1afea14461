/*
 * Builds one FinalOrder from a single-order response. The order is mapped first, then one pass
 * over included fills in the customer address and location and collects order items and modifiers.
 * A second pass gives each item the modifiers that its relationships reference. Modifiers and
 * items whose group has a non-zero id and the code "sizes" are left out, and any included type
 * other than the four handled is ignored.
 */
package com.midenix.driver_android.drivernew.network.features.order.response

import com.midenix.driver_android.drivernew.domain.models.item.Item
import com.midenix.driver_android.drivernew.domain.models.item.ModifierItem
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.network.base.BaseResponse
import com.midenix.driver_android.drivernew.network.features.order.models.IncludedDTO
import com.midenix.driver_android.drivernew.network.features.order.models.OrderDTO

data class OrderDetailResponse(
    val data: OrderDTO? = null,
    val included: List<IncludedDTO> = listOf(),
): BaseResponse() {
    companion object {
        fun toFinalOrder(response: OrderDetailResponse): FinalOrder {
            val items = mutableListOf<Item>()
            val modifierItems = mutableListOf<ModifierItem>()


            val order = FinalOrder()

            // The !! throws a NullPointerException when the response has no data, before any
            // included record is read.
            order.order = OrderDTO.toDomain(response.data!!)

                for(includedIndex in response.included.indices) {
                    if (response.included[includedIndex].type == "customer-address"
                        && response.included[includedIndex].id ==
                        response.data.attributes.customerAddressId.toString()) {

                        order.customerAddress = OrderDTO.toCustomerAddress(response.included[includedIndex])

                    } else if(response.included[includedIndex].type == "location"
                        && response.included[includedIndex].id ==
                        response.data.attributes.locationId.toString()) {

                        order.location = OrderDTO.toLocation(response.included[includedIndex])

                    }else if (response.included[includedIndex].type == "modifier") {
                        val item = response.included.get(includedIndex).let {
                            OrderDTO.toModItem(
                                it
                            )
                        }
                        // A modifier is dropped only when its group has a non-zero id and the code
                        // "sizes". A null group or a group id of 0 keeps it: a group with id 0 and
                        // code "sizes" is kept, while one with id 4 and code "sizes" is dropped.
                        val check = item.modifierGroup?.let {
                            if (it.id == 0) {
                                false
                            } else {
                                it.code == "sizes"
                            }
                        } ?: false

                        if (!check) {
                            modifierItems += item
                        }
                    } else if (response.included[includedIndex].type == "order-item") {
                        val item = response.included.get(includedIndex).let { OrderDTO.toItemOrder(it) }
                        // Order items go through the same sizes filter as modifiers.
                        val check = item.modifierGroup?.let {
                            if (it.id == 0) {
                                false
                            } else {
                                it.code == "sizes"
                            }

                        } ?: false

                        if (!check) {

                            items += item
                        }
                    }

                }
            for(p in items.indices){

                    val tempItemList = mutableListOf<ModifierItem>()
                    // Items without relationship data keep their existing modifierList. Items with
                    // relationship data get a new list, which is empty if none of the referenced
                    // ids are among the collected modifiers.
                    val relationship = items[p].relationships?.modifiers?.data
                    if(relationship!=null) {
                        for (r in relationship.indices) {
                            for (modItem in modifierItems.indices) {
                                if (relationship[r].id == modifierItems[modItem].id) {
                                    // The collected modifier object itself is changed and added,
                                    // so if two items reference the same modifier id, both lists
                                    // hold one instance whose quantity ends as the later item's
                                    // quantity. For example, an item with quantity 2 that
                                    // references ids 7 and 9 gets those two modifiers, each set to
                                    // quantity 2.
                                    modifierItems[modItem].quantity = items[p].quantity
                                    tempItemList.add(modifierItems[modItem])

                                }
                            }
                        }
                        items[p].modifierList = tempItemList
                    }
                }

            order.list = items

            return order
        }
    }
}
