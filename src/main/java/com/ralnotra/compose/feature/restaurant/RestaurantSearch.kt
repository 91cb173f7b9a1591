/*
 * Renders a restaurant search screen driven by a view model's state flow: a navigation bar on top
 * and, below it, a loader, the searchable restaurant list or an error screen, chosen by the
 * current state. RestaurantSearch copies the view model's state into local Compose state. It asks
 * for data again on each resume. Back presses and the navigation button go through one handler
 * that emits ClosePressed and then pops the back stack. RestaurantSearchContent keeps the query
 * text locally and filters the state's restaurants by it on each recomposition. It maps them to
 * list item data and passes filter, action and details taps to the view model as events.
 */
package com.ralnotra.compose.feature.restaurant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState


import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import com.ralnotra.compose.navigation.Screen
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.EmptyState
import com.ralnotra.compose.ui.figmacomponents.FilterRow
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.RestaurantInfoData
import com.ralnotra.compose.ui.figmacomponents.RestaurantSearchList
import com.ralnotra.compose.ui.figmacomponents.RestaurantStatus
import com.ralnotra.compose.ui.figmacomponents.SearchView
import com.ralnotra.compose.ui.figmacomponents.SearchVersion
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.blockFocus
import com.ralnotra.compose.util.BackPressHandler
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchEvent
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchState
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchViewModel

import shared.ui.delegates.TabBarDelegate
import shared.utils.extensions.rememberLifecycleEvent
import shared.utils.simplifyMethodName

@Composable
internal fun RestaurantSearch(
    navController: NavController,
    viewModel: RestaurantFinderSearchViewModel,
    tabBarDelegate: TabBarDelegate,
    isNestedTabFirstScreen: Boolean,
    rootNavigationIcon: NavigationButton,
    restaurantFinderSearchEntryPoint: String
) {
    // Built from the name of the method that encloses this anonymous object, passed through
    // simplifyMethodName; falls back to an empty string when there is no enclosing method, and
    // every child below receives it as idPath.
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Seeded with the view model's state at first composition; the collector below keeps it
    // current.
    val viewState = remember { mutableStateOf(viewModel.state.value) }
    // Read from the local state on each recomposition, so the header text follows every new state
    // the collector delivers.
    val translations = viewState.value.translations
    val lifecycleEvent = rememberLifecycleEvent()

    // Null when there is no current back stack entry or destination, which makes
    // isFilterScreenDisplayed false on the next line.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    // A substring match, so any route that contains the filter screen's route, including one with
    // arguments appended, counts as the filter screen being shown.
    val isFilterScreenDisplayed = currentRoute?.contains(Screen.RestaurantFinderFilter.route) ?: false

    LaunchedEffect(lifecycleEvent) {
        // Only a resume sets the tab bar and asks for the list again.
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            // The tab bar is shown on resume only when this screen is the first screen of a nested
            // tab.
            tabBarDelegate.showTabBar.value = isNestedTabFirstScreen
            viewModel.emit(RestaurantFinderSearchEvent.ViewAppeared(restaurantFinderSearchEntryPoint))
        }
    }
    // Keyed on a constant, so the collection starts once and runs until this composable leaves
    // composition, when the effect is cancelled.
    LaunchedEffect(true, block = {
        viewModel.state.collect { viewState.value = it }
    })

    // Shared by the system back press and the navigation bar button so both paths emit
    // ClosePressed before popping; remembered per view model and controller, so recompositions
    // reuse the same lambda.
    val onBack = remember(viewModel, navController) {
        { viewModel.emit(RestaurantFinderSearchEvent.ClosePressed); navController.popBackStack() }
    }

    BackPressHandler(onBackPressed = { onBack.invoke() })

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .blockFocus(isFilterScreenDisplayed)
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        // Navigation Bar
        NavigationBar(
            idPath = idPath,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            navigationButtonType = rootNavigationIcon,
            onClick = { onBack.invoke() },
            headline = translations.header
        )

       // Main Content Area based on state
        when (val currentState = viewState.value) {
            is RestaurantFinderSearchState.Loading -> {
                // Shown while the state is Loading; it takes the whole area below the navigation
                // bar.
                FullScreenLoader(
                    idPath = idPath,
                    modifier = Modifier.fillMaxSize()
                )
            }

            is RestaurantFinderSearchState.RestaurantList -> {
                // Only this branch composes the search content, so its local query state exists
                // only while the state is a restaurant list.
                RestaurantSearchContent(
                    idPath = idPath,
                    state = currentState,
                    viewModel = viewModel,
                    isFilterScreenDisplayed = isFilterScreenDisplayed
                )
            }

            is RestaurantFinderSearchState.GenericError -> {
                // Retrying emits the same ViewAppeared event as a resume, with the same entry
                // point, so the view model gets the same request again.
                CommonErrorScreen(
                    idPath = idPath,
                    modifier = Modifier.fillMaxSize(),
                    state = currentState.errorState,
                    clickAction = remember(viewModel, restaurantFinderSearchEntryPoint) {
                        { viewModel.emit(RestaurantFinderSearchEvent.ViewAppeared(restaurantFinderSearchEntryPoint)) }
                    }
                )
            }
        }
    }
}

