/*
 * Shows the pickup-location input screen by mirroring the view model's state flow into local
 * Compose state and switching the layout on its variant: a loader, a navigation bar over the input
 * content, or an error screen. User actions go back to the view model only through `emit`.
 * `ViewAppeared(params)` is sent on entry and again on error retry. `BackButtonPressed` comes from
 * both system back and the bar button, and `ConfirmPressed` carries the content's value. Entry
 * work runs once in a `LaunchedEffect`, which also collects effects and states until the screen
 * leaves composition.
 */
package com.ralnotra.compose.feature.pickuplocationinput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.util.BackPressHandler
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputEffect
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputEvent
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputState
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
internal fun PickupLocationInputScreen(
    navController: NavController,
    viewModel: OrderPickupLocationInputViewModel,
    tabBarDelegate: TabBarDelegate,
    shouldNavigateLogin: Boolean,
    navigationButton: NavigationButton,
    params: String
) {
    // Name of the enclosing function, passed down as the id path of the child components
    val idPath =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
            .orEmpty()

    // Seeded with the flow's current value so the first frame already shows a real variant before
    // collection starts; each later assignment recomposes the `when` below.
    var state by
        remember { mutableStateOf(viewModel.state.value) }
    val translations = state.translations
    // System back goes to the view model as an event instead of popping the stack here; the view
    // model navigates.
    BackPressHandler(onBackPressed = {
        viewModel.emit(OrderPickupLocationInputEvent.BackButtonPressed)
    })

    // The key never changes, so this runs once when the screen enters composition: the tab bar is
    // set, the data is requested, and the state is collected until the screen leaves.
    LaunchedEffect(true) {
        // Tab bar visibility follows `shouldNavigateLogin` and is set only once, on entry, because
        // the effect key is constant.
        tabBarDelegate.showTabBar.value = shouldNavigateLogin
        // Asks the view model to load for `params`; the error screen's retry sends this same
        // event.
        viewModel.emit(OrderPickupLocationInputEvent.ViewAppeared(params))
        // The navigation effect's event has already gone to the app's navigation (RootComponent),
        // which leaves the screen; the effect needs nothing more here, as on the other screens.
        launch {
            // Runs in a child coroutine because `collect` suspends for as long as the flow lives;
            // collected inline, it would block the state collection below from ever starting.
            viewModel.effect.collect { effect ->
                when (effect) {
                    is OrderPickupLocationInputEffect.Navigation -> Unit
                }
            }
        }
        // Suspends until the effect is cancelled; every emitted state replaces the local copy, so
        // the UI always reflects the newest variant.
        viewModel.state.collectLatest { sState -> state = sState }
    }
    // The layout fills the screen on the secondary background, and each branch places its children
    // through constraint references.
    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .background(Colors.backgroundSecondary())) {
        // `navigationBarRef` is only bound to a composable in the `OrderPickupLocation` branch.
        val (navigationBarRef, contentRef) = createRefs()
        // `state` is a delegated local, so Kotlin cannot smart-cast it here; the branches below
        // cast explicitly to read variant fields.
        when (state) {
            is OrderPickupLocationInputState.Loading -> {
                // The loader spans the parent's width and starts below the bar reference.
                FullScreenLoader(
                    idPath,
                    modifier = Modifier
                        .constrainAs(contentRef) {
                            top.linkTo(navigationBarRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            height = Dimension.fillToConstraints
                            width = Dimension.fillToConstraints
                        },
                    0.8f
                )
            }

            is OrderPickupLocationInputState.OrderPickupLocation -> {
                // The padding comes before `constrainAs`, so it adds a small spacing-token gap
                // beneath the bar inside its constrained box.
                NavigationBar(
                    idPath,
                    modifier = Modifier
                        .padding(bottom = Dp(SpatialSystem.small.value))
                        .constrainAs(navigationBarRef) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                            // The bar keeps its own measured height, and the content's top is
                            // linked to its bottom.
                            height = Dimension.wrapContent
                        },
                    navigationButtonType = navigationButton,
                    onClick = { viewModel.emit(OrderPickupLocationInputEvent.BackButtonPressed) },
                    headline = (state as OrderPickupLocationInputState.OrderPickupLocation).toolbarHeader
                )

                // The lambda's argument from the content is forwarded unchanged inside
                // `ConfirmPressed`.
                PickupLocationInputContent(
                    idPath,
                    state as OrderPickupLocationInputState.OrderPickupLocation,
                    modifier = Modifier.constrainAs(contentRef) {
                        top.linkTo(navigationBarRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The bottom link is what lets `fillToConstraints` resolve a height
                        // between the bar and the parent's bottom.
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                        // Spans the full width between the parent edges and the height between the bar and the bottom.
                        width = Dimension.fillToConstraints
                    },
                    { viewModel.emit(OrderPickupLocationInputEvent.ConfirmPressed(it)) }
                )
            }

            is OrderPickupLocationInputState.GenericError -> {
                // The error screen shows the variant's `errorState`.
                CommonErrorScreen(
                    idPath,
                    modifier = Modifier.constrainAs(contentRef) {
                        top.linkTo(navigationBarRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        height = Dimension.fillToConstraints
                        width = Dimension.fillToConstraints
                    },
                    state = (state as OrderPickupLocationInputState.GenericError).errorState,
                    clickAction = {
                        viewModel.emit(OrderPickupLocationInputEvent.ViewAppeared(params))
                    })
            }
        }
    }

}
