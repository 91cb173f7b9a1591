/*
 * Sealed set of channel payloads, where Pickup is the only variant.
 */
package com.ralnotra.presentation.checkout.models

sealed interface C3CheckoutChannelDetails {

    data class Pickup(val details: C3CheckoutPickupDetails) : C3CheckoutChannelDetails
}
