package com.ralnotra.repository.analytics.generated

/**
 * This Enum represents the possible values for the user profile type.
 * @param key The string representation of the enum entry.
 */
enum class UserProfileType(val key: String) {
    /**
     * Keys are lowercase with spaces, not the CamelCase entry names.
     */
    WorkProfile("work profile"),
    SecureFolder("secure folder"),
    DualWorkspace("dual workspace"),
    Normal("normal")
}
