package com.ralnotra.compose.ui.figmacomponents.qas

import androidx.compose.runtime.Composable

/**
 * AvailableDealsRedemptionItem represents the redeemable item values for the available deals
 *
 * It describes the visual and onClick action to be performed.
 */
data class AvailableDealsRedemptionItem(val label: String,
                                        val icon: @Composable () -> Unit,
                                        val action: () -> Unit,
                                        val type: DealsRedemptionItemType) {

    /** Represents the different type of redeemable items available */
    public enum class DealsRedemptionItemType {
        /**
         * Declaration order sets each entry's ordinal and the order of values(), so reordering
         * entries changes both.
         */
        InRestaurant,
        Pickup,
        Delivery,
        ThirdParty
    }
}
