/*
 * Shows a searchable list of country options for phone-number input, driven by a view model's
 * state and effect flows. The screen composable sends ViewAppeared whenever the lifecycle event
 * changes and mirrors the state flow into local state. It then renders a loader, an error screen
 * with retry, or the list content. Tapping an option stores its country and phone codes locally
 * before emitting the press event, and each later effect emission passes the stored codes to
 * onSelect. The content composable owns the search toggle and query, filters the options as the
 * query changes, and lets back presses close the search first.
 */
package com.ralnotra.compose.feature.phonenumber

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.figmacomponents.CountryOptionItem
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.disableSplitMotionEvents
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListState
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListViewModel
import com.ralnotra.presentation.countryoptionslist.models.CountryOptionsListItem
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName
import shared.utils.extensions.rememberLifecycleEvent

/**
 * navController defaults to null, so the default onBack does nothing unless a controller is
 * passed. params is forwarded unchanged in every ViewAppeared event, including the one sent by the
 * error screen's retry.
 */
@Suppress("detekt.all")
@Composable
fun PhoneNumberInputCountryOptionListScreen(
    params: String,
    viewModel: CountryOptionsListViewModel,
    navController: NavController? = null,
    tabBarDelegate: TabBarDelegate? = null,
    showTabBar: Boolean = false,
    onSelect: (countryCode: String, phoneNumberMask: String) -> Unit = { _, _ -> },
    onBack: () -> Unit = { navController?.popBackStack() },
) {
// The id path is derived from the name of this function
val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
// Seeded with the current state value so the first composition already renders that state before
// the collector below starts. After that, only the collector updates it.
val uiState = remember { mutableStateOf(viewModel.state.value) }
// Null until an option is tapped. Like the phone code below, it keeps the last tapped option's
// value, because nothing resets it.
val selectedCountryCode = remember { mutableStateOf<String?>(null) }
val selectedPhoneCode = remember { mutableStateOf("") }

val lifecycleEvent = rememberLifecycleEvent()
// Keyed on the lifecycle event, so ViewAppeared is sent again with params every time that event
// changes.
LaunchedEffect(lifecycleEvent) {
    viewModel.emit(CountryOptionsListEvent.ViewAppeared(params))
}

// Keyed on a constant, so it runs once while this composable stays in composition. collect
// suspends for as long as the flow is collected, so the tab bar assignment must come before it or
// it would never run.
LaunchedEffect(true) {
    // With no delegate this does nothing, and showTabBar defaults to false.
    tabBarDelegate?.showTabBar?.value = showTabBar
    viewModel.state.collect { uiState.value = it }
}

// A coroutine separate from the state collector, since a second collect placed after the first
// inside one coroutine would not start while the first is still suspended.
LaunchedEffect(true) {
    viewModel.effect.collect {
        // The view model dismisses the list after a tap. The codes are read from local state that
        // the click handler fills before it emits the press, so each emission reports the option
        // tapped last. If nothing was
        // tapped yet, onSelect gets an empty country code and an empty phone code.
        onSelect(selectedCountryCode.value.orEmpty(), selectedPhoneCode.value)
    }
}

when (uiState.value) {
    is CountryOptionsListState.Loading -> {
        FullScreenLoader(
            idPath = idPath,
            modifier = Modifier.fillMaxSize()
        )
    }
    is CountryOptionsListState.GenericError -> {
        // The smart cast from the when subject does not carry over to uiState.value, so the value
        // is cast again here. It is the same value that was matched within this composition.
        val error = uiState.value as CountryOptionsListState.GenericError
        // Retry sends the same ViewAppeared event as the lifecycle effect, with the same params.
        CommonErrorScreen(
            idPath = idPath,
            modifier = Modifier.fillMaxSize(),
            state = error.errorState,
            clickAction = {
                viewModel.emit(CountryOptionsListEvent.ViewAppeared(params))
            }
        )
    }
    is CountryOptionsListState.CountryOptionsList -> {
        countryOptionListContent(
            idPath = idPath,
            onNavigationBack = onBack,
            countryOptionData = uiState.value as CountryOptionsListState.CountryOptionsList,
            onCountryClick = { countryOption ->
                selectedCountryCode.value = countryOption.countryCode
                selectedPhoneCode.value = countryOption.phoneCode
                viewModel.emit(CountryOptionsListEvent.CountryCodeListItemPressed(countryOption))
            }
        )
    }
}
}

