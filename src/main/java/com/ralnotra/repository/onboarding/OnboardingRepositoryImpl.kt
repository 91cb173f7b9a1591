/*
 * Decides which onboarding slides the app still has to show and mirrors permission and consent
 * choices into Firebase and Facebook analytics. getOnboardingContent reads the remote-config slide
 * set and filters each section using completion flags from shared storage, platform support and
 * the current permission status. As a side effect it caches the partner list in partnerConsents,
 * which getPartnersConsentsList and the Partners branch of saveAppPermission later read. Every
 * permission lookup goes through getAppPermissionStatus, which re-reads the permission handler's
 * status map on each call.
 */
package com.ralnotra.repository.onboarding

import com.ralnotra.core.models.AppPermission
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.lib.analytics.FacebookAnalytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.utils.userProperty
import com.ralnotra.lib.permissions.PermissionHandler
import com.ralnotra.repository.onboarding.datasources.OnboardingRemoteConfigDataSource
import com.ralnotra.repository.onboarding.datasources.OnboardingSharedStorageDataSource
import com.ralnotra.repository.onboarding.models.OnboardingPermissions
import com.ralnotra.repository.onboarding.models.OnboardingRemoteConfigResponse
import com.ralnotra.repository.onboarding.utils.PlatformPermissionHandler

