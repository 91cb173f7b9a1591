/*
 * Lays out an edit icon button and a delete icon button at the start of a full-width row, with a
 * QuantityPicker placed at the far end when a picker state is passed. A weighted spacer between
 * them takes up the free width. The row holds no state of its own. Clicks go straight to the two
 * callbacks, and the picker is driven by the state object the caller supplies.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.ui.components.ButtonIcon
import com.ralnotra.gmao.design_assets.Assets
import shared.utils.simplifyMethodName

/**
 * Pencil + Trashcan buttons, with an optional QuantityPicker at the end.
 */
@Composable

fun ItemActionBar(
    modifier: Modifier = Modifier,
    idPath: String,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    state: QuantityPickerState? = null,
) {
    // Name of this composable, read from the enclosing method of a local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // orEmpty keeps the slash, so a null name gives a path ending in "/".
    val finalPath = "$idPath/${composableName.orEmpty()}"

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.s),
        verticalAlignment = Alignment.Top,
    ) {
        // Both buttons receive the same finalPath, so that path alone does not tell them apart.
        ButtonIcon(
            idPath = finalPath,
            icon = Assets.MonotoneIconsComponents.Pencil,
            type = ButtonIcon.Type.Secondary,
            size = ButtonIcon.Size.Medium,
            onClick = onEditClick,
        )
        ButtonIcon(
            idPath = finalPath,
            icon = Assets.MonotoneIconsComponents.Trashcan,
            type = ButtonIcon.Type.Secondary,
            size = ButtonIcon.Size.Medium,
            onClick = onDeleteClick,
        )
        // Takes all free width and pushes the picker to the end. Without a picker, it just fills
        // the rest of the row.
        Spacer(Modifier.weight(1f))
        // With a null state, only the two buttons appear, aligned to the start.
        if (state != null) {
            QuantityPicker(state = state)
        }
    }
}
