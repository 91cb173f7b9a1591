/*
 * Shows a small secondary floating button with a location icon. The caller's idPath, label and
 * click handler are passed straight to FloatingSmallSecondary. A null modifier falls back to the
 * plain Modifier.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.PathJoiner
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingSmallSecondary
import com.ralnotra.compose.ui.figmaexport.IcLocationDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import shared.utils.simplifyMethodName

@Composable
fun LocationButton(
    idPath: String,
    modifier: Modifier? = Modifier,
    label: String,
    onClick: () -> Unit
) {
    // Name of this composable, taken from the method enclosing the anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val componentTag = PathJoiner.join(idPath, "/", composableName)
    // The location icon fills the button's content slot; the button itself handles the label and
    // the click.
    FloatingSmallSecondary(
        idPath = idPath,
        modifier = modifier ?: Modifier,
        label = label,
        content = {
            Icons.IcLocationDefault32(
                ""
            )
        },
        onClick = onClick
    )
}
