/*
 * Declares the error handler for deal redemption state and effects, plus a setter for a reward
 * flag.
 */
package com.ralnotra.presentation.dealsredemption.utils

import com.ralnotra.presentation.dealsredemption.DealsRedemptionEffect
import com.ralnotra.presentation.dealsredemption.DealsRedemptionState
import com.telnevel.revolver.RevolverErrorHandler

interface DealsRedemptionErrorHandler : RevolverErrorHandler<DealsRedemptionState, DealsRedemptionEffect, Throwable> {
    /**
     * DealsRedemptionErrorHandlerImpl reads this flag when it picks the general error body.
     */
    fun setRewardStatus(isReward: Boolean)
}
