/*
 * Draws an extra-small secondary floating button through FloatingBase; onClick is required here,
 * so an enabled button always passes a handler.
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
fun FloatingExtraSmallSecondary(
    idPath: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    loading: Boolean = false,
    selected: Boolean = false,
    label: String
) {
    FloatingBase(
        idPath = "$idPath/${object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()}",
        modifier = modifier.minimumInteractiveComponentSize(),
        version = ComponentVersion.SECONDARY,
        loading = loading,
        label = label,
        size = FloatingSize.EXTRA_SMALL,
        onClick = if (enabled) onClick else null
    )
}
