/*
 * Pairs a display title with a pickup or delivery channel and a selection flag.
 */
package com.ralnotra.presentation.restaurantfinder.models.c3

data class OrderingChannel(
    val channelTitle: String, val channel: ChannelType, val isSelected: Boolean
) {
    enum class ChannelType {
        Pickup, Delivery
    }
}
