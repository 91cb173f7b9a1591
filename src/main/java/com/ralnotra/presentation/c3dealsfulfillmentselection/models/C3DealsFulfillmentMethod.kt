/*
 * Enumerates the three fulfillment choices a deal selection can offer.
 */
package com.ralnotra.presentation.c3dealsfulfillmentselection.models

enum class C3DealsFulfillmentMethod {
    Pickup, Delivery, InRestaurant
}
