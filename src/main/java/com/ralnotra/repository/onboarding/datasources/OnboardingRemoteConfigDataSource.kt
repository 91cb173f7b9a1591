package com.ralnotra.repository.onboarding.datasources

import com.ralnotra.repository.onboarding.models.OnboardingRemoteConfigResponse

/**
 * Set of operations for retrieving onboarding information from remote config
 */
interface OnboardingRemoteConfigDataSource {
    /**
     * Get onboarding slides from remote config
     * @return OnboardingRemoteConfigResponse, or null if not configured
     */
    fun getOnboardingSlidesFromConfig(): OnboardingRemoteConfigResponse?

    /**
     * Whether GMA One is enabled in remote config
     */
    val isGalsaVikEnabled: Boolean
}
