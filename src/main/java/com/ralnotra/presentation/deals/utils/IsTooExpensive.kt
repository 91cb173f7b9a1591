/*
 * Reports whether a reward costs more points than the balance. A null balance, a missing point
 * cost or a non-reward item is never too expensive, and a cost equal to the balance is affordable.
 */
package com.ralnotra.presentation.deals.utils

import com.ralnotra.repository.deals.models.DealsDetailsItem
import com.ralnotra.repository.deals.models.DealsListItem

fun DealsDetailsItem.isTooExpensive(balance: Int?): Boolean =
    when (this) {
        is DealsDetailsItem.Reward -> balance != null && this.pointValue > balance
        else -> false
    }

fun DealsListItem.isTooExpensive(balance: Int?): Boolean =
    when (this) {
        is DealsListItem.Reward -> {
            val pointsToRedeem = this.pointsToRedeem
            pointsToRedeem != null && balance != null && pointsToRedeem > balance
        }
        else -> false
    }
