/*
 * Wraps the glossary content in a QuickActionSheet with no version. The sheet's idPath is the
 * caller's idPath with this composable's own name appended, while the inner content gets the
 * caller's idPath unchanged.
 */
package com.ralnotra.compose.feature.points

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.ralnotra.compose.ui.figmacomponents.QuickActionSheet
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheetVersion
import com.ralnotra.presentation.dealsmypointsglossary.models.DealsMyPointsGlossaryItem

import shared.utils.simplifyMethodName

/**
 * A null modifier falls back to a plain Modifier when passed to the content, so callers may pass
 * null without losing layout defaults.
 */
@Composable
fun MyPointsGlossaryQAS(
        idPath: String,
        modifier: Modifier? = Modifier,
        controller: NavController? = null,
        navigationTitle: String? = null,
        ctaButtonTitle: String? = null,
        items: List<DealsMyPointsGlossaryItem>,
        onClick: () -> Unit
) {
    // Name of the enclosing composable, resolved through a local anonymous class
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""

    // For idPath "screen" the sheet receives "screen/<composable name>"; if the name lookup fails,
    // composableName is empty and the result ends in a bare slash, "screen/".
    QuickActionSheet(
            idPath = "$idPath/$composableName",
            version = QuickActionSheetVersion.NONE,
            controller = controller,
            content = {
        MyPointsGlossaryContent(
                idPath = idPath,
                modifier = modifier ?: Modifier,
                headline = navigationTitle,
                buttonText = ctaButtonTitle,
                items = items,
                onClick = onClick
        )
            }
    )
}
