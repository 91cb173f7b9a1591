/*
 * Contract that callers use to read update, feedback, help-and-support and offline-mode settings,
 * and to track when the optional update prompt was last shown.
 */
package com.ralnotra.repository.service

import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.repository.service.models.HelpAndSupportConfiguration
import com.ralnotra.repository.service.models.HelpAndSupportFieldItem
import com.ralnotra.repository.service.models.HelpAndSupportReportConfig

interface ServiceRepository {

    /**
     * Decides whether the installed build is below the remotely required minimum.
     */
    fun requiresForceUpdate(): Boolean
    val emailAddressForFeedback: String?
    val forceUpdateUrl: String?
    val webLinkForFeedback: String?
    val helpAndSupportConfiguration: HelpAndSupportConfiguration
    val helpAndSupportFieldItems: List<HelpAndSupportFieldItem>
    val reportAnIssueConfig: HelpAndSupportReportConfig?
    val reportAnIssueEnabled: Boolean
    val offlineModeRoute: RouteInstance<*>?
    val isOfflineModeEnabled: Boolean

    suspend fun shouldShowOptionalUpdatePrompt(): Boolean
    /**
     * Stores the current time as the last prompt time, which shouldShowOptionalUpdatePrompt
     * measures its wait from.
     */
    fun updateLatestOptionalUpdatePrompt()

}
