/*
 * Lays out a backdrop scaffold by passing the modifier, top bar and constraint-adjusting function
 * to BackdropStack, and drawing the front layer through BackdropScaffoldFrontLayerLambda. Every
 * other parameter reaches that front-layer call unchanged. It also gets the coroutine scope
 * remembered here, plus the constraints and back-layer height that BackdropStack supplies. The
 * file-level Suppress gives access to the internal BackdropStack and BackdropScaffoldState
 * members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropStack
import androidx.compose.material.BackdropValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Constraints

@Composable
fun BackdropScaffoldContent(
    modifier: Modifier,
    topBar: @Composable () -> Unit,
    padding: (Constraints) -> Constraints,
    bottomNavBar: Float,
    enabled: Boolean,
    peekHeightEnabled: Boolean,
    state: BackdropScaffoldState,
    state1: AnchoredDraggableState<BackdropValue>,
    shape: Shape,
    navController: Long,
    isMapFirst: Long,
    foregroundKeyboardController: Float,
    itemPadding: Float,
    headerHeight: Float,
    content: Float,
    scaffoldState: @Composable () -> Unit,
    bottomSheetState: Long,
    viewModel: @Composable (SnackbarHostState) -> Unit
) {
    // The scope lives as long as this composable stays in the composition, so work the front layer
    // starts with it ends when the content is removed.
    val scope = rememberCoroutineScope()
    // fillMaxSize makes the stack take all incoming space. The last lambda receives two values
    // from BackdropStack and passes them through as the final two arguments of the front-layer
    // call.
    BackdropStack(
        modifier
            .fillMaxSize(), topBar, padding, { constraints, backLayerHeight ->
            BackdropScaffoldFrontLayerLambda(
                bottomNavBar,
                enabled,
                peekHeightEnabled,
                state,
                state1,
                scope,
                shape,
                navController,
                isMapFirst,
                foregroundKeyboardController,
                itemPadding,
                headerHeight,
                content,
                scaffoldState,
                bottomSheetState,
                viewModel,
                constraints,
                backLayerHeight
            )
        }
    )
}
