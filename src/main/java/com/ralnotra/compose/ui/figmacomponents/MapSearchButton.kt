/*
 * Wraps FloatingExtraSmallSecondary as a map search button, passing every argument through
 * unchanged except idPath, which gets this function's simplified name appended.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingExtraSmallSecondary
import shared.utils.simplifyMethodName

@Composable
fun MapSearchButton(
    idPath: String,
    modifier: Modifier = Modifier,
    label: String,
    enabled: Boolean = false,
    onClick: () -> Unit
) {
    // Appends this composable's name to the id path of its parent
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // Child ids therefore nest under the caller's path, ending in a bare slash if the name lookup
    // fails.
    val path = "$idPath/${composableName ?: ""}"

    FloatingExtraSmallSecondary(
        idPath = path,
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        label = label
    )
}
