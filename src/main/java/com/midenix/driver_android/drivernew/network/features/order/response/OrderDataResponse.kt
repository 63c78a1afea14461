package com.midenix.driver_android.drivernew.network.features.order.response

import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.network.base.BaseResponse
import com.midenix.driver_android.drivernew.network.features.order.models.IncludedDTO
import com.midenix.driver_android.drivernew.network.features.order.models.OrderDTO

data class OrderDataResponse(
    val data: List<OrderDTO> = listOf(),
    val included: List<IncludedDTO> = listOf(),
): BaseResponse() {
    companion object {

        fun toFinalOrder(response: OrderDataResponse): List<FinalOrder> {
            val orders = mutableListOf<FinalOrder>()
            // The range 0..size - 1 is empty when data is empty, so an empty response yields an
            // empty list.
            for (index in 0..response.data.size - 1){

                val order = FinalOrder()

                order.order = OrderDTO.toDomain(response.data[index])

                // Each order rescans the whole included list. If several records match, the last
                // one wins, and if none match, the field keeps FinalOrder's default.
                for(includedCount in 0..response.included.size - 1) {
                    if (response.included[includedCount].type == "customer-address"
                        && response.included[includedCount].id ==
                        response.data[index].attributes.customerAddressId.toString()) {

                        order.customerAddress = OrderDTO.toCustomerAddress(response.included[includedCount])

                    } else if(response.included[includedCount].type == "location"
                        && response.included[includedCount].id ==
                        response.data[index].attributes.locationId.toString()) {

                        order.location = OrderDTO.toLocation(response.included[includedCount])

                    }

                }
                orders+=order
            }
            return orders
        }
    }
}
