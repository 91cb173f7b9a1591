package com.ralnotra.repository.c3deals.models

import app.renridex.api.loyalty.v1.models.DealstackResponseV1

import kotlin.time.Instant

/**
 * A representation of a Dealstack construction
 * @property scanCode The generated scan code for the dealstack
 * @property expiresAt Time at which the dealstack scan code will expire
 * @property items A list of items in the dealstack
 * @property invalidatedItems Items that were marked invalid
 */
data class C3Dealstack(
    val scanCode: C3DealstackScanCode,
    val expiresAt: Instant,
    val items: List<C3DealstackItem>,
    val invalidatedItems: List<C3InvalidatedDealstackItem>
) {
    companion object {
        /**
         * Copies the response field by field. Items and invalidated items keep their response
         * order, and empty lists stay empty.
         */
        fun from(response: DealstackResponseV1): C3Dealstack {
            return C3Dealstack(
                scanCode = C3DealstackScanCode(
                    code = response.scanCode.code,
                    shortCode = response.scanCode.shortCode
                ),
                expiresAt = response.expiresAt,
                items = response.items.map {
                    // Nullable instance ID, image fields and points pass through as given; null
                    // gets no default.
                    C3DealstackItem(
                        offerPropositionId = it.offerPropositionId,
                        offerInstanceId = it.offerInstanceId,
                        name = it.name,
                        imageUrl = it.imageUrl,
                        imageDescription = it.imageDescription,
                        points = it.points
                    )
                },
                invalidatedItems = response.invalidatedItems.map {
                    // Invalidated entries keep only the two IDs and the reason fields; no name,
                    // image or points.
                    C3InvalidatedDealstackItem(
                        offerPropositionId = it.offerPropositionId,
                        offerInstanceId = it.offerInstanceId,
                        reasonCode = it.reasonCode,
                        reason = it.reason
                    )
                }
            )
        }
    }
}
