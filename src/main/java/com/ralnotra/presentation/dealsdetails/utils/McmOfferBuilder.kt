/*
 * Declares how a deal item becomes an McmOffer; the result may be null.
 */
package com.ralnotra.presentation.dealsdetails.utils

import com.ralnotra.presentation.dealsdetails.models.McmOffer
import com.ralnotra.repository.deals.models.DealsDetailsItem

interface McmOfferBuilder {

    fun buildMcmOffer(offer: DealsDetailsItem, goodThroughText: String? = null) : McmOffer?
}
