/*
 * Lists mParticle event types, each paired with the serial name used to look it up.
 */
package com.ralnotra.lib.analytics.providers

enum class MParticleEventType(val serialName: String) {
    Navigation("navigation"),
    Location("location"),
    Search("search"),
    Transaction("transaction"),
    UserContent("userContent"),
    UserPreference("userPreference"),
    Social("social"),
    Other("other");

    companion object {
        fun from(string: String): MParticleEventType {
            // Matching is exact, so "Navigation" finds no entry and first throws
            // NoSuchElementException; only "navigation" matches.
            return MParticleEventType.entries.first { it.serialName == string }
        }
    }
}
