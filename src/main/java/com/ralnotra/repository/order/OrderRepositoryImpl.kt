/*
 * Exposes order settings by reading the remote config data source and the currency formatter on
 * every access, keeping no state of its own, and inverts the disable-highlighting flag before
 * returning it.
 */
package com.ralnotra.repository.order

import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatter
import com.ralnotra.repository.order.datasources.OrderRemoteConfigDataSource
import com.ralnotra.repository.order.models.OrderPickupLocationInputVerificationData

internal class OrderRepositoryImpl(
    private val remoteConfigDataSource: OrderRemoteConfigDataSource,
    private val defaultCurrencyFormatter: DefaultCurrencyFormatter
) : OrderRepository {

    override val currencyCode: String get() = defaultCurrencyFormatter.currencyCode

    /**
     * A new object is built on every read; the arguments are positional, so the four flags must
     * stay in enable-then-exclude, table-then-curbside order.
     */
    override val orderPickupLocationInputVerificationData: OrderPickupLocationInputVerificationData get() =
        OrderPickupLocationInputVerificationData(
            remoteConfigDataSource.enableTableServiceAlphanumeric,
            remoteConfigDataSource.enableCurbsideAlphanumeric,
            remoteConfigDataSource.excludeTableServiceAlphanumeric,
            remoteConfigDataSource.excludeCurbsideAlphanumerics
        )

    override fun shouldHighlightFeaturedProduct(): Boolean =
        !remoteConfigDataSource.shouldDisableFeaturedProductHighlighting()
}
