/*
 * Loyalty types keyed by a serial name; from returns the entry whose serial name equals the remote
 * config value, falling back to None for null or unmatched strings.
 */
package com.ralnotra.repository.deals.models

public enum class DealsLoyaltyType(public val serialName: String) {
    Punch("punch"),
    Point("point"),
    None("none");

    public companion object {
        internal fun from(remoteConfigValue: String?): DealsLoyaltyType =
            DealsLoyaltyType.entries.firstOrNull { it.serialName == remoteConfigValue }
                ?: None
    }
}
