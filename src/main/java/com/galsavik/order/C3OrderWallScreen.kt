package com.galsavik.order

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ComposableSlotLambda
import com.ContextActionLambda
import com.ComposeLambda7
import com.ModelActionLambda
import com.ModelValueLambda
import com.OrderWallContentLambda
import com.PermissionEffect
import com.StateResetAction2
import com.TabBarVisibilityUpdater
import com.ViewAppearedLambda
import com.WarningBannerLambda
import com.galsavik.figma.tokens.android.tokens.Dimensions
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

    // Restarts only when showTabBar changes; the remembered action is rebuilt for the same key set
    // plus tabBarDelegate.
    LaunchedEffect(
        showTabBar,
        remember(tabBarDelegate, showTabBar) { TabBarVisibilityUpdater(tabBarDelegate, showTabBar, null, 7) },
    )
    // Restarts on every lifecycle event, so the view model is notified each time the screen
    // reappears, not just on first composition.
    LaunchedEffect(
        event,
        remember(event, viewModel, params) { ViewAppearedLambda(event, viewModel, params, null) },
    )

    // Collection pauses while the lifecycle is below STARTED; the holder is kept separately so
    // effects can read the latest value.
    val stateHolder = viewModel.state.collectAsStateWithLifecycle()
    val state by stateHolder
    // Null means no snackbar is shown. It is remembered without keys, so it survives recomposition
    // but resets when the screen leaves composition.
    val snackbarMessage = remember { mutableStateOf<String?>(null) }

    // Translations are rebuilt from whichever state variant is current, so every variant must
    // expose the location popup strings.
    val locationPermissionState = rememberLocationPermissionState(
        onMayShowLocationPermissions = remember(viewModel) { ModelActionLambda(viewModel, 0) },
        translations = state.let {
            val t = it.translations
            LocationPermissionTranslations(
                popupTitle = t.locationSettingsPopupTitle,
                popupMessage = t.locationSettingsPopupMessage,
                settingsButtonText = t.locationSettingsPopupSettingsButton,
                cancelButtonText = t.locationSettingsPopupCancelButton,
            )
        },
    )

    LocationPermissionDialogs(locationPermissionState = locationPermissionState)
    // Keyed on Unit, so it starts once when the screen enters composition and is not restarted by
    // recomposition or state changes.
    LaunchedEffect(
        Unit,
        remember(viewModel, locationPermissionState) {
            PermissionEffect(viewModel, locationPermissionState, snackbarMessage, null, 15)
        },
    )
    // Keyed on state, so this effect restarts on every state change, while its action is
    // remembered per stateHolder and reads the current value through the holder rather than a
    // captured snapshot.
    LaunchedEffect(state, remember(stateHolder) { WarningBannerLambda(stateHolder, snackbarMessage, null) })

    Box(modifier = Modifier.fillMaxSize()) {
        // Callbacks are remembered per key so their identity stays stable across recompositions. A
        // new viewModel instance yields new callbacks.
        C3OrderWallContent(
            idPath = idPath,
            state = state,
            onStartOrderPress = remember(viewModel) { ModelActionLambda(viewModel, 6) },
            onEnableLocationPress = remember(viewModel) { ModelActionLambda(viewModel, 7) },
            onRetryPress = remember(context) { ContextActionLambda(context, 0) },
            onLoginPress = remember(viewModel) { ModelActionLambda(viewModel, 8) },
            onCategoryClick = remember(viewModel) { ModelValueLambda(viewModel, 0) },
            onFulfillmentTrackerClick = remember(viewModel) { ModelActionLambda(viewModel, 1) },
            onHowItWorksClick = remember(viewModel) { ModelActionLambda(viewModel, 2) },
            onChangeMenuClick = remember(viewModel) { ModelActionLambda(viewModel, 3) },
            onAddOrderClick = remember(viewModel) { ModelValueLambda(viewModel, 1) },
            onViewAllOrdersClick = remember(viewModel) { ModelActionLambda(viewModel, 4) },
            onViewDetailsClick = remember(viewModel) { ModelValueLambda(viewModel, 2) },
            onMoreMenuClick = remember(viewModel) { ModelActionLambda(viewModel, 5) },
        )

        // The snackbar is drawn only while a message is set, and the navigation bar inset keeps it
        // above the system navigation bar.
        snackbarMessage.value?.let { message ->
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(horizontal = Dimensions.m, vertical = Dimensions.m),
            ) {
                Snackbar(
                    message,
                    remember { StateResetAction2(snackbarMessage, 18) },
                    message,
                )
            }
        }
    }
}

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
    // Each state maps to exactly one layout, and a state change swaps the whole screen body.
    when (state) {
        is C3OrderWallState.Loading -> {
            // Loading shows only the title, with no more-menu action.
            MainPageLayout(
                idPath = idPath,
                titleBarContent = TitleBar.Content.Text(
                    text = state.translations.orderWallScreenTitle,
                ),
                mainContent = @Composable {
                    ComposableSlotLambda(idPath, 0)(currentComposer, 0)
                },
            )
        }

        is C3OrderWallState.GenericError -> {
            // The error state has no title bar, and the retry button appears only when
            // callToActionText is non-null.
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
            // StartOrder and OrderWall both expose the more-menu action in the title bar.
            MainPageLayout(
                idPath = idPath,
                titleBarContent = TitleBar.Content.Text(
                    text = state.translations.orderWallScreenTitle,
                ),
                titleBarActions = TitleBarActions.Action.Custom(
                    icon = Assets.MonotoneIconsComponents.User,
                    contentDescription = state.translations.moreMenuButtonContentDescription,
                ),
                onTitleBarActionPress = onMoreMenuClick,
                mainContent = @Composable {
                    ComposeLambda7(4, idPath, state, onStartOrderPress, onEnableLocationPress)(currentComposer, 0)
                },
            )
        }

        is C3OrderWallState.OrderWall -> {
            MainPageLayout(
                idPath = idPath,
                titleBarContent = TitleBar.Content.Text(
                    text = state.translations.orderWallScreenTitle,
                ),
                titleBarActions = TitleBarActions.Action.Custom(
                    icon = Assets.MonotoneIconsComponents.User,
                    contentDescription = state.translations.moreMenuButtonContentDescription,
                ),
                onTitleBarActionPress = onMoreMenuClick,
                mainContent = @Composable {
                    OrderWallContentLambda(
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
                    )(currentComposer, 0)
                },
            )
        }
    }
}
