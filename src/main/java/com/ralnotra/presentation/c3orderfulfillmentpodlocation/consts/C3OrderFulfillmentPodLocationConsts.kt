/*
 * Holds string constants for the pod location screen: a scanner result key, screen names for the
 * table service and curbside variants, and a content group name.
 */
package com.ralnotra.presentation.c3orderfulfillmentpodlocation.consts

internal object C3OrderFulfillmentPodLocationConsts {
    const val SCANNER_RESULT_ID = "scanner_result_id"
    const val TABLE_SERVICE_SCREEN_NAME = "enter table number"
    const val CURBSIDE_SCREEN_NAME = "enter curbside number"
    const val SCREEN_CONTENT_GROUP = "pickup order"

    /**
     * These messages describe an eating location that is in an unexpected state, has a bad
     * restaurant id, or lacks a valid table number.
     */
    object Error {
        const val INVALID_POD_EATING_LOCATION_STATE = "The expected state is not set"
        const val INVALID_POD_EATING_LOCATION_RESTAURANT_ID =
            "Invalid restaurant id for eating location"
        const val INVALID_POD_EATING_LOCATION_TABLE_NUMBER =
            "Invalid or null eating location for table service"
    }
}
