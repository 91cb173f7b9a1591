package com.ralnotra.presentation.dealsdetails.utils

import com.ralnotra.presentation.dealsdetails.models.DealsDetailsRule
import com.ralnotra.repository.deals.models.DealsDetailsItem

interface DealsDetailsRulesBuilder {
    /**
     * Derives the display rules to show for a single deal.
     */
    fun buildRulesForDeal(deal: DealsDetailsItem): List<DealsDetailsRule>
}
