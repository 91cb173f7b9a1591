package com.ralnotra.repository.analytics.utils

/**
 * Service to generate unique identifiers
 */
interface UuidGenerator {
    /**
     * Generates a new UUID
     * @return String representation of the UUID
     */
    fun generateUuid(): String
}
