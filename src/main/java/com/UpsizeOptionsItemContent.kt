/*
 * Shows a deal's upsize choice in a lazy list: button labels map to sizes, a selection is ensured,
 * and UpsizeOptions renders one option per label. Picks are handled by a remembered
 * DealSizeSelected built from the map, the caller's selectedSize state and the view model.
 */
package com

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.figmacomponents.AmountGroupOption
import com.ralnotra.compose.ui.figmacomponents.UpsizeOptions
import com.ralnotra.presentation.dealsdetails.DealsDetailsState.DealDetails.SizableOfferContent
import com.ralnotra.presentation.dealsdetails.DealsDetailsState.DealDetails.SizableOfferContent.Size
import com.ralnotra.presentation.dealsdetails.DealsDetailsViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

@Composable
fun LazyItemScope.UpsizeOptionsItemContent(
            offerContent: SizableOfferContent,
            selectedSize: MutableState<Size?>,
            header: String,
            viewModel: DealsDetailsViewModel
        ) {
            // If both labels are the same, Large overwrites Regular and only one option shows.
            val sizes = mutableMapOf<String, Size>()
            sizes[offerContent.regularButton] = Size.Regular
            sizes[offerContent.largeButton] = Size.Large
            // Seeds the state from currentSize only when it is empty, so a later user pick
            // survives recomposition.
            if (selectedSize.value == null) {
                selectedSize.value = offerContent.currentSize
            }
            UpsizeOptions(
                header,
                sizes.entries.map { entry ->
                    AmountGroupOption(entry.key, initiallySelected = entry.value == selectedSize.value)
                },
                remember(sizes, selectedSize, viewModel) { DealSizeSelected(sizes, selectedSize, viewModel) },
                offerContent.title,
                Modifier.padding(horizontal = SpatialSystem.xxlarge.value.dp).fillMaxWidth().wrapContentHeight()
            )
        }
