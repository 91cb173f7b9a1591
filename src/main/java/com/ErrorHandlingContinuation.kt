/*
 * Calls handler.handleError as a two-argument suspend function, with both arguments null.
 */
package com

import com.ralnotra.presentation.dealsredemption.utils.DealsRedemptionErrorHandlerImpl

suspend fun handleErrorOf(handler: DealsRedemptionErrorHandlerImpl) = (handler::handleError as suspend (Any?, Any?) -> Any?)(null, null)
