/*
 * A suspend block that, when run, emits a ViewAppeared event carrying issueId to the
 * report-an-issue view model; it does not use the scope argument it receives.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.presentation.reportanissue.ReportAnIssueEvent
import com.ralnotra.presentation.reportanissue.ReportAnIssueViewModel
import kotlinx.coroutines.CoroutineScope

class ReportAnIssueViewAppeared(
    val viewModel: ReportAnIssueViewModel,
    val issueId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val event = ReportAnIssueEvent.ViewAppeared(issueId)
        viewModel.emit(event)
    }
}
