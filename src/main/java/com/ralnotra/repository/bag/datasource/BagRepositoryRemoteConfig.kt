/*
 * Declares the maximum item quantity and the remote-configured display flags for the bag.
 */
package com.ralnotra.repository.bag.datasource

interface BagRepositoryRemoteConfig {
    val maxBagItemQuantity: Int
    val isShowCalorieAdviceEnabled: Boolean
    val isShowPriceDisclaimerBeforeCheckoutEnabled: Boolean
    val isShowSummaryInGrossPriceEnabled: Boolean
}
