/*
 * Holds one optional serializable Boolean request flag, which is null when absent.
 */
package com.ralnotra.presentation.smartwebview.plugins.offers.models

import kotlinx.serialization.Serializable

@Serializable
data class OffersRequests(
    val getRedeemedOffers: Boolean? = null,
)
