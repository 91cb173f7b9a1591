/*
 * Lists the nine pickup points that a checkout can select.
 */
package com.ralnotra.presentation.checkout.models

enum class C3CheckoutPickupPod {
    CURBSIDE,
    DRIVETHRU,
    LOBBY,
    LOBBY_SINGLE,
    LOBBY_FAMILY,
    TABLESERVICE,
    TABLESERVICE_SINGLE,
    TABLESERVICE_FAMILY,
    WALK_THRU
}
