/*
 * Shows a bordered Google map with one marker per restaurant pin, covered at the bottom by a
 * horizontal pager of restaurant cards, plus a pagination row when there is more than one card.
 * The pager holds the selected page, and every input changes only the pager. Marker taps, drags
 * over the map and the previous/next buttons all animate it. A LaunchedEffect keyed on the current
 * page and the map's loaded flag then moves the camera to the matching pin, frames the user's last
 * known location when there is one, and reports the selection. fetchMyLocationSuspended turns the
 * location client's callbacks into a suspend call, and zoomToPinAndUser launches the camera
 * animation.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.ralnotra.compose.feature.restaurant.RestaurantItem
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.strokePrimary
import com.ralnotra.core.restaurant.models.RestaurantPin
import com.ralnotra.presentation.advertisement.models.NewsRestaurantMapCard
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import quavaza.platform_compose.BuildConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import shared.utils.mapStyleOptions
import shared.utils.simplifyMethodName
import timber.log.Timber

/**
 * Serves both as the map's maximum zoom preference and as the zoom of the starting camera, so the
 * first pin opens at the closest zoom allowed.
 */
private const val MAX_MAP_ZOOM_LEVEL = 18f

/**
 * Cards and pins are matched by list index, so the card on page n goes with the pin at index n.
 * Each time the map is loaded and the current page changes, onMapsRestaurantSelected receives that
 * card's restaurant id and true. onViewAllPressed is wired to the header link.
 */
