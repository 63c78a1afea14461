package com.midenix.driver_android.drivernew.network.features.order.models

import com.google.gson.annotations.SerializedName
import com.midenix.driver_android.drivernew.domain.models.order.IncludedAttributes

/**
 * The JSON key long is read into lng, and both lat and lng are kept as strings rather than
 * numbers.
 */
class IncludedAttributesDTO(
    @SerializedName("created-at")
    val createdAt: String? = "",
    @SerializedName("updated-at")
    val updatedAt: String? = "",
    val label : String? = "",
    val name: String? = "",
    val country: String? = "",
    @SerializedName("postal-code")
    val postalCode :String? = "",
    val city: String? = "",
    val state: String? = "",
    val line1: String? = "",
    val line2: String? = "",
    val lat: String? = "",
    @SerializedName("long")
    val lng: String? = "",
    val telephone : String? = "",
    val instructions : String? = "",
    @SerializedName("photo-uri")
    val photoUri : String? = "",
    val quantity: Int? = 0,
    val price : Float? = 0.00f,
    @SerializedName("modifier-id")
    val modifierId: Int? = 0,
    @SerializedName("current-price")
    val currentPrice : Float? = 0.00f,
    @SerializedName("modifier-group")
    val modifierGroup : ItemModGroupDTO? = null
){
    companion object{
        fun toDomain(includedAttributesDTO: IncludedAttributesDTO) : IncludedAttributes {
            return IncludedAttributes(
                createdAt = includedAttributesDTO.createdAt ?: "",
                updatedAt = includedAttributesDTO.updatedAt ?: "",
                label = includedAttributesDTO.label ?: "",
                name = includedAttributesDTO.name ?: "",
                country = includedAttributesDTO.country ?: "",
                postalCode = includedAttributesDTO.postalCode ?: "",
                city = includedAttributesDTO.city ?: "",
                state = includedAttributesDTO.state ?: "",
                line1 = includedAttributesDTO.line1 ?: "",
                line2 = includedAttributesDTO.line2 ?: "",
                lat = includedAttributesDTO.lat ?: "",
                lng = includedAttributesDTO.lng ?: "",
                telephone = includedAttributesDTO.telephone ?: "",
                instructions = includedAttributesDTO.instructions ?: "",
                photoUri = includedAttributesDTO.photoUri ?: "",
                quantity = includedAttributesDTO.quantity,
                price = includedAttributesDTO.price,
                modifierId = includedAttributesDTO.modifierId,
                currentPrice = includedAttributesDTO.currentPrice,
                modifierGroup = ItemModGroupDTO.toDomain(includedAttributesDTO.modifierGroup ?: ItemModGroupDTO())
            )
        }
    }
}
