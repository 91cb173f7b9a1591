/*
 * Shows one restaurant's details screen, driven by a view model that it sends events to and whose
 * state and effects it collects. RestaurantDetails takes a state snapshot, then starts one effect
 * that sets the tab bar's visibility, reports ViewAppeared with params, mirrors every later state
 * into localState and reacts to one-off effects. Those effects either open directions in the maps
 * app or raise a dialog offering that app's store page. Each state picks the error screen, the
 * loader or RestaurantDetailsContent. RestaurantDetailsContent lays out a scrolling column of
 * optional sections above a fixed bottom button, and every tap goes back to the view model as an
 * event.
 */
package com.ralnotra.compose.feature.restaurant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import android.content.Intent
import android.net.Uri
import com.ralnotra.compose.ui.theme.ColorModeSelection
import com.ralnotra.compose.ui.theme.isSystemInDarkTheme
import com.ralnotra.compose.ui.utils.extensions.isIntentAvailable
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.LatLng
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsEvent
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.components.McdAlertDialog
import com.ralnotra.compose.ui.components.MiniMap
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.Headline4
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.Label
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.TextLink
import com.ralnotra.compose.ui.figmacomponents.buttons.ListButtonLargeSingleLabel
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.singleClick
import com.ralnotra.compose.util.BackPressHandler
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsEffect
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsState
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
internal fun RestaurantDetails(
    navController: NavController,
    viewModel: RestaurantFinderDetailsViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    navigationButton: NavigationButton,
    params: String
) {
    // Test tag prefix derived from the name of the enclosing composable
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Snapshot of the view model's state, taken once when this composable enters composition.
    // Later updates reach the UI only through localState, which the effect below keeps current.
    val localState = remember { mutableStateOf(viewModel.state.value) }
    val translations = localState.value.translations
    val context = LocalContext.current
    // The dialog needs both values: this flag says whether it is open, and the effect below
    // supplies its texts. The buttons clear only the flag, so the last effect stays until the next
    // one replaces it.
    val showAlertPopup = remember { mutableStateOf(false) }
    val showNoCompatibleMapPopup = remember {
        mutableStateOf<RestaurantFinderDetailsEffect.ShowNoCompatibleMapFoundPopup?>(null)
    }

    // Used by both the system back press and the navigation bar button, so either way the view
    // model hears ClosePressed before the back stack is popped.
    val onNavigationButtonPressed = {
        viewModel.emit(RestaurantFinderDetailsEvent.ClosePressed)
        navController.popBackStack()
    }

    BackPressHandler { onNavigationButtonPressed() }

    // The key is the remembered MutableState object, not its value, so this effect runs once each
    // time the screen enters composition. It does not restart when a new state is assigned.
    LaunchedEffect(localState) {
        tabBarDelegate.showTabBar.value = showTabBar
        // Sent on every entry, and the error screen's retry below sends the same event with the
        // same params.
        viewModel.emit(RestaurantFinderDetailsEvent.ViewAppeared(params))
        // State collection runs in a child coroutine because the effect collection below suspends
        // for as long as the effect lives. If it ran in sequence after that collection, localState
        // would never update.
        launch { viewModel.state.collect { localState.value = it } }
        viewModel.effect.collect { effect ->
            when (effect) {
                // Only the first navigation option is used, and a null url does nothing. The
                // intent is pinned to the maps app; without it the view model hears that no
                // compatible map was found.
                is RestaurantFinderDetailsEffect.HandleDirectionsOptions ->
                    effect.navigationOptions.firstOrNull()?.url?.let { url ->
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                            setPackage(MAPS_PACKAGE)
                        }
                        // Checking first avoids calling startActivity for an intent that no
                        // installed activity can handle.
                        if (context.isIntentAvailable(intent)) {
                            context.startActivity(intent)
                        } else {
                            viewModel.emit(RestaurantFinderDetailsEvent.NoCompatibleMapFound)
                        }
                    }
                is RestaurantFinderDetailsEffect.ShowNoCompatibleMapFoundPopup -> {
                    // The effect is stored before the flag is raised, so the next composition that
                    // sees the flag already has the texts to show.
                    showNoCompatibleMapPopup.value = effect
                    showAlertPopup.value = true
                }
                is RestaurantFinderDetailsEffect.Navigation -> Unit
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavigationBar(
            idPath = idPath,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            navigationButtonType = navigationButton,
            onClick = { onNavigationButtonPressed() },
        )

        // The Navigation effect above does nothing here, so this screen changes only through these
        // three states.
        when (val state = localState.value) {
            is RestaurantFinderDetailsState.GenericError ->
                CommonErrorScreen(
                    idPath = idPath,
                    modifier = Modifier.fillMaxSize(),
                    state = state.errorState,
                    clickAction = { viewModel.emit(RestaurantFinderDetailsEvent.ViewAppeared(params)) }
                )
            is RestaurantFinderDetailsState.Loading -> FullScreenLoader(
                idPath = idPath,
                modifier = Modifier.fillMaxSize()
            )
            is RestaurantFinderDetailsState.RestaurantDetails -> {
                // The dialog is composed only inside the details branch. If the state moves to
                // Loading or GenericError while the flag is true, the dialog disappears, and it
                // comes back once details return.
                if (showAlertPopup.value) {
                    showNoCompatibleMapPopup.value?.let {
                        McdAlertDialog(
                            idPath = idPath,
                            title = it.title,
                            text = it.body,
                            positiveButtonText = it.showInStoreButton,
                            positiveButtonClick = {
                                // Opens the maps app's page in the store, then closes the dialog.
                                showAlertPopup.value = false
                                val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$MAPS_PACKAGE"))
                                if (context.isIntentAvailable(store)) context.startActivity(store)
                            },
                            negativeButtonText = it.cancelButton,
                            negativeButtonClick = { showAlertPopup.value = false },
                        )
                    }
                }
                RestaurantDetailsContent(
                    idPath = idPath,
                    viewModel = viewModel,
                    state = state
                )
            }
        }
    }
}

/**
 * Lays the scrolling sections out above the action button, and turns each tap into a view model
 * event. Holds no state of its own except the column's scroll position.
 */
@Composable
internal fun RestaurantDetailsContent(
    idPath: String,
    viewModel: RestaurantFinderDetailsViewModel,
    state: RestaurantFinderDetailsState.RestaurantDetails
) = ConstraintLayout(
    modifier = Modifier
        .fillMaxSize()
        .background(Colors.backgroundSecondary())
) {
    // The column runs from the parent's top to the button's top, and fillToConstraints gives it
    // exactly that height. Long content therefore scrolls inside the column and never pushes the
    // button off the screen.
    val (contentColumnRef, buttonRef) = createRefs()
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .constrainAs(contentColumnRef) {
                top.linkTo(parent.top)
                bottom.linkTo(buttonRef.top)
                height = Dimension.fillToConstraints
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The height follows the width through the aspect ratio: at 360dp wide the map is 360 /
        // 2.142857 ≈ 168dp tall.
        MiniMap(
            idPath,
            location = LatLng(
                state.restaurantCoordinates.latitude,
                state.restaurantCoordinates.longitude
            ),
            mapPinStyle = state.pinStyle.toMapPinStyle(),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .aspectRatio(2.142857f),
            darkMode = isSystemInDarkTheme(ColorModeSelection.AUTO),
        )

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    top = SpatialSystem.xxlarge.value.dp
                )
        ) {
            // The name and the distance share one row, with the distance label pinned to the top
            // end.
            val (restaurantNameRef, restaurantDistanceRef) = createRefs()
            Headline2(
                idPath,
                text = state.restaurantName,
                modifier = Modifier.constrainAs(restaurantNameRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // With a distance, the name ends where the label starts, and fillToConstraints
                    // limits the name's width to that gap, so a long name does not run under the
                    // label. Without a distance, the name spans the full width.
                    if (state.distanceText != null) {
                        end.linkTo(restaurantDistanceRef.start)
                    } else {
                        end.linkTo(parent.end)
                    }
                    width = Dimension.fillToConstraints
                }
            )
            // The label is composed under the same non-null condition that the check above uses to
            // link the name to it, so the name only refers to restaurantDistanceRef when the label
            // exists.
            state.distanceText?.let { distanceText ->
                Label(
                    idPath,
                    modifier = Modifier
                        .constrainAs(restaurantDistanceRef) {
                            top.linkTo(restaurantNameRef.top)
                            end.linkTo(parent.end)
                        },
                    label = distanceText
                )
            }
        }

        // A null list and an empty list are treated the same: neither one draws the subheader or
        // any rows.
        val openingHoursCategories = state.openingHoursCategories.orEmpty()
        if (openingHoursCategories.isNotEmpty()) {
            Headline4(
                idPath,
                modifier = Modifier.padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp
                ),
                text = state.translations.openingHoursSubheader,
            )

            // One row per category, with the title on the first label and the hours on the second.
            // The tap sends that category's type, so the view model can tell which row was
            // pressed.
            openingHoursCategories.forEach { openingHoursCategory ->
                ListButtonLargeSingleLabel(
                    idPath,
                    modifier = Modifier,
                    label = openingHoursCategory.title,
                    labelTwo = openingHoursCategory.timeText,
                    onClick = singleClick {
                        viewModel.emit(RestaurantFinderDetailsEvent.OpeningHoursPressed(openingHoursCategory.categoryType))
                    }
                )
            }
        }

        // A null remarksInfo leaves out the subheader, the text and the closing divider together.
        state.remarksInfo?.let { remarksText ->
            Headline4(
                idPath,
                modifier = Modifier.padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp
                ),
                text = state.translations.remarksInfoSubHeader,
            )

            TextMediumRegular(
                idPath,
                text = remarksText,
                modifier = Modifier.padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.small.value.dp,
                    end = SpatialSystem.xxlarge.value.dp
                )
            )

            McDivider(
                modifier = Modifier.padding(top = SpatialSystem.xxlarge.value.dp)
            )
        }

        // The subheader and closing divider depend only on contactInfo. If address and phone are
        // both null, only the header and divider are drawn.
        state.contactInfo?.let { contactInfo ->
            Headline4(
                idPath,
                modifier = Modifier.padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp
                ),
                text = state.translations.contactInfoSubheader,
            )

            // The address is clipped to one line, and its location icon is described by the
            // contact info's accessibility label.
            contactInfo.address?.let { address ->
                TextLink(
                    idPath,
                    modifier = Modifier.padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        top = SpatialSystem.small.value.dp,
                        end = SpatialSystem.xxlarge.value.dp
                    ),
                    label = address,
                    iconStart = {
                        Icon(imageVector = Icons.Filled.LocationOn, contentDescription = contactInfo.iconAccessibilityLabel)
                    },
                    maxLines = 1,
                    onClick = singleClick {
                        // The address text itself is not sent; the view model is expected to know
                        // it from its own state.
                        viewModel.emit(RestaurantFinderDetailsEvent.AddressLinkPressed)
                    }
                )
            }

            contactInfo.phone?.let { phone ->
                TextLink(
                    idPath,
                    modifier = Modifier.padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        top = SpatialSystem.small.value.dp,
                        end = SpatialSystem.xxlarge.value.dp
                    ),
                    label = phone,
                    onClick = singleClick {
                        // Like the address, the tap sends no number; the event only names which
                        // link was pressed.
                        viewModel.emit(RestaurantFinderDetailsEvent.PhoneNumberPressed)
                    }
                )
            }

            McDivider(
                modifier = Modifier.padding(
                    top = SpatialSystem.xxlarge.value.dp
                )
            )
        }

        // Each facility string becomes its own padded line of text under a single subheader.
        val facilities = state.facilities.orEmpty()
        if (facilities.isNotEmpty()) {
            Headline4(
                idPath,
                modifier = Modifier.padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                    bottom = SpatialSystem.xsmall.value.dp
                ),
                text = state.translations.facilitiesSubheader,
            )

            facilities.forEach { item ->
                TextMediumRegular(
                    idPath,
                    text = item,
                    modifier = Modifier.padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        top = SpatialSystem.small.value.dp,
                        end = SpatialSystem.xxlarge.value.dp
                    )
                )
            }
        }

        // Leaves a gap at the end of the scrolling content, so the last section does not sit flush
        // against the button.
        VerticalSpacer(SpatialSystem.xxlarge.value.dp)
    }

    // The title is null both when there is no action button and when it is disabled, so the
    // container gets the same input in both cases. The click handler is passed in any case.
    ButtonContainer(
        idPath = idPath,
        primaryText = state.actionButton?.takeIf { it.enabled }?.title,
        onPrimaryClick = { viewModel.emit(RestaurantFinderDetailsEvent.ActionButtonPressed) },
        modifier = Modifier
            .constrainAs(buttonRef) {
                // Pinned to the bottom edge across the full width; the column above is limited to
                // end at this button's top.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
    )
}

/**
 * Used both to pin the directions intent to this app and to build its store page URL in the
 * dialog, so the two always refer to the same package.
 */
private const val MAPS_PACKAGE = "com.google.android.apps.maps"