@Composable
fun NearbyRestaurantsMap(
    title: String?,
    idPath: String,
    linkText: String,
    previousButtonContentDescription: String,
    nextButtonContentDescription: String,
    restaurantCards: List<NewsRestaurantMapCard>,
    pins: List<RestaurantPin>,
    onMapCardPressed: (NewsRestaurantMapCard) -> Unit,
    onMapsRestaurantSelected: (String, Boolean) -> Unit,
    onDismissPrompt: (() -> Unit)? = null,
    onViewAllPressed: () -> Unit,
) {
    // The enclosing method of an anonymous object declared here is this composable, so its
    // simplified name is appended to idPath to build the path handed to every child component.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    val path = "$idPath/$composableName"
    val context = LocalContext.current
    // remember keeps a single location client for the life of this composition instead of creating
    // one on every recomposition.
    val fusedLocationClient = remember { LocationServices.getFusedLocationProviderClient(context) }
    val scope = rememberCoroutineScope()
    // The pager has exactly one page per restaurant card.
    val pageCount = restaurantCards.size
    val pagerState = rememberPagerState { pageCount }
    // Records the most recently selected index; it is written by marker taps and by the selection
    // effect.
    var pageIndex by remember {
        mutableStateOf(0)
    }
    // Gates marker taps. It becomes true only once the effect has run with a loaded map and a
    // non-empty card list, and goes back to false otherwise.
    var mapClickable by remember {
        mutableStateOf(false)
    }
    // Set from onMapLoaded. Because it is a key of the selection effect, the first camera move
    // waits until the map can actually animate.
    var mapLoaded by remember {
        mutableStateOf(false)
    }

    // Going through derivedStateOf means this value changes only when the page index changes, not
    // on every scroll frame. That keeps the effect from restarting during a swipe.
    val currentPage by remember { derivedStateOf { pagerState.currentPage } }

    // Rebuilt on every recomposition. Marker index equals pin index, and the marker click handler
    // relies on this to pick the matching page.
    val restaurantItems = pins.map {
        RestaurantItem(
            itemPosition = LatLng(it.coordinates.latitude, it.coordinates.longitude),
            itemTitle = it.accessibilityRestaurantName,
            restaurantInfo = it
        )
    }

    // Remembered without keys, so the style and properties are fixed when this composable first
    // appears.
    val mapProperties = remember {
        MapProperties(
            isMyLocationEnabled = true,
            mapStyleOptions = context.mapStyleOptions(false, BuildConfig.allowDarkMode),
            maxZoomPreference = MAX_MAP_ZOOM_LEVEL,
        )
    }
    // Every gesture and built-in control is turned off. Only code moves the camera, which leaves
    // drags over the map free for the paging handler below.
    val mapUiSettings by remember {
        mutableStateOf(
            MapUiSettings(
                indoorLevelPickerEnabled = false,
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                rotationGesturesEnabled = false,
                scrollGesturesEnabled = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false,
                zoomGesturesEnabled = false,
            ),
        )
    }

    // The camera starts on the first pin at maximum zoom. With an empty pin list the library's
    // default position is kept.
    val cameraPositionState = rememberCameraPositionState {
        pins.firstOrNull()?.let { pin ->
            position = CameraPosition.fromLatLngZoom(
                LatLng(pin.coordinates.latitude, pin.coordinates.longitude),
                MAX_MAP_ZOOM_LEVEL,
            )
        }
    }

    // Re-runs when the settled page changes or the map finishes loading. Before the map has loaded
    // it only clears mapClickable.
    LaunchedEffect(currentPage, mapLoaded) {
        // Example: with three cards and a loaded map, settling on page 2 selects card 2, moves the
        // camera toward pin 2 and reports card 2's id.
        if (restaurantCards.isNotEmpty() && mapLoaded) {
            val card = restaurantCards[currentPage]
            // The pin is taken at the page's index: pins and cards come in the same order.
            val pin = pins.getOrNull(currentPage)
            // When there are fewer pins than cards the camera stays where it is, but the card is
            // still selected and reported.
            if (pin != null) {
                val pinLocation = LatLng(pin.coordinates.latitude, pin.coordinates.longitude)
                // Suspends until the location client answers and yields null when no location is
                // known. If the page changes meanwhile, the effect restarts and this wait is
                // cancelled.
                val userLocation = fetchMyLocationSuspended(fusedLocationClient)
                // The animation is launched in the composition's scope rather than the effect's,
                // so a later restart of the effect does not cancel a camera move already started.
                zoomToPinAndUser(pinLocation, userLocation, cameraPositionState, scope)
            }
            pageIndex = currentPage
            // From here on, marker taps are allowed to change the page.
            mapClickable = true
            onMapsRestaurantSelected.invoke(
                card.restaurantId,
                true,
            )
        } else {
            // Covers both an empty card list and a map that has not loaded yet.
            mapClickable = false
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SpatialSystem.xxlarge.value.dp, vertical = SpatialSystem.medium.value.dp),
    ) {
        // Keyed on Unit, so the dismiss callback fires once when this enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            onDismissPrompt?.invoke()
        }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SpatialSystem.large.value.dp, bottom = SpatialSystem.xsmall.value.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 0.8 weight lets the title take the row space left after the link is
                // measured, pushing the link to the end.
                Headline2(
                    idPath = path,
                    text = title.orEmpty(),
                    modifier = Modifier
                        .weight(0.8f)
                        .padding(bottom = SpatialSystem.small.value.dp, end = SpatialSystem.small.value.dp),
                )
                TextLink(
                    idPath = path,
                    label = linkText,
                    onClick = onViewAllPressed,
                )
            }
            // Fixed-height frame: the border is drawn on the rounded shape and the clip keeps the
            // map and pager inside the same corners.
            Box(
                modifier = Modifier
                    .height(402.dp)
                    .border(
                        width = Dimensions.strokeWidth,
                        color = Colors.strokePrimary(),
                        shape = RoundedCornerShape(SpatialSystem.medium.value.dp),
                    )
                    .clip(
                        shape = RoundedCornerShape(SpatialSystem.medium.value.dp),
                    ),
            ) {
                // The bottom content padding moves the map's effective center and bounds above the
                // card pager that covers the lower part of the map, so framed pins are not hidden
                // under the cards.
                GoogleMap(
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(Unit) {
                            // Swiping over the map pages through the restaurant cards instead of moving the map
                            detectDragGestures(
                                onDrag = { _, dragAmount ->
                                    var newIndex = if (dragAmount.x > 0) pagerState.currentPage - 1 else pagerState.currentPage + 1
                                    if (newIndex < 0) {
                                        // Paging wraps around. With four cards on page 0, a
                                        // rightward drag gives -1, which becomes 3; a leftward
                                        // drag on page 3 gives 4, which becomes 0.
                                        newIndex = restaurantCards.count() - 1
                                    } else if (newIndex > restaurantCards.count() - 1) {
                                        newIndex = 0
                                    }
                                    scope.launch {
                                        // onDrag is not a suspend callback, so the page animation
                                        // is launched in the remembered composition scope.
                                        pagerState.animateScrollToPage(newIndex)
                                    }
                                },
                            )
                        },
                    mergeDescendants = true,
                    cameraPositionState = cameraPositionState,
                    properties = mapProperties,
                    uiSettings = mapUiSettings,
                    onMapLoaded = {
                        mapLoaded = true
                    },
                    contentPadding = PaddingValues(
                        bottom = 172.dp,
                    ),
                ) {
                    // forEachIndexed supplies the pin's list index, which is used directly as the
                    // page to show.
                    restaurantItems.forEachIndexed { index, restaurantItem ->
                        Marker(
                            state = MarkerState(position = restaurantItem.itemPosition),
                            title = restaurantItem.itemTitle,
                            onClick = {
                                if (mapClickable) {
                                    // Taps before the first successful selection are ignored but
                                    // still consumed. Returning true tells the map the click was
                                    // handled, so its default marker handling does not run.
                                    pageIndex = index
                                    scope.launch {
                                        // Only the pager is moved here; the camera follows when
                                        // the selection effect sees the new page.
                                        pagerState.animateScrollToPage(index)
                                    }
                                }
                                true
                            },
                        )
                    }
                }

                // Swiping the pager is disabled when there is only one card, since there is
                // nowhere to go.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .align(alignment = Alignment.BottomCenter)
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(
                        horizontal = SpatialSystem.xxlarge.value.dp,
                    ),
                    pageSpacing = SpatialSystem.medium.value.dp,
                    userScrollEnabled = pageCount > 1,
                ) { resPage ->
                    // Every card shows as open with its opening time; its action button's title is
                    // the call to action's label.
                    val card = restaurantCards[resPage]
                    // Every card is shown as open with its opening time. The button style maps
                    // one-to-one from the card's style, and the call-to-action reports the whole
                    // card.
                    RestaurantCardSmall(
                        idPath = path,
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 179.dp)
                            .wrapContentHeight()
                            .padding(bottom = SpatialSystem.medium.value.dp),
                        restaurantInfoData = RestaurantInfoData(
                            id = card.restaurantId,
                            distanceText = card.distanceText,
                            name = card.restaurantName,
                            address = card.address,
                            restaurantStatus = RestaurantStatus(
                                timeText = card.openTimeText,
                                state = RestaurantState.OPEN,
                            ),
                        ),
                        subtitle = card.actionButton.title,
                        style = when (card.actionButton.style) {
                            NewsRestaurantMapCard.ActionButton.ButtonStyle.Directions -> RestaurantCardButtonStyle.Directions
                            NewsRestaurantMapCard.ActionButton.ButtonStyle.OrderHere -> RestaurantCardButtonStyle.OrderHere
                        },
                        onCtaClick = { onMapCardPressed.invoke(card) },
                    )
                }
            }
            // Pagination appears only with at least two cards, matching the pager's swipe rule.
            if (restaurantCards.size > 1) {
                Pagination(
                    path,
                    Modifier.padding(top = SpatialSystem.small.value.dp),
                    restaurantCards.size,
                    pagerState.currentPage,
                    true,
                    header = {
                        Box(
                            modifier = Modifier
                                .semantics { contentDescription = previousButtonContentDescription }
                                .clickable {
                                    // Previous wraps around. With five pages, page 0 goes to 4 and
                                    // page 3 goes to 2; with one page it stays put.
                                    val prevIndex = if (pagerState.pageCount != 1) {
                                        // If index is 0, we will show the last page
                                        if (pagerState.currentPage == 0) {
                                            pagerState.pageCount - 1
                                        } else {
                                            (pagerState.currentPage - 1).coerceAtLeast(0)
                                        }
                                    } else {
                                        pagerState.currentPage
                                    }
                                    scope.launch {
                                        pagerState.animateScrollToPage(prevIndex)
                                    }
                                },
                        )
                    },
                    footer = {
                        Box(
                            modifier = Modifier
                                .semantics { contentDescription = nextButtonContentDescription }
                                .clickable {
                                    // Next wraps around. With five pages, page 4 goes to 0 and
                                    // page 1 goes to 2; with one page it stays put.
                                    val nextIndex = if (pagerState.pageCount != 1) {
                                        // If index is last page, we will show the first page
                                        if (pagerState.currentPage == pagerState.pageCount - 1) {
                                            0
                                        } else {
                                            (pagerState.currentPage + 1).coerceAtMost(pagerState.pageCount - 1)
                                        }
                                    } else {
                                        pagerState.currentPage
                                    }
                                    scope.launch {
                                        pagerState.animateScrollToPage(nextIndex)
                                    }
                                },
                        )
                    },
                )
            }
        }
    }
}

