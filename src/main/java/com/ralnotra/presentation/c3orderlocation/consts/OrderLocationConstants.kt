/*
 * Holds fixed strings for order-location error messages and the prefix used in opening-hour
 * analytics labels.
 */
package com.ralnotra.presentation.c3orderlocation.consts

object OrderLocationConstants {
    object Error {
        const val NO_SELECTED_RESTAURANT = "No restaurant has been selected"

        const val INVALID_ORDER_LOCATION_STATE = "The expected state is not set"
    }

    object Analytics {
        const val OPENING_HOUR_PREFIX = "opening hour "
    }
}
