/*
 * Renders a market picker: a navigation bar with a search toggle sits above an area that shows a
 * loader, an error screen with retry, or a scrollable market list, depending on the view model's
 * state. Remembered local state holds the search text, whether the search bar is open, and the
 * last filtered result. The view model's state is mirrored into a holder by a start effect, and
 * the whole layout reads that holder. The system back button and the bar's search button share one
 * search-closing routine before the screen is left. Item presses and retries go back to the view
 * model as events.
 */
package com.ralnotra.compose.feature.marketpicker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.ralnotra.presentation.marketpickerlist.MarketPickerListEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.figmacomponents.CountryOptionItem
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.SearchVersion
import com.ralnotra.compose.ui.figmacomponents.SearchView
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonQuaternary
import com.ralnotra.compose.ui.figmaexport.IcCloseDefault32
import com.ralnotra.compose.ui.figmaexport.IcSearchDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.disableSplitMotionEvents
import com.ralnotra.presentation.marketpickerlist.MarketPickerListState
import com.ralnotra.presentation.marketpickerlist.MarketPickerListViewModel
import com.ralnotra.presentation.marketpickerlist.models.MarketPickerListItem
import shared.ui.delegates.TabBarDelegate
import kotlinx.coroutines.launch
import shared.utils.simplifyMethodName

/**
 * A composable content lambda for a BoxScope whose body is empty, so invoking it draws nothing.
 */
val marketPickerListLambda: @Composable BoxScope.() -> Unit = {
}

/**
 * tabBarVisibility is applied to the tab bar once on start, and params are sent with every
 * ViewAppeared event, both on start and on retry.
 */
