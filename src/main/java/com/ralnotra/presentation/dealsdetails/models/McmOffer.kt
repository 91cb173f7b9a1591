/*
 * Holds one offer's ids, raw xml, display texts, image links, content tags and venue external ids
 * as read-only values.
 */
package com.ralnotra.presentation.dealsdetails.models

data class McmOffer(
    val offerId: Int,
    val xml: String,
    val offerInstanceId: String?,
    val title: String,
    val subtitle: String,
    val expiryLabel: String,
    val imageUrl: String,
    val thumbnailUrl: String?,
    val contentTags: List<String>,
    val venueExternalIds: List<String>,
)
