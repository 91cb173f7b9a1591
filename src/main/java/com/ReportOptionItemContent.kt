/*
 * Renders one report option as a small checklist row whose check-change handler is built once and
 * cached per key set.
 */
package com

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.ralnotra.compose.ui.figmacomponents.ChecklistSmall
import com.ralnotra.presentation.reportanissue.models.ReportAnIssueSection

@Composable
private fun LazyItemScope.ReportOptionItemContent(
    item: String,
    section: ReportAnIssueSection.Option,
    n: Int,
    optionIndex: Int,
    content: Function2<Int, Int, Unit>,
    lastIndex: MutableState<Any?>
) {
    ChecklistSmall(
        item,
        title = section.title,
        enabled = section.enabled,
        onCheckedChange = remember(n, optionIndex, content, section) {
            DispatchLambda3(
                n,
                optionIndex,
                content,
                section,
                lastIndex
            )
        }
    )
}
