/*
 * Endpoint option with a fixed url and its own retry counter starting at zero.
 */
package com.aldabex.mobile.common.network

import java.util.concurrent.atomic.AtomicInteger

internal class StaticEndpointOption(
    override val url: String
) : EndpointOption {

    override var retryCount: AtomicInteger = AtomicInteger(0)

}
