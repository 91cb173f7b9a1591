/*
 * Reads each bag setting from RemoteConfig by key on every property access, so no value is cached
 * here.
 */
package com.ralnotra.repository.bag.datasource

import com.ralnotra.lib.remoteconfig.RemoteConfig

class BagRepositoryRemoteConfigImpl(private val remoteConfig: RemoteConfig) :
    BagRepositoryRemoteConfig {
    /**
     * Long.toInt keeps only the low 32 bits, so values outside the Int range wrap.
     */
    override val maxBagItemQuantity: Int
        get() = remoteConfig.getLong("order_itemMaximumQuantity").toInt()

    override val isShowCalorieAdviceEnabled: Boolean
        get() = remoteConfig.getBoolean("order_showCalorieAdvice")

    override val isShowPriceDisclaimerBeforeCheckoutEnabled: Boolean
        get() = remoteConfig.getBoolean("order_showPriceDisclaimerBeforeCheckout")

    override val isShowSummaryInGrossPriceEnabled: Boolean
        get() = remoteConfig.getBoolean("order_showSummaryInGrossPrice")
}
