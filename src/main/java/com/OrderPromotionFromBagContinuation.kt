/*
 * Calls orderPromotionFromBag through an untyped suspend cast, passing null.
 */
package com

import app.gmal.mop.mcd.order.OrderImplementation

suspend fun OrderPromotionFromBagContinuation(implementation: OrderImplementation) =
    (implementation::orderPromotionFromBag as suspend (Any?) -> Any?)(null)
