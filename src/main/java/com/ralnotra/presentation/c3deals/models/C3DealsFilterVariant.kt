/*
 * Filter choices; All has no fulfillment type, while the others mirror C3OfferFulfillmentType.
 */
package com.ralnotra.presentation.c3deals.models

enum class C3DealsFilterVariant {
    All,
    McDelivery,
    Pickup,
}
