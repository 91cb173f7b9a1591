package com.ralnotra.compose.feature.dealsscan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardState
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardViewModel
import shared.utils.simplifyMethodName

@Composable
internal fun DealsScanContent(
    idPath: String,
    modifier: Modifier = Modifier,
    viewModel: DealsScanLoyaltyCardViewModel,
    state: DealsScanLoyaltyCardState.Loaded,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    params: String
) {

    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // The child path appends this composable's name to the parent path; dealsScanLazyContent
    // receives both this path and the unmodified idPath.
    val idPathInternal = "$idPath/$composableName"

    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            dealsScanLazyContent(
                state,
                idPathInternal,
                viewModel,
                params,
                selectedMarketAndLanguage,
                idPath
            )
        }
    )

}
