package com.ralnotra.repository.analytics.generated

/**
 * This Enum represents possible virtual currency names in the repository.
 * @param key The string representation of the enum entry.
 */
enum class VirtualCurrencyName(val key: String) {
    /**
     * Only entry; its key is lowercase with a space.
     */
    LoyaltyPoints("loyalty points")
}
