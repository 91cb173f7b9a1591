package com.ralnotra.repository.analytics.generated

/**
 * This Enum represents the possible values for the tutorial id.
 * @param key The string representation of the enum entry.
 */
enum class TutorialId(val key: String) {
    /**
     * Keys are the lowercase forms of the entry names.
     */
    Deals("deals"),
    Main("main")
}
