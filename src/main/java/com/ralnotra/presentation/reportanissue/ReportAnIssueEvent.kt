/*
 * Defines the events of the report-an-issue screen: appearing with parameters, toggling an option,
 * and submitting the selected option ids.
 */
package com.ralnotra.presentation.reportanissue

import com.telnevel.revolver.RevolverEvent

sealed class ReportAnIssueEvent : RevolverEvent {
  data class ViewAppeared(val params: String) : ReportAnIssueEvent()

  data class OptionChecked(val optionId: String, val enabled: Boolean) : ReportAnIssueEvent()

  data class SubmitButtonPressed(val selectedOptionIds: List<String>) : ReportAnIssueEvent()
}
