/*
 * Holds one invalidated deal-stack entry; only the proposition id is required.
 */
package com.ralnotra.repository.c3deals.models

data class C3InvalidatedDealstackItem(
    val offerPropositionId: String,
    val offerInstanceId: String?,
    val reasonCode: Int?,
    val reason: String?
)
