/*
 * Shows the order location screen by collecting the view model state and rendering a full-screen
 * loader, the map content or an error view with a retry button. On first composition it builds an
 * OrderLocationAppearedLambda from the tab bar delegate, deeplink flag, view model, params, sheet
 * state holder and context, and invokes it. The same remembered sheet state holder is also passed
 * to the map content. When the orientation changes or the screen leaves composition, it restores
 * the default insets, the scaffold padding and edge-to-edge display. Retry emits ViewAppeared with
 * the screen params.
 */
package com.galsavik.order.location

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import com.OrderLocationAppearedLambda
import com.galsavik.order.location.components.orderlocation.OrderLocationContent
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.customcomponents.InAppEmptyError
import com.galsavik.ui.customcomponents.InAppEmptyErrorButton
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEvent
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationState
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.LocalEdgeToEdgeController
import shared.utils.extensions.isLandscape
import shared.utils.simplifyMethodName

@Composable
internal fun C3OrderLocationScreen(
    viewModel: C3OrderLocationViewModel,
    tabBarDelegate: TabBarDelegate,
    isDeeplink: Boolean,
    params: String,
) {
    // Screen id taken from the name of this function
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    // Each new state emitted by the view model recomposes the screen and picks the branch below.
    val state by viewModel.state.collectAsState()
    // Remembered so that the lambda and the content share one MutableState instance across
    // recompositions.
    val sheetState = remember { mutableStateOf(SheetState()) }
    val edgeToEdgeController = LocalEdgeToEdgeController.current
    val view = LocalView.current
    val context = LocalContext.current
    val isLandscape = isLandscape()

    // Keyed on orientation, so a rotation disposes the old effect and runs the reset before a new
    // effect starts. Leaving composition runs the same reset.
    DisposableEffect(isLandscape) {
        // The activity is read when the effect starts. If the view's context is not a
        // ComponentActivity, only the controller resets run on dispose.
        val activity = view.context as? ComponentActivity
        onDispose {
            edgeToEdgeController.enableDefaultInsets()
            edgeToEdgeController.enableScaffoldPadding()
            activity?.enableEdgeToEdge()
        }
    }

    // The Unit key runs this once each time the screen enters composition, not on recomposition or
    // state changes.
    LaunchedEffect(Unit) {
        OrderLocationAppearedLambda(tabBarDelegate, isDeeplink, viewModel, params, sheetState, context)()
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // `state` is a delegated property and cannot be smart cast, so the branches below cast it
        // explicitly.
        when (state) {
            is C3OrderLocationState.Loading,
            -> FullScreenLoader(idPath)

            is C3OrderLocationState.Map ->
                OrderLocationContent(
                    idPath = idPath,
                    state = state as C3OrderLocationState.Map,
                    viewModel = viewModel,
                    sheetState = sheetState,
                )

            is C3OrderLocationState.GenericError -> {
                val errorState = state as C3OrderLocationState.GenericError

                // A missing call-to-action text becomes an empty label. The click handler is
                // remembered on the view model and params, so the same lambda is reused across
                // recompositions.
                InAppEmptyError(
                    idPath = idPath,
                    title = errorState.errorState.translations.title,
                    description = errorState.errorState.translations.message,
                    image = Assets.IllustrationsGallery.Coins,
                    button1 = InAppEmptyErrorButton(
                        label = errorState.errorState.translations.callToActionText ?: "",
                        onClick = remember(viewModel, params) {
                            { viewModel.emit(C3OrderLocationEvent.ViewAppeared(params)) }
                        },
                    ),
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}
