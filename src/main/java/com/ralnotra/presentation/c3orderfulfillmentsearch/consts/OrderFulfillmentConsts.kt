/*
 * Groups error message text constants for the order-fulfillment search.
 */
package com.ralnotra.presentation.c3orderfulfillmentsearch.consts

object OrderFulfillmentConsts {
    object Error {
        const val INVALID_ORDER_SEARCH_STATE = "The expected state is not set"
    }
}
