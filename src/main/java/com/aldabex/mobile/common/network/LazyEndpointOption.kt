package com.aldabex.mobile.common.network

import com.aldabex.mobile.common.SupplierEndpointOption
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmStatic

/**
 * Endpoint option which supplies its [url] property lazily
 */
internal abstract class LazyEndpointOption : EndpointOption {

    /**
     * Number of times to retry calling this endpoint
     */
    override var retryCount: AtomicInteger = AtomicInteger(0)

    /**
     * The retry counter above starts at zero and is an AtomicInteger, so several request threads
     * can update it without locking.
     */
    companion object {

        /**
         * Makes a new lazy endpoint option from the given [supplier] functional interface
         * @param supplier function returning a string url to query
         */
        @JvmStatic
        fun from(supplier: () -> String): LazyEndpointOption = SupplierEndpointOption(supplier)

    }

}
