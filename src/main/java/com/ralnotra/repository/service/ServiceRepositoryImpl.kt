/*
 * Combines remote-config values, stored prompt history, device info and the clock into the answers
 * ServiceRepository exposes. Every property reads its data source again on each access and caches
 * nothing, so results follow remote config as it changes. The optional update check reads the last
 * prompt time from shared storage. updateLatestOptionalUpdatePrompt writes that time back, so
 * calling it after showing a prompt holds off further prompts for the configured number of days.
 */
package com.ralnotra.repository.service

import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.repository.service.datasources.ServiceRemoteConfigDataSource
import com.ralnotra.repository.service.datasources.ServiceSharedStorageDataSource
import com.ralnotra.repository.service.datasources.UserReviewRemoteConfigDataSource
import com.ralnotra.repository.service.models.HelpAndSupportConfiguration
import com.ralnotra.repository.service.models.HelpAndSupportFieldItem
import com.ralnotra.repository.service.models.HelpAndSupportReportConfig
import com.ralnotra.repository.service.utils.VersionComparisonHelper
import kotlin.time.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus

internal class ServiceRepositoryImpl(
    private val remoteConfigDataSource: ServiceRemoteConfigDataSource,
    private val versionComparisonHelper: VersionComparisonHelper,
    private val sharedStorageDataSource: ServiceSharedStorageDataSource,
    private val userReviewRemoteConfigDataSource: UserReviewRemoteConfigDataSource,
    private val linkMapper: NavigationLinkMapper,
    private val clock: Clock,
    private val deviceInfo: DeviceInfo
) : ServiceRepository {

    /**
     * Strict comparison of build numbers: build 120 with a minimum of 121 forces an update, but
     * with a minimum of 120 it does not.
     */
    override fun requiresForceUpdate(): Boolean =
        deviceInfo.appBuild < remoteConfigDataSource.minAppVersion

    override val emailAddressForFeedback: String?
        get() = userReviewRemoteConfigDataSource.emailAddressForFeedback

    override val webLinkForFeedback: String?
        get() = userReviewRemoteConfigDataSource.webLinkForFeedback

    override val forceUpdateUrl: String?
        get() = remoteConfigDataSource.forceUpdateUrl

    /**
     * Builds a new configuration object on every read from the seven hide flags.
     */
    override val helpAndSupportConfiguration: HelpAndSupportConfiguration
        get() = HelpAndSupportConfiguration(
            hideAppVersion = remoteConfigDataSource.hideAppVersion,
            hideOSVersion = remoteConfigDataSource.hideOSVersion,
            hidePhoneModel = remoteConfigDataSource.hidePhoneModel,
            hideLanguage = remoteConfigDataSource.hideLanguage,
            hideStatus = remoteConfigDataSource.hideStatus,
            hideUsername = remoteConfigDataSource.hideUsername,
            hideLibVersions = remoteConfigDataSource.hideLibVersions
        )

    override val helpAndSupportFieldItems: List<HelpAndSupportFieldItem>
        get() = remoteConfigDataSource.helpAndSupportFieldItems

    override val offlineModeRoute: RouteInstance<*>?
        get() {
            // In the remote-config source, offline mode counts as on only when the offline URL is
            // non-empty, so this check skips translating an absent or empty URL.
            if (!isOfflineModeEnabled) return null
            return remoteConfigDataSource.offlineModeUrl?.let { linkMapper.translateLinkToKmmRoute(it) }
        }

    override val reportAnIssueConfig: HelpAndSupportReportConfig?
        get() = remoteConfigDataSource.reportAnIssueConfig

    override val reportAnIssueEnabled: Boolean
        get() {
            val config = remoteConfigDataSource.reportAnIssueConfig
            // Both conditions must hold: a feedback email address and a report config whose
            // isEnabled is true. An enabled config with no email still yields false.
            if (userReviewRemoteConfigDataSource.emailAddressForFeedback == null) return false
            if (config == null) return false
            return config.isEnabled
        }

    override val isOfflineModeEnabled: Boolean
        get() = remoteConfigDataSource.isOfflineModeEnabled

    /**
     * Example: the last prompt was at day 0 and the setting is 7, so promptAgainTime is day 0 plus
     * 168 hours. Before that instant the answer is false, and the version check is not consulted.
     */
    override suspend fun shouldShowOptionalUpdatePrompt(): Boolean {
        // Reads the epoch start when nothing has been stored, so the first check usually passes
        // the wait and goes on to compare versions.
        val lastPromptTime = sharedStorageDataSource.lastOptionalUpdatePromptTime
        // Days are converted to hours, so a setting of 0 imposes no wait at all.
        val promptAgainTime = lastPromptTime.plus(
            remoteConfigDataSource.optionalUpdatePromptAgainInDays.times(24),
            DateTimeUnit.HOUR
        )
        val now = clock.now()

        // A promptAgainTime equal to now counts as due.
        if (promptAgainTime > now) return false

        // When preferring the latest version, the decision goes to the store comparison. Otherwise
        // the build is compared with the remote preferred build; for example, build 120 against a
        // preferred 125 prompts.
        return if (remoteConfigDataSource.shouldPreferLatestAppVersion) versionComparisonHelper.isLocalVersionOutOfDateWithStore()
        else deviceInfo.appBuild < remoteConfigDataSource.preferredAppVersion
    }

    override fun updateLatestOptionalUpdatePrompt() {
        val now = clock.now()
        sharedStorageDataSource.lastOptionalUpdatePromptTime = now
    }
}
