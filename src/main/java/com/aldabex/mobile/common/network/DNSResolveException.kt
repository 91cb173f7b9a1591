package com.aldabex.mobile.common.network

import java.io.IOException

/**
 * DNS resolution exception
 */
class DNSResolveException(
    override val message: String,
    override val cause: Throwable? = null
) : IOException(message, cause)
