/*
 * Wraps StepperRow, which handles increments up to maxQuantity, and supplies its own left button
 * whose icon and label switch from minus and decrement to trashcan and remove once quantity
 * reaches minQuantity. onDecrement fires in both modes, so the caller decides what removal means.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.galsavik.ui.components.ButtonIcon
import com.galsavik.ui.components.StepperRow
import com.ralnotra.gmao.design_assets.Assets
import shared.utils.simplifyMethodName

@Composable
public fun AddOnQuantityStepper(
    idPath: String,
    quantity: Int,
    maxQuantity: Int,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit,
    modifier: Modifier = Modifier,
    minQuantity: Int = 1,
    isEnabled: Boolean = true,
    incrementContentDescription : String,
    decrementContentDescription : String,
    removeContentDescription : String
) {
    // Appends the simplified name of this enclosing function, read through an anonymous object's
    // class, to idPath; an unavailable name yields an empty segment. The result serves as both the
    // id path and the test tag.
    val path = "$idPath/${object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()}"

    // Determine icon and content description based on quantity
    val isRemoveMode = quantity <= minQuantity
    // With the default minQuantity of 1, quantity 2 shows Minus, while quantity 1 or 0 shows
    // Trashcan.
    val iconDrawable = if (isRemoveMode) {
        Assets.MonotoneIconsComponents.Trashcan
    } else {
        Assets.MonotoneIconsComponents.Minus
    }
    val contentDescriptionText = if (isRemoveMode) {
        removeContentDescription
    } else {
        decrementContentDescription
    }
        StepperRow(
            idPath = path,
            quantity = quantity,
            enabled = isEnabled,
            modifier = modifier.testTag(path),
            plusContentDescription = incrementContentDescription,
            maxQuantity = maxQuantity,
            onIncrement = onIncrement,
            leftButton = {
                ButtonIcon(
                    idPath = path,
                    icon = iconDrawable,
                    onClick = onDecrement,
                    type = ButtonIcon.Type.Secondary,
                    size = ButtonIcon.Size.Small,
                    enabled = isEnabled,
                    contentDescription = contentDescriptionText,
                )
            },
        )

}
