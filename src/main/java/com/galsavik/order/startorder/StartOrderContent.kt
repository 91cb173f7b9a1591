/*
 * Renders the start-order state of the order wall as a full-page empty-state view with a fixed
 * combo-meal illustration, taking the title, description and button labels from the state. The
 * primary button is always shown. The secondary button appears only when the state carries a
 * secondary label, and each button forwards its click to the matching callback.
 */
package com.galsavik.order.startorder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galsavik.ui.customcomponents.InAppEmptyError
import com.galsavik.ui.customcomponents.InAppEmptyErrorButton
import com.galsavik.ui.customcomponents.InAppEmptyErrorSize
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.c3orderwall.C3OrderWallState
import com.skydoves.compose.stability.runtime.TraceRecomposition

@TraceRecomposition
@Composable
fun StartOrderContent(
    idPath: String,
    modifier: Modifier = Modifier,
    state: C3OrderWallState.StartOrder,
    onPrimaryButtonClick:()->Unit,
    onSecondaryButtonClick:()->Unit,
) {
    InAppEmptyError(
        idPath = idPath,
        title = state.title,
        modifier = modifier,
        size = InAppEmptyErrorSize.FullPage,
        description = state.supportingText,
        image = Assets.IllustrationsGallery.ComboMeal,
        button1 = InAppEmptyErrorButton(
            label = state.primaryButtonText,
            onClick = onPrimaryButtonClick
        ),
        button2 = state.secondaryButtonText?.let { text ->
            InAppEmptyErrorButton(
                label = text,
                onClick = onSecondaryButtonClick
            )
        }
    )
}
