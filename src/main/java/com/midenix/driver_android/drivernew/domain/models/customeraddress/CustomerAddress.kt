/*
 * Holds one customer address record: a type, an id and its attribute details.
 */
package com.midenix.driver_android.drivernew.domain.models.customeraddress

class CustomerAddress(
    val type: String? = "",
    val id: String? = "",
    val attributes: CustomerAddressAttributes
) {}
