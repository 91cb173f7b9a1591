/*
 * Extends PaymentHostImpl with a suspend function that passes each Adyen action result unchanged
 * to handleAdyenCallback.
 */
package com

import app.gmal.mop.adyen.clientmodels.PaymentActionResult

import com.ralnotra.payment.domain.PaymentHostImpl

internal suspend fun PaymentHostImpl.adyenCallbackSuspendLambda(result: PaymentActionResult.AdyenActionResult) {
    handleAdyenCallback(result)
}
