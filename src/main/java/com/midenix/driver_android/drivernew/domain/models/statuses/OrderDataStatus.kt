/*
 * Wraps a list of order statuses, empty when none is given.
 */
package com.midenix.driver_android.drivernew.domain.models.statuses

class OrderDataStatus (val data: List<OrderStatus> = emptyList())
