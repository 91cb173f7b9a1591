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
import androidx.compose.ui.platform.LocalContext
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
import com.ralnotra.compose.ui.utils.extensions.getActivity
import com.ralnotra.compose.util.BackPressHandler
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputEvent
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputSideEffect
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

    // Seeded with the current value so the first frame shows real state before the collector below
    // starts.
    var state by
        remember { mutableStateOf(viewModel.state.value) }
    val translations = state.translations
    val activity = LocalContext.current.getActivity()
    // System back goes to the view model as an event instead of popping the stack here; popping
    // happens only through the NavigateBack side effect.
    BackPressHandler(onBackPressed = {
        viewModel.onEvent(
            OrderPickupLocationInputEvent.NavigateBackToRouteDecisionScreen
        )
    })

    // The key never changes, so both collectors start once when the screen enters composition and
    // are cancelled when it leaves.
    LaunchedEffect(true) {
        launch {
            // Each new state replaces the local copy, which triggers recomposition.
            viewModel.state.collectLatest { sState -> state = sState }
        }
        launch {
            // collectLatest cancels handling of a side effect still running when the next one
            // arrives.
            viewModel.sideEffect.collectLatest { sideEffect ->
                when (sideEffect) {
                    is OrderPickupLocationInputSideEffect.AddressSelectionSideEffect -> {
                        val action = SelectPickupAddressActivity.getAction()
                        // The route string from params is stored on the action before it is
                        // attached to the activity and launched.
                        action.internal().edit().putString(
                            SelectPickupAddressPage.EXTRA_ROUTE, params
                        ).apply()
                        // Attached to the activity from LocalContext, which is also used for the
                        // transition override and the delegate calls.
                        action.addToIntent(activity)
                        action.navigate()
                        // Called straight after navigate so the transition just started uses
                        // no_animation for both enter and exit.
                        activity.overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
                    }

                    is OrderPickupLocationInputSideEffect.NavigateBack -> navController.popBackStack()
                    is OrderPickupLocationInputSideEffect.AddressSearchSideEffect -> {
                        val action = AddressPageActivity.getAction()
                        // The address list opens with the SUBSTITUTE behaviour rather than its
                        // default.
                        action.internal().edit()
                            .putString(AddressListPage.EXTRA_BEHAVIOUR, Constants.SUBSTITUTE)
                            .apply()
                        action.addToIntent(activity)
                        action.navigate()
                        activity.overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
                    }

                    is OrderPickupLocationInputSideEffect.ChangeRouteSideEffect ->
                        tabBarDelegate.routeDecisionManager()
                            ?.handleNoPickupSavedOnRouteSelection(
                                activity,
                                sideEffect.routeType
                            )

                    is OrderPickupLocationInputSideEffect.OpenPickupTimeModalSideEffect ->
                        viewModel.onEvent(
                            OrderPickupLocationInputEvent.OpenPickupTimeModal(
                                sideEffect.type,
                                sideEffect.isEditEnabled
                            )
                        )

                    is OrderPickupLocationInputSideEffect.ContinueSideEffect ->
                        tabBarDelegate.restaurantDetails(
                            activity,
                            sideEffect.restaurantId,
                            sideEffect.time,
                            RestaurantDetailsActivity.PageType.PICKUP,
                            false,
                            false,
                            shouldNavigateLogin
                        )
                }
            }
        }
    }
    // Every state draws on the secondary background across the whole screen.
    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .background(Colors.backgroundSecondary())) {
        val (navigationBarRef, contentRef) = createRefs()
        // state is a delegated var and cannot be smart-cast, so the branches below cast it
        // explicitly.
        when (state) {
            is OrderPickupLocationInputState.Loading -> {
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
                // The navigation bar is only composed in the loaded state; the loader and error
                // screen have no bar.
                NavigationBar(
                    idPath,
                    modifier = Modifier
                        .padding(bottom = Dp(SpatialSystem.small.value))
                        .constrainAs(navigationBarRef) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                            // Wraps its content, so the content below starts directly under the
                            // bar.
                            height = Dimension.wrapContent
                        },
                    navigationButtonType = navigationButton,
                    onClick = { viewModel.navigateBack() },
                    headline = (state as OrderPickupLocationInputState.OrderPickupLocation).toolbarHeader
                )

                PickupLocationInputContent(
                    idPath,
                    state as OrderPickupLocationInputState.OrderPickupLocation,
                    modifier = Modifier.constrainAs(contentRef) {
                        top.linkTo(navigationBarRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        height = Dimension.wrapContent
                        // Spans the full width between the parent edges but keeps its own height.
                        width = Dimension.fillToConstraints
                    },
                    viewModel::onEvent
                )
            }

            is OrderPickupLocationInputState.GenericError -> {
                // Retry sends a fresh fetch with the same params the screen was opened with.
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
                        viewModel.onEvent(
                            OrderPickupLocationInputEvent.FetchPickupData(
                                params
                            )
                        )
                    })
            }
        }
    }

}