/**
 * Search visibility and query are remembered here, so they are lost when this composable leaves
 * composition, for example when the state switches to loading or error and back.
 */
@Suppress("detekt.all", "trailing-comma-on-declaration-site", "trailing-comma-on-call-site")
@Composable
internal fun countryOptionListContent(
    idPath: String,
    onNavigationBack: () -> Unit,
    countryOptionData: CountryOptionsListState.CountryOptionsList,
    onCountryClick: (CountryOptionsListItem) -> Unit,
) {
var isSearchVisible by remember { mutableStateOf(false) }
var searchQuery by remember { mutableStateOf(TextFieldValue("")) }
val focusRequester = remember { FocusRequester() }

// The cursor is placed at offset 0 of the empty text. Hiding the field in the same step means a
// closed search never keeps an old query filtering the list.
val clearSearchQuery = {
    searchQuery = TextFieldValue("", selection = TextRange(0))
    isSearchVisible = false
}

// Search is cleared before navigating back, so the query and field visibility are reset even if
// this composable stays on screen.
val handleCancel = {
    clearSearchQuery()
    onNavigationBack()
    isSearchVisible = false
}


// Only enabled while search is open. When search is closed, system back is not consumed here and
// goes to the next handler in line.
BackHandler(
    enabled = isSearchVisible,
    onBack = clearSearchQuery
)

// Main screen layout
ConstraintLayout(
    modifier = Modifier
        .fillMaxSize()
        .background(Colors.backgroundSecondary())
        .windowInsetsPadding(WindowInsets.safeDrawing)
)  {
    val (navBarRef, contentRef) = createRefs()

    // The close button runs handleCancel. The search icon toggles: the first tap opens the field,
    // the next clears the query and hides it.
    NavigationBar(
        idPath = idPath,
        modifier = Modifier
            .background(Colors.backgroundSecondary())
            .constrainAs(navBarRef) {
                top.linkTo(parent.top)
            },
        navigationButtonType = NavigationButton.CLOSE,
        onClick = handleCancel,
        content = {
            IconButton(
                onClick = {
                    if (isSearchVisible) clearSearchQuery() else isSearchVisible = true
                }
            ) {
                Icon(Icons.Default.Search, contentDescription = null)
            }
        }
    )

    Column(
        modifier = Modifier
            .constrainAs(contentRef) {
                top.linkTo(navBarRef.bottom)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // With top linked to the nav bar's bottom and bottom linked to the parent,
                // fillToConstraints gives the column exactly the remaining height. The LazyColumn
                // inside therefore scrolls within a bounded area.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
    ) {
        AnimatedVisibility(isSearchVisible) {
            TextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                singleLine = true
            )
            // This effect lives inside the animated content, so it runs each time the field enters
            // composition, that is, each time search opens. It runs after composition, once the
            // focusRequester modifier is attached to the field.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }

        // The fixed suffix after idPath gives tests a stable tag to find the list.
        LazyColumn(
            modifier = Modifier
                .disableSplitMotionEvents()
                .testTag("$idPath/CountryList")
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The filter reads searchQuery inside the list content, so every keystroke filters
            // again. An empty query keeps every option; an option matches on either name, its
            // country code or its phone code, ignoring case.
            val filteredOptions = countryOptionData.getFilteredCountries(searchQuery.text)
            items(filteredOptions) { item ->
                Column(modifier = Modifier.animateItem()) {
                    // The id path comes from the lowercased name, and a null countryCode gives an
                    // empty country code (no flag).
                    CountryOptionItem(
                        modifier = Modifier.fillMaxWidth(),
                        idPath = "$idPath/${item.name.lowercase().trimIndent()}",
                        countryName = item.name,
                        subtext = item.englishName,
                        detail = item.phoneCode,
                        countryCode = item.countryCode ?: "",
                        isSelected = item.preselected,
                        onClick = {
                            onCountryClick(item)
                        }
                    )
                    // Each option, including the last, is followed by its own divider inside the
                    // same animated column.
                    McDivider()
                }
            }
        }
    }
}
}
