package com.ralnotra.repository.order.datasources

/**
 * Interface that provides abstractions for RemoteConfig used by C3 order.
 */
interface C3OrderRemoteConfigDataSource {

    /**
     * Retrieves the maximum number of recent orders to show from RemoteConfig
     */
    val maximumRecentOrders: Int

    /**
     * Retrieves the time interval, in milliseconds, with which C3 order should poll the MOP
     * instance to retrieve the active order.
     *
     * Minimum is 2 seconds (2000 milliseconds)
     */
    val c3OrderPollingIntervalMs: Long

    /**
     * Retrieves whether or not to show the C3 order disclaimer text from RemoteConfig
     */
    val showDisclaimerText: Boolean

    /**
     * Retrieves whether or not to show the C3 order chevron, defined in RemoteConfig
     */
    val showNavigationChevron: Boolean

}
