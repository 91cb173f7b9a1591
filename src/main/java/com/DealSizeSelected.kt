/*
 * Handles a size pick by index. The position selects an entry of the deal's size map, that size is
 * stored in shared Compose state, and it is then reported to the view model as a resized-offer
 * event.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.dealsdetails.DealsDetailsEvent
import com.ralnotra.presentation.dealsdetails.DealsDetailsState
import com.ralnotra.presentation.dealsdetails.DealsDetailsViewModel

class DealSizeSelected(
    private val dealSizes: Map<String, DealsDetailsState.DealDetails.SizableOfferContent.Size>,
    private val selectedDealSize: MutableState<DealsDetailsState.DealDetails.SizableOfferContent.Size?>,
    private val viewModel: DealsDetailsViewModel
):(Int) -> Unit{
    /**
     * position counts in the map's insertion order. A position outside the key count throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(position: Int) {
        val sizeKey = dealSizes.keys.elementAt(position)
        // getValue cannot miss here because the key was taken from this same map's keys.
        val selectedSize = dealSizes.getValue(sizeKey)
        selectedDealSize.value = selectedSize
        // The event carries the same Size instance that was just written into the state.
        viewModel.emit(DealsDetailsEvent.ResizedOfferPressed(selectedSize))
    }
}
