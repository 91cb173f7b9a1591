/*
 * Composes the order-location screen as one full-size Box, layered from bottom to top: a map, a
 * top header, two bottom sheets, a location button and three alert dialogs. The shared
 * MutableState<SheetState> is read and written by both the effects and the UI callbacks. Setting
 * or clearing restaurant details decides which of the two sheet controllers is open, and hiding
 * the details sheet clears the details again. The larger of the two sheets' visible heights flows
 * back into the map height and the location button's offset. Map, list, details and button actions
 * reach the view model as events through emit.
 */
package com.galsavik.order.location.components.orderlocation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.DynamicOrientation
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.dp
import com.galsavik.order.location.SheetState
import com.galsavik.order.location.components.restaurantdetail.RestaurantDetailContent
import com.galsavik.order.location.components.restaurantlist.RestaurantListContent
import com.galsavik.order.location.components.restaurantmap.RestaurantMapContent
import com.galsavik.order.location.model.RestaurantDetailTranslations
import com.galsavik.order.location.model.RestaurantListTranslations
import com.galsavik.ui.NativeAlertDialog
import com.galsavik.ui.customcomponents.LeftAction
import com.galsavik.ui.customcomponents.LocationButton
import com.galsavik.ui.customcomponents.SearchThisAreaButton
import com.galsavik.ui.dynamicOrientationValue
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import com.google.android.gms.maps.model.LatLng
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEvent
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationState
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationViewModel
import com.ralnotra.presentation.restaurantfinder.models.c3.LocationButtonType
import kotlin.math.roundToInt
import shared.ui.components.BottomSheetController
import shared.ui.components.BottomSheetState
import shared.ui.components.McdBottomSheet
import shared.utils.extensions.isLandscape
import shared.utils.simplifyMethodName

/**
 * Main content composable for the Order Location screen. Shows the map, the restaurant
 * list and restaurant details bottom sheets, the header with back and "Search this area"
 * buttons, the location button and the screen's dialogs. Adapts the layout to portrait
 * and landscape orientation.
 *
 * @param idPath Navigation path used as ID prefix for child components.
 * @param state The current map state containing translations and UI configuration.
 * @param viewModel The ViewModel handling state management and business logic.
 * @param sheetState Mutable state containing bottom sheet data and dialog visibility flags.
 */
