package com.midenix.driver_android.drivernew.domain.core

/**
 * Payload of a realtime message; order is set when the message concerns an order.
 */
class AblyResult(val order: Any? = null)
