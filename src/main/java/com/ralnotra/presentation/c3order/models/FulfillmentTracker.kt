/*
 * Models a fulfillment tracker row as one of three sealed shapes, each carrying an image name plus
 * one or two text fields.
 */
package com.ralnotra.presentation.c3order.models

sealed class FulfillmentTracker {
    /**
     * Shared by every variant, so callers can read it without checking the subtype.
     */
    abstract val imageName: String

    data class LabelAndAddress(
        override val imageName: String,
        val label: String,
        val address: String,
    ) : FulfillmentTracker()

    data class TitleAndSubtitle(
        override val imageName: String,
        val title: String,
        val subtitle: String,
    ) : FulfillmentTracker()

    data class SingleLine(
        override val imageName: String,
        val text: String,
    ) : FulfillmentTracker()
}
