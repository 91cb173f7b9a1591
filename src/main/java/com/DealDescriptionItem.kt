/*
 * Lazy-list item that renders the deal's description area by passing the title, view model and
 * deal details state unchanged to DescriptionAreaSection.
 */
package com

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralnotra.compose.feature.deals.DescriptionAreaSection
import com.ralnotra.presentation.dealsdetails.DealsDetailsState
import com.ralnotra.presentation.dealsdetails.DealsDetailsViewModel

@Composable
fun LazyItemScope.DealDescriptionItem(
    title: String,
    viewModel: DealsDetailsViewModel,
    state: DealsDetailsState.DealDetails,
) {
    DescriptionAreaSection(
        title,
        viewModel,
        state,
    )
}
