/*
 * Read-only view of the remote settings the repository needs. It covers minimum and preferred
 * builds, the prefer-latest flag and the prompt interval in days. It also covers the force-update
 * URL, the hide flags for help-and-support fields, the offline-mode URL and the report-an-issue
 * config.
 */
package com.ralnotra.repository.service.datasources

import com.ralnotra.repository.service.models.HelpAndSupportFieldItem
import com.ralnotra.repository.service.models.HelpAndSupportReportConfig

internal interface ServiceRemoteConfigDataSource {

    val minAppVersion: Int
    val preferredAppVersion: Int
    val shouldPreferLatestAppVersion: Boolean
    val optionalUpdatePromptAgainInDays: Int

    val forceUpdateUrl: String

    val hideAppVersion: Boolean
    val hideOSVersion: Boolean
    val hidePhoneModel: Boolean
    val hideLanguage: Boolean
    val hideUsername: Boolean
    val hideStatus: Boolean
    val hideLibVersions: Boolean
    val helpAndSupportFieldItems: List<HelpAndSupportFieldItem>

    val offlineModeUrl: String?
    val isOfflineModeEnabled: Boolean

    val reportAnIssueConfig: HelpAndSupportReportConfig?
}
