/*
 * Fills a Config with the platform's device info and the market state holder. Every kind value,
 * including any other than 0 or 1, makes the same two assignments, so kind never changes the
 * outcome. Each branch returns Unit.
 */
package com

import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.networking.utils.gmaluseragent.Config

class GmaUserAgentInstaller(
    private val platformConfiguration: PlatformConfiguration,
    private val marketStateHolder: MarketStateHolder,
    private val kind: Int,
) : Function1<Config, Any?> {
    override fun invoke(config: Config): Any? =
        when (kind) {
            0 -> {
                config.deviceInfo = platformConfiguration.deviceInfo
                config.marketState = marketStateHolder
            }
            1 -> {
                config.deviceInfo = platformConfiguration.deviceInfo
                config.marketState = marketStateHolder
            }
            else -> {
                config.deviceInfo = platformConfiguration.deviceInfo
                config.marketState = marketStateHolder
            }
        }
}
