package com.aldabex.mobile.common.network

import java.io.IOException

/**
 * DNS resolution exception for missing data
 */
class MissingDNSRecordException(override val message: String) : IOException(message)
