/*
 * Converts a RestaurantWithOpenState into a flat restaurant model for display. It keeps the
 * address fields, coordinates and integer id, and adds one joined address string. It drops the
 * company title and tax id unless the caller asks for tax info.
 */
package com.ralnotra.presentation.mop.models

import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState

data class MopRestaurant(
    val name: String?,
    val address: String?,
    val addressLine2: String?,
    val addressLine3: String?,
    val rid: Int?,
    val lng: Double?,
    val lat: Double?,
    val zipCode: String?,
    val city: String?,
    val addressDisplayString: String?,
    val companyTitle: String?,
    val taxId: String?
) {
    companion object {
        /**
         * The address string joins only the non-null parts, in the order line1, line2, line3,
         * city, zip. For example, "1 Station Rd", null, null, "Leeds", "LS1" gives "1 Station Rd,
         * Leeds, LS1", and all nulls give an empty string. A null id gives a null rid.
         */
        fun from(restaurantWithState: RestaurantWithOpenState, shouldShowTaxInfo: Boolean): MopRestaurant = with(restaurantWithState) {
            MopRestaurant(
                name = name,
                address = addressLine1,
                addressLine2 = addressLine2,
                addressLine3 = addressLine3,
                rid = id?.toInt(),
                lng = longitude,
                lat = latitude,
                zipCode = zipCode,
                city = city,
                addressDisplayString = listOfNotNull(
                    addressLine1,
                    addressLine2,
                    addressLine3,
                    city,
                    zipCode
                ).joinToString(", "),
                companyTitle = if (shouldShowTaxInfo) companyTitle else null,
                taxId = if (shouldShowTaxInfo) taxId else null
            )
        }
    }
}
