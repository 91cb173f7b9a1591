/*
 * Holds fixed message strings for pod selection failures, grouped under Error so callers can
 * reference them as compile-time constants.
 */
package com.ralnotra.presentation.orderfulfillmentpodselection.consts

object OrderFulfillmentPodSelectionConsts {

    /**
     * Each value is a const val, so Kotlin inlines it at every use site, and editing the text
     * changes the message without other code changes.
     */
    object Error {
        const val INVALID_POD_SELECTION = "The pod is not part of the current state"
        const val INVALID_POD_SELECTION_STATE = "The expected state is not set"
        const val INVALID_DINING_OPTION_SELECTION = "The dining option is not part of the selected pod"
        const val NO_RESTAURANT_SELECTED = "No restaurant have been selected"
        const val ILLEGAL_POD_SELECTION_ANALYTICS_ID = "The pod is not available for analytics data"
        const val ILLEGAL_POD_SELECTION_ANALYTICS_POD_TYPE = "The pod is not available for analytics pod type"
        const val ILLEGAL_DINING_OPTION_SELECTION_ANALYTICS_ID = "The dining is not available for analytics data"
    }
}
