/*
 * Mutable settings read once by the plugin's prepare step; both fields must be set by then.
 */
package com.ralnotra.lib.networking.utils.gmaluseragent

import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.market.models.MarketStateHolder

public class Config {
    public var deviceInfo: DeviceInfo? = null
    public var marketState: MarketStateHolder? = null
}
