/*
 * Shows a restaurant's opening hours on a screen that mirrors a view model's state.
 * RestaurantOpeningHours seeds local state from the view model. A one-time effect then sets the
 * tab bar's visibility, starts collecting the view model's state and sends ViewAppeared with
 * params. Under a fixed navigation bar, each state picks the body: an error screen whose retry
 * sends ViewAppeared again, a full-screen loader, or RestaurantOpeningHoursContent, which lays out
 * the header and one row per weekday entry in a scrolling column.
 */
package com.ralnotra.compose.feature.restaurant

import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.ralnotra.presentation.restaurantfinderdetailsopeninghours.RestaurantFinderDetailsOpeningHoursEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.figmacomponents.InformationListItem
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.singleClick
import com.ralnotra.presentation.restaurantfinderdetailsopeninghours.RestaurantFinderDetailsOpeningHoursState
import com.ralnotra.presentation.restaurantfinderdetailsopeninghours.RestaurantFinderDetailsOpeningHoursViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.launch

import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * Treats params as an opaque string and passes it unchanged in each ViewAppeared event, both on
 * entry and on retry.
 */
@Composable
fun RestaurantOpeningHours(
    navController: NavController,
    viewModel: RestaurantFinderDetailsOpeningHoursViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    navigationButton: NavigationButton,
    params: String,
) {
    // The id path is derived from the name of the enclosing composable.
    val idPath: String = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Seeded once from the view model's current state; after that it changes only through the
    // collection below.
    val screenState: MutableState<RestaurantFinderDetailsOpeningHoursState> = remember { mutableStateOf(value = viewModel.state.value) }
    val translations = screenState.value.translations

    // Keyed on the remembered MutableState, whose identity stays the same across recompositions,
    // so this block runs once each time the composable enters the composition rather than on every
    // state change.
    LaunchedEffect(key1 = screenState) {
        tabBarDelegate.showTabBar.value = showTabBar
        // Collection runs in a child coroutine because collect suspends for as long as the flow
        // stays active; run inline, it would hold back the ViewAppeared emit below.
        launch { viewModel.state.collect { screenState.value = it } }
        viewModel.emit(RestaurantFinderDetailsOpeningHoursEvent.ViewAppeared(params))
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // Sits outside the when, so the back button stays available in every state, including
        // loading and error.
        NavigationBar(
            idPath = idPath,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            navigationButtonType = navigationButton,
            onClick = { navController.popBackStack() },
        )
        when (val state = screenState.value) {
            is RestaurantFinderDetailsOpeningHoursState.GenericError -> {
                // Retry repeats the initial ViewAppeared event with the same params instead of
                // sending a separate reload event.
                CommonErrorScreen(
                    modifier = Modifier.fillMaxSize(),
                    idPath = idPath,
                    state = state.errorState,
                    clickAction = singleClick { viewModel.emit(RestaurantFinderDetailsOpeningHoursEvent.ViewAppeared(params)) },
                )
            }

            is RestaurantFinderDetailsOpeningHoursState.Loading -> {
                FullScreenLoader(
                    idPath = idPath,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            is RestaurantFinderDetailsOpeningHoursState.RestaurantFinderDetailsOpeningHours -> {
                RestaurantOpeningHoursContent(
                    idPath = idPath,
                    state = state
                )
            }
        }
    }
}

/**
 * Stateless: everything it draws comes from the loaded state passed in.
 */
@Composable
fun RestaurantOpeningHoursContent(
    idPath: String,
    state: RestaurantFinderDetailsOpeningHoursState.RestaurantFinderDetailsOpeningHours,
) {
    // Only this inner column scrolls, so a long list of days moves beneath the fixed navigation
    // bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
            .verticalScroll(rememberScrollState())
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VerticalSpacer(
            height = SpatialSystem.xxlarge.value.dp,
        )
        Headline2(
            idPath = idPath,
            text = state.header,
            modifier = Modifier
                .padding(horizontal = SpatialSystem.xxlarge.value.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
        )
        // Rows follow the list's order; an empty list leaves just the header between the two
        // spacers.
        state.openingHoursWeekDays.forEach { openingHoursItem ->
            InformationListItem(
                idPath = idPath,
                label = openingHoursItem.day,
                bodyText = openingHoursItem.openingHours,
            )
        }
        VerticalSpacer(
            height = SpatialSystem.xxlarge.value.dp,
        )
    }
}
