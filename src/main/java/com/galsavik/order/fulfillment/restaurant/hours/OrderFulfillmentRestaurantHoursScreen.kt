/*
 * Shows a restaurant's opening hours in an oversheet, driven by the view model's state and events.
 * The screen collects state, sends ViewAppeared with the params on first composition, and turns
 * close and button clicks into events. ProcessState picks the body by state type: a loader, the
 * opening-hour list, or an error view.
 */
package com.galsavik.order.fulfillment.restaurant.hours

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.galsavik.order.fulfillment.restaurant.hours.components.RestaurantOpeningHourList
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.components.layout.Oversheet
import com.galsavik.ui.components.layout.TitleBarActions
import com.galsavik.ui.customcomponents.InAppEmptyError
import com.galsavik.ui.customcomponents.InAppEmptyErrorButton
import com.ralnotra.presentation.c3orderfulfillmentopeninghour.C3OrderFulfillmentOpeningHourEvent
import com.ralnotra.presentation.c3orderfulfillmentopeninghour.C3OrderFulfillmentOpeningHourState
import com.ralnotra.presentation.c3orderfulfillmentopeninghour.C3OrderFulfillmentOpeningHourViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun OrderFulfillmentRestaurantHoursScreen(
    viewModel: C3OrderFulfillmentOpeningHourViewModel,
    tabBarDelegate: TabBarDelegate,
    showCloseButton: Boolean,
    params: String,
) {
    // The anonymous object's enclosing method yields this composable's name for the test tag path
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Keyed on showCloseButton, so the effect runs on first composition and again whenever that
    // flag changes, each time hiding the tab bar and re-sending ViewAppeared.
    LaunchedEffect(showCloseButton) {
        tabBarDelegate.showTabBar.value = false
        viewModel.emit(C3OrderFulfillmentOpeningHourEvent.ViewAppeared(params))
    }

    // The title stays empty until the state is the loaded variant. The close label comes from
    // translations, which every state variant exposes, so it is also available while loading or
    // after an error.
    Oversheet(
        idPath = idPath,
        title = (state.value as? C3OrderFulfillmentOpeningHourState.C3OrderFulfillmentOpeningHour)?.screenTitle ?: "",
        leftAction = TitleBarActions.Action.Close(
            contentDescription = state.value.translations.closeButton,
        ),
        onLeftClick = {
            viewModel.emit(C3OrderFulfillmentOpeningHourEvent.ClosedPressed)
        },
        content = {
            ProcessState(
                state = state.value,
                idPath = idPath,
                onClick = {
                    viewModel.emit(C3OrderFulfillmentOpeningHourEvent.BackToHomePressed)
                },
            )
        },
    )
}

/**
 * Accepts only the loaded variant, so the caller must narrow the state first.
 */
@Composable
fun OrderFulfillmentRestaurantHoursContent(
    idPath: String,
    openingHoursState: C3OrderFulfillmentOpeningHourState.C3OrderFulfillmentOpeningHour,
) {
    RestaurantOpeningHourList(
        openingHours = openingHoursState.restaurantCategoryOpeningHours,
        idPath = idPath,
    )
}

@Composable
private fun ProcessState(
    state: C3OrderFulfillmentOpeningHourState,
    idPath: String,
    onClick: () -> Unit,
) {
    // The loader, list and error view all receive the same idPath.
    when (state) {
        is C3OrderFulfillmentOpeningHourState.Loading -> {
            FullScreenLoader(idPath)
        }
        is C3OrderFulfillmentOpeningHourState.C3OrderFulfillmentOpeningHour -> {
            OrderFulfillmentRestaurantHoursContent(
                idPath = idPath,
                openingHoursState = state,
            )
        }
        is C3OrderFulfillmentOpeningHourState.GenericError -> {
            // The only button runs onClick, which the screen wires to BackToHomePressed rather
            // than re-sending ViewAppeared.
            InAppEmptyError(
                idPath = idPath,
                "",
                button1 = InAppEmptyErrorButton(
                    label = "",
                    onClick = onClick,
                ),
            )
        }
    }
}
