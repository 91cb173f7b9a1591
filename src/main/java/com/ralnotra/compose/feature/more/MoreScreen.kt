/*
 * Renders the More screen from a MoreViewModel by copying its state flow into local Compose state
 * and switching on the current state. A generic error shows a common error screen whose retry
 * emits ViewAppeared again with the same params, the same event sent on first appearance. The More
 * state shows a lazy list where each tap emits MoreItemPressed with the tapped item. The same
 * idPath string is passed to the error screen and to every row.
 */
package com.ralnotra.compose.feature.more

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.figmacomponents.buttons.ListButtonLargeSingleLabel
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcExternalLinkDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.more.MoreEvent
import com.ralnotra.presentation.more.MoreState
import com.ralnotra.presentation.more.MoreViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun MoreScreen(
    viewModel: MoreViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    params: String
) {
    // The method enclosing this anonymous object gives the screen's id path.
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()

    // Seeded with the flow's current value so the first frame has a state before the effect starts
    // collecting; remember keeps this holder across recompositions.
    val state = remember { mutableStateOf(viewModel.state.value) }

    // The key is the constant true, so the effect launches once per entry into composition. The
    // tab bar is set and the appearance sent before the state is collected.
    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = showTabBar
        viewModel.emit(MoreEvent.ViewAppeared(params))
        // collect suspends for as long as the effect runs, so it must be the last step; anything
        // placed after it would not run.
        viewModel.state.collect { state.value = it }
    }

    when (val s = state.value) {
        is MoreState.GenericError -> {
            // The retry lambda is remembered on viewModel and params, so a new one is built only
            // when either changes.
            CommonErrorScreen(
                idPath = idPath,
                modifier = Modifier.fillMaxSize(),
                state = s.errorState,
                clickAction = remember(viewModel, params) { { viewModel.emit(MoreEvent.ViewAppeared(params)) } }
            )
        }

        is MoreState.More -> {
            MoreContent(idPath, viewModel, s)
        }
    }
}

@Composable
fun MoreContent(idPath: String, viewModel: MoreViewModel, state: MoreState.More) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Colors.backgroundSecondary()),
        state = rememberLazyListState(),
    ) {
        // One row per item; external links get the external-link indicator.
        items(state.moreItems) { item ->
            ListButtonLargeSingleLabel(
                idPath = idPath,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                label = item.title,
                onClick = { viewModel.emit(MoreEvent.MoreItemPressed(item)) },
                iconContent = if (item.isExternal) {
                    { modifier, color -> Icons.IcExternalLinkDefault32(modifier = modifier, tint = color) }
                } else {
                    // Non-external items pass null, so their row has no icon.
                    null
                },
            )
        }
    }
}
