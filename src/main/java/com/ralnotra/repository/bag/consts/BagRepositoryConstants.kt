/*
 * Holds the fixed error message texts used by the bag repository.
 */
package com.ralnotra.repository.bag.consts

object BagRepositoryConstants {

    object Error {
        const val MISSING_ITEM_IN_BAG_ERROR = "Missing item in bag"
        const val DUPLICATE_ITEM_ERROR = "Duplicate item in bag not allowed"
    }
}
