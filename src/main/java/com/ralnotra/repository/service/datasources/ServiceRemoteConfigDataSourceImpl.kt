/*
 * Reads each setting from RemoteConfig on every access. Key names for the version and store
 * settings come from ServiceRemoteConfigPlatformKeys, and the shared names come from its own Keys
 * object. Integer settings are fetched as Long and narrowed to Int. The force-update URL falls
 * back to an empty string and the help items to an empty list, while the offline URL and report
 * config stay nullable. JSON settings are decoded with the serializer carried by their JsonKey.
 */
package com.ralnotra.repository.service.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.repository.service.models.HelpAndSupportFieldItem
import com.ralnotra.repository.service.models.HelpAndSupportReportConfig
import kotlinx.serialization.builtins.ListSerializer

internal class ServiceRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig,
    private val remoteConfigPlatformKeys: ServiceRemoteConfigPlatformKeys
) : ServiceRemoteConfigDataSource {

    override val minAppVersion: Int
        get() = remoteConfig.getLong(remoteConfigPlatformKeys.minAppVersionKey).toInt()

    override val preferredAppVersion: Int
        get() = remoteConfig.getLong(remoteConfigPlatformKeys.preferredAppVersionKey).toInt()

    override val shouldPreferLatestAppVersion: Boolean
        get() = remoteConfig.getBoolean(remoteConfigPlatformKeys.shouldPreferLatestAppVersionKey)

    override val optionalUpdatePromptAgainInDays: Int
        get() = remoteConfig.getLong(Keys.UPDATE_PROMPT_AGAIN_IN_DAYS).toInt()

    override val forceUpdateUrl: String
        get() = remoteConfig.getStringOrNull(remoteConfigPlatformKeys.forceUpdateUrlKey).orEmpty()

    override val hideAppVersion: Boolean
        get() = remoteConfig.getBoolean(Keys.HIDE_APP_VERSION)

    override val hideOSVersion: Boolean
        get() = remoteConfig.getBoolean(Keys.HIDE_OS_VERSION)

    override val hidePhoneModel: Boolean
        get() = remoteConfig.getBoolean(Keys.HIDE_PHONE_MODEL)

    override val hideLanguage: Boolean
        get() = remoteConfig.getBoolean(Keys.HIDE_LANGUAGE)

    override val hideUsername: Boolean
        get() = remoteConfig.getBoolean(Keys.HIDE_USERNAME)

    override val hideStatus: Boolean
        get() = remoteConfig.getBoolean(Keys.HIDE_STATUS)

    override val hideLibVersions: Boolean
        get() = remoteConfig.getBoolean(Keys.HIDE_LIB_VERSIONS)

    override val helpAndSupportFieldItems: List<HelpAndSupportFieldItem>
        get() = remoteConfig.getJsonOrNull(Keys.HELP_AND_SUPPORT_ITEMS) ?: emptyList()

    override val offlineModeUrl: String?
        get() = remoteConfig.getStringOrNull(Keys.OFFLINE_MODE_URL)

    /**
     * Derived from the URL through isNotNullOrEmpty rather than read from its own key, so
     * OFFLINE_MODE_URL alone controls whether offline mode is enabled.
     */
    override val isOfflineModeEnabled: Boolean
        get() = offlineModeUrl.isNotNullOrEmpty()

    override val reportAnIssueConfig: HelpAndSupportReportConfig?
        get() = remoteConfig.getJsonOrNull(Keys.REPORT_AN_ISSUE)

    /**
     * JsonKey pairs a key name with the serializer used to decode its value; the plain string
     * constants are read as booleans, longs or strings.
     */
    object Keys {
        val HELP_AND_SUPPORT_ITEMS = JsonKey(
            key = "supportInfo_helpAndSupportItems",
            serializer = ListSerializer(HelpAndSupportFieldItem.serializer())
        )
        val REPORT_AN_ISSUE = JsonKey(
            key = "supportInfo_reportAnIssueConfig",
            serializer = HelpAndSupportReportConfig.serializer()
        )
        const val UPDATE_PROMPT_AGAIN_IN_DAYS = "optionalUpdate_promptAgainInDays"
        const val HIDE_APP_VERSION = "supportInfo_hideAppVersion"
        const val HIDE_LANGUAGE = "supportInfo_hideLanguage"
        const val HIDE_LIB_VERSIONS = "supportInfo_hideLibVersions"
        const val HIDE_OS_VERSION = "supportInfo_hideOSVersion"
        const val HIDE_PHONE_MODEL = "supportInfo_hidePhoneModel"
        const val HIDE_STATUS = "supportInfo_hideStatus"
        const val HIDE_USERNAME = "supportInfo_hideUserName"
        const val OFFLINE_MODE_URL = "offlineMode"
    }
}
