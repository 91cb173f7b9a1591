/*
 * Mutable settings filled by the plugin's configure block; both are required.
 */
package com.ralnotra.lib.networking.plugins.gmaluseragent

import com.DeviceInfo
import com.MarketState

class Config {
    var deviceInfo: DeviceInfo? = null
    var marketState: MarketState? = null
}
