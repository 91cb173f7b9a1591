package com.ralnotra.repository.order.datasources

import com.ralnotra.lib.remoteconfig.RemoteConfig

/**
 * Implementation of [C3OrderRemoteConfigDataSource] that provides reading possible configuration
 * values defined in RemoteConfig.
 */
internal class C3OrderRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig,
) : C3OrderRemoteConfigDataSource {

    /**
     * Retrieves the maximum number of recent orders to show from RemoteConfig
     */
    override val maximumRecentOrders: Int
        get() = remoteConfig.getLong(C3OrderRemoteConfigDataSourceImpl.Keys.ORDER_WALL_MAX_RECENT_ORDERS).toInt()

    /**
     * Retrieves the time interval, in milliseconds, with which C3 order should poll the MOP
     * instance to retrieve the active order.
     *
     * Minimum is 2 seconds (2000 milliseconds); smaller values fall back to 5000 milliseconds
     */
    override val c3OrderPollingIntervalMs: Long
        get() {
            // Read on every access and never cached, so a fetched config update applies at the
            // next read.
            val rawFetchedValue =
                remoteConfig.getLong(C3OrderRemoteConfigDataSourceImpl.Keys.C3_ORDER_POLLING_INTERVAL_MS)

            // For example, 1500 or a negative value gives 5000, and 2000 gives 2000. The fallback
            // is higher than the minimum.
            return if (rawFetchedValue >= 2000L) {
                rawFetchedValue
            } else 5000L
        }

    /**
     * Retrieves whether or not to show the C3 order disclaimer text from RemoteConfig
     */
    override val showDisclaimerText: Boolean
        get() = remoteConfig.getBoolean(C3OrderRemoteConfigDataSourceImpl.Keys.ORDER_ORDERWALL_SHOW_DISCLAIMER_TEXT)

    /**
     * Retrieves whether or not to show the C3 order chevron, defined in RemoteConfig
     */
    override val showNavigationChevron: Boolean
        get() = remoteConfig.getBoolean(C3OrderRemoteConfigDataSourceImpl.Keys.ORDER_ORDERWALL_SHOW_NAVIGATION_CHEVRON)

    /**
     * Keys used to read values from RemoteConfig.
     */
    object Keys {
        // These strings are the RemoteConfig key names, and renaming one reads a different key.
        // The max-recent-orders Long is narrowed with toInt(), which keeps only its low 32 bits.
        const val ORDER_WALL_MAX_RECENT_ORDERS = "order_sharedlibSettings_maxRecentOrder"
        const val ORDER_ORDERWALL_SHOW_DISCLAIMER_TEXT = "order_orderwall_showDisclaimerText"
        const val ORDER_ORDERWALL_SHOW_NAVIGATION_CHEVRON = "order_orderwall_showNavigationChevron"
        const val C3_ORDER_POLLING_INTERVAL_MS = "c3_order_polling_interval_ms"
    }
}
