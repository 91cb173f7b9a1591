/*
 * Contract for turning repository order details, restaurant details, an optional loyalty message
 * and translated labels into the content state shown on the order-details screen.
 */
package com.ralnotra.presentation.c3orderdetails.utils

import com.ralnotra.presentation.c3orderdetails.C3OrderDetailsState
import com.ralnotra.presentation.c3orderdetails.models.C3LoyaltyMessage
import com.ralnotra.presentation.c3orderdetails.models.C3RestaurantDetails
import com.ralnotra.repository.order.models.OrderDetails

interface C3OrderDetailsContentBuilder {
    fun buildContent(
        orderDetails: OrderDetails,
        restaurantDetails: C3RestaurantDetails,
        loyaltyMessage: C3LoyaltyMessage?,
        translations: C3OrderDetailsState.Translations
    ): C3OrderDetailsState.Content
}
