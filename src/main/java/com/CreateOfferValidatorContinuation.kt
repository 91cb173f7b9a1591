/*
 * Awaits createOfferValidator(null) on the given order and returns its result.
 */
package com

import app.gmal.mop.mcd.order.OrderImplementation

internal suspend fun CreateOfferValidatorContinuation(orderImplementation: OrderImplementation) =
    orderImplementation.createOfferValidator(null)
