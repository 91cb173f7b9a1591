/*
 * Immutable data carrying the placement identifier of a dismissed banner.
 */
package com.braze.events

public data class BannerDismissedEvent(
    val placementId: String
)
