/*
 * Pairs a redemption type, one of four enum values, with the text for its button.
 */
package com.ralnotra.presentation.dealsredemption.models

data class DealsRedemptionItem(
    val redemptionType: DealsRedemptionType,
    val buttonText: String
) {
    enum class DealsRedemptionType { InRestaurant, Pickup, Delivery, ThirdParty }
}
