/*
 * Defines Pickup and Delivery constants, each carrying its lowercase name as the key.
 */
package com.ralnotra.repository.analytics.generated

enum class FulfillmentMethod(val key: String) {
    Pickup("pickup"),
    Delivery("delivery")
}
