/*
 * Lists order stages, each with an integer code from 0 to 11 in declaration order.
 */
package com.midenix.driver_android.drivernew.domain.models.statuses

enum class OrderStatusType(val value: Int) {
    INITIATED(0),
    WAITING_FOR_PAYMENT(1),
    POSTED(2),
    ACCEPTED(3),
    IN_KITCHEN(4),
    READY(5),
    DISPATCHED(6),
    DELIVERY_IN_PROGRESS(7),
    ARRIVED_AT_CUSTOMER(8),
    FINISHED(9),
    /**
     * Codes 10 and 11 follow FINISHED.
     */
    CANCELLED_BY_CUSTOMER(10),
    CANCELLED_BY_EMPLOYEE(11);
}
