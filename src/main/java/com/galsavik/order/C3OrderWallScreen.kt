/*
 * Renders the order wall screen from a view model's state and sends user actions back to it as
 * events. C3OrderWallScreen does the wiring: it sets the tab bar flag, reloads on resume, sets up
 * the location permission dialogs, collects one-off effects and overlays a snackbar. It then
 * passes the current state and a set of event lambdas to C3OrderWallContent. C3OrderWallContent
 * picks one layout for each state variant. Events go up through viewModel.emit and new state comes
 * back through collectAsStateWithLifecycle, so neither composable changes state directly.
 */
package com.galsavik.order

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import androidx.lifecycle.Lifecycle
import com.C3OrderWallEffectCollector
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.order.orderwall.OrderWallContent
import com.galsavik.order.startorder.StartOrderContent
import com.galsavik.ui.FullScreenLoader
import com.ralnotra.presentation.c3orderwall.C3OrderWallEvent
import com.galsavik.ui.LocationPermissionDialogs
import com.galsavik.ui.LocationPermissionTranslations
import com.galsavik.ui.components.Snackbar
import com.galsavik.ui.components.layout.MainPageLayout
import com.galsavik.ui.components.layout.TitleBar
import com.galsavik.ui.components.layout.TitleBarActions
import com.galsavik.ui.customcomponents.InAppEmptyError
import com.galsavik.ui.customcomponents.InAppEmptyErrorButton
import com.galsavik.ui.customcomponents.InAppEmptyErrorSize
import com.galsavik.ui.customcomponents.MenuGroup
import com.galsavik.ui.rememberLocationPermissionState
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.c3orderwall.C3OrderWallState
import com.ralnotra.presentation.c3orderwall.C3OrderWallViewModel
import com.skydoves.compose.stability.runtime.TraceRecomposition

import shared.ui.delegates.TabBarDelegate
import shared.utils.extensions.rememberLifecycleEvent
import shared.utils.simplifyMethodName

/**
 * Stateful entry point that holds the snackbar message and passes the location permission state to
 * the effect collector. The params string is sent again with every ViewAppeared event.
 */
@Composable
@TraceRecomposition
fun C3OrderWallScreen(
    viewModel: C3OrderWallViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    params: String,
) {
    // The id path is derived from the name of the method enclosing this anonymous object
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val context = LocalContext.current
    val event = rememberLifecycleEvent()

    // Keyed on showTabBar, so the delegate flag is written on first composition and again only
    // when the argument changes.
    LaunchedEffect(showTabBar) { tabBarDelegate.showTabBar.value = showTabBar }
    // Keyed on the observed lifecycle event, so the block restarts each time that value changes. A
    // pause followed by a resume therefore emits ViewAppeared again, and the screen reloads
    // whenever it comes back to the foreground.
    LaunchedEffect(event) {
        if (event == Lifecycle.Event.ON_RESUME) viewModel.emit(C3OrderWallEvent.ViewAppeared(params))
    }

    // The holder is kept next to the delegated value so the state-keyed effect below can read the
    // current value through stateHolder.value.
    val stateHolder = viewModel.state.collectAsStateWithLifecycle()
    val state by stateHolder
    // A null value means no snackbar is shown. The value is set by the warning banner or by the
    // effect collector, and it is cleared when the snackbar is dismissed.
    val snackbarMessage = remember { mutableStateOf<String?>(null) }

    // The translations are rebuilt from whichever state is current on each recomposition. The
    // grant callback asks the view model to re-check location.
    val locationPermissionState = rememberLocationPermissionState(
        onPermissionGranted = { viewModel.emit(C3OrderWallEvent.LocationPermissionUpdate) },
        translations = state.let {
            // translations is read from the base state type, so this works for every variant,
            // including Loading.
            val t = it.translations
            LocationPermissionTranslations(
                settingsTitle = t.locationSettingsPopupTitle,
                settingsMessage = t.locationSettingsPopupMessage,
                settingsConfirmButtonText = t.locationSettingsPopupSettingsButton,
                settingsDismissButtonText = t.locationSettingsPopupCancelButton,
            )
        },
    )

    LocationPermissionDialogs(state = locationPermissionState)
    // Keyed on Unit, so effect collection starts once when the screen enters composition and is
    // cancelled when it leaves. It is given the permission state and the snackbar holder so
    // effects can act on both.
    LaunchedEffect(Unit) {
        viewModel.effect.collect(C3OrderWallEffectCollector(locationPermissionState, snackbarMessage))
    }
    // Runs again for each new state value. Only an OrderWall with a non-null warningBanner writes
    // the message. Other states leave the current message as it is, so a dismissed banner returns
    // only when a new state value carries it again.
    LaunchedEffect(state) {
        (stateHolder.value as? C3OrderWallState.OrderWall)?.warningBanner?.let { snackbarMessage.value = it.text }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Each lambda is remembered against the view model (and also against params for retry), so
        // children get the same instances across recompositions. A change of view model or params
        // creates new lambdas that emit to the current target.
        C3OrderWallContent(
            idPath = idPath,
            state = state,
            onStartOrderPress = remember(viewModel) { { viewModel.emit(C3OrderWallEvent.StartOrderPressed) } },
            onEnableLocationPress = remember(viewModel) { { viewModel.emit(C3OrderWallEvent.EnableLocationPressed) } },
            onRetryPress = remember(viewModel, params) { { viewModel.emit(C3OrderWallEvent.ViewAppeared(params)) } },
            onLoginPress = remember(viewModel) { { viewModel.emit(C3OrderWallEvent.LoginButtonPressed) } },
            onCategoryClick = remember(viewModel) { { category -> viewModel.emit(C3OrderWallEvent.CategoryPressed(category.id)) } },
            onFulfillmentTrackerClick = remember(viewModel) { { viewModel.emit(C3OrderWallEvent.FulfilmentTrackerPressed) } },
            onHowItWorksClick = remember(viewModel) { { viewModel.emit(C3OrderWallEvent.TutorialButtonPressed) } },
            onChangeMenuClick = remember(viewModel) { { viewModel.emit(C3OrderWallEvent.ChangeMenuButtonPressed) } },
            onAddOrderClick = remember(viewModel) { { orderId -> viewModel.emit(C3OrderWallEvent.AddToOrderButtonPressed(orderId)) } },
            onViewAllOrdersClick = remember(viewModel) { { viewModel.emit(C3OrderWallEvent.ViewAllButtonPressed) } },
            onViewDetailsClick = remember(viewModel) { { orderId -> viewModel.emit(C3OrderWallEvent.ViewDetailsPressed(orderId)) } },
            onMoreMenuClick = remember(viewModel) { { viewModel.emit(C3OrderWallEvent.ShowMoreMenu) } },
        )

        // The overlay is declared after the content inside the same Box, so it draws on top of it,
        // at the bottom center and above the navigation bar.
        snackbarMessage.value?.let { message ->
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(horizontal = Dimensions.m, vertical = Dimensions.m),
            ) {
                // The dismiss callback sets the holder back to null, which removes this overlay on
                // the next recomposition.
                Snackbar(
                    message,
                    { snackbarMessage.value = null },
                    message,
                )
            }
        }
    }
}

