/*
 * Serializable record of a slide's title and message, with optional id, image, lottie and
 * next-button text defaulting to null.
 */
package com.ralnotra.repository.deals.models

import kotlinx.serialization.Serializable

@Serializable
public data class DealsLoyaltySlide(
    public val title: String,
    public val message: String,
    public val id: Int? = null,
    public val image: String? = null,
    public val lottie: String? = null,
    public val nextButtonText: String? = null
)