/**
 * Lays out the search field, the filter row and either the result list or an empty state,
 * filtering the state's restaurants by the locally held query text.
 */
@Composable
fun RestaurantSearchContent(idPath: String, state: RestaurantFinderSearchState.RestaurantList, viewModel: RestaurantFinderSearchViewModel, isFilterScreenDisplayed: Boolean) {

    val focusManager = LocalFocusManager.current
    // The query lives only in this composable, not in the view model, so it starts empty again
    // whenever this content leaves composition and comes back, for example after a Loading state.
    val queryString = remember { mutableStateOf(TextFieldValue("")) }

    // Remembered without keys, so it keeps the focus manager read on the first composition.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Any scroll reaching the list first clears focus with force set to true, which
                // drops focus from the search field.
                focusManager.clearFocus(true)
                // Consuming nothing leaves the whole scroll delta to the list, so clearing focus
                // never slows scrolling.
                return Offset.Zero
            }
        }
    }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        // The three references stack vertically: the search view at the parent top, the filter row
        // under it, and the result area from the filter row down to the parent bottom.
        val (searchView, filterRow, resultListOrEmpty) = createRefs()
        SearchView(
            idPath = idPath,
            modifier = Modifier
                .constrainAs(searchView) { top.linkTo(parent.top) },
            searchVersion = SearchVersion.FULL_WIDTH,
            state = queryString,
            clearButtonContentDescription = state.translations.clearButtonContentDescription,
            searchFieldHintText = state.translations.searchHint,
            focusRequester = null,
            searchFieldAccessibility = state.translations.searchFieldAccessibility
        )

        FilterRow(
            idPath = idPath,
            modifier = Modifier.constrainAs(filterRow) { top.linkTo(searchView.bottom) },
            accessibilityFilterDescription = state.translations.accessibilityFilterDescription,
            accessibilityFiltersAppliedDescription = state.translations.accessibilityFiltersAppliedDescription,
            filters = state.filters,
            onClearClick = remember(viewModel) { { viewModel.emit(RestaurantFinderSearchEvent.FilterMenuButtonPressed) } },
            onFilterClick = remember(viewModel) { { id: String -> viewModel.emit(RestaurantFinderSearchEvent.FilterPressed(id)) } }
        )

        // Reading queryString here makes each change of the query text recompute this list.
        val restaurants = state
            .getFilteredRestaurants(queryString.value.text)
            .map {
                // A null open state text becomes an empty string, and a missing action button
                // hides the call-to-action button.
                RestaurantInfoData(
                    id = it.restaurantId,
                    distanceText = it.distanceText,
                    name = it.restaurantName,
                    address = it.address,
                    restaurantStatus = RestaurantStatus(
                        statusText = it.openStateText ?: "",
                        timeText = it.openTimeText,
                        state = it.openState.toRestaurantState()
                    ),
                    ctaButtonVisible = it.actionButton?.enabled ?: false,
                    ctaButtonText = it.actionButton?.title,
                    viewDetailsText = it.viewDetailsLinkText,
                    warningBannerText = it.warningBannerText
                )
            }
        // Decided by a second filter call with the same query text, so the empty check follows the
        // same query as the list built above.
        val showEmpty = state.getFilteredRestaurants(queryString.value.text).isEmpty()
        val itemsHolder = ItemHolder(
            items = restaurants,
            showEmptyState = showEmpty
        )
        // Both branches take the same reference, and only one is composed at a time.
        if (itemsHolder.showEmptyState) {
            EmptyState(
                idPath = idPath,
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .constrainAs(resultListOrEmpty) {
                        // Linking top and bottom with fillToConstraints makes the empty state fill
                        // the space below the filter row, and the vertical scroll lets its content
                        // scroll when it is taller than that space.
                        top.linkTo(filterRow.bottom)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    },
                title = state.translations.noRestaurantsTitle,
                text = state.translations.noRestaurantsDescription,
                imagePlaceholder = quavaza.platform_compose.R.drawable.im_wide_no_restaurant
            )
        } else {
            // The nested scroll connection is attached here, so dragging the results clears focus
            // before the list scrolls.
            RestaurantSearchList(
                idPath = idPath,
                modifier = Modifier
                    .nestedScroll(nestedScrollConnection)
                    .blockFocus(isFilterScreenDisplayed)
                    .constrainAs(resultListOrEmpty) {
                        // Same constraints as the empty state, so switching between the two keeps
                        // the result area the same size.
                        top.linkTo(filterRow.bottom)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    },
                itemHolder = itemsHolder,
                onCtaClick = remember(viewModel) { { id -> viewModel.emit(RestaurantFinderSearchEvent.ActionButtonPressed(id)) } },
                onViewDetailsClick = remember(viewModel) { { id -> viewModel.emit(RestaurantFinderSearchEvent.ViewDetailsLinkPressed(id)) } }
            )
        }
    }
}