@Composable
internal fun OrderLocationContent(
    idPath: String,
    state: C3OrderLocationState.Map,
    viewModel: C3OrderLocationViewModel,
    sheetState: MutableState<SheetState>,
) {
    // Name of this composable, appended to the ID path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If the JVM method name cannot be found, the suffix is empty and the path ends with a bare
    // slash, e.g. "orders" becomes "orders/".
    val path = "$idPath/${composableName ?: ""}"
    val context = LocalContext.current
    val isLandscape = isLandscape()
    // Measured height in pixels of the header Row, written by its onSizeChanged callback. It is 0
    // until the first layout pass, so the first frame's sheet top padding leaves out the header.
    var topHeaderHeight by remember { mutableFloatStateOf(0f) }

    val sheetShadowColor =
        Color(if (isSystemInDarkTheme()) 0xFF333333 else 0xFFCCCCCC)

    // Used as the header's side padding and as the sheets' start padding in landscape.
    val sideGutter = dynamicOrientationValue(
        portrait = DynamicOrientation.portraitDeviceSideGutter.dp,
        landscape = DynamicOrientation.landscapeDeviceSideGutter.dp,
    )
    val topGutter = dynamicOrientationValue(
        portrait = DynamicOrientation.portraitDeviceTopGutter.dp,
        landscape = DynamicOrientation.landscapeDeviceTopGutter.dp,
    )
    // In portrait the list's start and end padding take the portrait top gutter value; in
    // landscape they take Dimensions.m.
    val listHorizontalGutter = dynamicOrientationValue(
        portrait = DynamicOrientation.portraitDeviceTopGutter.dp,
        landscape = Dimensions.m,
    )
    // The same Modifier is shared by the list and details content, with topGutter used for both
    // the top and the bottom padding.
    val listContentPadding =
        Modifier.fillMaxSize().padding(
            start = listHorizontalGutter,
            top = topGutter,
            end = listHorizontalGutter,
            bottom = topGutter,
        )

    // In landscape the sheets stay expanded and take half of the screen width
    val halfState = if (isLandscape) BottomSheetState.EXPANDED else BottomSheetState.HALF
    // Used when a handle-bar click asks for MINIMIZED. In landscape it becomes EXPANDED, so a
    // sheet there is not collapsed through its handle.
    val minimizedState = if (isLandscape) BottomSheetState.EXPANDED else BottomSheetState.MINIMIZED
    // Half width in landscape keeps the header and the location button over the sheet column on
    // the start side; portrait spans the full width.
    val sheetModifier = when {
        isLandscape -> Modifier.fillMaxWidth(0.5f)
        else -> Modifier.fillMaxWidth()
    }

    val density = LocalDensity.current

    // One controller per sheet:
    //   listSheetController   — restaurant list
    //   detailSheetController — restaurant details

    val listSheetController = remember(isLandscape) {
        // The list sheet opens expanded in landscape and half-height in portrait, or hidden while
        // details are shown.
        val start = if (isLandscape) BottomSheetState.EXPANDED else BottomSheetState.HALF
        // Allowed states of the list sheet. Landscape has no HALF stop, which matches halfState
        // never asking for HALF there.
        val primary = when {
            isLandscape -> listOf(
                BottomSheetState.HIDDEN,
                BottomSheetState.MINIMIZED,
                BottomSheetState.EXPANDED,
            )
            else -> listOf(
                BottomSheetState.HIDDEN,
                BottomSheetState.MINIMIZED,
                BottomSheetState.HALF,
                BottomSheetState.EXPANDED,
            )
        }
        // Keyed on isLandscape, so rotating rebuilds the controller and recomputes this start
        // state. If details are open at that moment, the list starts hidden instead of reopening
        // over them.
        BottomSheetController(
            if (sheetState.value.restaurantDetails != null) BottomSheetState.HIDDEN else start,
            primary,
        )
    }

    // Also rebuilt on rotation, with the same per-orientation state lists as the list sheet.
    val detailSheetController = remember(isLandscape) {
        val primary = when {
            isLandscape -> listOf(
                BottomSheetState.HIDDEN,
                BottomSheetState.MINIMIZED,
                BottomSheetState.EXPANDED,
            )
            else -> listOf(
                BottomSheetState.HIDDEN,
                BottomSheetState.MINIMIZED,
                BottomSheetState.HALF,
                BottomSheetState.EXPANDED,
            )
        }

        // The details sheet starts hidden and is opened by the effect below once details are set,
        // unless details are already set when it is created.
        BottomSheetController(
            if (sheetState.value.restaurantDetails != null) halfState else BottomSheetState.HIDDEN,
            primary,
        )
    }

    // Last centre reported by the map, kept for the "Search this area" click; it stays null until
    // the map first reports one.
    var selectedMapCenter by remember { mutableStateOf<LatLng?>(null) }
    // Passed to the map as a MutableState so the map can read and reset it; the location button
    // sets it to true.
    val navigateToUserLocation = remember { mutableStateOf(false) }
    // Turned on by each map centre report and turned off by any click on the search button.
    var showSearchThisArea by remember { mutableStateOf(false) }
    // The map height follows whichever sheet is taller on screen. For example, a 600px list sheet
    // and a 0px details sheet at density 2.0 give 300dp. Keying on the controllers gives rebuilt
    // controllers a fresh derived state after rotation.
    val mapHeight by remember(listSheetController, detailSheetController) {
        derivedStateOf {
            with(density) {
                maxOf(listSheetController.visibleHeightPx, detailSheetController.visibleHeightPx).toDp()
            }
        }
    }
    // Negative pixels move the button up from the bottom edge. A 600px visible sheet gives -600,
    // which places the button just above the sheet's top.
    val locationButtonOffset by remember(listSheetController, detailSheetController) {
        derivedStateOf {
            -maxOf(listSheetController.visibleHeightPx, detailSheetController.visibleHeightPx).roundToInt()
        }
    }
    // Clears the restaurant details once the details sheet has been closed
    LaunchedEffect(detailSheetController.state) {
        // Only the move to HIDDEN clears the details; moving between MINIMIZED, HALF and EXPANDED
        // keeps them.
        if (detailSheetController.state == BottomSheetState.HIDDEN) {
            sheetState.value = sheetState.value.copy(restaurantDetails = null)
        }
    }
    // Sheet that was active before the details sheet opened, restored when it closes.
    val previousActiveSheet = remember { mutableStateOf<BottomSheetState?>(null) }

    // Keeps the two sheets exclusive. It re-runs whenever the data or either sheet's state
    // changes, and each animateTo suspends inside this effect's coroutine.
    LaunchedEffect(
        isLandscape,
        sheetState.value.restaurantList,
        sheetState.value.restaurantDetails,
        listSheetController.state,
        detailSheetController.state,
    ) {
        // With details present, the details sheet is opened only while it is still hidden, so it
        // is not pulled back after the user resizes it.
        if (sheetState.value.restaurantDetails != null) {
            if (detailSheetController.state == BottomSheetState.HIDDEN) {
                // Saves the list's position, e.g. EXPANDED, so closing the details can restore it.
                // HIDDEN is never saved.
                if (listSheetController.state != BottomSheetState.HIDDEN) {
                    previousActiveSheet.value = listSheetController.state
                }
                // The list finishes hiding before the details sheet animates open, because both
                // calls run one after the other in this coroutine.
                listSheetController.animateTo(BottomSheetState.HIDDEN)
                detailSheetController.animateTo(halfState)
            }
        } else if (detailSheetController.state == BottomSheetState.HIDDEN &&
            listSheetController.state == BottomSheetState.HIDDEN
        ) {
            // With details cleared and both sheets hidden, the list reopens at the saved state.
            // With nothing saved it reopens at halfState (HALF in portrait, EXPANDED in
            // landscape). The saved state is then dropped so a later opening starts fresh.
            listSheetController.animateTo(previousActiveSheet.value ?: halfState)
            previousActiveSheet.value = null
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The map fills the Box beneath everything else at mapHeight. Its centre callback stores
        // the centre and shows the search button.
        RestaurantMapContent(
            path,
            state,
            viewModel,
            mapHeight,
            navigateToUserLocation,
            { center: LatLng ->
                selectedMapCenter = center
                showSearchThisArea = true
            },
            sheetState,
        )

        // Top header overlay
        val statusBarPadding = WindowInsets.statusBars.asPaddingValues()
        // The status bar inset is added separately because onSizeChanged comes after the padding
        // modifiers and so reports the header's height without them.
        val statusBarHeightPx = WindowInsets.statusBars.getTop(LocalDensity.current)
        val headerGap = with(density) { Dimensions.s.toPx() }
        // Sheets stop below this line. For example, a 112px header, a 48px status bar and a 16px
        // gap give 176px.
        val topHeaderPadding = topHeaderHeight + statusBarHeightPx + headerGap

        // The header floats over the top of the map. In landscape it has no end padding and takes
        // half the width, sitting above the sheet column.
        Row(
            modifier = sheetModifier
                .wrapContentHeight()
                .padding(statusBarPadding)
                .padding(
                    start = sideGutter,
                    end = if (isLandscape) 0.dp else sideGutter,
                )
                .onSizeChanged { size -> topHeaderHeight = size.height.toFloat() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Null when no dispatcher owner is provided; the back button click then does nothing.
            val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            LeftAction(
                idPath = path,
                contentDescription = state.translations.backButtonAccessibilityText,
                onClick = { backDispatcher?.onBackPressed() },
            )
            Box(modifier = Modifier.weight(weight = 1f), contentAlignment = Alignment.Center) {
                // The weighted Box keeps the search button centred between the back button and the
                // spacer, and keeps that space when the button is hidden.
                if (showSearchThisArea) {
                    SearchThisAreaButton(
                        modifier = Modifier.padding(top = Dimensions.xxs),
                        idPath = path,
                        label = state.translations.orderLocationSearchThisAreaDescription,
                        value = state.translations.orderLocationSearchThisAreaDescription,
                        onClick = {
                            selectedMapCenter?.let { center ->
                                sheetState.value = sheetState.value.copy(isSearching = true)
                                // The event is emitted only if a map centre was captured, with
                                // isSearching set in sheetState just before it. The button hides
                                // in either case.
                                viewModel.emit(
                                    C3OrderLocationEvent.SearchThisAreaPressed(
                                        latitude = center.latitude,
                                        longitude = center.longitude,
                                    ),
                                )
                            }
                            showSearchThisArea = false
                        },
                    )
                }
            }
            // Symmetric spacer so "Search this area" stays truly centred
            Spacer(modifier = Modifier.width(56.dp))
        }

        // Both sheets are always rendered; visibility and position are driven
        // by each controller's own state.

        McdBottomSheet(
            idPath = "$path/restaurantList",
            controller = listSheetController,
            onHandleBarClick = { requested: BottomSheetState ->
                when (requested) {
                    // The lambda returns the state the sheet should move to. In landscape HALF
                    // becomes EXPANDED, and HIDDEN and EXPANDED pass through unchanged.
                    BottomSheetState.HALF -> halfState
                    BottomSheetState.MINIMIZED -> minimizedState
                    else -> requested
                }
            },
            topPaddingPx = topHeaderPadding,
            widthFraction = if (isLandscape) 0.5f else 1f,
            landscapeStartPadding = sideGutter,
            background = GalsaVikColors.Fill.Surface.mainLayer,
            content = {
                sheetState.value.restaurantList?.let { restaurantList ->
                    RestaurantListContent(
                        idPath = path,
                        modifier = listContentPadding,
                        restaurantList = restaurantList,
                        translations = with(state.translations) {
                            RestaurantListTranslations(
                                listFilterAccessibilityText, searchFieldHeader, searchFieldAccessibility, listHeader,
                                emptyRestaurantFilterResultMessage, emptyRestaurantFilterResultButtonText, bottomSheetTitle,
                                nearbyRestaurantHeader, favoriteRestaurantHeader, recentRestaurantHeader,
                            )
                        },
                        onEvent = viewModel::emit,
                        enableDescriptiveSlot = false,
                    )
                }
            },
        )
        // The details sheet uses the same top padding, width and background as the list sheet, so
        // both fill the same area and the effects keep only one of them open.
        McdBottomSheet(
            idPath = "$path/restaurantDetails",
            controller = detailSheetController,
            onHandleBarClick = { requested: BottomSheetState ->
                when (requested) {
                    BottomSheetState.MINIMIZED -> minimizedState
                    BottomSheetState.HALF -> halfState
                    else -> requested
                }
            },
            topPaddingPx = topHeaderPadding,
            widthFraction = if (isLandscape) 0.5f else 1f,
            landscapeStartPadding = sideGutter,
            background = GalsaVikColors.Fill.Surface.mainLayer,
            content = {
                sheetState.value.restaurantDetails?.let { details ->
                    RestaurantDetailContent(
                        modifier = listContentPadding,
                        restaurantDetails = details.restaurantDetails,
                        translations = with(state.translations) {
                            RestaurantDetailTranslations(
                                callButtonTitle, callButtonAccessibilityHint, directionButtonTitle, iconAccessibilityHint,
                                facilitiesSubheader, openingHoursSubheader, remarksInfoSubHeader, selectRestaurantHint,
                            )
                        },
                        idPath = path,
                        onEvent = viewModel::emit,
                    )
                }
            },
        )

        // Location button, lifted above the visible sheet
        val locationButtonModifier =
            if (isLandscape) {
                // Landscape has no end padding because the Row is half width and the button sits
                // at the end of the sheet column.
                Modifier.padding(bottom = Dimensions.s)
            } else {
                Modifier.padding(
                    end = Dimensions.m,
                    bottom = Dimensions.s,
                )
            }
        // zIndex 3 draws the button above the map and the sheets, which are drawn earlier in the
        // Box.
        Row(
            modifier = sheetModifier
                .align(Alignment.BottomStart)
                .offset { IntOffset(x = 0, y = locationButtonOffset) }
                .then(locationButtonModifier)
                .zIndex(zIndex = 3f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Maps the view model's button type onto the UI component's type; both the permission
            // request and the enable request show as Off.
            val buttonState = when (state.locationButton) {
                LocationButtonType.ShowUserLocation ->
                    com.galsavik.ui.customcomponents.LocationButtonType.On
                LocationButtonType.RequestLocationPermission ->
                    com.galsavik.ui.customcomponents.LocationButtonType.Off
                LocationButtonType.RequestEnableLocation ->
                    com.galsavik.ui.customcomponents.LocationButtonType.Off
            }
            // A click both flags the map to move to the user location and sends
            // LocationButtonPressed to the view model.
            LocationButton(
                modifier = Modifier,
                type = buttonState,
                idPath = path,
                onClick = {
                    navigateToUserLocation.value = true
                    viewModel.emit(C3OrderLocationEvent.LocationButtonPressed)
                },
            )
        }

        // --- Dialogs & overlays ---

        // Location outside bounds dialog
        if (sheetState.value.showLocationOutsideBoundsDialog) {
            // The dialog shows only when both the flag and its info are set. A set flag with null
            // info shows nothing and leaves the flag set.
            val dialogInfo = sheetState.value.noShowLocationOutsideBoundsDialogInfo
            if (dialogInfo != null) {
                NativeAlertDialog(
                    title = dialogInfo.title,
                    message = dialogInfo.body,
                    confirmButtonText = dialogInfo.buttonText,
                    onDismiss = {
                        sheetState.value = sheetState.value.copy(showLocationOutsideBoundsDialog = false)
                    },
                    onConfirm = {
                        sheetState.value = sheetState.value.copy(showLocationOutsideBoundsDialog = false)
                    },
                )
            }
        }

        // MOP unavailable dialog
        if (sheetState.value.showMopUnavailableDialog) {
            // The info only controls whether the dialog shows; its title, body and button text
            // come from translations.
            if (sheetState.value.mopUnavailableDialogInfo != null) {
                NativeAlertDialog(
                    title = state.translations.mopUnavailablePopupTitle,
                    message = state.translations.mopUnavailablePopupBody,
                    confirmButtonText = state.translations.closeButtonAccessibilityText,
                    onDismiss = {
                        sheetState.value = sheetState.value.copy(showMopUnavailableDialog = false)
                    },
                    onConfirm = {
                        sheetState.value = sheetState.value.copy(showMopUnavailableDialog = false)
                    },
                )
            }
        }

        // No compatible map app dialog
        if (sheetState.value.showNoCompatibleMapAppFoundDialog) {
            if (sheetState.value.noCompatibleMapAppFoundDialogInfo != null) {
                // Of the two buttons, dismiss only closes the dialog, while confirm closes it and
                // then tries to open a store search for map apps.
                NativeAlertDialog(
                    title = state.translations.noCompatibleMapTitle,
                    message = state.translations.noCompatibleMapBody,
                    confirmButtonText =
                    state.translations.noCompatibleMapShowInStoreButton,
                    dismissButtonText =
                    state.translations.noCompatibleMapCancelButton,
                    onDismiss = {
                        sheetState.value = sheetState.value.copy(showNoCompatibleMapAppFoundDialog = false)
                    },
                    onConfirm = {
                        sheetState.value = sheetState.value.copy(showNoCompatibleMapAppFoundDialog = false)
                        try {
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that
                            // may not be an Activity. ActivityNotFoundException is thrown when no
                            // app handles the market scheme.
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=maps"))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                            )
                        } catch (e: ActivityNotFoundException) {
                            // No app can open the store link; the dialog is already closed.
                        }
                    },
                )
            }
        }
    }
}
