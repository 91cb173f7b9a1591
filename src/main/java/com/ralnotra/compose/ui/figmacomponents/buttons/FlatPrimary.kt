package com.ralnotra.compose.ui.figmacomponents.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.components.ComponentVersion
import com.ralnotra.compose.ui.components.FlatBase
import shared.utils.simplifyMethodName

/**
 * @param idPath [String] id path of the parent, extended with this component's name
 * @param label [String] string value to display
 * @param modifier [Modifier] provide modifier for this component
 * @param isEnabled [Boolean] enable/disable component
 * @param isSelected [Boolean] select the component
 * @param isLoading [Boolean] loading state of the component
 * @param subLabel [String] optional secondary label
 * @param onClick [() -> Unit] callback that is run when the component is clicked
 *
 * This component represents primary button in different states and variations.
 * */
@Composable
fun FlatPrimary(
    idPath: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isSelected: Boolean = false,
    label: String,
    isLoading: Boolean = false,
    subLabel: String? = "",
    onClick: () -> Unit
) {
    // Name of the enclosing composable, resolved through an anonymous object's enclosing method
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Delegates to FlatBase with the version fixed to PRIMARY; every other argument passes through
    // unchanged. The id path is the parent's path plus "/" and the resolved name, so "home"
    // becomes "home/<name>". If no enclosing method is found, the name is empty and the path ends
    // in "/".
    FlatBase(
        idPath = "${idPath}/$composableName",
        modifier = modifier,
        version = ComponentVersion.PRIMARY,
        enabled = isEnabled,
        selected = isSelected,
        loading = isLoading,
        onClick = onClick,
        label = label
    )
}
