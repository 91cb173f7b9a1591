/*
 * Builds the item block for a lazy list of markets. Each run filters the market list by the
 * current search text and stores the result in filteredMarkets. It then emits an empty-state item
 * when nothing matches and one cell per matching market otherwise.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.ralnotra.presentation.marketpickerlist.MarketPickerListState
import com.ralnotra.presentation.marketpickerlist.MarketPickerListViewModel
import com.ralnotra.presentation.marketpickerlist.models.MarketPickerListItem

fun marketPickerListContent(
    marketList: MarketPickerListState.MarketList,
    searchQuery: MutableState<TextFieldValue>,
    filteredMarkets: MutableState<List<MarketPickerListItem>>,
    label: String,
    emptyState: MutableState<*>,
    viewModel: MarketPickerListViewModel,
    selectionState: MutableState<*>
): LazyListScope.() -> Unit = {
    filteredMarkets.value = marketList.getFilteredMarkets(searchQuery.value.text)

    if (filteredMarkets.value.isEmpty()) {
        // emptyState is typed with a star projection, so it is cast here. The caller must pass a
        // state that holds a MarketPickerListState.
        @Suppress("UNCHECKED_CAST")
        item { MarketPickerEmptyContent(emptyState as MutableState<MarketPickerListState>, label) }
    }

    items(filteredMarkets.value) { item ->
        MarketPickerCell(item, label, viewModel, selectionState)
    }
}
