/*
 * Holds the pickup choices: the restaurant's name and location, the pod, and a bag flag.
 */
package com.ralnotra.presentation.checkout.models

data class C3CheckoutPickupDetails(
    val restaurant: Restaurant,
    val selectedPod: C3CheckoutPickupPod,
    val needsBag: Boolean,
) {
    data class Restaurant(val name: String, val location: String)
}
