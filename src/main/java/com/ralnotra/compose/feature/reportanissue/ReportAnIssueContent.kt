/*
 * Renders the report-an-issue form as one lazy list: a body text, then for each section its title
 * followed by one toggleable row per option, then a spacer and a clickable submit text. It keeps
 * no selection of its own; each row's checked value is read from the option model, and toggles and
 * submit clicks go straight to the caller's callbacks. The caller must therefore feed updated
 * sections back in for a toggle to show on screen.
 */
package com.ralnotra.compose.feature.reportanissue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import com.ralnotra.compose.tooling.McdPreview
import com.ralnotra.compose.tooling.PreviewBox
import com.ralnotra.presentation.reportanissue.models.ReportAnIssueSection
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun ReportAnIssueContent(
    idPath: String,
    sections: List<ReportAnIssueSection> = emptyList(),
    bodyText: String,
    buttonText: String,
    onValueChanged: (String, Boolean) -> Unit,
    onSubmit: () -> Unit,
) {
    // Reads the name of the enclosing function through an anonymous object's class, simplifies it,
    // and falls back to an empty string if no enclosing method is found.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Prefix for the test tags below, so that an idPath of "preview" gives tags such as
    // "preview/<name>/body" and "preview/<name>/submit".
    val contentIdPath = "$idPath/$composableName"
    // Local copy of the sections, taken again whenever new sections arrive
    val sectionsState = remember(sections) { mutableStateOf(sections.toList()) }
    // Items are added in a fixed order: body, each section's title and options, spacer, then the
    // submit text as the last item.
    LazyColumn(
        modifier = Modifier.padding(horizontal = SpatialSystem.xxlarge.value.dp),
        content = {
            item {
                BasicText(text = bodyText, modifier = Modifier.testTag("$contentIdPath/body"))
            }
            sectionsState.value.forEach { section ->
                item { BasicText(text = section.title) }
                // toggleable hands onValueChange the opposite of value, so tapping option "3"
                // while its enabled flag is true reports ("3", false).
                items(section.list) { option ->
                    Row(
                        modifier = Modifier.toggleable(
                            value = option.enabled,
                            onValueChange = { isSelected -> onValueChanged(option.id, isSelected) }
                        )
                    ) {
                        // The checked value comes from option.enabled, so the row reflects the
                        // model data, not a local flag.
                        BasicText(text = option.title)
                    }
                }
            }
            item { Spacer(modifier = Modifier.height(SpatialSystem.xxlarge.value.dp)) }
            item {
                // Only this text is clickable for submitting, and the click calls onSubmit with no
                // arguments.
                BasicText(
                    text = buttonText,
                    modifier = Modifier
                        .testTag("$contentIdPath/submit")
                        .clickable(onClick = onSubmit)
                )
            }
        }
    )
}

@McdPreview
@Composable
fun previewReportAnIssueContent() {
    // Option "3" starts checked and the other two start unchecked, so the preview shows both row
    // states.
    val options = listOf(
        ReportAnIssueSection.Option("1", "option 1", false, ""),
        ReportAnIssueSection.Option("2", "option 2", false, ""),
        ReportAnIssueSection.Option("3", "option 3", true, "")
    )
    // Both sections share the same options list, so each one renders the same three rows with the
    // same ids.
    val sections = listOf(
        ReportAnIssueSection("1", "title 1", options),
        ReportAnIssueSection("2", "title 2", options)
    )
    PreviewBox {
        ReportAnIssueContent(
            idPath = "preview",
            sections = sections,
            bodyText = "body text aast",
            buttonText = "submit",
            onValueChanged = { _: String, _: Boolean -> },
            onSubmit = {}
        )
    }
}
