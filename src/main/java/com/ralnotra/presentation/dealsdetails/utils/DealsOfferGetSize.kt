/*
 * Maps a deal's content tags to the size of a sizable offer, giving null when the tags mark
 * neither size.
 */
package com.ralnotra.presentation.dealsdetails.utils

import com.ralnotra.presentation.dealsdetails.DealsDetailsState
import com.ralnotra.repository.deals.models.DealsDetailsItem
import com.ralnotra.repository.deals.utils.isLargeSizableOffer
import com.ralnotra.repository.deals.utils.isRegularSizableOffer

internal fun DealsDetailsItem.getSizeableOfferSizeOrNull(): DealsDetailsState.DealDetails.SizableOfferContent.Size? =
    when {
        // Regular is tested first, so tags marking both sizes give Regular.
        contentTags.isRegularSizableOffer -> {
            DealsDetailsState.DealDetails.SizableOfferContent.Size.Regular
        }
        contentTags.isLargeSizableOffer -> {
            DealsDetailsState.DealDetails.SizableOfferContent.Size.Large
        }
        else -> null
    }
