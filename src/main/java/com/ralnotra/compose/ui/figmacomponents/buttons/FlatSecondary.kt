/*
 * Draws a secondary flat button through FlatBase, passing every argument through unchanged except
 * idPath, which gains one extra segment.
 */
package com.ralnotra.compose.ui.figmacomponents.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.components.ComponentVersion
import com.ralnotra.compose.ui.components.FlatBase
import shared.utils.simplifyMethodName

@Composable
fun FlatSecondary(
    idPath: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    label: String,
    onClick: () -> Unit
) {
    FlatBase(
        idPath = "$idPath/${object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()}",
        modifier = modifier,
        version = ComponentVersion.SECONDARY,
        enabled = enabled,
        loading = loading,
        label = label,
        onClick = onClick
    )
}
