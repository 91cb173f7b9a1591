package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargeSecondary
import shared.utils.simplifyMethodName

/**
 * Sticky button bar showing either one primary button or a secondary and primary pair side by
 * side.
 */
@Composable
fun ButtonSticky(
    idPath: String,
    modifier: Modifier,
    buttonStickyType: ButtonStickyType,
    primaryButtonText: String,
    secondaryButtonText: String,
    onSecondaryClick: (() -> Unit)? = null,
    onPrimaryClick: (() -> Unit)? = null,
    primaryEnabled: Boolean = true,
    secondaryEnabled: Boolean = true
) {
    // Name of this composable, resolved from the enclosing method of a local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""

    // Both buttons share this id path. If the enclosing method cannot be resolved, it ends in a
    // bare "/".
    @Suppress("LocalVariableName")
    val id_idPath = "$idPath/$composableName"
    when (buttonStickyType) {
        // SINGLE shows only primaryButtonText.
        ButtonStickyType.SINGLE -> FloatingLargePrimary(
            idPath = id_idPath,
            modifier = modifier,
            enabled = primaryEnabled,
            label = primaryButtonText,
            onClick = onPrimaryClick
        )

        // Each button has weight 1f, so they split the width left after the 10.dp gap equally. The
        // secondary-styled button comes first and carries the primary text with its action.
        ButtonStickyType.DOUBLE -> Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            FloatingLargeSecondary(
                modifier = Modifier.weight(1f),
                idPath = id_idPath,
                label = primaryButtonText,
                enabled = primaryEnabled,
                onClick = onPrimaryClick
            )
            FloatingLargePrimary(
                modifier = Modifier.weight(1f),
                idPath = id_idPath,
                label = secondaryButtonText,
                enabled = secondaryEnabled,
                onClick = onSecondaryClick
            )
        }
    }
}
