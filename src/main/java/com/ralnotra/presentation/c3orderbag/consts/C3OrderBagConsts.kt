package com.ralnotra.presentation.c3orderbag.consts

/**
 * Constants for the C3 order bag.
 */
object C3OrderBagConsts {

    // Error messages
    object Error {
        /**
         * Message names view model state; bag operations use the separate message below.
         */
        const val INVALID_C3_ORDER_BAG_STATE = "Invalid view model state"
        const val INVALID_BAG_STATE = "Invalid bag state for bag operation"
    }
}
