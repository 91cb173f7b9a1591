/*
 * Wraps ListButtonLargeBase as its double-label variant. It extends the caller's id path with this
 * function's simplified name, then forwards both labels, the content slot as the start icon, the
 * click handler and a highlight flag.
 */
package com.ralnotra.compose.ui.figmacomponents.buttons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.components.ListButtonLargeBase
import com.ralnotra.compose.ui.components.ListButtonVersion
import shared.utils.simplifyMethodName

@Composable
fun ListButtonLargeDoubleLabel(
    idPath: String,
    modifier: Modifier,
    labelOne: String,
    labelTwo: String,
    content: (@Composable BoxScope.() -> Unit)? = null,
    labelThree: String? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
    selected: Boolean = false,
    highlighted: Boolean = false
) {
    // Name of this composable, appended as the last segment of the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Adds one segment, so "home/list" becomes "home/list/" plus the simplified name; if no
    // enclosing method is found, only a trailing slash is added.
    val idPath = "$idPath/$composableName"
    // Highlight requires enabled, so highlighted=true with enabled=false passes false.
    ListButtonLargeBase(
        idPath = idPath,
        modifier = modifier,
        version = ListButtonVersion.DOUBLE_LABEL,
        labelOne = labelOne,
        labelTwo = labelTwo,
        startIcon = content,
        onClick = onClick,
        highlighted = highlighted && enabled
    )
}
