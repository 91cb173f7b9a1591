/*
 * Serializable offer activation parameters, where rewardId may be absent and then defaults to
 * null.
 */
package com.ralnotra.presentation.smartwebview.plugins.offeractivation.models

import kotlinx.serialization.Serializable

@Serializable data class OfferActivationRequests(
    val loyaltyId: Int,
    val autoActivate: Boolean,
    val rewardId: Int? = null
)
