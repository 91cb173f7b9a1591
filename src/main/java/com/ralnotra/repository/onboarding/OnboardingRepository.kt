package com.ralnotra.repository.onboarding

import com.ralnotra.core.models.AppPermission
import com.ralnotra.repository.onboarding.models.OnboardingPermissions
import com.ralnotra.repository.onboarding.models.OnboardingRemoteConfigResponse

/**
 * Repository that provides onboarding content
 */
interface OnboardingRepository {
    /**
     * Initialize the repository
     */
    suspend fun initialize()

    /**
     * Get info required to construct local onboarding list
     * @param ignoreHasBeenSeen, include screens that have already been seen
     * @param forceAnalyticsOnboardingSlide, force the analytics onboarding slide
     */
    suspend fun getOnboardingContent(
        ignoreHasBeenSeen: Boolean = false,
        forceAnalyticsOnboardingSlide: Boolean = false
    ): OnboardingRemoteConfigResponse?

    /**
     * Returns whether there is an analytics permission slide
     */
    fun hasAnalyticsPermissionSlide(): Boolean

    /**
     * @return List of partners consents to display and permissions
     */
    suspend fun getPartnersConsentsList(): List<OnboardingRemoteConfigResponse.Partner>?

    /**
     * Stores the list of partner consents
     *
     * @param partnerIds is the list of PartnerTypes
     */
    suspend fun setListOfPartnerConsents(partnerIds: List<OnboardingPermissions>)

    /**
     * Store a completed onboarding screen via id to later check whether the screen should be displayed again.
     *
     * @param screenId is the onboardingScreen id
     */
    fun setScreenAsComplete(screenId: String)

    /**
     * Update the analytics app permission
     *
     * @param permission is the app permission to be persisted
     */
    suspend fun updateAppPermissionAnalytics(permission: AppPermission)

    /**
     * Returns whether there are no mandatory slides
     */
    suspend fun hasNoMandatorySlides(): Boolean?

    /**
     * Store App Permission
     *
     * @param appPermission is the app permission to be persisted
     */
    suspend fun saveAppPermission(appPermission: AppPermission, accepted: Boolean = true)

    /**
     * Refresh Advertiser Tracking Permission value
     */
    suspend fun refreshAdvertiserTrackingValue()

    /**
     * Check if Google Advert Id has been configured
     */
    suspend fun isGoogleAdvertIdConfigured(): Boolean

    /**
     * Get AppTracking Transparency Status
     */
    suspend fun getAttStatus(): Boolean?

    /**
     * Refresh User Properties Permissions for Analytics
     */
    suspend fun refreshUserPropertiesPermissionsForAnalytics()

    /**
     * Returns whether GMA One is enabled
     */
    fun isGalsaVikEnabled(): Boolean
}
