/*
 * Renders a primary-styled floating justified large button by passing its arguments on to
 * FloatingJustifiedLargeBase with ComponentVersion.PRIMARY and an id path extended by this
 * composable's own name.
 */
package com.ralnotra.compose.ui.figmacomponents.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.PathJoiner
import com.ralnotra.compose.ui.components.ComponentVersion
import com.ralnotra.compose.ui.components.FloatingJustifiedLargeBase
import shared.utils.simplifyMethodName

/**
 * Callers must pass modifier here, as it has no default; leadingIcon and trailingIcon fill the
 * base's leading and trailing content slots.
 */
@Composable
fun FloatingJustifiedLargePrimary(
    idPath: String,
    modifier: Modifier,
    enabled: Boolean = true,
    labelOne: String,
    labelTwo: String? = null,
    labelThree: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    // Name of this composable, taken from the method enclosing the anonymous object
    val composableName = object {}.javaClass.getEnclosingMethod()?.name?.simplifyMethodName() ?: ""
    // The id path passed on is idPath, a "/" separator and the reflected name, joined by
    // PathJoiner; when no enclosing method is found, the name part is an empty string.
    FloatingJustifiedLargeBase(
        idPath = PathJoiner.join(idPath, "/", composableName),
        modifier = modifier,
        version = ComponentVersion.PRIMARY,
        enabled = enabled,
        labelOne = labelOne,
        labelTwo = labelTwo,
        leadingContent = leadingIcon,
        trailingContent = trailingIcon,
        onClick = onClick
    )
}
