/*
 * Declares a suspending builder that turns a deal's details into the state for choosing a
 * redemption type.
 */
package com.ralnotra.presentation.dealsredemption.utils

import com.ralnotra.presentation.dealsredemption.DealsRedemptionState
import com.ralnotra.repository.deals.models.DealsDetailsItem

interface RedemptionTypeSelectionBuilder {
    suspend fun buildRedemptionSelection(
        deal: DealsDetailsItem,
    ): DealsRedemptionState.RedemptionTypeSelection
}
