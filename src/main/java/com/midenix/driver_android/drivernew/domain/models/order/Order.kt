/*
 * An order as a type and id plus a required attributes object.
 */
package com.midenix.driver_android.drivernew.domain.models.order

class Order(
  val type: String? ="",
  val id: String? = "",
  val attributes: OrderAttributes,
)
