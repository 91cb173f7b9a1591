package com.ralnotra.lib.analytics.models

import kotlinx.serialization.Serializable

/**
 * This class is to centralized the consent status constants
 * For mapping with each platform behaviour and  tracking
 */
@Serializable
enum class ConsentStatus {
    /**
     * Serialized by constant name, so renaming one changes its encoded value.
     */
    GRANTED,
    DENIED
}
