/*
 * Declares order settings: pickup-location verification data, a featured-product highlight flag
 * and a currency code.
 */
package com.ralnotra.repository.order

import com.ralnotra.repository.order.models.OrderPickupLocationInputVerificationData

interface OrderRepository {

    val orderPickupLocationInputVerificationData: OrderPickupLocationInputVerificationData

    fun shouldHighlightFeaturedProduct(): Boolean

    val currencyCode: String

}
