package com.ralnotra.compose.feature.points

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ComposeBranchLambda
import com.PathJoiner
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsState
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsViewModel

import shared.utils.simplifyMethodName

/**
 * Renders the My Points state in a lazy column. The list state is remembered, so the scroll
 * position survives recomposition.
 */
@Composable
fun MyPointsContent(
    idPath: String,
    modifier: Modifier = Modifier,
    state: DealsMyPointsState.MyPoints,
    viewModel: DealsMyPointsViewModel,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    isAutodetect: Boolean = false
) {
    // Name of the enclosing composable, appended to the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val fullPath = PathJoiner.join(idPath, "/", composableName)
    LazyColumn(
        modifier = modifier,
        state = rememberLazyListState(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The returned lambda is applied to this LazyListScope to add the list items. It gets both
        // fullPath and the plain idPath.
        ComposeBranchLambda(selectedMarketAndLanguage, state, viewModel, fullPath, idPath, isAutodetect)(this)
    }
}
