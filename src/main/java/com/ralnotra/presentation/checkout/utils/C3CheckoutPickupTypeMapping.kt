/*
 * Converts a restaurant pickup pod type from the repository layer into the matching checkout
 * pickup pod by name, or null when checkout has no pickup equivalent.
 */
package com.ralnotra.presentation.checkout.utils

import com.ralnotra.presentation.checkout.models.C3CheckoutPickupPod
import com.ralnotra.repository.restaurant.models.PodType

fun PodType.toC3CheckoutPickupPodType(): C3CheckoutPickupPod? =
    when (this) {
        PodType.CURBSIDE -> C3CheckoutPickupPod.CURBSIDE
        PodType.DRIVETHRU -> C3CheckoutPickupPod.DRIVETHRU
        PodType.LOBBY -> C3CheckoutPickupPod.LOBBY
        PodType.LOBBY_SINGLE -> C3CheckoutPickupPod.LOBBY_SINGLE
        PodType.LOBBY_FAMILY -> C3CheckoutPickupPod.LOBBY_FAMILY
        PodType.TABLESERVICE -> C3CheckoutPickupPod.TABLESERVICE
        PodType.TABLESERVICE_SINGLE -> C3CheckoutPickupPod.TABLESERVICE_SINGLE
        PodType.TABLESERVICE_FAMILY -> C3CheckoutPickupPod.TABLESERVICE_FAMILY
        PodType.WALK_THRU -> C3CheckoutPickupPod.WALK_THRU
        // Delivery, self-recovery and unknown pods have no checkout pickup counterpart, so they
        // yield null. The when has no else branch, so a new PodType value won't compile until it
        // is mapped here.
        PodType.DELIVERY, PodType.SELF_RECOVERY, PodType.UNKNOWN -> null
    }
