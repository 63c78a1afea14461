/*
 * Holds a concept's regional and pricing settings: label, country, currency, delivery charge and
 * VAT values.
 */
package com.midenix.driver_android.drivernew.domain.models.concept

class ConceptAttributes(
    val label: String? = "",
    val country: String? = "",
    val currencySymbol: String? = "",
    val currencyCode: String? = "",
    val defaultDeliveryCharge: Float? = 0.0f,
    val vatRate: Float? = 0.0f,
    val vatType: String? = "",
    val defaultDriverLocationTTL: Int? = 60
){

}
