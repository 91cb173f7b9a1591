package com

/**
 * Process-wide settings of the legacy order-and-pay code (provider authorities). The restaurant
 * suggestion provider's authority holds from the first read on: the provider reads it when the
 * process creates it, before the application starts this code. The others are set by that code.
 */
object AppProperties {
    @JvmField
    val values: MutableMap<String, Any?> = hashMapOf(
        "restaurant_suggestion_provider_authority" to "com.ralnotra.mobileapp.authority"
    )
}
