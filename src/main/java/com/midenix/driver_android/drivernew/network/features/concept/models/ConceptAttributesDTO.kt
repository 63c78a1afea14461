package com.midenix.driver_android.drivernew.network.features.concept.models

import com.google.gson.annotations.SerializedName
import com.midenix.driver_android.drivernew.domain.models.concept.ConceptAttributes

class ConceptAttributesDTO (
    val label : String? = "",
    val country: String? = "",
    @SerializedName("currency-symbol")
    val currencySymbol: String? = "",
    @SerializedName("currency-code")
    val currencyCode: String? = "",
    @SerializedName("default-delivery-charge")
    val defaultDeliveryCharge: Float? = 0.00f,
    @SerializedName("vat-rate")
    val vatRate: Float? = 0.00f,
    @SerializedName("vat-type")
    val vatType: String? = "",
    @SerializedName("default-driver-location-ttl")
    val defaultDriverLocationTTL: Int? = 60){

    companion object{
        /**
         * Null text fields become empty strings, so a missing country maps to an empty string.
         * vatType and the numeric fields defaultDeliveryCharge, vatRate and
         * defaultDriverLocationTTL are passed through unchanged, so they can still be null in the
         * result.
         */
        fun toDomain(conceptAttributesDTO: ConceptAttributesDTO) : ConceptAttributes {
            return ConceptAttributes(
                label = conceptAttributesDTO.label ?: "",
                country = conceptAttributesDTO.country ?: "",
                currencySymbol = conceptAttributesDTO.currencySymbol ?: "",
                currencyCode = conceptAttributesDTO.currencyCode ?: "",
                defaultDeliveryCharge = conceptAttributesDTO.defaultDeliveryCharge,
                vatRate = conceptAttributesDTO.vatRate,
                vatType = conceptAttributesDTO.vatType,
                defaultDriverLocationTTL = conceptAttributesDTO.defaultDriverLocationTTL,
            )
        }
    }
}
