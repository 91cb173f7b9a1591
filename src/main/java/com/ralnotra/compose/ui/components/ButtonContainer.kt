/*
 * Lays out up to two flat buttons in a row with 12dp gaps and 24dp side padding, the secondary
 * button first and then the primary. Each button appears only when both its label and its click
 * handler are non-null, so passing null for either one hides that button. Both buttons get weight
 * 1f. Two buttons therefore split the width evenly, and a lone button fills the row. This
 * composable's own id path, not a separate path per button, is passed to both buttons.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.figmacomponents.buttons.FlatPrimary
import com.ralnotra.compose.ui.figmacomponents.buttons.FlatSecondary
import shared.utils.simplifyMethodName

@Composable
fun ButtonContainer(
    idPath: String,
    primaryText: String?,
    secondaryText: String? = null,
    onPrimaryClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    secondaryEnabled: Boolean = true,
    secondaryLoading: Boolean = false,
    primaryLoading: Boolean = false,
    primaryEnabled: Boolean = true,
    primaryInverted: Boolean = false,
    primaryDescription: String = "",
) {
    // Name of the enclosing composable, appended to the id path
    val methodName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Same scheme as Badge: the caller's path plus this method's name, or a trailing slash when
    // the name is unavailable.
    val newIdPath = "$idPath/$methodName"

    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .padding(horizontal = 24.dp)
    ) {
        // Secondary Button
        secondaryText?.let {
            // A secondary label without a click handler draws nothing, which leaves the primary
            // button the whole row.
            onSecondaryClick?.let {
                FlatSecondary(
                    idPath = newIdPath,
                    enabled = secondaryEnabled,
                    loading = secondaryLoading,
                    label = secondaryText,
                    onClick = onSecondaryClick,
                    modifier = Modifier.heightIn(min = 64.dp)
                        .weight(1f)
                )
            }
        }

        // Primary Button
        primaryText?.let {
            onPrimaryClick?.let {
                FlatPrimary(
                    idPath = newIdPath,
                    isEnabled = primaryEnabled,
                    label = primaryText,
                    isLoading = primaryLoading,
                    onClick = onPrimaryClick,
                    modifier = Modifier.heightIn(min = 64.dp)
                        .weight(1f),
                )
            }
        }
    }
}
