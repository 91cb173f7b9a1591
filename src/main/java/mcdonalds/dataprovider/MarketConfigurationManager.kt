/*
 * Delegates to MarketConfiguration to load the saved market configuration preference, which may be
 * null.
 */
package mcdonalds.dataprovider

import android.content.Context

public class MarketConfigurationManager {

    public fun getMarketConfigurationPreference(context: Context): MarketConfiguration? =
        MarketConfiguration.loadMarketConfigurationPreference(context)
}
