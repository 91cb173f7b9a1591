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

import com.BelowReferenceConstraints3
import com.BelowReferenceConstraintsSecond
import com.ClipboardCopyBlock
import com.ConstrainBelowReference2
import com.DispatchingAction
import com.FilterMenuButtonAction
import com.FilterToggleHandler
import com.ParentEdgesConstraint
import com.RestaurantClickHandler
import com.RestaurantSelectHandler
import com.SearchViewAppearedEffect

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
    // Takes the name of the enclosing method through an anonymous object and simplifies it; if no
    // enclosing method is found, idPath falls back to an empty string.
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // A snapshot of the view model state, taken once at first composition and not observed. The
    // screen changes only through writes to this holder, which is passed to ClipboardCopyBlock
    // below.
    val viewState = remember { mutableStateOf(viewModel.state.value) }
    val translations = viewState.value.translations
    val lifecycleEvent = rememberLifecycleEvent()

    // Reading the back stack entry as state recomposes this screen whenever navigation changes the
    // current route.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    // A substring match on the route, so routes that extend the filter route also count. A null
    // route counts as not displayed.
    val isFilterScreenDisplayed = currentRoute?.contains(Screen.RestaurantFinderFilter.route) ?: false

    // Re-runs on every lifecycle event change, not only once on first appearance.
    LaunchedEffect(lifecycleEvent) {
        SearchViewAppearedEffect(
            tabBarDelegate = tabBarDelegate,
            isNestedTabFirstScreen = isNestedTabFirstScreen,
            lifecycleEvent = lifecycleEvent,
            viewModel = viewModel,
            restaurantFinderSearchEntryPoint = restaurantFinderSearchEntryPoint
        )
    }
    // A constant key, so this starts once and lives as long as the screen stays in composition.
    LaunchedEffect(true, block = {
        ClipboardCopyBlock(viewModel, viewState)
    })

    // Remembered so that the back handler and the navigation button share one action object across
    // recompositions.
    val onBack = remember(viewModel, navController) {
        DispatchingAction(viewModel, navController, 25)
    }

    // System back and the toolbar back button both go through the same action.
    BackPressHandler(onBack = { onBack.invoke() })

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .blockFocus(isFilterScreenDisplayed)
            .fillMaxSize()
            .background(backgroundSecondary(Colors))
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
                FullScreenLoader(
                    idPath = idPath,
                    modifier = Modifier.fillMaxSize()
                )
            }

            is RestaurantFinderSearchState.RestaurantList -> {
                RestaurantSearchContent(
                    idPath = idPath,
                    state = currentState,
                    viewModel = viewModel,
                    isFilterScreenDisplayed = isFilterScreenDisplayed
                )
            }

            is RestaurantFinderSearchState.GenericError -> {
                CommonErrorScreen(
                    idPath = idPath,
                    modifier = Modifier.fillMaxSize(),
                    state = currentState.errorState,
                    clickAction = remember(viewModel, restaurantFinderSearchEntryPoint) {
                        // Keyed on the entry point, so a new entry point gives a new retry action.
                        DispatchingAction(viewModel, restaurantFinderSearchEntryPoint, 26)
                    }
                )
            }
        }
    }
}

@Composable
fun RestaurantSearchContent(idPath: String, state: RestaurantFinderSearchState.RestaurantList, viewModel: RestaurantFinderSearchViewModel, isFilterScreenDisplayed: Boolean) {

    val focusManager = LocalFocusManager.current
    // The query lives only inside this content. Switching to the loading or error state drops it,
    // and it starts empty again on return.
    val queryString = remember { mutableStateOf(TextFieldValue("")) }

    // Remembered so the list keeps the same connection across recompositions.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Clears focus on every scroll delta before the list scrolls, so dragging the
                // results closes the search field's focus.
                focusManager.clearFocus(true)
                // Consumes nothing, so the list still receives the full scroll.
                return Offset.Zero
            }
        }
    }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundSecondary(Colors))
    ) {
        val (searchView, filterRow, resultListOrEmpty) = createRefs()
        SearchView(
            idPath = idPath,
            modifier = Modifier
                .constrainAs(searchView, ParentEdgesConstraint),
            version = SearchVersion.FULL_WIDTH,
            enableCancelButton = false,
            queryString = queryString,
            clearButtonContentDescription = state.translations.clearButtonContentDescription,
            searchHint = state.translations.searchHint,
            focusRequester = null,
            onSearchCreation = null,
            searchViewAccessibilityTranslation = state.translations.searchFieldAccessibility
        )

        FilterRow(
            idPath = idPath,
            modifier = Modifier.constrainAs(filterRow, ConstrainBelowReference2(searchView)),
            accessibilityFilterDescription = state.translations.accessibilityFilterDescription,
            accessibilityFiltersAppliedDescription = state.translations.accessibilityFiltersAppliedDescription,
            filters = state.filters,
            onFilterClick = remember(viewModel) { FilterMenuButtonAction(viewModel) }
        )

        // Filtering runs on every recomposition with the current query text.
        val restaurants = state
            .getFilteredRestaurants(queryString.value.text)
            .map {
                // A null open-state text becomes an empty string. A missing action button hides
                // the CTA.
                RestaurantInfoData(
                    restaurantId = it.restaurantId,
                    distanceText = it.distanceText,
                    restaurantName = it.restaurantName,
                    address = it.address,
                    restaurantStatus = RestaurantStatus(
                        openStatusText = it.openStateText ?: "",
                        statusHintText = it.openTimeText,
                        restaurantState = toRestaurantState(it.openState)
                    ),
                    ctaButtonVisible = it.actionButton?.enabled ?: false,
                    ctaButtonText = it.actionButton?.title,
                    viewDetailsText = it.viewDetailsLinkText,
                    warningBannerText = it.warningBannerText
                )
            }
        // Filters again with the same query, so this matches restaurants being empty.
        val showEmpty = state.getFilteredRestaurants(queryString.value.text).isEmpty()
        val itemsHolder = ItemHolder(
            items = restaurants,
            showEmptyState = showEmpty
        )
        // Only one of the two views takes the shared resultListOrEmpty reference.
        if (itemsHolder.showEmptyState) {
            // Has its own scroll state and no nested scroll connection, so scrolling the empty
            // state keeps the search field focused.
            EmptyState(
                idPath = idPath,
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .constrainAs(resultListOrEmpty, BelowReferenceConstraints3(filterRow)),
                title = state.translations.noRestaurantsTitle,
                text = state.translations.noRestaurantsDescription,
                imagePlaceholder = quavaza.platform_compose.R.drawable.im_wide_no_restaurant
            )
        } else {
            // The nested scroll connection is attached only here, so focus is cleared only when
            // the result list scrolls.
            RestaurantSearchList(
                idPath = idPath,
                modifier = Modifier
                    .nestedScroll(nestedScrollConnection)
                    .constrainAs(resultListOrEmpty, BelowReferenceConstraintsSecond(filterRow)),
                itemHolder = itemsHolder,
                isFilterScreenDisplayed = isFilterScreenDisplayed,
                onRestaurantClick = remember(viewModel) { RestaurantClickHandler(viewModel) },
                onRestaurantSelected = remember(viewModel) { RestaurantSelectHandler(viewModel) }
            )
        }
    }
}
