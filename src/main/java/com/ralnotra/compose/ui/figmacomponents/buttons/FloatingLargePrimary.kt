/*
 * Renders a large primary floating button through FloatingBase, fixing version to PRIMARY and size
 * to LARGE and extending the id path with this composable's reflected name.
 */
package com.ralnotra.compose.ui.figmacomponents.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.PathJoiner
import com.ralnotra.compose.ui.components.ComponentVersion
import com.ralnotra.compose.ui.components.FloatingBase
import com.ralnotra.compose.ui.components.FloatingSize
import shared.utils.simplifyMethodName

/**
 * onClick is optional, and enabled is not passed on as its own argument but folded into the click
 * handler below.
 */
@Composable
fun FloatingLargePrimary(
    idPath: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isSelected: Boolean = false,
    label: String,
    onClick: (() -> Unit)? = null
) {
    // Name of this composable, taken from the method enclosing the anonymous object
    val composableName = object {}.javaClass.getEnclosingMethod()?.name?.simplifyMethodName() ?: ""
    // When enabled is false, the base gets null instead of onClick, so
    // FloatingLargePrimary(enabled = false, onClick = { ... }) passes no handler at all.
    FloatingBase(
        idPath = PathJoiner.join(idPath, "/", composableName),
        modifier = modifier,
        version = ComponentVersion.PRIMARY,
        size = FloatingSize.LARGE,
        label = label,
        onClick = if (enabled) onClick else null
    )
}