/**
 * Animates the camera to the selected pin. When the user's location is known, it instead fits a
 * bounds box containing both points. The work runs in a coroutine on the given scope, so the
 * caller does not wait for it.
 */
private fun zoomToPinAndUser(
    pinLocation: LatLng,
    userLocation: LatLng?,
    cameraPositionState: CameraPositionState,
    scope: CoroutineScope,
) {
    try {
        scope.launch {
            // Frame both the selected pin and the user when the user's location is known
            val cameraUpdate = if (userLocation != null) {
                // Zero padding fits the two points right up to the edges of the map's padded
                // viewport.
                CameraUpdateFactory.newLatLngBounds(
                    LatLngBounds.builder().include(pinLocation).include(userLocation).build(),
                    0,
                )
            } else {
                // Without a user location only the center moves; the current zoom level is kept.
                CameraUpdateFactory.newLatLng(pinLocation)
            }
            cameraPositionState.animate(cameraUpdate)
        }
    } catch (e: IllegalStateException) {
        e.printStackTrace()
        Timber.e(e)
    }
}

/**
 * Reads the fused client's cached last location rather than requesting a fresh fix. Each listener
 * resumes the continuation once: with the coordinates on success, or with null when the client
 * reports no location or fails.
 */
suspend fun fetchMyLocationSuspended(fusedLocationClient: FusedLocationProviderClient): LatLng? =
    suspendCancellableCoroutine { continuation ->
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                val newLatLng = if (location != null) {
                    LatLng(location.latitude, location.longitude)
                } else {
                    null
                }
                continuation.resume(newLatLng)
            }
            .addOnFailureListener {
                continuation.resume(null)
            }
    }
