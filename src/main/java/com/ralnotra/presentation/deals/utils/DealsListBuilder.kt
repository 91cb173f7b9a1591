package com.ralnotra.presentation.deals.utils

import com.ralnotra.presentation.deals.models.DealsDealCard
import com.ralnotra.repository.deals.models.DealsListItem

/**
 * Utility class responsible for handling common functionality for building deal card content
 */
interface DealsListBuilder {
    /**
     *  Builds the deals list with the stacking logic.
     *
     * @param deals The originating repository deals.
     */
    fun buildStackedDealsListContent(deals: List<DealsListItem.Deal>): List<DealsDealCard>

    /**
     * Builds up deals cards for the main deals list content, in the order that they are expected to be displayed
     *
     * @param deals the raw data set for the deals
     * @return list of [DealsDealCard]s to be displayed
     */
    fun buildMainDealsListContent(deals: List<DealsListItem.Deal>): List<DealsDealCard>
}
