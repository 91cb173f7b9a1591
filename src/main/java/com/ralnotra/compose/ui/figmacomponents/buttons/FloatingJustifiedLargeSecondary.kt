/*
 * Renders a secondary-styled floating justified large button. It forwards its arguments the same
 * way as the primary variant, but uses ComponentVersion.SECONDARY and defaults modifier to the
 * plain Modifier.
 */
package com.ralnotra.compose.ui.figmacomponents.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.PathJoiner
import com.ralnotra.compose.ui.components.ComponentVersion
import com.ralnotra.compose.ui.components.FloatingJustifiedLargeBase
import shared.utils.simplifyMethodName

/**
 * Callers may leave out modifier; the labels, icons, enabled state and click handler go to the
 * base unchanged.
 */
@Composable
fun FloatingJustifiedLargeSecondary(
    idPath: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    labelOne: String,
    labelTwo: String? = null,
    labelThree: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
    extraLabel: String? = null
) {
    // Name of this composable, taken from the method enclosing the anonymous object
    val composableName = object {}.javaClass.getEnclosingMethod()?.name?.simplifyMethodName() ?: ""
    // The id path is idPath joined by "/" to the name found through reflection on the anonymous
    // object, so ids built from here end with a segment taken from this function's name.
    FloatingJustifiedLargeBase(
        idPath = PathJoiner.join(idPath, "/", composableName),
        modifier = modifier,
        version = ComponentVersion.SECONDARY,
        enabled = enabled,
        labelOne = labelOne,
        labelTwo = labelTwo,
        leadingContent = leadingIcon,
        trailingContent = trailingIcon,
        onClick = onClick
    )
}
