package com.ralnotra.repository.order.datasources

/**
 * Interface that provides abstractions for RemoteConfig used by Order.
 */
interface OrderRemoteConfigDataSource {
    /**
     * Each alphanumeric exclusion list has a matching enable flag below, one for table service and
     * one for curbside.
     */
    val excludeTableServiceAlphanumeric: List<String>
    val excludeCurbsideAlphanumerics: List<String>
    val enableTableServiceAlphanumeric: Boolean
    val enableCurbsideAlphanumeric: Boolean

    /**
     * Whether featured product highlighting should be disabled.
     */
    fun shouldDisableFeaturedProductHighlighting(): Boolean

    /**
     * Whether to display the section with feature buttons at bottom
     */
    val orderWallFeatureBannerPositionBottom: Boolean
}
