/*
 * Draws the full-screen error view for a GenericError state. It is a ConstraintLayout filled with
 * the secondary background colour, holding one CommonErrorScreen that gets the error state and
 * calls onOkClick when its button is pressed.
 */
package com.ralnotra.compose.feature.globalcampaign

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.globalcampaign.GlobalCampaignState
import shared.utils.simplifyMethodName

@Composable
internal fun ErrorScreen(
    idPath: String,
    state: GlobalCampaignState.GenericError,
    onOkClick: () -> Unit
) {
    // Name of this composable, taken from the method enclosing the anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Shadows the parameter so that children receive the caller's path with this composable's name
    // appended after a slash; for example, "Root" becomes "Root/<name>".
    val idPath = "$idPath/$composableName"

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        val (navigationBar, errorContent) = createRefs()

        CommonErrorScreen(
            idPath = idPath,
            modifier = Modifier.constrainAs(errorContent) {
                // The error content sits 16 dp below the bottom of the navigationBar reference and
                // is centred across the parent.
                top.linkTo(navigationBar.bottom, margin = 16.dp)
                centerHorizontallyTo(parent)
            },
            state = state.errorState,
            clickAction = onOkClick
        )
    }
}
