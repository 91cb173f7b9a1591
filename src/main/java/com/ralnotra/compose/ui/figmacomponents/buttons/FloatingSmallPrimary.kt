/*
 * Renders a small primary floating button by passing the caller's arguments to FloatingBase with
 * fixed PRIMARY version and SMALL size. The id passed down is idPath, a slash and the simplified
 * method name; if no enclosing method is found, idPath "home" becomes "home/".
 */
package com.ralnotra.compose.ui.figmacomponents.buttons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.components.ComponentVersion
import com.ralnotra.compose.ui.components.FloatingBase
import com.ralnotra.compose.ui.components.FloatingSize
import shared.utils.simplifyMethodName

@Composable
fun FloatingSmallPrimary(
    idPath: String,
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    enabled: Boolean = false,
    loading: Boolean = false,
    label: String,
    content: (@Composable BoxScope.() -> Unit)? = null,
    onClick: () -> Unit
){
    // The anonymous object's enclosing method yields this composable's name for the id path
    val composableId = "${idPath}/${object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""}"
    // The caller's modifier chain runs first, then Material's minimum interactive size is applied;
    // content becomes FloatingBase's icon.
    FloatingBase(
        composableId,
        modifier.minimumInteractiveComponentSize(),
        ComponentVersion.PRIMARY,
        FloatingSize.SMALL,
        selected,
        enabled,
        loading,
        label,
        icon = content,
        onClick = onClick
    )
}
