/*
 * Declares the package-level TAG constant with the value "PickupOrder".
 */
package com.ralnotra.ordering.checkout.pickup.order

const val TAG: String = "PickupOrder"