/**
 * Stateless: the output depends only on state and the callbacks, which also lets it be shown on
 * its own.
 */
@Composable
@TraceRecomposition
fun C3OrderWallContent(
    idPath: String,
    state: C3OrderWallState,
    onStartOrderPress: () -> Unit,
    onEnableLocationPress: () -> Unit,
    onRetryPress: () -> Unit,
    onLoginPress: () -> Unit,
    onCategoryClick: (MenuGroup.Category) -> Unit,
    onFulfillmentTrackerClick: () -> Unit,
    onHowItWorksClick: () -> Unit,
    onChangeMenuClick: () -> Unit,
    onAddOrderClick: (orderId: String) -> Unit,
    onViewAllOrdersClick: () -> Unit,
    onViewDetailsClick: (orderId: String) -> Unit,
    onMoreMenuClick: () -> Unit,
) {
    // Picks exactly one layout per state variant: Loading, GenericError, StartOrder or OrderWall.
    when (state) {
        is C3OrderWallState.Loading -> {
            // While loading, the title bar shows the screen title and the body is a full-screen
            // loader with no actions.
            MainPageLayout(
                idPath = idPath,
                titlebarContent = TitleBar.Content.Text(
                    title = state.translations.orderWallScreenTitle,
                ),
                content = { FullScreenLoader(idPath) },
            )
        }

        is C3OrderWallState.GenericError -> {
            // The error view has no title bar. It shows a retry button only when callToActionText
            // is non-null, and retry sends ViewAppeared again with the same params.
            InAppEmptyError(
                idPath = idPath,
                title = state.errorState.translations.title,
                size = InAppEmptyErrorSize.Section,
                description = state.errorState.translations.message,
                image = Assets.IllustrationsGallery.ComboMeal,
                button1 = state.errorState.translations.callToActionText?.let {
                    InAppEmptyErrorButton(label = it, onClick = onRetryPress)
                },
            )
        }

        is C3OrderWallState.StartOrder -> {
            // The start-order layout has a user icon that opens the more menu, and the body
            // handles starting an order and enabling location.
            MainPageLayout(
                idPath = idPath,
                titlebarContent = TitleBar.Content.Text(
                    title = state.translations.orderWallScreenTitle,
                ),
                rightAction1 = TitleBarActions.Action.Custom(
                    customIcon = Assets.MonotoneIconsComponents.User,
                    contentDescription = state.translations.moreMenuButtonContentDescription,
                ),
                rightAction1Action = onMoreMenuClick,
                content = {
                    StartOrderContent(idPath, Modifier.fillMaxSize(), state, onStartOrderPress, onEnableLocationPress)
                },
            )
        }

        is C3OrderWallState.OrderWall -> {
            // The order wall uses the same title bar as start-order. Its body gets the remaining
            // callbacks, in the order OrderWallContent declares its parameters.
            MainPageLayout(
                idPath = idPath,
                titlebarContent = TitleBar.Content.Text(
                    title = state.translations.orderWallScreenTitle,
                ),
                rightAction1 = TitleBarActions.Action.Custom(
                    customIcon = Assets.MonotoneIconsComponents.User,
                    contentDescription = state.translations.moreMenuButtonContentDescription,
                ),
                rightAction1Action = onMoreMenuClick,
                content = {
                    OrderWallContent(
                        idPath,
                        state,
                        onLoginPress,
                        onCategoryClick,
                        onFulfillmentTrackerClick,
                        onHowItWorksClick,
                        onChangeMenuClick,
                        onAddOrderClick,
                        onViewAllOrdersClick,
                        onViewDetailsClick,
                    )
                },
            )
        }
    }
}
