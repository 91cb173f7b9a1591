package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The outer classes declare no properties, so they only group the nested serializable types.
 */
@Serializable
class RestaurantCatalogResponse {
    @Serializable
    class Store {

        @Serializable
        class Product (
            @SerialName("ProductCode") val productCode: Long
        ) {
            /**
             * No field has a default, so decoding fails when any of these keys is absent.
             */
            @Serializable
            data class Category (
                @SerialName("DisplayCategoryID") val displayCategoryId: Long,
                @SerialName("DisplayOrder") val displayOrder: Int,
                @SerialName("DisplaySizeSelection") val displaySizeSelection: Int
            )
            @Serializable
            data class Dimension (
                @SerialName("ProductCode") val productCode: Long,
                @SerialName("ShowSizeToCustomer") val showSizeToCustomer: Boolean,
                @SerialName("SizeCodeID") val sizeCodeId: Int
            )
        }
    }
}
