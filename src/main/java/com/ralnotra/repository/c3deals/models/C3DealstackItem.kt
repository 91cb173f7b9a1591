package com.ralnotra.repository.c3deals.models

/**
 * An item belonging to a [C3Dealstack].
 * @property offerPropositionId The offer proposition ID of the item
 */
data class C3DealstackItem(
    val offerPropositionId: String,
    val offerInstanceId: String?,
    val name: String,
    val imageUrl: String?,
    val imageDescription: String?,
    val points: Int?
)
