/*
 * Maps each order status to a lowercase, space-separated key string.
 */
package com.ralnotra.repository.analytics.generated

enum class OrderStatus(val key: String) {
    NotStarted("not started"),
    InReview("in review"),
    FulfillingPreparing("fulfilling preparing")
}
