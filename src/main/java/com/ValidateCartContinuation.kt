/*
 * Awaits the API's validateCart, cast to untyped suspend, with null.
 */
package com

import app.gmal.mop.mcd.order.api.OrderApiImpl

suspend fun ValidateCartContinuation(orderApi: OrderApiImpl) = (orderApi::validateCart as suspend (Any?) -> Any?)(null)
