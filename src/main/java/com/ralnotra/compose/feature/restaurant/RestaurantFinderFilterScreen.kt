/*
 * Renders the restaurant filter sheet and drives it from a view model.
 * RestaurantFinderFilterScreen collects the view model's state into local Compose state and picks
 * a view for each state: the filter sheet, an error sheet or a loader. RestaurantFilterQAS wraps
 * RestaurantFilterContent in a quick action sheet. The content keeps its own copy of the filters,
 * so checkboxes update at once while each toggle is also passed upward. Toggled ids collect in a
 * list held by the screen and go out with the Apply event, and every button press becomes a view
 * model event.
 */
package com.ralnotra.compose.feature.restaurant

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.compose.ui.figmacomponents.qas.RedeemErrorQAS
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterEvent
import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterState
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.PathJoiner
import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.figmacomponents.ButtonSticky
import com.ralnotra.compose.ui.figmacomponents.ButtonStickyType
import com.ralnotra.compose.ui.figmacomponents.ChecklistSmall
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheet
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheetVersion
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.restaurantfinder.models.RestaurantFilter
import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * Lays out a header, a scrolling checklist and a two-button footer, and only reports toggles and
 * clicks through its callbacks.
 */
@Composable
public fun RestaurantFilterContent(
    idPath: String,
    filters: List<RestaurantFilter> = emptyList(),
    title: String,
    primaryButtonLabel: String,
    primaryButtonAction: () -> Unit,
    secondaryButtonLabel: String,
    secondaryButtonAction: () -> Unit,
    closeButtonAction: () -> Unit,
    onFilterItemClick: (id: String, enabled: Boolean) -> Unit
) {
    // The path segment is the name of the enclosing composable function
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
            ?: ""
    // Joins the caller's path with this function's name so the navigation bar's id nests under the
    // caller's.
    val composableIdPath =
        PathJoiner.join(
            idPath,
            "/",
            composableName
        )
    // Copied once, on first composition, with no key, so later changes to filters do not reset the
    // checkbox values shown here.
    val state = remember { mutableStateOf(filters.toList()) }

    androidx.constraintlayout.compose.ConstraintLayout(
        androidx.compose.ui.Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        // Three references pin the header to the top, the footer to the bottom and the list
        // between them.
        val (content, header, footer) = createRefs()

        NavigationBar(
            idPath = composableIdPath,
            modifier = androidx.compose.ui.Modifier.constrainAs(
                ref = header,
                constrainBlock = { top.linkTo(parent.top) }
            ),
            navigationButtonType = NavigationButton.BACK,
            onClick = closeButtonAction,
            headline = title,
            textAlign = TextAlign.Center
        )

        // fillToConstraints makes the list take exactly the height between header and footer, so
        // long lists scroll instead of running under the footer.
        androidx.compose.foundation.layout.Column(
            androidx.compose.ui.Modifier
                .constrainAs(
                    ref = content,
                    constrainBlock = {
                        top.linkTo(header.bottom)
                        bottom.linkTo(footer.top)
                        height = Dimension.fillToConstraints
                    }
                )
                .verticalScroll(rememberScrollState()),
            androidx.compose.foundation.layout.Arrangement.Top,
            androidx.compose.ui.Alignment.Start
        ) {
            // The index lets the lambda replace just that entry. Assigning a new list, rather than
            // changing the old one in place, is what makes the state change and recompose.
            state.value.forEachIndexed { index, filter ->
                ChecklistSmall(
                    idPath = idPath,
                    item = filter.name,
                    checked = filter.enabled,
                    onValueChange = { checked ->
                        // The local copy keeps the new value; the caller hears the id and value.
                        state.value = state.value.toMutableList().also { it[index] = filter.copy(enabled = checked) }
                        onFilterItemClick(filter.id, checked)
                    },
                )
                // A divider follows each row, including the last.
                McDivider()
            }
        }

        // Both buttons are enabled while either the original list or the local copy has an enabled
        // entry. For example, if filter A came in enabled and the user unchecks it, the original
        // list still holds A as enabled, so the buttons stay on.
        val isAnyItemChecked = filters.any { it.enabled } || state.value.any { it.enabled }
        ButtonSticky(
            idPath = idPath,
            modifier = androidx.compose.ui.Modifier
                .constrainAs(
                    ref = footer,
                    constrainBlock = { bottom.linkTo(parent.bottom) }
                ),
            buttonStickyType = ButtonStickyType.DOUBLE,
            primaryButtonText = primaryButtonLabel,
            secondaryButtonText = secondaryButtonLabel,
            onPrimaryClick = primaryButtonAction,
            onSecondaryClick = secondaryButtonAction,
            primaryEnabled = isAnyItemChecked,
            secondaryEnabled = isAnyItemChecked,
        )
    }
}

