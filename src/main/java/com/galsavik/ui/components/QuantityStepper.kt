/*
 * Renders a quantity stepper: QuantityStepper builds a test-id path and hands StepperRow a minus
 * button as its left slot, and StepperRow lays that slot, the current number and a plus button in
 * one row. Neither function changes the quantity. They only call onIncrement or onDecrement, so
 * the caller holds the value and must pass the new quantity back in.
 */
package com.galsavik.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.ralnotra.gmao.design_assets.Assets
import shared.utils.simplifyMethodName

/**
 * The minus button is enabled only while quantity is above minQuantity, and the plus button only
 * while it is below maxQuantity. Both also need enabled to be true.
 */
@Composable
fun QuantityStepper(
    idPath: String,
    quantity: Int,
    minQuantity: Int,
    maxQuantity: Int,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    plusContentDescription: String? = null,
    minusContentDescription: String? = null,
) {
    // Name of this composable, used as the last segment of the test id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If the enclosing method name can't be read, the path ends in a bare slash, for example
    // "cart/".
    val stepperIdPath = "$idPath/${composableName ?: ""}"

    // The row's test tag and both buttons' idPath use the same stepperIdPath. Both buttons also
    // share ButtonIcon's type and size.
    StepperRow(
        idPath = stepperIdPath,
        quantity = quantity,
        maxQuantity = maxQuantity,
        enabled = enabled,
        onIncrement = onIncrement,
        modifier = modifier.testTag(stepperIdPath),
        plusContentDescription = plusContentDescription,
        leftButton = {
            ButtonIcon(
                idPath = stepperIdPath,
                icon = Assets.MonotoneIconsComponents.Minus,
                onClick = onDecrement,
                type = ButtonIcon.Type.Secondary,
                size = ButtonIcon.Size.Small,
                enabled = enabled && quantity > minQuantity,
                contentDescription = minusContentDescription ?: "-"
            )
        }
    )
}

/**
 * The caller supplies the left control as a slot, but the plus button is fixed here.
 */
@Composable
fun StepperRow(
    idPath: String,
    quantity: Int,
    maxQuantity: Int,
    enabled: Boolean,
    onIncrement: () -> Unit,
    modifier: Modifier = Modifier,
    plusContentDescription: String? = null,
    leftButton: @Composable () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimensions.xs),
    ) {
        leftButton()

        // The minimum width stops short values from narrowing the row below Dimensions.l.
        Text(
            text = quantity.toString(),
            style = GalsaVikTypographyStyles.body18Regular,
            modifier = Modifier.defaultMinSize(minWidth = Dimensions.l),
            textAlign = TextAlign.Center,
        )

        // With quantity 5 and maxQuantity 5, 5 < 5 is false, so the plus button is disabled.
        ButtonIcon(
            idPath = idPath,
            icon = Assets.MonotoneIconsComponents.Plus,
            onClick = onIncrement,
            type = ButtonIcon.Type.Secondary,
            size = ButtonIcon.Size.Small,
            enabled = enabled && quantity < maxQuantity,
            contentDescription = plusContentDescription ?: "+"
        )
    }
}