internal class OnboardingRepositoryImpl (
    private val remoteConfigDataSource: OnboardingRemoteConfigDataSource,
    private val sharedStorageDataSource: OnboardingSharedStorageDataSource,
    private val platformPermissionHandler: PlatformPermissionHandler,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val facebookAnalytics: FacebookAnalytics,
    private val consentState: ConsentStateHolder,
    private val permissionHandler: PermissionHandler
) : OnboardingRepository {

    /**
     * Filled only while getOnboardingContent filters a consents section that holds a Partners
     * slide, so it stays empty until that has run on such a config.
     */
    var partnerConsents: List<OnboardingRemoteConfigResponse.Partner> = emptyList()

    override suspend fun getAttStatus(): Boolean {
        return platformPermissionHandler.attStatus()
    }

    /**
     * Returns null when remote config yields nothing. Sections that are null stay null, and
     * sections that are present keep their other fields with only their slide lists replaced.
     */
    override suspend fun getOnboardingContent(ignoreHasBeenSeen: Boolean, forceAnalyticsOnboardingSlide: Boolean): OnboardingRemoteConfigResponse? {
        val remoteOnboardingContent = remoteConfigDataSource.getOnboardingSlidesFromConfig()
        val infoSlidesFiltered =
            remoteOnboardingContent?.info?.slides?.filter {
                // Info slides are filtered on completion alone, whatever ignoreHasBeenSeen is.
                !sharedStorageDataSource.hasOnboardingScreenBeenCompleted(it.id)
            } ?: listOf()
        val permissionSlidesFiltered = remoteOnboardingContent?.permissions?.slides?.filter { slide ->
            val completed = sharedStorageDataSource.hasOnboardingScreenBeenCompleted(slide.id)
            val hasPermission = platformPermissionHandler.hasPermission(slide.type)
            // A type with no AppPermission mapping, or a status of null, counts as not granted, so
            // the slide can still be shown.
            val alreadyGranted = slide.type.toAppPermission()?.let { getAppPermissionStatus(it) } ?: false
            // With ignoreHasBeenSeen only platform support matters. Otherwise a supported slide is
            // dropped if it was completed or its permission is already granted.
            val considerPermission = if (ignoreHasBeenSeen) hasPermission
            else (!completed && hasPermission && !alreadyGranted)

            considerPermission
        } ?: listOf()

        // Computed up front because the Analytics filter below depends on whether a Partners slide
        // exists anywhere in the section.
        val isPartnersSlidePresent = remoteOnboardingContent?.consents?.slides?.any {
            it.type == OnboardingPermissions.Partners
        } ?: false

        val consentSlidesFiltered =
            remoteOnboardingContent?.consents?.slides?.filter { slide ->
                val hidePermission =
                    forceAnalyticsOnboardingSlide && isPartnersSlidePresent && slide.type == OnboardingPermissions.Analytics
                // When forcing the analytics slide alongside a Partners slide, the Analytics
                // slide's stored completion is ignored so it reappears.
                val completed =
                    if (hidePermission) false else sharedStorageDataSource.hasOnboardingScreenBeenCompleted(
                        slide.id
                    )

                val hasPermission = platformPermissionHandler.hasPermission(slide.type)

                val hasConsentsListChanged = if (slide.type == OnboardingPermissions.Partners) {
                    // Overwrites the cache each time this runs.
                    this@OnboardingRepositoryImpl.partnerConsents = slide.partners
                    // Compares the partner types from remote config with the stored list. A
                    // mismatch makes the Partners slide show again even if it was completed.
                    !sharedStorageDataSource.hasMatchingPartnerIds(
                        partnerIdsFromRc = slide.partners.map { it.type }
                    )
                } else {
                    false
                }
                // Unlike the permission and temporary sections, consent slides never check whether
                // the permission is already granted.
                val considerPermission = if ((slide.type == OnboardingPermissions.Partners && hasConsentsListChanged) || ignoreHasBeenSeen)
                    hasPermission else (!completed && hasPermission)

                considerPermission
            } ?: listOf()

        val temporarySlidesFiltered = remoteOnboardingContent?.temporaries?.slides?.filter { slide ->
            val completed = sharedStorageDataSource.hasOnboardingScreenBeenCompleted(slide.id)
            val hasPermission = platformPermissionHandler.hasPermission(slide.type)
            val alreadyGranted = slide.type.toAppPermission()?.let { getAppPermissionStatus(it) } ?: false
            // Uses the same rule as the permission slides: platform support only when ignoring
            // seen state, otherwise also not completed and not already granted.
            val considerPermission = if (ignoreHasBeenSeen) hasPermission
            else (!completed && hasPermission && !alreadyGranted)

            considerPermission
        } ?: listOf()

        return remoteOnboardingContent?.copy(
            info = remoteOnboardingContent.info?.copy(
                slides = infoSlidesFiltered
            ),
            permissions = remoteOnboardingContent.permissions?.copy(
                slides = permissionSlidesFiltered
            ),
            consents = remoteOnboardingContent.consents?.copy(
                slides = consentSlidesFiltered
            ),
            temporaries = remoteOnboardingContent.temporaries?.copy(
                slides = temporarySlidesFiltered
            )
        )

    }

    override suspend fun getPartnersConsentsList(): List<OnboardingRemoteConfigResponse.Partner> {
        // When the cache is empty, runs a full content fetch only for its side effect of filling
        // partnerConsents. If the config has no Partners slide, the result is still empty, and the
        // fetch is repeated on the next call.
        return if (partnerConsents.isEmpty()) {
            getOnboardingContent(forceAnalyticsOnboardingSlide = false)
            partnerConsents
        } else {
            partnerConsents
        }
    }

    /**
     * Checks the raw config without any completion filtering, so a completed Analytics slide still
     * counts.
     */
    override fun hasAnalyticsPermissionSlide(): Boolean {
        return remoteConfigDataSource.getOnboardingSlidesFromConfig()?.consents?.slides?.any {
            it.type == OnboardingPermissions.Analytics
        } ?: false
    }

    /**
     * Info slides do not count as mandatory. A missing config also yields true.
     */
    override suspend fun hasNoMandatorySlides(): Boolean {
        val content = getOnboardingContent() ?: return true
        val permissions = content.permissions?.slides.isNullOrEmpty()
        val consents = content.consents?.slides.isNullOrEmpty()
        val temporaries = content.temporaries?.slides.isNullOrEmpty()
        return permissions && consents && temporaries
    }

    /**
     * Pushes every permission user property first, then the Facebook advertiser-tracking flag.
     */
    override suspend fun initialize() {
        refreshUserPropertiesPermissionsForAnalytics()
        refreshAdvertiserTrackingValue()
    }

    override fun isGalsaVikEnabled(): Boolean = remoteConfigDataSource.isGalsaVikEnabled

    /**
     * Passes ignoreHasBeenSeen as true, so a slide counts here even if the user has completed it,
     * as long as the platform supports it.
     */
    override suspend fun isGoogleAdvertIdConfigured(): Boolean =
        getOnboardingContent(
            ignoreHasBeenSeen = true,
            forceAnalyticsOnboardingSlide = false
        )
            ?.let {
                val slides = (it.permissions?.slides.orEmpty() +
                        it.temporaries?.slides.orEmpty())

                // Matches by slide id rather than by type, across the permission, temporary and
                // consent sections.
                slides.any { it.id == "GoogleAdvertId" } ||
                        ((it.consents?.slides ?: emptyList()).any { it.id == "GoogleAdvertId" }
                        )
            }
            ?: false

    override suspend fun refreshAdvertiserTrackingValue() {
        // A missing status is sent as false.
        facebookAnalytics.setAdvertiserTracking(getAppPermissionStatus(AppPermission.AdvertId) ?: false)
    }

    override suspend fun refreshUserPropertiesPermissionsForAnalytics() {
        // Permissions without a user property are skipped.
        AppPermission.entries.forEach {
            val userProperty = it.userProperty ?: return@forEach
            val isAllowed = getAppPermissionStatus(it)
            if (isAllowed != null) {
                firebaseAnalytics.setUserProperty(
                    key = userProperty,
                    value = isAllowed
                )
            } else {
                // A null status, which Kochava always yields, is written as a null property value.
                firebaseAnalytics.setUserProperty(userProperty, null)
            }
        }
    }

    override suspend fun saveAppPermission(appPermission: AppPermission, accepted: Boolean) {
        when (appPermission) {
            AppPermission.Analytics -> firebaseAnalytics.setAnalyticsEnabled(accepted)
            AppPermission.AdvertId -> facebookAnalytics.setAdvertiserTracking(accepted)
            // Applies the one accepted value to every cached partner. If partnerConsents has not
            // been filled yet, nothing is written.
            AppPermission.Partners -> {
                partnerConsents.forEach {
                    val userProperty =
                        it.type.toAppPermission()?.userProperty ?: return@forEach
                    firebaseAnalytics.setUserProperty(
                        key = userProperty,
                        value = accepted
                    )
                }
            }

            else ->
                appPermission.userProperty?.let {
                    firebaseAnalytics.setUserProperty(
                        key = it,
                        value = accepted
                    )
                }
        }
    }

    override suspend fun setListOfPartnerConsents(partnerIds: List<OnboardingPermissions>) {
        sharedStorageDataSource.setListOfPartnerConsents(partnerIds)
    }

    override fun setScreenAsComplete(screenId: String) {
        // Writes only when the screen is not already marked, so repeated calls cause no extra
        // storage writes.
        if (!sharedStorageDataSource.hasOnboardingScreenBeenCompleted(screenId)) {
            sharedStorageDataSource.setOnboardingScreenAsComplete(screenId)
        }
    }

    override suspend fun updateAppPermissionAnalytics(permission: AppPermission) {
        // Nothing is sent when the status is null or the permission has no user property.
        getAppPermissionStatus(permission)?.let {
            permission.userProperty?.let { userProperty ->
                firebaseAnalytics.setUserProperty(userProperty, it)
            }
        }
    }

    private suspend fun getAppPermissionStatus(permission: AppPermission): Boolean? {
        // Fetched fresh on every call. A permission missing from the map reads as false rather
        // than null.
        val permissionGranted = permissionHandler.getCurrentPermissionsStatus()
        return when (permission) {
            AppPermission.Location -> permissionGranted[AppPermission.Location] ?: false
            AppPermission.Notification -> permissionGranted[AppPermission.Notification] ?: false
            AppPermission.Camera -> permissionGranted[AppPermission.Camera] ?: false
            AppPermission.AdvertId -> permissionGranted[AppPermission.AdvertId] ?: false
            AppPermission.Analytics -> {
                // Analytics consent comes from the consent state holder rather than the permission
                // handler.
                consentState.analyticsConsentAccepted
            }
            AppPermission.Partners -> permissionGranted[AppPermission.Partners] ?: false
            AppPermission.Kochava -> null
            AppPermission.GoogleAdvertId -> permissionGranted[AppPermission.GoogleAdvertId] ?: false
        }
    }
}