@Composable
fun RestaurantFilterQAS(
    idPath: String,
    title: String,
    filters: List<RestaurantFilter> = emptyList(),
    onClickPrimary: () -> Unit,
    onClickSecondary: () -> Unit,
    primaryButtonLabel: String,
    secondaryButtonLabel: String,
    onClickClose: () -> Unit,
    onFilterItemClick: (String, Boolean) -> Unit
) {
    // Derived again here, so this function's own name becomes its path segment.
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
            ?: ""
    val composableIdPath =
        PathJoiner.join(
            idPath,
            "/",
            composableName
        )
    // The sheet and its content receive the same joined path, so the content's own segment nests
    // under this sheet's.
    QuickActionSheet(
        composableIdPath,
        androidx.compose.ui.Modifier.background(Colors.backgroundSecondary()),
        QuickActionSheetVersion.NONE,
        content = {
            RestaurantFilterContent(
                composableIdPath,
                filters,
                title,
                primaryButtonLabel,
                onClickPrimary,
                secondaryButtonLabel,
                onClickSecondary,
                onClickClose,
                onFilterItemClick
            )
        }
    )
}

@Composable
fun RestaurantFinderFilterScreen(
    viewModel: RestaurantFinderFilterViewModel,
    tabBarDelegate: TabBarDelegate,
    tabBarVisible: Boolean,
    params: String
) {
    // The screen's function name serves as the root of every id path below it.
    val idPath =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
            ?: ""
    // Seeded with the current value so something renders in the first frame, before collection
    // starts.
    val state = remember { mutableStateOf(viewModel.state.value) }
    // Kept across recompositions while this stays in composition: the ids toggled in the
    // sheet, which Apply hands to the view model.
    val toggledFilterIds = remember { ArrayList<String>() }

    // The key is the remembered state holder, which never changes, so the effect runs once each
    // time the screen enters composition and is cancelled when it leaves.
    LaunchedEffect(key1 = state) {
        tabBarDelegate.showTabBar.value = tabBarVisible
        // Both launches run as children of the effect. The collector keeps running until the
        // screen leaves composition, copying each new state into local state.
        launch { viewModel.emit(RestaurantFinderFilterEvent.ViewAppeared(params)) }
        launch { viewModel.state.collect { state.value = it } }
    }

    // A change to a different state value animates from the old view to the new one.
    AnimatedContent(targetState = state.value) { current ->
        when (current) {
            is RestaurantFinderFilterState.FilterList -> RestaurantFilterQAS(
                idPath,
                current.translations.title,
                current.filters,
                { viewModel.emit(RestaurantFinderFilterEvent.ClearFilterPressed) },
                { viewModel.emit(RestaurantFinderFilterEvent.ApplyFilterPressed(toggledFilterIds.toList())) },
                current.translations.clearButton,
                current.translations.applyFilterButton,
                { viewModel.emit(RestaurantFinderFilterEvent.ClosePressed) },
                { id, enabled ->
                    toggledFilterIds.add(id)
                    // Each toggle is reported right away and also recorded for Apply. Toggling the
                    // same filter twice adds its id twice.
                    viewModel.emit(RestaurantFinderFilterEvent.FilterPressed(id, enabled))
                },
            )
            is RestaurantFinderFilterState.GenericError -> RedeemErrorQAS(
                idPath = idPath,
                subtitle = current.errorState.translations.callToActionText,
                buttonAction = { viewModel.emit(RestaurantFinderFilterEvent.ClosePressed) },
                title = current.errorState.translations.title,
                errorMessage = current.errorState.translations.message,
                errorCode = current.errorState.translations.additionalMessage ?: "",
            )
            // The loader takes a quarter of the available height at full width.
            is RestaurantFinderFilterState.Loading -> Box(
                modifier = Modifier.fillMaxHeight(0.25f).fillMaxWidth().background(Colors.backgroundSecondary()),
                contentAlignment = Alignment.Center,
            ) {
                // Shown while the view model reports Loading.
                CircularProgressIndicator(color = Colors.foregroundPrimary())
            }
        }
    }
}
