package com.ralnotra.repository.analytics.generated

/**
 * This Enum represents the possible values for the shipping tier.
 * @param key The string representation of the enum entry.
 */
enum class ShippingTier(val key: String) {
    /**
     * Only entry; its key is snake_case, unlike the entry name.
     */
    QrTableService("qr_table_service")
}
