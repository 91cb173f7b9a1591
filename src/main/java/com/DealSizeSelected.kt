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
     * p1 is a position in the map's insertion order. An index outside the key count throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(p1: Int) {
        val index = dealSizes.keys.elementAt(p1)
        val selectedSize = dealSizes.getValue(index)
        // Local selection is updated before the view model receives the event.
        selectedDealSize.value = selectedSize
        viewModel.emit(DealsDetailsEvent.ResizedOfferPressed(selectedSize))
    }
}
