/*
 * Parses JSON:API shaped order payloads with the app's Gson and checks what toFinalOrder builds
 * from them. A list and a single order are covered. Each order's address and location are found by
 * id among the included resources. For order detail, items are linked to their modifiers through
 * relationships. A third test checks that flags sent as numbers or strings turn into booleans.
 */
package com.midenix.driver_android.drivernew.network.features.order.response

import com.midenix.driver_android.drivernew.di.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OrderResponseMappingTest {

    /**
     * The app's own Gson is used, so any adapters it registers take part in the parsing under
     * test.
     */
    private val gson = NetworkModule().providesGson()

    @Test
    fun orderListTakesEachOrdersOwnAddressAndTheSharedLocation() {
        // Order 7 points at address 42, which is included. Order 8 points at address 99, which is
        // not. Both share location 3.
        val json = """{"data": [
              {"type": "orders", "id": "7", "attributes": {"display-id": "A7", "customer-address-id": 42, "location-id": 3,
                "current-status": {"code": "ready"}}},
              {"type": "orders", "id": "8", "attributes": {"customer-address-id": 99, "location-id": 3}}],
            "included": [
              {"type": "customer-address", "id": "42", "attributes": {"line1": "King Rd", "lat": "24.7", "long": "46.6"}},
              {"type": "location", "id": "3", "attributes": {"name": "Olaya"}}]}"""

        val orders = OrderDataResponse.toFinalOrder(gson.fromJson(json, OrderDataResponse::class.java))

        assertEquals(listOf("7", "8"), orders.map { it.order!!.id })
        assertEquals("A7", orders[0].order!!.attributes.displayId)
        assertEquals("ready", orders[0].order!!.attributes.currentStatus!!.code)
        assertEquals("King Rd", orders[0].customerAddress!!.attributes.line1)
        // The address's JSON key long must land in lng.
        assertEquals("46.6", orders[0].customerAddress!!.attributes.lng)
        // An address id with no matching included entry gives a null address rather than a
        // failure.
        assertNull(orders[1].customerAddress)
        assertEquals("Olaya", orders[1].location!!.attributes.name)
    }

    @Test
    fun orderDetailLinksModifiersToItemsAndDropsSizes() {
        // Burger lists modifiers 11 and 12. Large is a sizes item with group id 5, and Combo is a
        // sizes item with group id 0.
        val json = """{"data": {"type": "orders", "id": "7", "attributes": {"customer-address-id": 42, "location-id": 3}},
            "included": [
              {"type": "order-item", "id": "1", "attributes": {"name": "Burger", "quantity": 2, "current-price": 20.5},
                "relationships": {"modifiers": {"data": [{"type": "modifier", "id": "11"}, {"type": "modifier", "id": "12"}]}}},
              {"type": "order-item", "id": "2", "attributes": {"name": "Large", "quantity": 1, "modifier-group": {"id": 5, "code": "sizes"}}},
              {"type": "order-item", "id": "3", "attributes": {"name": "Combo", "quantity": 1, "modifier-group": {"id": 0, "code": "sizes"}}},
              {"type": "modifier", "id": "11", "attributes": {"name": "Cheese", "quantity": 1, "price": 2.0, "modifier-group": {"id": 6, "code": "extras"}}},
              {"type": "modifier", "id": "12", "attributes": {"name": "Medium", "quantity": 1, "modifier-group": {"id": 7, "code": "sizes"}}},
              {"type": "customer-address", "id": "42", "attributes": {"line1": "King Rd"}},
              {"type": "location", "id": "3", "attributes": {"name": "Olaya"}}]}"""

        val order = OrderDetailResponse.toFinalOrder(gson.fromJson(json, OrderDetailResponse::class.java))

        assertEquals("7", order.order!!.id)
        assertEquals("King Rd", order.customerAddress!!.attributes.line1)
        assertEquals("Olaya", order.location!!.attributes.name)
        // Large, a sizes item with group id 5, is expected to be dropped. Combo, a sizes item with
        // group id 0, is expected to stay.
        assertEquals(listOf("Burger", "Combo"), order.list.map { it.name })
        // current-price 20.5 is expected to arrive as the Float price.
        assertEquals(20.5f, order.list[0].price)
        val modifiers = order.list[0].modifierList
        // Medium, a modifier in the sizes group, is expected to be dropped, while Cheese in extras
        // stays.
        assertEquals(listOf("Cheese"), modifiers.map { it.name })
        // Cheese has quantity 1 in the JSON but is expected as 2, the Burger's quantity: 1 × 2 =
        // 2.
        assertEquals(2, modifiers[0].quantity)
    }

    @Test
    fun flagsSentAsOneReadAsTrue() {
        // can-cancel is the number 1, is-reorderable the string "1" and favorite the number 0.
        // They are expected to read as true, true and false.
        val json = """{"data": [{"type": "orders", "id": "7", "attributes": {"can-cancel": 1, "is-reorderable": "1", "favorite": 0}}],
            "included": []}"""

        val attributes = OrderDataResponse.toFinalOrder(gson.fromJson(json, OrderDataResponse::class.java))[0].order!!.attributes

        assertEquals(listOf(true, true, false), listOf(attributes.canCancel, attributes.isReorderable, attributes.favorite))
    }
}
