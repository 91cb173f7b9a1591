/*
 * Defines the one-off effects of the report-an-issue screen: navigating, or opening an email
 * client with a mailto string.
 */
package com.ralnotra.presentation.reportanissue

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class ReportAnIssueEffect : RevolverEffect {
  data class Navigation(val navigationEvent: NavigationEvent) : ReportAnIssueEffect()

  data class OpenEmailClient(val mailToString: String) : ReportAnIssueEffect()
}
