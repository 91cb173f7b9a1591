/*
 * Shows a debug menu as a Material 3 scaffold with a top bar and a scrolling list of titled
 * sections. DebugMenuScreen builds a DebugMenuViewModel from the navigation controller and the two
 * callbacks, then hands it to DebugMenuContent. DebugMenuContent collects the view model's state
 * and turns each section into a header row followed by one clickable row per item. Taps on rows
 * and on the Close button go back to the view model, which either navigates or calls a callback.
 */
package com.ralnotra.compose.tooling.debugmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

@OptIn(ExperimentalMaterial3Api::class)
@Composable
 fun DebugMenuScreen(
    navController: NavController,
    onClose: () -> Unit,
    onClearLogs: () -> Unit
) {
    // remember has no keys, so the first view model is kept for as long as this call stays in the
    // composition. Newer navController, onClose or onClearLogs values passed on recomposition are
    // ignored.
    val viewModel = remember {
        DebugMenuViewModel(
            navController = navController,
            onClose = onClose,
            onClearLogs = onClearLogs
        )
    }

        Scaffold(topBar = {
            TopAppBar(
                title = { Text(text = "Debug Menu") },
                actions = {
                    TextButton(onClick = viewModel::onCloseClicked) {
                        Text(text = "Close")
                    }
                }
            )
        }
        ) { innerPadding ->
          DebugMenuContent(viewModel = viewModel, innerPadding = innerPadding)
        }
}

@Composable
private fun DebugMenuContent(
    viewModel: DebugMenuViewModel,
    innerPadding: PaddingValues
) {
    // collectAsState starts from the flow's current value and recomposes this function whenever a
    // new state is emitted.
    val uiState by viewModel.uiState.collectAsState()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.35f)),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        // The list is flat: each section adds one header item and then its rows. The default state
        // gives four rows (Design, Storybook, Development, Clear Logs), with 18dp spacing between
        // all of them, headers included.
        uiState.sections.forEach { section ->
            item {
                Text(
                    text = section.title,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // No key is given, so rows are identified by their position. The click passes the
            // section, but the view model decides using only the item's action.
            items(section.items) { item ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.onMenuItemClicked(section, item) }
                ) {
                    Text(
                        text = item.title,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Text(
                        text = item.description,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
