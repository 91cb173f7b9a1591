package com

import app.gmal.mop.mcd.order.OrderImplementation

/**
 * Calls createOfferValidator on the order implementation with a null argument.
 */
suspend fun CreateOfferValidatorContinuation(orderImplementation: OrderImplementation) =
    orderImplementation.`createOfferValidator$gmalmop`(null)
