package com.midenix.driver_android.drivernew.network.features.order.models

import com.google.gson.annotations.SerializedName
import com.midenix.driver_android.drivernew.domain.models.customeraddress.CustomerAddressAttributes
import com.midenix.driver_android.drivernew.domain.models.location.LocationAttributes
import com.midenix.driver_android.drivernew.domain.models.order.OrderAttributes

class OrderAttributesDTO(
    @SerializedName("created-at") val createdAt: String? = "",
    @SerializedName("updated-at") val updatedAt: String? = "",
    @SerializedName("display-id") val displayId: String? = "",
    @SerializedName("tracking") val tracking: String? = "",
    @SerializedName("finished-at") val finishedAt: String? = "",
    val reference: String? = "",
    val code: String? = "",
    val source: String? = "",
    val type: String? = "",
    @SerializedName("customer-id") val customerId: Int? = 0,
    @SerializedName("customer-name") val customerName: String? = "",
    @SerializedName("customer-lat") val customerLat: String? = "",
    @SerializedName("customer-lng") val customerLng: String? = "",
    @SerializedName("customer-address-id") val customerAddressId: Int? = 0,
    @SerializedName("location-id") val locationId: Int? = 0,
    @SerializedName("location-name") val locationName: String? = "",
    @SerializedName("table-label") val tableLabel: String? = "",
    @SerializedName("driver-id") val driverId: Int? = 0,
    @SerializedName("driver-name") val driverName: String? = "",
    @SerializedName("promised-time") val promisedTime: String? = "",
    @SerializedName("scheduled-time") val scheduledTime: String? = "",
    val subtotal: Float? = 0F,
    @SerializedName("delivery-charge") val deliveryCharge: Float? = 0F,
    @SerializedName("discount") val discount: Float? = 0F,
    @SerializedName("total") val total: Float? = 0F,
    @SerializedName("vat-amount") val vatAmount: String? = "0",
    @SerializedName("currency-code") val currencyCode: String? = "",
    @SerializedName("coupon-code") val couponCode: String? = "",
    @SerializedName("payment-method") val paymentMethod: String? = "",
    @SerializedName("vat-rate") val vatRate: Float? = 0F,
    val notes: String? = "",
    val mobile: String? = "",
    val itemCount: Int? = 0,
    val favorite: Boolean? = false,
    @SerializedName("loyalty-points-redeemed") val loyaltyPointsRedeemed: Float? = 0F,
    @SerializedName("loyalty-points-earned") val loyaltyPointsEarned: Float? = 0F,
    @SerializedName("can-cancel") val canCancel: Boolean? = false,
    @SerializedName("can-cancel-before-utc") val canCancelBeforeUTC: String? = "",
    @SerializedName("is-favouritable") val isFavouritable: Boolean? = false,
    @SerializedName("is-reorderable") val isReorderable: Boolean? = false,
    @SerializedName("current-status") val currentStatus: CurrentStatusDTO? = null,
    @SerializedName("vat-type") val vatType: String? = ""

) {
    companion object {
        /**
         * Only createdAt through type, plus vatType, get an empty-string fallback. The customer,
         * location, driver, money, flag and loyalty fields pass through unchanged, so the domain
         * object can still hold nulls there. For example, "discount": null gives discount = null,
         * while "reference": null gives reference = "". Note that vatAmount arrives as text while
         * the other amounts are Float.
         */
        fun toDomain(orderAttributesDTO: OrderAttributesDTO): OrderAttributes {
            return OrderAttributes(
                createdAt = orderAttributesDTO.createdAt ?: "",
                updatedAt = orderAttributesDTO.updatedAt ?: "",
                displayId = orderAttributesDTO.displayId ?: "",
                tracking = orderAttributesDTO.tracking ?: "",
                finishedAt = orderAttributesDTO.finishedAt ?: "",
                reference = orderAttributesDTO.reference ?: "",
                code = orderAttributesDTO.code ?: "",
                source = orderAttributesDTO.source ?: "",
                type = orderAttributesDTO.type ?: "",
                customerId = orderAttributesDTO.customerId,
                customerName = orderAttributesDTO.customerName,
                customerLat = orderAttributesDTO.customerLat,
                customerLng = orderAttributesDTO.customerLng,
                customerAddressId = orderAttributesDTO.customerAddressId,
                locationId = orderAttributesDTO.locationId,
                locationName = orderAttributesDTO.locationName,
                tableLabel = orderAttributesDTO.tableLabel,
                driverId = orderAttributesDTO.driverId,
                driverName = orderAttributesDTO.driverName,
                promisedTime = orderAttributesDTO.promisedTime,
                scheduledTime = orderAttributesDTO.scheduledTime,
                subtotal = orderAttributesDTO.subtotal,
                deliveryCharge = orderAttributesDTO.deliveryCharge,
                discount = orderAttributesDTO.discount,
                total = orderAttributesDTO.total,
                vatAmount = orderAttributesDTO.vatAmount,
                currencyCode = orderAttributesDTO.currencyCode,
                couponCode = orderAttributesDTO.couponCode,
                paymentMethod = orderAttributesDTO.paymentMethod,
                vatRate = orderAttributesDTO.vatRate,
                notes = orderAttributesDTO.notes,
                mobile = orderAttributesDTO.mobile,
                itemCount = orderAttributesDTO.itemCount,
                favorite = orderAttributesDTO.favorite,
                loyaltyPointsRedeemed = orderAttributesDTO.loyaltyPointsRedeemed,
                loyaltyPointsEarned = orderAttributesDTO.loyaltyPointsEarned,
                canCancel = orderAttributesDTO.canCancel,
                canCancelBeforeUTC = orderAttributesDTO.canCancelBeforeUTC,
                isFavouritable = orderAttributesDTO.isFavouritable,
                isReorderable = orderAttributesDTO.isReorderable,
                currentStatus = CurrentStatusDTO.toDomain(
                    orderAttributesDTO.currentStatus ?: CurrentStatusDTO()
                ),
                vatType = orderAttributesDTO.vatType ?: ""
            )
        }

        /**
         * Builds location attributes from an included resource and substitutes an empty string for
         * every null field, so no text field of the result is null. For example, a payload with
         * "line2": null gives line2 = "". Coordinates stay text, as lat and lng are strings here.
         */
        fun toLocationAttributes(includedAttributesDTO: IncludedAttributesDTO): LocationAttributes {
            return LocationAttributes(
                createdAt = includedAttributesDTO.createdAt ?: "",
                updatedAt = includedAttributesDTO.updatedAt ?: "",
                label = includedAttributesDTO.label ?: "",
                country = includedAttributesDTO.country ?: "",
                name = includedAttributesDTO.name ?: "",
                postalCode = includedAttributesDTO.postalCode ?: "",
                city = includedAttributesDTO.city ?: "",
                state = includedAttributesDTO.state ?: "",
                line1 = includedAttributesDTO.line1 ?: "",
                line2 = includedAttributesDTO.line2 ?: "",
                lat = includedAttributesDTO.lat ?: "",
                lng = includedAttributesDTO.lng ?: "",
                telephone = includedAttributesDTO.telephone ?: "",
                instructions = includedAttributesDTO.instructions ?: "",
                photoUri = includedAttributesDTO.photoUri ?: ""
            )
        }

        /**
         * Performs the same field-by-field mapping as toLocationAttributes over the same source
         * type and differs only in the domain class it produces. Editing one mapping without the
         * other makes location and customer-address results diverge for the same input.
         */
        fun toCustomerAddressAttributes(
            includedAttributesDTO: IncludedAttributesDTO
        ): CustomerAddressAttributes {
            // Every field falls back to "", so an included resource with no address parts still
            // yields a fully non-null CustomerAddressAttributes.
            return CustomerAddressAttributes(
                createdAt = includedAttributesDTO.createdAt ?: "",
                updatedAt = includedAttributesDTO.updatedAt ?: "",
                label = includedAttributesDTO.label ?: "",
                country = includedAttributesDTO.country ?: "",
                name = includedAttributesDTO.name ?: "",
                postalCode = includedAttributesDTO.postalCode ?: "",
                city = includedAttributesDTO.city ?: "",
                state = includedAttributesDTO.state ?: "",
                line1 = includedAttributesDTO.line1 ?: "",
                line2 = includedAttributesDTO.line2 ?: "",
                lat = includedAttributesDTO.lat ?: "",
                lng = includedAttributesDTO.lng ?: "",
                telephone = includedAttributesDTO.telephone ?: "",
                instructions = includedAttributesDTO.instructions ?: "",
                photoUri = includedAttributesDTO.photoUri ?: ""
            )
        }
    }
}
