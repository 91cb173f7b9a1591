/*
 * Renders a large secondary floating button by extending the caller's idPath with this
 * composable's simplified method name and handing everything to FloatingBase with fixed SECONDARY
 * version and LARGE size.
 */
package com.ralnotra.compose.ui.figmacomponents.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.components.ComponentVersion
import com.ralnotra.compose.ui.components.FloatingBase
import com.ralnotra.compose.ui.components.FloatingSize
import shared.utils.simplifyMethodName

@Composable
fun FloatingLargeSecondary(
    idPath: String,
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    enabled: Boolean = false,
    label: String,
    onClick: (() -> Unit)? = null
){
    // The anonymous object's enclosing method yields this composable's name for the id path
    val composableId = "${idPath}/${object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""}"
    // The seventh argument is a constant false where the small variants pass their loading flag,
    // and onClick may stay null.
    FloatingBase(
        composableId,
        modifier,
        ComponentVersion.SECONDARY,
        FloatingSize.LARGE,
        selected,
        enabled,
        false,
        label,
        onClick = onClick
    )
}
