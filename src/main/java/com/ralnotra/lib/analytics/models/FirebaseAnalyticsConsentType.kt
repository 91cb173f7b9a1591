package com.ralnotra.lib.analytics.models

import kotlinx.serialization.Serializable

/**
 * This class is to centralized the consent type constants
 */
@Serializable
enum class FirebaseAnalyticsConsentType {
    /**
     * Serialized by constant name, so renaming one changes its encoded value.
     */
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
