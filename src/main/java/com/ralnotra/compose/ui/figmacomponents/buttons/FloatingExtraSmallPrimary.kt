/*
 * Draws an extra-small primary floating button through FloatingBase, adds this function's
 * simplified name to idPath, and shows the disabled state only by passing no click handler.
 */
package com.ralnotra.compose.ui.figmacomponents.buttons

import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.components.ComponentVersion
import com.ralnotra.compose.ui.components.FloatingBase
import com.ralnotra.compose.ui.components.FloatingSize
import shared.utils.simplifyMethodName

@Composable
fun FloatingExtraSmallPrimary(
    idPath: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    selected: Boolean = false,
    label: String,
    onClick: (() -> Unit)? = null
) {
    FloatingBase(
        idPath = "$idPath/${object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()}",
        modifier = modifier.minimumInteractiveComponentSize(),
        version = ComponentVersion.PRIMARY,
        loading = loading,
        label = label,
        size = FloatingSize.EXTRA_SMALL,
        onClick = if (enabled) onClick else null
    )
}
