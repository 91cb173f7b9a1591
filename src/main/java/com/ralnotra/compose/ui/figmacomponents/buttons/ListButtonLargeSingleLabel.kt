/*
 * Wraps ListButtonLargeBase as its single-label variant. It extends the caller's id path with this
 * function's simplified name, makes the button full width with height sized to its content, and
 * forwards the label, the click handler and the selection state.
 */
package com.ralnotra.compose.ui.figmacomponents.buttons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ralnotra.compose.ui.components.ListButtonLargeBase
import com.ralnotra.compose.ui.components.ListButtonVersion
import shared.utils.simplifyMethodName

@Composable
fun ListButtonLargeSingleLabel(
    idPath: String,
    modifier: Modifier,
    label: String,
    content: (@Composable BoxScope.() -> Unit)? = null,
    labelTwo: String? = null,
    labelThree: String? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
    selected: Boolean = false,
    iconContent: (@Composable (Modifier, Color) -> Unit)? = null
) {
    // Name of this composable, appended as the last segment of the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Shadowing hands the base the extended path; without an enclosing method, only a trailing
    // slash is added.
    val idPath = "$idPath/$composableName"
    // Here the selected flag drives the base's highlight, because this variant takes no separate
    // highlighted parameter.
    ListButtonLargeBase(
        idPath = idPath,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        version = ListButtonVersion.SINGLE_LABEL,
        labelOne = label,
        onClick = onClick,
        highlighted = selected
    )
}