@Composable
fun MarketPickerListScreen(
    navController: NavController,
    viewModel: MarketPickerListViewModel,
    tabBarDelegate: TabBarDelegate,
    tabBarVisibility: Boolean,
    navigationButton: NavigationButton,
    params: String
) {
    // Screen id derived from the name of the enclosing function
    val screenID = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }.orEmpty()
    // Current search text, starting empty, which means the full market list is shown.
    var searchValue = remember { mutableStateOf(TextFieldValue("")) }
    // Starts false, so the search field is hidden until the search button is pressed.
    var isSearchActive = remember { mutableStateOf(false) }
    // Holds the latest filtered result; it is replaced on each filtering pass and emptied when the
    // text is cleared.
    var filteredList = remember { mutableStateOf(ArrayList<MarketPickerListItem>()) }
    // Passed to the search field so focus can be driven from outside the field.
    var searchFieldFocusRequester = remember { FocusRequester() }
    var isExpanded = remember { mutableStateOf(true) }

    // Seeded with the view model's current state. The start effect collects into this holder, and the whole
    // layout reads from it.
    var uiState = remember { mutableStateOf(viewModel.state.value) }
    // Closing takes two steps: with text "fr" the first call clears the text and the filtered list
    // but leaves the bar open, and only a call with empty text hides the bar.
    val closeOrRemoveSearch: () -> Unit = {
        if (searchValue.value.text.isNotEmpty()) {
            searchValue.value = TextFieldValue("")
            filteredList.value = ArrayList()
        } else {
            isSearchActive.value = false
        }
    }

    // While searching, back acts on the search first, so with text entered it takes two presses to
    // close the search and a third to pop the screen.
    val onBackClick: () -> Unit = {
        if (isSearchActive.value) {
            closeOrRemoveSearch()
        } else {
            navController.popBackStack()
        }
    }

    // Always enabled, so every system back press is routed through onBackClick instead of the
    // default navigation.
    BackHandler(enabled = true) { onBackClick() }

    // The constant key runs this effect once per entry into composition.
    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = tabBarVisibility
        // collect suspends until the flow ends, so it runs in a child coroutine; starting it
        // before the emit lets states produced in answer to ViewAppeared reach uiState.
        launch { viewModel.state.collect { uiState.value = it } }
        viewModel.emit(MarketPickerListEvent.ViewAppeared(params))
    }

    // The top bar is pinned to the top, and each state branch fills the space between the bar's
    // bottom and the parent's bottom, so the bar stays visible in every state.
    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .background(Colors.backgroundSecondary())
    ) {
        // The content reference is constrained by exactly one of the when branches, whichever
        // state is current.
        val (topBar, content) = createRefs()

        // The headline and icon descriptions are read from translations without checking the state
        // type, so every state supplies translations.
        NavigationBar(modifier = Modifier
            .background(Colors.backgroundSecondary())
            .constrainAs(topBar) {
                top.linkTo(parent.top)
                height = Dimension.wrapContent
                width = Dimension.fillToConstraints
            },
            idPath = screenID,
            navigationButtonType = navigationButton,
            onClick = { onBackClick() },
            headline = uiState.value.translations.screenLabel,
            content = {
                // The search button opens the bar; while it is open the button clears or closes it.
                RoundIconButtonQuaternary(
                    idPath = screenID,
                    onClick = { if (isSearchActive.value) closeOrRemoveSearch() else isSearchActive.value = true },
                ) {
                    // The icon follows isSearchActive: a close icon while the search bar is open,
                    // a search icon otherwise.
                    if (isSearchActive.value) {
                        Icons.IcCloseDefault32(uiState.value.translations.clearButtonContentDescription, Modifier.fillMaxSize())
                    } else {
                        Icons.IcSearchDefault32(uiState.value.translations.searchButtonContentDescription, Modifier.fillMaxSize())
                    }
                }
            }
        )

        // Capturing the value in a local val lets each branch smart cast it to its state type.
        when (val localState = uiState.value) {
            is MarketPickerListState.GenericError -> {
                // Retry re-sends ViewAppeared with the same params.
                CommonErrorScreen(
                    modifier = Modifier.constrainAs(content) {
                        top.linkTo(topBar.bottom)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                        width = Dimension.fillToConstraints
                    },
                    idPath = screenID,
                    state = localState.errorState,
                    clickAction = {
                        viewModel.emit(MarketPickerListEvent.ViewAppeared(params))
                    }
                )
            }

            is MarketPickerListState.Loading -> {
                // The loader is confined to the content area below the bar instead of covering the
                // whole screen.
                FullScreenLoader(modifier = Modifier.constrainAs(content) {
                    top.linkTo(topBar.bottom)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                },
                    idPath = screenID)
            }

            is MarketPickerListState.MarketList -> {
                // The search field stacks above the list, so opening it pushes the list down.
                Column(
                    modifier = Modifier.constrainAs(content) {
                        top.linkTo(topBar.bottom)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                        width = Dimension.fillToConstraints
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // SearchView gets the searchValue holder itself, so the text it holds is the
                    // text the list filter below reads.
                    AnimatedVisibility(
                        visible = isSearchActive.value,
                        content = {
                            SearchView(
                                idPath = screenID,
                                searchVersion = SearchVersion.FULL_WIDTH,
                                state = searchValue,
                                clearButtonContentDescription = uiState.value.translations.clearButtonContentDescription,
                                searchFieldHintText = uiState.value.translations.searchFieldHintText,
                                focusRequester = searchFieldFocusRequester,
                                searchFieldAccessibility = uiState.value.translations.searchFieldAccessibility,
                            )
                        }
                    )

                    // The test tag is the screen id followed by "/MarketList".
                    LazyColumn(
                        modifier = Modifier
                            .disableSplitMotionEvents()
                            .testTag("$screenID/MarketList")
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // While a search text is entered only the matching markets are shown
                        val markets = if (searchValue.value.text.isNotEmpty()) {
                            // Recomputed from getFilteredMarkets each time this list content runs with
                            // non-empty text. filteredList keeps the latest result, and empty text
                            // falls back to the full market list.
                            filteredList.value = ArrayList(localState.getFilteredMarkets(searchValue.value.text))
                            // This reads back the list just stored, so the items shown and
                            // filteredList are the same list.
                            filteredList.value
                        } else {
                            // Empty text shows the state's full market list unfiltered.
                            localState.markets
                        }

                        // Each row's id path lowercases the market id, so "DE" gives
                        // "<screenID>/de", while a null id is inserted by the template as the text
                        // "null". The row is marked selected when the market is preselected, a
                        // press sends MarketListItemPressed with that market, and a divider
                        // follows every row, including the last.
                        items(markets, itemContent = { market ->
                            CountryOptionItem(
                                modifier = Modifier.fillMaxWidth(),
                                idPath = "$screenID/${market.marketId?.lowercase()?.trimIndent()}",
                                countryName = market.name,
                                subtext = market.englishName,
                                countryCode = market.countryCode,
                                isSelected = market.preselected,
                                onClick = {
                                    viewModel.emit(MarketPickerListEvent.MarketListItemPressed(market))
                                },
                            )

                            McDivider()
                        })
                    }
                }
            }
        }
    }
}
