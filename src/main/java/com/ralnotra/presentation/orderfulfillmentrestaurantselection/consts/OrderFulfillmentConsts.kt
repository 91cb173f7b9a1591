/*
 * Keeps fixed strings, here an error message for when an expected state is missing.
 */
package com.ralnotra.presentation.orderfulfillmentrestaurantselection.consts

object OrderFulfillmentConsts {
    object Error {
        const val INVALID_ORDER_LOCATION_STATE = "The expected state is not set"
    }
}
